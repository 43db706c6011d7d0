/* Stand-in for Compose's AndroidTextPaint (Compose is not served). */
package textpaint;

import android.text.TextPaint;

public class StyledTextPaint extends TextPaint {
}
