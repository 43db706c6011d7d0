/*
 * Stateless static helpers shared by the player classes. Lookup tables turn small integer codes
 * into names, MIME types, key suffixes and byte multipliers. Other helpers build strings and
 * hashes, apply text spans or layout parameters, or format a message and pass it to a logging,
 * assertion or reporting call. The lookups accept only the codes they list: most throw a
 * NullPointerException (through throw null) for any other value, while mediaTypeName returns the
 * text "null" instead.
 */
package app.player;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.Space;

import com.yandex.div.internal.Assert;

import events.EventSource;
import events.EventTask;
import exo.DebugLog;
import tasks.TaskRunner;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class PlayerUtils {
    /**
     * Packages the source and integer code into an EventTask and passes it to TaskRunner.run; this
     * method does no dispatching of its own.
     */
    public static void dispatchEvent(EventSource source, int i) {
        TaskRunner.run(new EventTask(source, i));
    }

    /**
     * Returns an iterator over a fixed one-element list holding a new AndroidDispatcherFactory,
     * shaped like a provider lookup. Any failure while constructing it is rethrown as
     * ServiceConfigurationError, keeping the original message and cause.
     */
    public static Iterator loadProviders() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Codes 1 to 10 follow the same order as mimeType below, so code 5 gives "VIDEO_MP4" here and
     * "video/mp4" there. Any other code returns the string "null" rather than throwing.
     */
    public static String mediaTypeName(int type) {
        switch (type) {
            case 1:
                return "IMAGE_GIF";
            case 2:
                return "IMAGE_PNG";
            case 3:
                return "IMAGE_JPG";
            case 4:
                return "VIDEO_WEBM";
            case 5:
                return "VIDEO_MP4";
            case 6:
                return "TEXT";
            case 7:
                return "IMAGE";
            case 8:
                return "AUDIO";
            case 9:
                return "VIDEO";
            case 10:
                return "FILE";
            default:
                return "null";
        }
    }

    /**
     * Accepts only categories 1 to 6; any other value throws a NullPointerException, so callers
     * must pass listed codes.
     */
    public static String frameStatSuffix(int category) {
        switch (category) {
            case 1:
                return "_fstec";
            case 2:
                return "_fsntc";
            case 3:
                return "_tsns";
            case 4:
                return "_fr_tot";
            case 5:
                return "_fr_slo";
            case 6:
                return "_fr_fzn";
            default:
                throw null;
        }
    }

    /**
     * Same pattern as frameStatSuffix with its own table: events 1 to 6 only, and anything else
     * throws.
     */
    public static String analyticsSuffix(int event) {
        switch (event) {
            case 1:
                return "_as";
            case 2:
                return "_astui";
            case 3:
                return "_astfd";
            case 4:
                return "_asti";
            case 5:
                return "_fs";
            case 6:
                return "_bs";
            default:
                throw null;
        }
    }

    /**
     * Shifts codes 1 to 5 down by one; for example, 4 reaches the final else branch and returns 3.
     * Zero, negatives and values above 5 throw a NullPointerException.
     */
    public static long toZeroBased(int i) {
        if (i == 1) {
            return 0;

        } else if (i == 2) {
            return 1;

        } else if (i == 3) {
            return 2;

        } else if (i != 4) {
            if (i == 5) {
                return 4;

            } else {
                throw null;
            }
        } else {
            return 3;
        }
    }

    // Bytes per unit: 1 = TB, 2 = GB, 3 = MB, 4 = KB, 5 = B.
    public static long sizeInBytes(int i) {
        // Each step down divides by 1024; for example, 3 returns 1048576 = 1024 * 1024. Codes
        // outside 1 to 5 throw.
        if (i == 1) {
            return 1099511627776L;

        } else if (i == 2) {
            return 1073741824L;

        } else if (i == 3) {
            return 1048576L;

        } else if (i == 4) {
            return 1024L;

        } else if (i == 5) {
            return 1L;

        } else {
            throw null;
        }
    }

    /**
     * Uses the same codes as mediaTypeName, but an unknown code throws here instead of producing a
     * fallback text.
     */
    public static String mimeType(int type) {
        switch (type) {
            case 1:
                return "image/gif";
            case 2:
                return "image/png";
            case 3:
                return "image/jpeg";
            case 4:
                return "video/webm";
            case 5:
                return "video/mp4";
            case 6:
                return "text/plain";
            case 7:
                return "image/*";
            case 8:
                return "audio/*";
            case 9:
                return "video/*";
            case 10:
                return "*/*";
            default:
                throw null;
        }
    }

    /**
     * Returns its input unchanged for 1 and 2 only, so it works as a range check: any other value
     * throws a NullPointerException.
     */
    public static int normalizeMode(int i) {
        if (i == 1) {
            return 1;

        } else if (i == 2) {
            return 2;

        } else {
            throw null;
        }
    }

    /**
     * Codes 3 and 4 share one label, so the mapping can't be reversed uniquely. Any code outside 1
     * to 23 throws.
     */
    public static String storeName(int i) {
        switch (i) {
            case 1:
                return "9app";
            case 2:
                return "GooglePlay";
            case 3:
            case 4:
                return "GP_MI";
            case 5:
                return "GP_Lite";
            case 6:
                return "GP_TP";
            case 7:
                return "GP_ADMOB";
            case 8:
                return "GP_MAX";
            case 9:
                return "oppo";
            case 10:
                return "oppoIndia";
            case 11:
                return "MISTROE";
            case 12:
                return "minew";
            case 13:
                return "MISTROE_AndroidGo";
            case 14:
                return "MiStore";
            case 15:
                return "SanSung";
            case 16:
                return "Huawei";
            case 17:
                return "IRONSOURCE";
            case 18:
                return "TapTap";
            case 19:
                return "BI_HP";
            case 20:
                return "BI_MI";
            case 21:
                return "TCL_MAX";
            case 22:
                return "TCLPad";
            case 23:
                return "WhitePackage";
            default:
                throw null;
        }
    }

    /**
     * Computes (i + i3 - i5) % i6 in plain int arithmetic; for example, i = 3, i3 = 4, i5 = 2, i6
     * = 4 gives 5 % 4 = 1. Java's % keeps the sign of the left side, so a sum below i5 yields a
     * negative result, and i6 = 0 throws ArithmeticException.
     */
    public static int wrapIndex(int i, int i3, int i5, int i6) {
        return ((i + i3) - i5) % i6;
    }

    /**
     * Long.hashCode is (int)(value ^ (value >>> 32)), so value = 5, hash = 1, multiplier = 31 gives
     * (5 + 1) * 31 = 186. Overflow wraps silently as in any int arithmetic.
     */
    public static int hashLong(long value, int hash, int multiplier) {
        return (Long.valueOf(value).hashCode() + hash) * multiplier;
    }

    /**
     * Same step for a list through List.hashCode, so equal lists contribute equally; a null list
     * throws.
     */
    public static int hashList(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    public static String appendChar(String str, char c) {
        return str + c;
    }

    public static String concatWithChar(String s2, String s3, char c) {
        return s2 + s3 + c;
    }

    public static String concatThree(String s2, String s3, String s4) {
        return s2 + s3 + s4;
    }

    public static String concatFour(String s2, String s3, String s4, String s5) {
        return s2 + s3 + s4 + s5;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; the long is appended
     * in decimal.
     */
    public static StringBuilder buildLongString(String s1, long j, String sx2) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(j).append(sx2);

        return sb;
    }

    public static StringBuilder buildString(String s, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(s2).append(s3);

        return sb;
    }

    /**
     * Same fixed single-entry lookup as loadProviders, here yielding one AndroidExceptionPreHandler.
     */
    public static Iterator loadAdapters() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * The LinearLayout.LayoutParams take width, height and the layout weight.
     */
    public static void addSpaceView(int width, int height, float weight, sg.bigo.ads.ad.interstitial.e.b.a container, Space space) {
        container.addView(space, new LinearLayout.LayoutParams(width, height, weight));
    }

    /**
     * Applies StyleSpan style over the range [start, end) with the given span flags; setSpan
     * throws if the range falls outside the builder's text.
     */
    public static void applyStyleSpan(int style, SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        spannableStringBuilder.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static void applyUnderline(SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        spannableStringBuilder.setSpan(new UnderlineSpan(), start, end, flags);
    }

    /**
     * Mind the argument order: tag goes first to DebugLog.warn and message followed by the decimal
     * type goes second. For example, ("Unknown focus change type: ", 5, "AudioFocusManager") passes
     * "AudioFocusManager" and "Unknown focus change type: 5".
     */
    public static void logWarning(String message, int type, String tag) {
        DebugLog.warn(tag, message + type);
    }

    public static void failAssert(String s, long dropped, String s2) {
        Assert.fail(s + dropped + s2);
    }

    /**
     * The message is prefix followed by value. String.valueOf turns a null value into "null", while
     * a null prefix throws.
     */
    public static void reportError(String value, String prefix, int module, int priority, String tag) {
        sg.bigo.ads.common.t.a.a(module, priority, tag, prefix.concat(String.valueOf(value)));
    }

    /**
     * Appends text to the caller's builder in place before reporting its full contents, so the
     * builder still holds the appended text afterwards.
     */
    public static void appendAndReport(StringBuilder sb, String text, int module, int priority, String tag) {
        sb.append(text);
        sg.bigo.ads.common.t.a.a(module, priority, tag, sb.toString());
    }

    public static void appendAll(StringBuilder sb, String str2, String str3, String str4) {
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    public static void rejectIfPresent(AtomicBoolean atomicBoolean) {
        if (atomicBoolean != null) {
            throw new ClassCastException();
        }
    }
}
