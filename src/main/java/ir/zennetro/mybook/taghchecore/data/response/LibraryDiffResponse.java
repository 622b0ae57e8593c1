/*
 * Wraps a LibraryDiff together with the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class LibraryDiffResponse extends PostServiceResponse{
    public LibraryDiff libDiff;
}
