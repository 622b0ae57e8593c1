/*
 * Pairs an integer version number with the feature strings listed for it.
 */
package ir.zennetro.mybook.utils;

public class VersionFeature {
    public String[] features;
    public int version;
}
