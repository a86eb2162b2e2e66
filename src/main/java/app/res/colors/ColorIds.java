/*
 * Holds one fixed int constant, assigned once in the static initializer.
 */
package app.res.colors;

public final class ColorIds {
    public static final int colorId;

    static {
        colorId = 2131231026;
    }
}
