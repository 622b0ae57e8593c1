package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDeleteCallback implements RequestCallback {
    public final BookDeleteHolder parent;

    public BookDeleteCallback(BookDeleteHolder bookDeleteHolder) {
        this.parent = bookDeleteHolder;
    }

    @Override
    public void onSuccess(String msg) {
        BookDetailsFragment fragment = this.parent.owner.fragment;
        BookDetailsFragment.getHostActivity15(fragment).showMessage(null, msg, null);
        fragment.hideLoading();
    }

    @Override
    public void onError(String errorMessage) {
        BookDetailsFragment fragment = this.parent.owner.fragment;
        Toast.makeText(BookDetailsFragment.getHostActivity13(fragment), errorMessage, Toast.LENGTH_SHORT).show();
        BookManager.getInstance(BookDetailsFragment.getHostActivity14(fragment)).unsubscribeBook(BookDetailsFragment.getBook(fragment).id);
        BookDetailsFragment.deleteBookFromFragment(fragment);
        fragment.hideLoading();
    }
}
