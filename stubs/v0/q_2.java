/* Stand-in for Compose's max-intrinsic-width lambda (Compose is not served). */
package v0;

import android.text.BoringLayout;
import android.text.Layout;

import app.bridge.AdEventRelay;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import textpaint.StyledTextPaint;

public final class q_2 implements Function0<Object> {
    private final AdEventRelay owner;
    private final CharSequence text;
    private final StyledTextPaint paint;

    public q_2(AdEventRelay owner, CharSequence text, StyledTextPaint paint, int kind) {
        this.owner = owner;
        this.text = text;
        this.paint = paint;
    }

    /** The width of the text on one line, from the owner's boring metrics when it has them. */
    @Override
    public Object invoke() {
        BoringLayout.Metrics metrics = (BoringLayout.Metrics) ((Lazy<?>) owner.primary).getValue();
        return metrics != null ? (float) metrics.width : Layout.getDesiredWidth(text, paint);
    }
}
