/*
 * Copies eight dimension resource ids from the generated R class into constants of the same name;
 * they are ids, not pixel sizes, and must be resolved through Resources before use.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Dimension ids by name, taken from R.
 */
public final class DimenRes {
    public static final int action_bar_height = R.dimen.action_bar_height;
    public static final int height_divider = R.dimen.height_divider;
    public static final int player_panel_height = R.dimen.player_panel_height;
    public static final int player_panel_parallax = R.dimen.player_panel_parallax;
    public static final int small_padding = R.dimen.small_padding;
    public static final int tab_bar_height = R.dimen.tab_bar_height;
    public static final int text_size_large = R.dimen.text_size_large;
    public static final int text_size_medium = R.dimen.text_size_medium;
}
