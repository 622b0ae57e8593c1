package unnamed;

/**
 * Holds fixed integer resource ids for the crop feature, one constant per named entry.
 */
public final class CropIds {
    public static final int crop__cancel = 2131755198;
    public static final int crop__done = 2131755199;
    public static final int crop__pick_error = 2131755200;
    public static final int crop__saving = 2131755201;
    public static final int crop__wait = 2131755202;
}
