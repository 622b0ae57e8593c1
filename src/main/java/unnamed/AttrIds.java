/*
 * Groups integer attribute resource identifiers, one per attribute name, covering alpha,
 * coordinator layout keylines and layout_ attributes, font provider and font attributes, the
 * status bar background and a ttc index. The values must stay equal to the ids the packaged
 * resources assign to these attributes, since styled attributes are looked up by id, not by name.
 * As static final int constants they are inlined into the code that reads them, so changing one
 * also requires recompiling its users.
 */
package unnamed;

public final class AttrIds {
    public static final int alpha = 2130903079;
    public static final int coordinatorLayoutStyle = 2130903227;
    public static final int font = 2130903296;
    public static final int fontProviderAuthority = 2130903298;
    public static final int fontProviderCerts = 2130903299;
    public static final int fontProviderFetchStrategy = 2130903300;
    public static final int fontProviderFetchTimeout = 2130903301;
    public static final int fontProviderPackage = 2130903302;
    public static final int fontProviderQuery = 2130903303;
    public static final int fontStyle = 2130903304;
    public static final int fontVariationSettings = 2130903305;
    public static final int fontWeight = 2130903306;
    public static final int keylines = 2130903367;
    public static final int layout_anchor = 2130903372;
    public static final int layout_anchorGravity = 2130903373;
    public static final int layout_behavior = 2130903374;
    public static final int layout_dodgeInsetEdges = 2130903377;
    public static final int layout_insetEdge = 2130903378;
    public static final int layout_keyline = 2130903379;
    public static final int statusBarBackground = 2130903521;
    public static final int ttcIndex = 2130903628;
}
