/*
 * Shows a full-screen options dialog for one locally stored book, picked by id through setBookId
 * and loaded in onCreate. createContentView inflates the layout, injects views and fills the
 * cover, title, author, download bar and remove buttons from that book; it runs when the dialog is
 * created and again on every configuration change. While the book is downloading, a presenter
 * drives the download bar; it is registered with the download manager in onResume and after a
 * configuration change, and unregistered in onPause.
 */
package ir.zennetro.mybook.fragments;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.DownloadProgressBar;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.OptionDialogDownloadProgressBar;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.Button;
import ir.zennetro.presentation.views.ButtonWithLoading;

import unnamed.ViewUtils;
import unnamed.BookDownloadManager;
import unnamed.CoverLoader;
import unnamed.OrderBookPresenter;
import unnamed.BookManager;
import unnamed.DownloadClickListener;
import unnamed.PreferenceStore2;
import unnamed.BaseDialogFragment;

public class DownloadedBookOptionsDialogFragment extends BaseDialogFragment {

    /**
     * Kept so onConfigurationChanged can swap in a freshly built content view without recreating
     * the dialog.
     */
    public Dialog dialog;

    @InjectView(R.id.cover)
    @Optional
    public BookCoverImageView cover;
    @InjectView(R.id.title)
    @Optional
    public TextView title;
    @InjectView(R.id.author)
    @Optional
    public TextView author;
    @InjectView(R.id.download)
    @Optional
    public OptionDialogDownloadProgressBar download;
    @InjectView(R.id.btnRemoveSubscription)
    @Optional
    public Button removeSubscriptionBtn;
    @InjectView(R.id.btnRemove)
    @Optional
    public Button removeBtn;
    @InjectView(R.id.btnReadState)
    @Optional
    public ButtonWithLoading btnReadState;
    @InjectView(R.id.space)
    @Optional
    public View spaceView;
    public BookWrapper book;
    /**
     * Created by createContentView only when the book is downloading, so it stays null for other
     * books; each rebuild while downloading replaces it with a new instance.
     */
    public OrderBookPresenter<DownloadProgressBar> downloadPresenter;


    /**
     * Must be called before the fragment is created, because onCreate reads this key from the
     * arguments.
     */
    public void setBookId(int bookId) {
        Bundle args = new Bundle();
        args.putInt("BOOK_ID_KEY", bookId);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The translucent no-title theme together with MATCH_PARENT layout params lets the content
        // cover the whole window.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.getWindow().setContentView(createContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().getAttributes().windowAnimations = 2131820749;
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Inflating again picks up resources for the new configuration; because createContentView
        // makes a new presenter when downloading, the listener registered below is that new
        // instance.
        dialog.getWindow().setContentView(createContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (book.isDownloading(activity)){
            BookDownloadManager.getInstance(activity).addListener(downloadPresenter);
            downloadPresenter.bindWithText(book, "longPressDialogForDownloaded", false);
        }
    }

    public final View createContentView() {
        View view = activity.getLayoutInflater().inflate(2131492929, null);
        ButterKnife.inject(this, view);

        // When onCreate found no book for the id, the injected but unfilled view is returned as
        // is.
        if (book == null)
            return view;

        // The cover is loaded by book id and cover URI, refreshed, then marked as an audio book or
        // not.
        cover.setCover(CoverLoader.getInstance(activity).load(book.id, book.coverUri));
        cover.refresh();
        cover.setAudioBookCover(book.isAudioBook());

        // A missing title or author hides its TextView rather than showing empty text.
        if (book.title != null)
            title.setText(book.title);
        else
            title.setVisibility(View.GONE);

        if (book.getAuthorName() != null)
            author.setText(book.getAuthorName());
        else
            author.setVisibility(View.GONE);

        // Only a downloading book gets a presenter wired to the download bar; for any other book
        // the bar is hidden.
        if (book.isDownloading(activity)){
            cover.showDownloadState();
            downloadPresenter = new OrderBookPresenter<>(activity);
            downloadPresenter.setButton(download);
            download.setTextSize((int) getResources().getDimension(2131099960));
            download.setOnClickListener(new DownloadClickListener(this));
        } else {
            download.setVisibility(View.GONE);
        }

        // The read-state button and spacer are hidden on every build; spaceView alone is
        // null-checked before use.
        btnReadState.setVisibility(View.GONE);
        if (spaceView != null) {
            spaceView.setVisibility(View.GONE);
        }

        // The choice depends on whether the book has a subscription for the current account id;
        // exactly one of the two remove buttons ends up visible.
        if (book.hasSubscription(PreferenceStore2.getInstance(activity).getAccount().id)) {
            removeBtn.setVisibility(View.GONE);
            removeSubscriptionBtn.setVisibility(View.VISIBLE);
        } else {
            removeSubscriptionBtn.setVisibility(View.GONE);
            removeBtn.setVisibility(View.VISIBLE);
        }
        updateReadState();
        return view;
    }

    /**
     * Chooses between two strings by the book's read flag in BookManager, so book must be
     * non-null.
     */
    public final void updateReadState() {
        if (BookManager.getInstance(activity).isRead(book.id)) {
            btnReadState.setText(getString(2131755453));
        } else {
            btnReadState.setText(getString(2131755563));
        }
    }

    // Cancels the book's download, deletes it locally and closes the dialog.
    public static void removeBook(DownloadedBookOptionsDialogFragment fragment) {
        // Downloads are removed and the notification for the negated book id is cancelled before
        // the book itself is deleted; for book id 42 the notification id is -42.
        fragment.refreshDialog();
        BookDownloadManager.getInstance(fragment.activity).removeBookDownloads(fragment.book);
        ViewUtils.cancelNotification(-fragment.book.id, fragment.activity);
        BookManager.getInstance(fragment.activity).deleteBook(fragment.book.id);
        fragment.dismiss();
        fragment.dismissDialog();
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755373);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt yields 0 when the key is absent; the book may be null if BookManager has
        // no entry, which createContentView tolerates.
        int bookId = getArguments().getInt("BOOK_ID_KEY");
        this.book = BookManager.getInstance(activity).getBook(bookId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Audio books never show the download bar, even while downloading, because this check
        // comes first.
        if (book.isAudioBook()) {
            download.setVisibility(View.GONE);
        } else if (book.isDownloading(activity)) {
            download.setVisibility(View.VISIBLE);
            BookDownloadManager.getInstance(activity).addListener(downloadPresenter);
            downloadPresenter.bind(book, "longPressDialogForDownloaded", false, false);
            // The presenter is registered and bound first; a progress of exactly 0 then selects
            // one label and any other value the other.
            if (book.getDownloadProgress() == 0)
                download.setText(new SpannableStringBuilder(
                        getResources().getString(2131755226)));
            else
                download.setText(new SpannableStringBuilder(
                        getResources().getString(2131755110)));
        } else {
            download.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same downloading check as in onResume decides whether the presenter is taken off the
        // download manager.
        if(book.isDownloading(activity)){
            BookDownloadManager.getInstance(activity).removeListener(downloadPresenter);
        }
    }

}
