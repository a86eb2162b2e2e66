/*
 * Holds four fixed int constants, assigned once in the static initializer and never changed
 * afterward.
 */
package app.res.values;

public final class StringIds {
    public static final int stringIdFour;
    public static final int stringIdOne;
    public static final int stringIdThree;
    public static final int stringIdTwo;

    static {
        stringIdOne = 2131427382;
        stringIdTwo = 2131427450;
        stringIdThree = 2131427458;
        stringIdFour = 2131427460;
    }
}
