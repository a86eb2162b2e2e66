/*
 * Holds one fixed int constant, assigned once in the static initializer.
 */
package app.res.setc0;

public final class LayoutIdsC0 {
    public static final int layoutIdC0;

    static {
        layoutIdC0 = 2131231252;
    }
}
