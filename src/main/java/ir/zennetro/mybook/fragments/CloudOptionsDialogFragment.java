/*
 * Shows one book's cover, title and author with buttons to remove it, drop a subscription, change
 * read state and download it. setBookId stores the book id in the arguments. onCreate loads the
 * BookWrapper from those arguments and sets its cloudBook flag for the current account.
 * onCreateDialog then builds a full-screen translucent dialog whose content createContentView
 * inflates and binds. createContentView also creates the presenter, which onResume and
 * onConfigurationChanged register with BookDownloadManager and bind; onPause removes it and the
 * EventBus subscription. Button clicks lead to Communicator requests or confirm dialogs whose
 * callback objects receive this fragment.
 */
package ir.zennetro.mybook.fragments;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.DownloadProgressBar;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.OptionDialogDownloadProgressBar;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.Button;
import ir.zennetro.presentation.views.ButtonWithLoading;

import unnamed.AppUtils;
import unnamed.BaseDialogFragment;
import unnamed.BookDownloadManager;
import unnamed.BookManager;
import unnamed.CloudOptionsCallback;
import unnamed.CloudOptionsCallback2;
import unnamed.CloudOptionsClickListener2;
import unnamed.CloudOptionsClickListener3;
import unnamed.CloudOptionsHolder;
import unnamed.CoverLoader;
import de.greenrobot.event.EventBus;
import unnamed.OrderBookPresenter;
import unnamed.PreferenceStore2;

public class CloudOptionsDialogFragment extends BaseDialogFragment{

    @InjectView(R.id.cover)
    @Optional
    public BookCoverImageView cover;
    @InjectView(R.id.title)
    @Optional
    public TextView title;
    @InjectView(R.id.author)
    @Optional
    public TextView author;
    @InjectView(R.id.remove)
    @Optional
    public Button remove;

    @InjectView(R.id.download)
    @Optional
    public OptionDialogDownloadProgressBar download;

    @InjectView(R.id.removeSubscriptionBtn)
    @Optional
    public Button removeSubscriptionBtn;
    @InjectView(R.id.btnReadState)
    @Optional
    public ButtonWithLoading btnReadState;
    @InjectView(R.id.spaceView)
    @Optional
    public View spaceView;

    /**
     * Set in onCreateDialog; closeDialog and onConfigurationChanged use it, so they rely on that
     * having run.
     */
    public Dialog dialog;
    /**
     * Loaded in onCreate and replaced in onEvent when a download event names this book.
     */
    public BookWrapper book;
    /**
     * Replaced with a new instance each time createContentView runs.
     */
    public OrderBookPresenter<DownloadProgressBar> presenter;

    /**
     * Must be called before the fragment is created, because onCreate reads this key from the
     * arguments; this replaces any existing arguments bundle.
     */
    public void setBookId(int bookId) {
        Bundle b = new Bundle();
        b.putInt("BOOK_BUNDLE_KEY", bookId);
        this.setArguments(b);
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.line253);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int bookId = getArguments().getInt("BOOK_BUNDLE_KEY");
        book = BookManager.getInstance(activity).getBook(bookId);
        // Overwrites cloudBook with whether the book has an active account book for the current
        // account id; createContentView, onResume and removeFromArchive branch on it.
        book.cloudBook = book.hasActiveAccountBook(PreferenceStore2.getInstance(activity).getAccount().id);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The translucent theme, together with the MATCH_PARENT params below, lets the content
        // fill the whole window.
        dialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar);
        View view=createContentView();
        dialog.getWindow().setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().getAttributes().windowAnimations=R.style.Animation;
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuild the layout so it matches the new configuration
        View view=createContentView();
        dialog.getWindow().setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // createContentView just built a new presenter bound to the new download view, so that
        // instance is registered and bound here.
        BookDownloadManager.getInstance(activity).addListener(presenter);
        presenter.bindWithText(book, "longPressDialogForCloud", false);
    }

    @OnClick(R.id.close)
    @Optional
    public void closeDialog(){
        dialog.dismiss();
    }

    /**
     * The remove label depends on cloudBook. The method also hides btnReadState and spaceView, and
     * shows exactly one of remove or removeSubscriptionBtn.
     */
    public final View createContentView() {
        View contentView=activity.getLayoutInflater().inflate(R.layout.fragment_enter_code_dialog,null);
        ButterKnife.inject(this, contentView);
        if (book.cloudBook) {
            remove.setText(getResources().getString(R.string.line252));
        } else {
            remove.setText(getResources().getString(R.string.line257));
        }

        if (book == null)
            return contentView;

        cover.setRequest(CoverLoader.getInstance(activity).buildRequest(book.id, book.coverUri));
        cover.refresh();

        cover.setAudioBookCover(book.isAudioBook());

        // A missing title or author line hides its view instead of showing empty text.
        if (book.title != null) {
            title.setText(book.title);
        } else
            title.setVisibility(View.GONE);

        if (book.getAuthorLine() != null) {
            author.setText(book.getAuthorLine());
        } else
            author.setVisibility(View.GONE);


        // The presenter drives the freshly injected download progress bar.
        presenter = new OrderBookPresenter<DownloadProgressBar>(activity);
        presenter.setButton(download);
        // getDimension returns pixels as a float, and the cast truncates it, so 14.7 becomes 14.
        download.setTextSize((int) getResources().getDimension(R.dimen.line89));
        // btnReadState stays hidden, so updateReadStateButton below only sets its label.
        btnReadState.setVisibility(View.GONE);
        if (spaceView != null)
            spaceView.setVisibility(View.GONE);

        // If the book has account status 4 for the current account, only subscription removal is
        // offered; otherwise only remove is shown.
        if (book.hasAccountStatus4(PreferenceStore2.getInstance(activity).getAccount().id)) {
            remove.setVisibility(View.GONE);
            removeSubscriptionBtn.setVisibility(View.VISIBLE);
        } else {
            removeSubscriptionBtn.setVisibility(View.GONE);
            remove.setVisibility(View.VISIBLE);
        }

        updateReadStateButton();

        return contentView;
    }

    public final void updateReadStateButton() {
        // The label picks line42 for archived books and line304 otherwise.
        if (BookManager.getInstance(activity).isBookArchived(book.id)) {
            btnReadState.setText(getString(R.string.line42));
        } else {
            btnReadState.setText(getString(R.string.line304));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isRegistered checks keep register and unregister paired across repeated pause/resume
        // cycles.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        BookDownloadManager.getInstance(activity).removeListener(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Audio books and non-cloud books hide the download bar and do not register the presenter.
        if(book.isAudioBook() || !book.cloudBook){
            download.setVisibility(View.GONE);
        }else{
            download.setVisibility(View.VISIBLE);
            BookDownloadManager.getInstance(activity).addListener(presenter);
            presenter.bindWithText(book, "longPressDialogForCloud", false);
        }
    }

    /**
     * EventBus delivers events to this method by its onEvent name. Only events for this book
     * reload it, so the presenter is rebound with fresh download state; events for other ids are
     * ignored.
     */
    public void onEvent(NewDownloadItemEvent event) {
        if (event.bookId == book.id){
            book = BookManager.getInstance(activity).getBook(book.id);
            presenter.bindWithText(book, "longPressDialogForCloud", false);
        }
    }

    @OnClick(R.id.btnReadState)
    @Optional
    public void changeReadState() {
        // Without both an email and a phone number, only message line771 is shown and no request
        // is sent.
        if(AppUtils.hasEmailAndPhone(activity)) {
            // The loading state is shown before the request; the callback objects are given this
            // fragment.
            btnReadState.showLoading();
            // An archived book is marked unread; any other book is archived.
            if (BookManager.getInstance(activity).isBookArchived(book.id)) {
                Communicator.markAsUnread2(book.id, new CloudOptionsCallback2(this));
            } else {
                Communicator.archiveBooks2(book.id, new CloudOptionsCallback(new CloudOptionsHolder(this)));
            }
        }else
            ((MservicesActivity) activity).showSimpleMessage(null, getResources().getString(R.string.line771), null);

    }
    @OnClick(R.id.removeSubscriptionBtn)
    @Optional
    public void removeSubscription() {
        ((MainActivity) activity).showConfirmDialog(null, String.format(getResources().getString(R.string.line264), book.title),
                getResources().getString(R.string.lbl_ok), null, new CloudOptionsClickListener2(this));
    }

    @OnClick(R.id.remove)
    @Optional
    public void removeFromArchive() {
        // Cloud books get message line746 with CloudOptionsClickListener3, and other books get
        // line749 with a CloudOptionsHolder.
        if (book.cloudBook) {
            showMessageDialog(null, String.format(getResources().getString(R.string.line746), book.title),
                    getResources().getString(R.string.lbl_ok), null, new CloudOptionsClickListener3(this));
        } else {
            showMessageDialog(null, String.format(getResources().getString(R.string.line749), book.title),
                    getResources().getString(R.string.lbl_ok), null, new CloudOptionsHolder(this));
        }
    }

    @OnClick(R.id.more)
    @Optional
    public void showDetails() {
        // The dialog is dismissed before the details open, and the same "longPressDialogForCloud"
        // label used for presenter binding is passed on.
        dismiss();
        ((MainActivity) activity).openBookDetails(book, "longPressDialogForCloud");
    }
}
