// Stand-in for Compose's draw scope: an area of an Android canvas that images are drawn into.
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import geometry.Sizes;
import graphics.BitmapPatternImage;
import graphics.PatternImage;

public class DrawArea {
    public final Canvas canvas;
    public final float width;
    public final float height;

    public DrawArea(Canvas canvas, float width, float height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }

    public long size() {
        return Sizes.pack(width, height);
    }

    /** Draws the image with its top left at the packed offset; blend mode 3 is the default, source over. */
    public void drawImage(PatternImage image, long topLeft, float alpha, DrawStyles style, Object colorFilter, int blendMode) {
        Paint paint = new Paint();
        paint.setAlpha(Math.round(alpha * 255));
        canvas.drawBitmap(((BitmapPatternImage) image).bitmap, Float.intBitsToFloat((int) (topLeft >>> 32)), Float.intBitsToFloat((int) topLeft), paint);
    }
}
