/*
 * Exposes styleable ids from the app's generated R class as static constants, so callers reach
 * them through this class.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class ResourceIds {
    /**
     * Each int[] lists a styleable's attributes, and each int is an index into the TypedArray
     * obtained with that array.
     */
    public static final int[] FlowLayout = R.styleable.FlowLayout;
    public static final int FlowLayout_itemSpacing = R.styleable.FlowLayout_itemSpacing;
    public static final int FlowLayout_lineSpacing = R.styleable.FlowLayout_lineSpacing;
    public static final int[] TabItem = R.styleable.TabItem;
    public static final int TabItem_android_icon = R.styleable.TabItem_android_icon;
    public static final int TabItem_android_layout = R.styleable.TabItem_android_layout;
    public static final int TabItem_android_text = R.styleable.TabItem_android_text;

    /**
     * Private, so no code outside this class can create an instance.
     */
    private ResourceIds() {
    }
}
