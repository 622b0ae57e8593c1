/*
 * Integer style resource constants for card views: base, default, dark and light.
 */
package unnamed;

public final class CardViewStyleIds {
    public static final int Base_CardView = 2131820557;
    public static final int CardView = 2131820740;
    public static final int CardView_Dark = 2131820741;
    public static final int CardView_Light = 2131820742;
}
