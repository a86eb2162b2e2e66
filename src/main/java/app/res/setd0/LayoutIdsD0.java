/*
 * Holds one fixed int constant, assigned once in the static initializer.
 */
package app.res.setd0;

public final class LayoutIdsD0 {
    public static final int layoutIdD0;

    static {
        layoutIdD0 = 2131231254;
    }
}
