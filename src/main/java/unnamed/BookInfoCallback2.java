/*
 * Handles the book details reply from the server for one BookDetailsAdapter. On failure, or a
 * reply without a book, resetState empties sections and comments and redraws the list. On success
 * it fills the comments and the adapter's book from the reply, copies the book into the stored
 * database copy inside a transaction when such a copy exists, and posts a BookInfoUpdateEvent in
 * either case.
 */
package unnamed;

import io.realm.Realm;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.response.BookInfoResponse;
import ir.zennetro.mybook.taghchecore.events.BookInfoUpdateEvent;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BookInfoCallback2 implements Callback {
    public final BookDetailsAdapter adapter;

    public BookInfoCallback2(BookDetailsAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Leaves sections visible but empty with the footer hidden, then redraws the list.
     */
    public final void resetState() {
        BookDetailsAdapter.setSectionsVisible(adapter, true);
        BookDetailsAdapter.setShowFooter(adapter, false);

        BookDetailsAdapter.setSections(adapter, new ArrayList<>());
        BookDetailsAdapter.setComments(adapter, new ArrayList<>());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {
        resetState();
    }

    @Override
    public void success(Object obj, Response response) {
        final BookInfoResponse res = (BookInfoResponse) obj;

        if (res == null || res.book == null) {
            resetState();
            return;
        }


        BookDetailsAdapter.setFetchedBook(adapter, res.book);

        // The footer appears only when at least five comments came back: 5 shows it, while 4 or a
        // missing array hide it.
        BookDetailsAdapter.setShowFooter(adapter, res.comments != null && res.comments.length >= 5);

        //comments section
        BookDetailsAdapter.setSections(adapter, new ArrayList<>());
        BookDetailsAdapter.setComments(adapter, new ArrayList<>());

        // A missing comments array leaves the fresh list empty; prepare still runs on it.
        if (res.comments != null)
            BookDetailsAdapter.getComments(adapter).addAll(Arrays.asList(res.comments));
        CommentUtils.prepare(BookDetailsAdapter.getComments(adapter));
        BookDetailsAdapter.setSectionsVisible(adapter, true);

        BookDetailsAdapter.setCanLoadComments(adapter, false);

        //book section
        BookDetailsAdapter.getBook(adapter).copyFrom(BookDetailsAdapter.getFetchedBook(adapter));
        BookDetailsAdapter.getBook(adapter).coverUri = BookDetailsAdapter.getFetchedBook(adapter).coverUri;
        BookDetailsAdapter.getBook(adapter).shareText = BookDetailsAdapter.getFetchedBook(adapter).shareText;
        BookManager manager = BookManager.getInstance(BookDetailsAdapter.getActivity(adapter));
        // fetchedBook is the adapter's own book, which at this point already holds the fetched
        // data.
        BookWrapper fetchedBook = BookDetailsAdapter.getBook(adapter);
        Realm databaseSession = DatabaseConfig.getInstance(manager.context).openSession();
        // set once the stored copy of the book was updated and announced
        boolean updated = false;
        try {
            BookWrapper localBook = manager.findBookWrapper(databaseSession, fetchedBook.getId());
            if (localBook != null) {
                databaseSession.beginTransaction();
                localBook.copyFrom(fetchedBook);
                localBook.syncGlobalTags(databaseSession);
                // Read while the transaction is still open, so the event carries the audio flag of
                // the stored book.
                boolean audioBook = localBook.isAudioBook();
                databaseSession.commitTransaction();
                EventBus.getDefault().post(new BookInfoUpdateEvent(localBook.getId(), audioBook));
                updated = true;
            }
        } catch (Exception e) {
            // Any failure rolls the transaction back and leaves updated false.
            databaseSession.cancelTransaction();
        } finally {
            // The session is closed on every path, including after a rollback.
            databaseSession.close();
        }
        // With no stored copy or a failed update, the change is still announced, using the
        // adapter's book.
        if (!updated) {
            EventBus.getDefault().post(new BookInfoUpdateEvent(BookDetailsAdapter.getBook(adapter).id, BookDetailsAdapter.getBook(adapter).isAudioBook()));
        }
    }
}
