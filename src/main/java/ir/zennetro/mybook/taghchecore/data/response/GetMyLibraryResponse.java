/*
 * Nests a BooksListResponse under the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class GetMyLibraryResponse extends PostServiceResponse {
    public BooksListResponse books;
}
