// Stand-in for a view library's border style: a stroke width in pixels and its colour.
package m3;

public class BorderStyle {

    public final int strokeWidth;
    public final int strokeColor;

    public BorderStyle(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }
}
