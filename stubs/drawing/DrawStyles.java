// Stand-in for Compose's draw style; DEFAULT fills.
package drawing;

public final class DrawStyles {
    public static final DrawStyles DEFAULT = new DrawStyles();
}
