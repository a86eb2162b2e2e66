/*
 * Holds one fixed int constant, assigned once in the static initializer.
 */
package app.res.icons;

public final class IconIds {
    public static final int iconId;

    static {
        iconId = 2131231253;
    }
}
