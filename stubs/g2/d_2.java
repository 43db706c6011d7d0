/* Stand-in for Compose's boring-metrics lambda (Compose is not served). */
package g2;

import android.text.BoringLayout;

import kotlin.jvm.functions.Function0;

import textpaint.StyledTextPaint;

public final class d_2 implements Function0<Object> {
    private final CharSequence text;
    private final StyledTextPaint paint;

    public d_2(int option, int kind, CharSequence text, StyledTextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    /** The one-line metrics of the text, or null when it needs more than one line. */
    @Override
    public Object invoke() {
        return BoringLayout.isBoring(text, paint);
    }
}
