/*
 * Holds one fixed int constant, assigned once in the static initializer.
 */
package app.res.styles;

public final class StyleIds {
    public static final int styleId;

    static {
        styleId = 2131230936;
    }
}
