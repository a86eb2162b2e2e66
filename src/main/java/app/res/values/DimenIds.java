/*
 * Holds one fixed int constant, assigned once in the static initializer.
 */
package app.res.values;

public final class DimenIds {
    public static final int dimenId;

    static {
        dimenId = 2131165333;
    }
}
