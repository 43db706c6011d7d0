// Stand-in for the media player library's subtitle cue: what its builder held when it was built.
package captions;

import android.graphics.Bitmap;
import android.text.Layout;

import media.BundleState;

public final class Caption implements BundleState {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float textSize;
    public final int textSizeType;
    public final float size;
    public final float bitmapHeight;
    public final int windowColor;
    public final boolean windowColorSet;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Copies the builder's values as they are, with no check that exactly one of text and bitmap
     * is set, which the library's cue enforces.
     */
    Caption(CaptionBuilder builder) {
        text = builder.text;
        textAlignment = builder.textAlignment;
        multiRowAlignment = builder.multiRowAlignment;
        bitmap = builder.bitmap;
        line = builder.line;
        lineType = builder.lineType;
        lineAnchor = builder.lineAnchor;
        position = builder.position;
        positionAnchor = builder.positionAnchor;
        textSize = builder.textSize;
        textSizeType = builder.textSizeType;
        size = builder.size;
        bitmapHeight = builder.bitmapHeight;
        windowColor = builder.windowColor;
        windowColorSet = builder.windowColorSet;
        verticalType = builder.verticalType;
        shearDegrees = builder.shearDegrees;
    }
}
