package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Tap on an audio book cover of the library: a book the account holds (or whose files are on the
 * device) starts playing, any other opens its details page.
 */
public class AudioCardPresenter implements View.OnClickListener {
    public final MainActivity activity;
    public final View card;
    public BookWrapper book;

    public AudioCardPresenter(MainActivity activity, View card) {
        this.activity = activity;
        this.card = card;
    }

    public void bind(BookWrapper book) {
        this.book = book;
        card.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (book == null)
            return;
        int accountId = PreferenceStore2.getInstance(activity).getAccount().id;
        if (book.hasActiveAccountBook(accountId) || book.matchesFileFilter(3))
            activity.playBook(book);
        else
            activity.openBookDetails(book, "library");
    }
}
