// Stand-in for a view library's border style; only the type is named here.
package m3;

public class BorderStyle {
}
