/*
 * Integer resource identifiers for font attributes: the font, its style, weight, variation
 * settings and collection index, an alpha value, and the provider authority, package, query,
 * certificates, fetch strategy and timeout for downloadable fonts.
 */
package unnamed;

public final class FontAttrs {
    public static final int alpha = 2130903079;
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
    public static final int ttcIndex = 2130903628;
}
