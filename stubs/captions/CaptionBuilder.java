// Stand-in for the media player library's cue builder: the settings of one subtitle cue.
package captions;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CaptionBuilder {
    /** The value of a dimension or a type that was not set. */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public Bitmap bitmap;
    public float line = DIMEN_UNSET;
    public int lineType = TYPE_UNSET;
    public int lineAnchor = TYPE_UNSET;
    public float position = DIMEN_UNSET;
    public int positionAnchor = TYPE_UNSET;
    public float textSize = DIMEN_UNSET;
    public int textSizeType = TYPE_UNSET;
    public float size = DIMEN_UNSET;
    public float bitmapHeight = DIMEN_UNSET;
    public int windowColor = 0xFF000000;
    public boolean windowColorSet;
    public int verticalType = TYPE_UNSET;
    public float shearDegrees;

    public Caption build() {
        return new Caption(this);
    }
}
