/*
 * Exercises BackgroundRenderer under Robolectric in several roles. It turns a BackgroundSpec into
 * a view's background, for solid, gradient, base64 image and URL-loaded image fills, and it picks
 * a candidate while skipping entries whose exclusion time has not passed. It also builds a Custom
 * Tabs colour bundle and maps setting type codes to names. Images are blank PNGs from png, so only
 * their sizes are checked.
 */
package ui.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import app.pay.dispatch.ImageConfig;
import app.ui.BitmapDrawer;
import app.ui.GradientShapeDrawable;
import app.ui.GradientState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ke.CacheStore;
import ki.Candidate;
import kotlinx.coroutines.GlobalScope;
import m3.BorderStyle;
import ml.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRendererTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final View view = new View(context);

    /**
     * A null main leaves the spec without a main fill. The fixed 0.5f opacity is what the first
     * test sees as alpha 127 (0.5 × 255 = 127.5, kept as 127).
     */
    private BackgroundRenderer renderer(Object main, Object blur) {
        BackgroundSpec spec = new BackgroundSpec(main == null ? null : new BackgroundFill(main), blur, 0.5f);
        return new BackgroundRenderer(context, new CacheStore(GlobalScope.INSTANCE), spec, new AtomicBoolean());
    }

    /**
     * Compresses an empty ARGB_8888 bitmap to PNG bytes so that a decoded image has a known width.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void solidColourGivesARoundedShapeWithStrokePaddingAndOpacity() {
        // The arguments are a corner radius of 8 and a border of width 6 in blue.
        renderer(new ColorBackground(new BackgroundFill(new SolidColorFill(Color.RED))), null)
                .applyBackground(view, 8, new BorderStyle(6, Color.BLUE));

        GradientShapeDrawable drawable = (GradientShapeDrawable) view.getBackground();
        GradientState state = drawable.shapeState;
        assertEquals(Color.RED, drawable.fillPaint.getColor());
        assertNull(state.gradientColors);
        assertEquals(8f, state.radius, 0);
        assertEquals(6, state.strokeWidth);
        assertEquals(Color.BLUE, state.strokeColor);
        assertEquals(127, drawable.getAlpha());
        // The expected padding puts the stroke width 6 on the left and right, but 4 on top and 8
        // at the bottom.
        assertEquals(Arrays.asList(6, 4, 6, 8), Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom()));
    }

    @Test
    public void gradientMainLayerThenBlurImageLayerWhichEndsTheLayers() {
        String encoded = Base64.encodeToString(png(4, 2), Base64.DEFAULT);
        ImageLayer blur = new ImageLayer(new ImageConfig(new BackgroundFill(new BitmapSource(encoded)), ScaleMode.AspectFill));
        Gradient gradient = new Gradient(GradientStyle.Radial, GradientShape.ToTop, Arrays.asList(Color.RED, Color.BLUE));
        BackgroundRenderer renderer = renderer(new ColorBackground(new BackgroundFill(new GradientFill(gradient))), blur);

        // applyColor on its own sets a GradientShapeDrawable. Radial is expected as gradient type
        // 1, which is GradientDrawable's RADIAL_GRADIENT.
        renderer.applyColor(view, false, new BackgroundFill(new GradientFill(gradient)), null, null);
        GradientState state = ((GradientShapeDrawable) view.getBackground()).shapeState;
        assertEquals(5, state.orientation);
        assertEquals(1, state.gradientType);
        assertEquals(2, state.gradientRadiusType);
        assertEquals(Color.BLUE, state.gradientColors[1]);

        // The blur layer's base64 PNG is decoded into a BitmapDrawer. AspectFill maps to
        // CENTER_CROP, the radius 5 is kept, and the width 4 comes from png(4, 2).
        renderer.applyBackground(view, 5, null);
        BitmapDrawer drawer = (BitmapDrawer) view.getBackground();
        assertSame(ImageView.ScaleType.CENTER_CROP, drawer.imageScaleType);
        assertEquals(5f, drawer.cornerRadius, 0);
        assertEquals(4, drawer.getIntrinsicWidth());

        // Once the image layer is set, a later colour call is expected to leave the same drawer in
        // place.
        renderer.applyColor(view, false, new BackgroundFill(new SolidColorFill(Color.RED)), null, null);
        assertSame(drawer, view.getBackground());
    }

    @Test
    public void imageUrlLoadsInTheBackgroundAndIsAppliedAfter() throws Exception {
        File file = File.createTempFile("background", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), png(3, 2));
        ImageConfig image = new ImageConfig(new BackgroundFill(new ImageUrlFill(file.toURI().toString())), ScaleMode.ScaleToFill);

        // A URL image loads off the main thread, so the background is still empty right after the
        // call.
        renderer(new ImageBackground(image), null).applyBackground(view, null, null);
        assertNull(view.getBackground());
        // Polls for up to 10 seconds, sleeping 20 ms and idling the main looper each time, so a
        // result posted back to the main thread can be applied.
        long deadline = System.currentTimeMillis() + 10_000;
        while (view.getBackground() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BitmapDrawer drawer = (BitmapDrawer) view.getBackground();
        // ScaleToFill maps to FIT_XY, and the width 3 comes from png(3, 2).
        assertSame(ImageView.ScaleType.FIT_XY, drawer.imageScaleType);
        assertEquals(3, drawer.getIntrinsicWidth());

        View other = new View(context);
        // A string that is not a URL, with no scale mode, is expected to leave the second view
        // without a background.
        ImageConfig bad = new ImageConfig(new BackgroundFill(new ImageUrlFill("not a url")), null);
        renderer(new ImageBackground(bad), null).applyBackground(other, null, null);
        assertNull(other.getBackground());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void baseUrlChoiceSkipsExclusionsUntilTheyExpireThenGoesByPriorityAndWeight() {
        BackgroundRenderer list = new BackgroundRenderer(7);
        // Robolectric's SystemClock does not move by itself here, so an entry stamped with now
        // sits exactly at its expiry.
        long now = SystemClock.elapsedRealtime();
        ((Map<Object, Object>) list.first).put("cdn-x", now + 60_000);
        ((Map<Object, Object>) list.second).put(1, now);
        // Each Candidate is given as a name, then a priority number, then a weight.
        Candidate x = new Candidate("cdn-x", 1, 5);
        Candidate a = new Candidate("cdn-a", 1, 0);
        Candidate b = new Candidate("cdn-b", 1, 3);
        Candidate c = new Candidate("cdn-c", 2, 9);

        // Trace: cdn-x is excluded until now + 60 s, and cdn-c's priority 2 loses to priority 1.
        // That leaves cdn-a with weight 0 and cdn-b with weight 3, and b is expected.
        assertSame(b, list.selectCandidate(Arrays.asList(c, x, a, b)));
        // The second map's entry stamped now counts as expired and is removed during the pick.
        assertTrue(((Map<?, ?>) list.second).isEmpty());
        // Here x is still excluded, and c's priority 2 beats cdn-d's priority 3, so a lower number
        // goes first.
        assertSame(c, list.selectCandidate(Arrays.asList(c, x, new Candidate("cdn-d", 3, 1))));
        // When every candidate is excluded, the pick gives null.
        assertNull(list.selectCandidate(Arrays.asList(x)));

        ((Map<Object, Object>) list.first).put("cdn-x", now);
        List<Candidate> both = Arrays.asList(x, c);
        // With its exclusion now at the current time, x is eligible again, and its priority 1
        // beats c.
        assertSame(x, list.selectCandidate(both));
    }

    @Test
    public void colourBundleHoldsOnlyTheSetColours() {
        // Null colours leave their keys out of the bundle, so only two entries are expected.
        Bundle bundle = new BackgroundRenderer(Color.RED, null, Color.BLUE, null).toColorBundle();

        assertEquals(Color.RED, bundle.getInt("android.support.customtabs.extra.TOOLBAR_COLOR"));
        assertEquals(Color.BLUE, bundle.getInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR"));
        assertFalse(bundle.containsKey("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR"));
        assertEquals(2, bundle.size());
    }

    @Test
    public void settingTypeNames() {
        // typeName is expected to map code 2 to INTEGER and 4 to DOUBLE. Code 5 should throw
        // IllegalArgumentException with the message below, and code 0 a NullPointerException.
        BackgroundRenderer renderer = new BackgroundRenderer();
        assertEquals("INTEGER", BackgroundRenderer.typeName(renderer, 2));
        assertEquals("DOUBLE", BackgroundRenderer.typeName(renderer, 4));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> BackgroundRenderer.typeName(renderer, 5));
        assertEquals("Can't convert enum to string, unknown enum value: 5", e.getMessage());
        assertThrows(NullPointerException.class, () -> BackgroundRenderer.typeName(renderer, 0));
    }
}
