/*
 * Holds a fixed set of layout resource ids under plain names, so callers in this package can use
 * these constants.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Layout ids by name, taken from R.
 */
public final class LayoutIds {
    /**
     * Each constant is taken from R, so removing or renaming one of these layouts stops this class
     * from compiling.
     */
    public static final int activity_main = R.layout.activity_main;
    public static final int dialog_cancelable = R.layout.dialog_cancelable;
    public static final int dialog_confirm = R.layout.dialog_confirm;
    public static final int dialog_fragment_tutorial = R.layout.dialog_fragment_tutorial;
    public static final int dialog_input = R.layout.dialog_input;
    public static final int dialog_msg = R.layout.dialog_msg;
    public static final int fragment_spinner_list = R.layout.fragment_spinner_list;
    public static final int fragment_spinner_list_footer = R.layout.fragment_spinner_list_footer;
    public static final int row_loading_big_light = R.layout.row_loading_big_light;
    public static final int slider = R.layout.slider;
}
