/*
 * Holds three integer resource ids, for card view elevation, radius and compat inset shadow, as
 * constants.
 */
package unnamed;

public final class CardViewResources {
    public static final int cardview_default_elevation = 2131099732;
    public static final int cardview_default_radius = 2131099733;
    public static final int cardview_compat_inset_shadow;

    static {
        cardview_compat_inset_shadow = 2131099731;
    }
}
