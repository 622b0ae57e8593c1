/*
 * Holds an array of VersionFeature records as a single object.
 */
package ir.zennetro.mybook.utils;

public class VersionSummaryHolder {
    public VersionFeature[] versionSummaries;
}
