/*
 * Holds three fixed int constants, each assigned once in the static initializer.
 */
package app.res.images;

public final class ImageIds {
    public static final int imageIdOne;
    public static final int imageIdThree;
    public static final int imageIdTwo;

    static {
        imageIdOne = 2131230933;
        imageIdTwo = 2131231175;
        imageIdThree = 2131231256;
    }
}
