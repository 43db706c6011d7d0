/*
 * Tests PlayerUtils helpers. These are int code tables that map codes to names, mime types, sizes
 * and suffixes, small numeric and text builders, span and view helpers, service loaders, and
 * forwarders for events, logging and assertion failures. Log output is checked through
 * Robolectric's ShadowLog by tag.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntFunction;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerUtilsTest {
    @Test
    public void codeTablesRefuseUnknownCodes() {
        assertEquals("GooglePlay", PlayerUtils.storeName(2));
        assertEquals("video/mp4", PlayerUtils.mimeType(5));
        assertEquals("VIDEO_MP4", PlayerUtils.mediaTypeName(5));
        // mediaTypeName answers the text null for 11 instead of throwing, which is why it is left
        // out of the loop below.
        assertEquals("null", PlayerUtils.mediaTypeName(11));
        assertEquals(1048576L, PlayerUtils.sizeInBytes(3));
        assertEquals("_fr_fzn", PlayerUtils.frameStatSuffix(6));
        assertEquals("_bs", PlayerUtils.analyticsSuffix(6));
        assertEquals(3L, PlayerUtils.toZeroBased(4));
        // Every table listed here fails with NullPointerException for a code it has no entry for,
        // checked with 24.
        IntFunction<?>[] tables = {PlayerUtils::storeName, PlayerUtils::mimeType, PlayerUtils::sizeInBytes, PlayerUtils::frameStatSuffix,
                PlayerUtils::analyticsSuffix, PlayerUtils::toZeroBased, PlayerUtils::normalizeMode};
        for (IntFunction<?> table : tables) {
            assertThrows(NullPointerException.class, () -> table.apply(24));
        }
    }

    @Test
    public void helpersBuildTextHashesSpansAndViews() {
        assertEquals(186, PlayerUtils.hashLong(5, 1, 31));
        assertEquals(1, PlayerUtils.wrapIndex(3, 4, 2, 4));
        // The long is placed between the two strings, so a, 7 and b give a7b.
        assertEquals("a7b", PlayerUtils.buildLongString("a", 7, "b").toString());
        SpannableStringBuilder text = new SpannableStringBuilder("hello");
        // Spans take an inclusive start and an exclusive end, so bold over 0 to 2 and underline
        // over 2 to 5 meet without overlapping.
        PlayerUtils.applyStyleSpan(Typeface.BOLD, text, 0, 2, 0);
        PlayerUtils.applyUnderline(text, 2, 5, 0);
        assertEquals(Typeface.BOLD, text.getSpans(0, 1, StyleSpan.class)[0].getStyle());
        assertEquals(2, text.getSpanStart(text.getSpans(0, 5, UnderlineSpan.class)[0]));
        // addSpaceView appends the given view to the container, with layout params whose weight is
        // the float argument.
        sg.bigo.ads.ad.interstitial.e.b.a container = new sg.bigo.ads.ad.interstitial.e.b.a(RuntimeEnvironment.getApplication());
        Space space = new Space(container.getContext());
        PlayerUtils.addSpaceView(10, 20, 1f, container, space);
        assertSame(space, container.getChildAt(0));
        assertEquals(1f, ((LinearLayout.LayoutParams) space.getLayoutParams()).weight, 0);
        // null passes, while a non-null value of the wrong type fails its cast with
        // ClassCastException.
        PlayerUtils.rejectIfPresent(null);
        assertThrows(ClassCastException.class, () -> PlayerUtils.rejectIfPresent(new AtomicBoolean()));
    }

    @Test
    public void providersAndForwarders() {
        // Each loader returns an iterator. The first provider is a MainDispatcherFactory that
        // creates a HandlerDispatcher, and the first adapter is a CoroutineExceptionHandler.
        MainDispatcherFactory factory = (MainDispatcherFactory) PlayerUtils.loadProviders().next();
        assertTrue(factory.createDispatcher(Collections.emptyList()) instanceof HandlerDispatcher);
        assertTrue(PlayerUtils.loadAdapters().next() instanceof CoroutineExceptionHandler);

        int[] received = new int[1];
        // dispatchEvent passes the code straight to the given listener.
        PlayerUtils.dispatchEvent(code -> received[0] = code, 7);
        assertEquals(7, received[0]);
        // logWarning logs the prefix followed by the number under the tag given last, while
        // reportError logs its second argument followed by its first under its own tag.
        PlayerUtils.logWarning("Unknown focus change type: ", 5, "AudioFocusManager");
        PlayerUtils.reportError("x", "y", 0, 4, "Bigo");
        assertEquals("Unknown focus change type: 5", ShadowLog.getLogsForTag("AudioFocusManager").get(0).msg);
        assertEquals("yx", ShadowLog.getLogsForTag("Bigo").get(0).msg);
        // failAssert throws an AssertionError whose message joins the three parts, so a, 3 and b
        // give a3b.
        assertEquals("a3b", assertThrows(AssertionError.class, () -> PlayerUtils.failAssert("a", 3, "b")).getMessage());
    }
}
