// Stand-in for Compose's image bitmap over an Android bitmap.
package graphics;

import android.graphics.Bitmap;

public final class BitmapPatternImage implements PatternImage {
    public final Bitmap bitmap;

    public BitmapPatternImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
