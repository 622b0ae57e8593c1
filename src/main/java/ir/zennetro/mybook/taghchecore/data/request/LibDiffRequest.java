/*
 * Sends an explicit session plus the last library version number the caller holds.
 */
package ir.zennetro.mybook.taghchecore.data.request;

public class LibDiffRequest extends GenericRequest {
    public long lastLibraryVersionNumber;

    public LibDiffRequest(String session, long libraryVersion) {
        super(session);
        lastLibraryVersionNumber = libraryVersion;
    }
}
