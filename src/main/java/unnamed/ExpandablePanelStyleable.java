/*
 * Re-exports resource styleable ids from R under this class name: each int[] is an attribute set
 * passed when obtaining styled attributes, and each int is the index of one attribute within that
 * set's TypedArray.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class ExpandablePanelStyleable {
    /**
     * Attributes of the loading button; the index constants below pick entries from the array
     * obtained for this set.
     */
    public static final int[] ButtonWithLoading = R.styleable.ButtonWithLoading;
    public static final int ButtonWithLoading_bl_isDark = R.styleable.ButtonWithLoading_bl_isDark;
    public static final int ButtonWithLoading_bl_progressBarColor = R.styleable.ButtonWithLoading_bl_progressBarColor;
    public static final int ButtonWithLoading_bl_progressBarWidth = R.styleable.ButtonWithLoading_bl_progressBarWidth;
    public static final int ButtonWithLoading_bl_progressIndeterminate = R.styleable.ButtonWithLoading_bl_progressIndeterminate;
    public static final int ButtonWithLoading_bl_text = R.styleable.ButtonWithLoading_bl_text;
    public static final int ButtonWithLoading_bl_textColor = R.styleable.ButtonWithLoading_bl_textColor;
    public static final int ButtonWithLoading_bl_textSize = R.styleable.ButtonWithLoading_bl_textSize;
    /**
     * ChooseCell comes with no index constants, so none of its single attributes is read through
     * this class.
     */
    public static final int[] ChooseCell = R.styleable.ChooseCell;
    public static final int[] CircleImageView = R.styleable.CircleImageView;
    public static final int CircleImageView_imageWidth = R.styleable.CircleImageView_imageWidth;
    public static final int CircleImageView_textSize = R.styleable.CircleImageView_textSize;
    /**
     * The expandable panel's set, whose indices cover the animation duration, handle hiding,
     * collapsed line count and the content and handle views.
     */
    public static final int[] ExpandablePanel = R.styleable.ExpandablePanel;
    public static final int ExpandablePanel_animationDuration = R.styleable.ExpandablePanel_animationDuration;
    public static final int ExpandablePanel_autoHideHandle = R.styleable.ExpandablePanel_autoHideHandle;
    public static final int ExpandablePanel_collapsedLines = R.styleable.ExpandablePanel_collapsedLines;
    public static final int ExpandablePanel_content = R.styleable.ExpandablePanel_content;
    public static final int ExpandablePanel_handle = R.styleable.ExpandablePanel_handle;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ExpandablePanelStyleable() {
    }
}
