/* Stand-in for Compose's min-intrinsic-width lambda (Compose is not served). */
package k0;

import android.text.Layout;

import kotlin.jvm.functions.Function0;

import textpaint.StyledTextPaint;

public final class n implements Function0<Object> {
    private final CharSequence text;
    private final StyledTextPaint paint;

    public n(int kind, CharSequence text, StyledTextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    /** The width of the widest word. */
    @Override
    public Object invoke() {
        float width = 0;
        for (String word : text.toString().split("\\s+")) {
            width = Math.max(width, Layout.getDesiredWidth(word, paint));
        }
        return width;
    }
}
