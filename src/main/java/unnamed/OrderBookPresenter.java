/*
 * Drives a book's order and download button. bind reads the book and its download item to set the
 * button's text and state. onClick either opens a finished download, removes or restarts one,
 * buys, or orders through a subscription. The order response comes back through processOrder,
 * which opens a payment page or passes the response to handleDownload to start the download.
 * Download manager events arrive through onProgress and onTaskEvent, and updateButton maps them
 * onto the button. After a login, onEvent replays the click with resumeAfterLogin set.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.R;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.dialogfragments.ChooseBookOrderDialog;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.PostParameterWrapper;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoginCancelEvent;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;
import ir.zennetro.presentation.views.Button;
import ir.zennetro.presentation.views.TextView;

public class OrderBookPresenter<T extends StatefulProgressView> implements View.OnClickListener, DownloadEventListener, ChooseBookOrderDialog.OrderTypeListener {
    public FragmentActivity activity;
    public BookWrapper book;
    public boolean sample;
    /**
     * -1 and -2 get special handling. bind resets the button for -1, and for -2 it shows the
     * button as finished when the book is not in download history. onClick and handleDownload open
     * the book for -2. Other values are ids looked up in BookDownloadManager, and handleDownload
     * stores a new one when it adds a download.
     */
    public int downloadId = -1;
    public T button;
    public String source;
    /**
     * True only while onEvent(LoggedInEvent) replays onClick. Together with loginHandled it steers
     * case 0/5 of onClick: without loginHandled the replay buys, and with it the replay orders by
     * subscription.
     */
    public boolean resumeAfterLogin = false;
    public boolean loginHandled = false;
    /**
     * Always this; the EventBus registration checks in onEvent use it.
     */
    public OrderBookPresenter<T> self;
    public Callback2 callback;

    public OrderBookPresenter(FragmentActivity activity) {
        this.activity = activity;
        self = this;
    }

    public static void processOrderResponse(OrderBookPresenter presenter, OrderBookResponse response, OrderBookRequest request) {
        presenter.processOrder(response, request);
    }

    public static StatefulProgressView getButton(OrderBookPresenter presenter) {
        return presenter.button;
    }

    public static FragmentActivity getActivity(OrderBookPresenter presenter) {
        return presenter.activity;
    }

    public static OrderBookPresenter getSelf(OrderBookPresenter presenter) {
        return presenter.self;
    }

    public static boolean setLoginHandled(OrderBookPresenter presenter, boolean loginHandled) {
        presenter.loginHandled = loginHandled;
        return loginHandled;
    }

    public static void handleDownloadResponse(OrderBookPresenter presenter, OrderBookResponse response) {
        presenter.handleDownload(response);
    }

    /**
     * Registers this presenter as the button's click listener. setButton has to run before bind or
     * any click, since both read button.
     */
    public void setButton(T t) {
        button = t;
        button.setOnClickListener(this);
    }

    public void setBook(BookWrapper book, String source) {
        this.book = book;
        this.source = source;
    }

    /**
     * downloadId is refreshed from getFileFormat(sample) each time a non-null book is bound.
     */
    public void bind(BookWrapper book, String source, boolean sample, boolean setText) {
        this.book = book;
        this.source = source;
        this.sample = sample;
        if (book != null) {
            downloadId = book.getFileFormat(sample);
        }
        if (setText && book != null) {
            boolean free = book.getCurrentPrice() == 0 || book.cloudBook;
            // For the full book the download text is used, unless the book is free (price 0 or
            // cloud book). It is also replaced when a user with email and phone on file holds the
            // book (active account book or status 4). In both cases the soon text is used instead.
            if (!sample) {
                String text = button.getResources().getString(R.string.download);
                if (free) {
                    text = button.getResources().getString(R.string.soon);
                } else {
                    if (AppUtils.hasEmailAndPhone(activity)) {
                        Account currentAccount = PreferenceStore2.getInstance(activity).getAccount();
                        if (this.book.hasActiveAccountBook(currentAccount.id) || this.book.hasAccountStatus4(currentAccount.id)) {
                            text = button.getResources().getString(R.string.soon);
                        }
                    }
                }
                button.setText(SpannableStringBuilder.valueOf(text));
            } else {
                if (this.book.hasPlayableFile()) {
                    button.setText(SpannableStringBuilder.valueOf(button.getResources().getString(R.string.ears_download)));
                } else {
                    button.setText(SpannableStringBuilder.valueOf(button.getResources().getString(R.string.ears_download)));
                }
            }
        }
        boolean isInDownloadHistory = this.book.hasAccountStatus5(PreferenceStore2.getInstance(activity).getAccount().id);
        // Maps the id to a button state. For example, downloadId -2 with no download-history
        // status gives updateButton(140, 100), which shows the continue text for a full book and
        // calls callback.onDone.
        if (downloadId == -2 && !isInDownloadHistory) {
            updateButton(140, 100);
        } else if (this.downloadId == -1) {
            updateButton(190, 0);
        } else {
            // With no matching download item the button keeps the state it already had.
            DownloadItem downloadItem = BookDownloadManager.getInstance(activity).getItem(downloadId);
            if (downloadItem != null) {
                int percent = BookDownloadManager.getInstance(activity).getProgress(downloadItem);
                updateButton(((DownloadTask) downloadItem).state, percent);
            }
        }
    }

    public void bindWithText(BookWrapper book, String source, boolean sample) {
        bind(book, source, sample, true);
    }

    @Override
    public void onClick(View view) {
        // A finished download (item at state 140, or id -2) opens the book directly. If the
        // account's download-history status is set, the click falls through to the state switch
        // instead.
        DownloadItem downloadItem = BookDownloadManager.getInstance(activity).getItem(downloadId);
        if (((downloadItem != null && ((DownloadTask) downloadItem).state == 140) ||
                downloadId == -2) &&
                !book.hasAccountStatus5(PreferenceStore2.getInstance(activity).getAccount().id)) {
            openDownloadedBook();
            return;
        }

        // Only state 2, which removes the download, works offline. Any other state needs a network
        // connection and otherwise shows the no-internet message.
        if (button.getState() != 2) {
            if (!AppUtils.isNetworkConnected()) {
                ((MainActivity) activity).showMessage(null, button.getResources().getString(R.string.no_internet), null);
                return;
            }
        }
        // States other than 0, 5, 2 and 3 ignore the click.
        switch (button.getState()) {
            case 0:
            case 5:
                int userId = PreferenceStore2.getInstance(activity).getAccount().id;
                // && binds tighter than ||. This buys directly in four cases: subscriptions are
                // unavailable and the account has neither status 4 nor 5, the account already
                // holds the book, the book is a sample, or this is a login replay before
                // loginHandled is set.
                if (!book.subscriptionAvailable && !book.hasAccountStatus4Or5(userId) || book.hasActiveAccountBook(userId) ||
                        sample ||
                        resumeAfterLogin && !loginHandled) {
                    purchase();
                } else if (!(button instanceof BookCoverStateView) && !(resumeAfterLogin && loginHandled)) {
                    if (AppUtils.isAccountComplete(activity)) {
                        ChooseBookOrderDialog dialog = new ChooseBookOrderDialog();
                        // The dialog calls back into onSubscriptionChosen or onPurchaseChosen on
                        // this presenter.
                        dialog.listener = this;
                        dialog.buyMessage = activity.getString(R.string.buy_book, PersianDigits.formatPrice(book.getCurrentPrice(),
                                AppUtils.isRestricted(), AppUtils.getCurrencyDisplay(), activity));
                        dialog.show(activity.getSupportFragmentManager(), null);
                    }
                } else {
                    orderSubscription();
                }
                break;
            case 2:
                button.stopAnimation();
                BookDownloadManager.getInstance(activity).removeDownload(downloadId);
                break;
            case 3:
                button.hide();
                BookDownloadManager.getInstance(activity).restartDownload(downloadId);
                break;
        }
    }

    public final void orderSubscription() {
        // Stores the book in BookManager.currentBook before the request goes out. The response is
        // delivered to an OrderBookCallback6 built with this presenter and the request.
        BookManager.currentBook = book;
        logPurchaseEvent(true);
        button.fail();
        OrderBookRequest request = new OrderBookRequest(activity, book.id, false, true, book.matchesFileFilter(1));
        Communicator.orderBook2(request, true, new OrderBookCallback6(this, request));
    }

    public final void purchase() {
        logPurchaseEvent(false);
        button.fail();
        // A book with a known download id is downloaded again without ordering if the account
        // already holds it or it is a sample. Everything else sends an order request carrying the
        // sample flag and the source.
        if (downloadId != -1 && (book.hasActiveAccountBook(PreferenceStore2.getInstance(activity).getAccount().id) || sample)) {
            button.hide();
            BookDownloadManager.getInstance(activity).restartDownload(downloadId);
        } else {
            OrderBookRequest request = new OrderBookRequest(activity, book.id, sample, false, false, source);
            Communicator.orderBook2(request, true, new OrderBookCallback6(this, request));
        }
    }

    @Override
    public void onProgress(DownloadItem downloadItem) {
        // Ignores progress of other downloads. Percent is round(100 × downloaded / total), so 512
        // of 2048 bytes gives 25. With 0 of 0 bytes the float division is NaN and Math.round
        // returns 0.
        if (downloadId == ((DownloadTask) downloadItem).id) {
            button.setProgress((int) (Math.round(100.0f * ((float) ((DownloadTask) downloadItem).downloadedBytes / (float) ((DownloadTask) downloadItem).totalBytes))));
        }
    }

    @Override
    public void onTaskEvent(DownloadItem downloadItem, int error) {
        // Only this presenter's download is mirrored, using the manager's percent rather than the
        // byte counts.
        if (downloadId == ((DownloadTask) downloadItem).id) {
            int percent = BookDownloadManager.getInstance(activity).getProgress(downloadItem);
            updateButton(((DownloadTask) downloadItem).state, percent);
        }
    }

    /**
     * Maps a download status to the button; statuses not listed leave it unchanged.
     */
    public final void updateButton(int status, int percent) {
        switch (status) {
            case 140:
                // Status 140 with download-history status 5 on the account resets the button
                // instead and skips callback.onDone.
                if (book.hasAccountStatus5(PreferenceStore2.getInstance(activity).getAccount().id)) {
                    button.reset();
                    return;
                }
                if (sample) {
                    button.setText(SpannableStringBuilder.valueOf(activity.getResources().getString(R.string.ears_download)));
                } else {
                    button.setText(SpannableStringBuilder.valueOf(activity.getResources().getString(R.string.continue_hear)));
                }
                button.show();
                if (callback != null) {
                    callback.onDone();
                }
                break;
            case 190:
                button.reset();
                break;
            // 110 and 120 set progress and stop the animation; 130 sets progress and starts it;
            // 100 hides the button before setting progress.
            case 110:
                button.setProgress(percent);
                button.stopAnimation();
                break;
            case 130:
                button.setProgress(percent);
                button.startAnimation();
                break;
            case 120:
                button.setProgress(percent);
                button.stopAnimation();
                break;
            case 100:
                button.hide();
                button.setProgress(percent);
                break;
        }
    }

    @Override
    public void onSubscriptionChosen() {
        orderSubscription();
    }

    @Override
    public void onPurchaseChosen() {
        purchase();
    }

    public final void processOrder(OrderBookResponse response, OrderBookRequest request) {
        // A non-empty payment URL opens the payment page; otherwise the response goes straight to
        // handleDownload. The button is completed in both cases.
        if (!AppUtils.isNullOrEmpty(response.paymentUrl)) {
            button.complete();
            String postParas = "";
            if (response.parameters != null) {
                for (PostParameterWrapper postParameterWrapper : response.parameters) {
                    // Builds a form body that ends in an ampersand: parameters a=1 and b=2 give
                    // "a=1&b=2&".
                    postParas += (postParameterWrapper.key + "=" + postParameterWrapper.value + "&");

                }
            }

            final WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(WebViewFragment.createOrderArgs(response.paymentUrl, postParas, request));
            fragment.setGiftListener(new OrderPaymentListener(this));
            ((MainActivity) activity).showPageSafely(fragment);
        } else {
            button.complete();
            handleDownload(response);
        }
    }

    public final void handleDownload(OrderBookResponse result) {
        // The book is saved through BookManager only when applyOrderResult reports a change from
        // the response's reading position and type.
        if (book.applyOrderResult(result.lastReadingPosition, result.type)) {
            BookManager.getInstance(activity).updateBook(book);
        }
        final DownloadItem downloadItem = BookDownloadManager.getInstance(activity).getItem(downloadId);
        // Parsed as (item present and at 140) or id -2, so an already downloaded book opens
        // instead of downloading again. Unlike onClick, the download-history status is not checked
        // here.
        if (downloadItem != null && ((DownloadTask) downloadItem).state == 140 ||
                downloadId == -2) {
            openDownloadedBook();
        } else {
            try {
                // An existing id restarts its download. With no id, a new download is added only
                // when the response carries a URL, and its id is kept so onProgress and
                // onTaskEvent match it. With neither, nothing starts.
                if (downloadId != -1) {
                    button.hide();
                    BookDownloadManager.getInstance(activity).restartDownload(downloadId);
                } else {
                    if (result.downloadUrl != null) {
                        button.hide();
                        downloadId = BookDownloadManager.getInstance(activity).addBookDownload(book, result.downloadUrl, result.type, result.key, result.isSubscription);
                    }
                }
            } catch (StorageNotFoundException ex) {
                // Without storage the button is completed and a full-screen translucent dialog
                // explains the problem. Its dismiss button gets an ExitDialogClickListener holding
                // this presenter and the dialog.
                button.complete();
                final Dialog storageNullDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                LayoutInflater orderInflater = LayoutInflater.from(activity);
                View orderview = orderInflater.inflate(R.layout.dialog_failed_storage, null);
                orderview.<TextView>findViewById(R.id.txtTitle).setText(activity.getResources().getString(R.string.no_storage_found));
                orderview.<TextView>findViewById(R.id.txtBody).setText(activity.getResources().getString(R.string.first_check_storage));
                orderview.<Button>findViewById(R.id.btnDismiss).setText(activity.getResources().getString(R.string.ok));

                orderview.findViewById(R.id.btnDismiss).setOnClickListener(new ExitDialogClickListener(this, storageNullDialog));

                // requestWindowFeature has to come before setContentView, or Dialog throws.
                storageNullDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                storageNullDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                storageNullDialog.setContentView(orderview, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                storageNullDialog.setCancelable(true);
                storageNullDialog.show();
            }
        }
    }

    public final void openDownloadedBook() {
        try {
            BookFile bookFile = book.findFile(sample);
            // File types 1 and 2 open the PDF reader, and 3 and 4 the EPUB reader, each given the
            // file id as the "id" extra. Other types open nothing.
            if (bookFile.type == 1 || bookFile.type == 2) {
                Intent intent = new Intent(activity.getApplicationContext(), NewPDFReaderActivity.class);
                intent.putExtra("id", bookFile.id);
                activity.startActivity(intent);
                // The notification cleared uses the negated book id, so book 42 clears
                // notification -42.
                ViewUtils.cancelNotification(-book.id, activity);
            } else if (bookFile.type == 3 || bookFile.type == 4) {
                Intent intent = new Intent(activity.getApplicationContext(), EpubReaderActivity.class);
                intent.putExtra("id", bookFile.id);
                activity.startActivity(intent);
                ViewUtils.cancelNotification(-book.id, activity);
            }
        } catch (Exception ex) {
            // Any failure, such as findFile returning no file, is printed and swallowed, so the
            // click just does nothing.
            ex.printStackTrace();
        }
    }

    public final void logPurchaseEvent(boolean updating) {
        Bundle params = new Bundle();
        params.putInt("tg_book_id", book.id);
        // Only one event is logged, checked in this order: sample, free book (price 0),
        // subscription order (updating), then purchase. So a free sample logs the sample event.
        // The subscription case uses the functional-action category only for BookCoverStateView
        // buttons.
        if (sample) {
            DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(R.string.ga_category_ui_action),
                    activity.getResources().getString(R.string.ga_action_download_sample_click),
                    book.title);
            params.putString("tg_medium", activity.getResources().getString(R.string.ga_category_ui_action));
            AnalyticsTracker.getInstance(activity).analytics.logEvent("tg_click_on_download_sample", params);
        } else if (book.getCurrentPrice() == 0) {
            DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(R.string.ga_category_ui_action),
                    activity.getResources().getString(R.string.ga_action_download_original_click),
                    book.title);
            params.putString("tg_medium", activity.getResources().getString(R.string.ga_category_ui_action));
            AnalyticsTracker.getInstance(activity).analytics.logEvent("tg_click_on_download_origin", params);
        } else if (updating) {
            if (button instanceof BookCoverStateView) {
                DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(R.string.ga_category_functional_action),
                        activity.getResources().getString(R.string.ga_action_subscribe_click),
                        book.title);
                params.putString("tg_medium", activity.getResources().getString(R.string.ga_category_functional_action));
                AnalyticsTracker.getInstance(activity).analytics.logEvent("tg_click_on_subscription", params);
            } else {
                DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(R.string.ga_category_ui_action),
                        activity.getResources().getString(R.string.ga_action_subscribe_click),
                        book.title);
                params.putString("tg_medium", activity.getResources().getString(R.string.ga_category_ui_action));
                AnalyticsTracker.getInstance(activity).analytics.logEvent("tg_click_on_subscription", params);

            }
        } else {
            DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(R.string.ga_category_ui_action),
                    activity.getResources().getString(R.string.ga_action_buy_click),
                    book.title);
            params.putString("tg_medium", activity.getResources().getString(R.string.ga_category_ui_action));
            AnalyticsTracker.getInstance(activity).analytics.logEvent("tg_click_on_buy", params);
        }
    }

    public void onEvent(final LoginCancelEvent event) {
        // Login cancelled: the presenter just stops listening.
        if (EventBus.getDefault().isRegistered(self)) {
            EventBus.getDefault().unregister(self);
        }
    }

    public void onEvent(final LoggedInEvent event) {
        if (EventBus.getDefault().isRegistered(self))
            EventBus.getDefault().unregister(self);
        // Replays the click with resumeAfterLogin set, so case 0/5 of onClick goes straight to
        // buying or subscribing. Both flags are cleared afterwards so later taps behave normally.
        resumeAfterLogin = true;
        onClick(button);
        resumeAfterLogin = false;
        loginHandled = false;
    }

    /**
     * Notified from updateButton when the download reaches status 140 for a book without
     * download-history status 5.
     */
    public interface Callback2 {
        void onDone();
    }
}
