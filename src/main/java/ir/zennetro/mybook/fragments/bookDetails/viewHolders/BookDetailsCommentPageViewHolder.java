/*
 * Shows a book's rating summary and the entry points for commenting and reporting, and defers
 * either action until the user logs in. bindRatings fills the histogram bars and summary text from
 * the book, or switches to an empty state when the book has no rates. The two click handlers
 * record a PendingAction and run it at once when the user is logged in; otherwise they register
 * the holder on the default EventBus. onEvent(LoggedInEvent) then replays the recorded action, and
 * onEvent(LoginCancelEvent) clears it and unregisters. Each handler also opens a dialog through
 * DialogHelper whether or not the user is logged in.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoginCancelEvent;
import ir.zennetro.presentation.views.TextView;

import java.text.DecimalFormat;

import unnamed.AppUtils;
import unnamed.BaseViewHolder;
import unnamed.CommentRequestCancelListener;
import unnamed.CommentRequestListener;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import unnamed.PersianDigits;
import unnamed.StringUtils;

public class BookDetailsCommentPageViewHolder extends BaseViewHolder {

    // action to resume once the user has logged in
    private enum PendingAction {
        NONE, COMMENT, REPORT
    }

    public BookWrapper book;
    public LinearLayout rootView;
    public MainActivity activity;
    /**
     * Written by the two click handlers and read by onEvent(LoggedInEvent). Only
     * onEvent(LoginCancelEvent) sets it back to NONE, so it keeps its value after being replayed.
     */
    public PendingAction pendingAction = PendingAction.NONE;

    @InjectView(R.id.details_comment_progress_layout)
    @Optional
    public View progressPanel;

    @InjectView(R.id.details_comment_txt)
    @Optional
    public TextView commentDetails;

    @InjectView(R.id.progress_bar_5_num)
    @Optional
    public TextView ProgressBar5Num;

    @InjectView(R.id.progress_bar_4_num)
    @Optional
    public TextView ProgressBar4Num;

    @InjectView(R.id.progress_bar_3_num)
    @Optional
    public TextView ProgressBar3Num;

    @InjectView(R.id.progress_bar_2_num)
    @Optional
    public TextView ProgressBar2Num;

    @InjectView(R.id.progress_bar_1_num)
    @Optional
    public TextView ProgressBar1Num;

    @InjectView(R.id.progress_bar_5)
    @Optional
    public ProgressBar ProgressBar5;

    @InjectView(R.id.progress_bar_4)
    @Optional
    public ProgressBar ProgressBar4;

    @InjectView(R.id.progress_bar_3)
    @Optional
    public ProgressBar ProgressBar3;

    @InjectView(R.id.progress_bar_2)
    @Optional
    public ProgressBar ProgressBar2;

    @InjectView(R.id.progress_bar_1)
    @Optional
    public ProgressBar ProgressBar1;

    @InjectView(R.id.send_comment_btn)
    @Optional
    public TextView sendCommentBtn;

    @InjectView(R.id.no_comment_label)
    @Optional
    public View noCommentxt;

    @InjectView(R.id.bottom_divider0)
    @Optional
    public View bottomDivider;

    /**
     * The inflated root must be a LinearLayout or the cast throws. ButterKnife.inject must follow
     * inflation because it resolves ids inside rootView.
     */
    public BookDetailsCommentPageViewHolder(MainActivity activity, BookWrapper book) {
        super(activity);
        this.activity = activity;
        this.book = book;
        this.rootView = (LinearLayout) layoutInflater.inflate(R.layout.book_details_comment_page, null, false);
        ButterKnife.inject(this, rootView);
    }

    public static BookWrapper getBook(BookDetailsCommentPageViewHolder holder) {
        return holder.book;
    }

    public void bindRatings() {
        Context context = rootView.getContext();
        if (book.getRates().size() == 0) {
            progressPanel.setVisibility(View.GONE);
            noCommentxt.setVisibility(View.VISIBLE);
            sendCommentBtn.setText(context.getResources().getString(R.string.short_no_comment_label));
            bottomDivider.setVisibility(View.GONE);
        } else {
            progressPanel.setVisibility(View.VISIBLE);
            noCommentxt.setVisibility(View.GONE);
            sendCommentBtn.setText(context.getResources().getString(R.string.short_comment_label));
            bottomDivider.setVisibility(View.VISIBLE);

            // indices 0..4 hold the count per star, index 5 the total
            int[] counts = book.getRateHistogram();
            // With a rating of exactly 0, the summary text, bar maxima and counts are not written,
            // so they keep whatever the layout or an earlier call left.
            if (book.rating != 0) {
                // The rating is formatted with at most two decimals (4.256 becomes 4.26, and 4.0
                // becomes 4) and passed through PersianDigits.convert. Any '.' in the result is
                // then replaced by the Arabic decimal separator. counts[5] is shown as the number
                // of raters.
                commentDetails.setHtmlText(Html.fromHtml(StringUtils.builder("<font color='#199693'>")
                        .append(PersianDigits.convert((new DecimalFormat("#.##").format(book.rating) + "")).replace('.', '٫'))
                        .append("&nbsp;&nbsp;</font>")
                        .append(context.getResources().getString(R.string.short_score_rate_label))
                        .append("<font color='#199693'>&nbsp;&nbsp;")
                        .append(PersianDigits.convert(String.valueOf(counts[5])))
                        .append("</font>&nbsp;&nbsp;")
                        .append(context.getResources().getString(R.string.short_people_rated_label)).toString()));

                // Every bar shares the total as its maximum, so each bar fills in proportion to
                // its share of all ratings. Example: counts {1, 0, 2, 3, 4, 10} fill the five-star
                // bar 4/10 and the one-star bar 1/10.
                ProgressBar5.setMax(counts[5]);
                ProgressBar4.setMax(counts[5]);
                ProgressBar3.setMax(counts[5]);
                ProgressBar2.setMax(counts[5]);
                ProgressBar1.setMax(counts[5]);

                // Bar N takes counts[N-1], and its number label below shows the same count.
                ProgressBar5.setProgress(counts[4]);
                ProgressBar4.setProgress(counts[3]);
                ProgressBar3.setProgress(counts[2]);
                ProgressBar2.setProgress(counts[1]);
                ProgressBar1.setProgress(counts[0]);

                ProgressBar5Num.setText(PersianDigits.convert(String.valueOf(counts[4])));
                ProgressBar4Num.setText(PersianDigits.convert(String.valueOf(counts[3])));
                ProgressBar3Num.setText(PersianDigits.convert(String.valueOf(counts[2])));
                ProgressBar2Num.setText(PersianDigits.convert(String.valueOf(counts[1])));
                ProgressBar1Num.setText(PersianDigits.convert(String.valueOf(counts[0])));
            }
        }
    }

    /**
     * Sets COMMENT before anything else, so a login that finishes later knows what to resume. The
     * isRegistered check matters because greenrobot's EventBus throws when a subscriber that is
     * already registered is registered again, which repeated taps would otherwise do.
     */
    @Optional
    @OnClick(R.id.send_comment_btn)
    public void sendCommentBtnListener() {
        pendingAction = PendingAction.COMMENT;
        if (AppUtils.isLoggedIn(activity)) {
            sendComment();
        } else {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        // Runs on both paths: after the comment request has started, or after the holder has
        // registered for the login events.
        DialogHelper.getInstance(activity).sendEvent(
                activity.getResources().getString(R.string.comment_prompt_title),
                activity.getResources().getString(R.string.enter_comment),
                book.title);
    }

    /**
     * The same CommentRequestListener goes to the loading overlay's cancel listener and to the
     * request. A cancel from the overlay and the response therefore share one listener object.
     */
    public final void sendComment() {
        CommentRequestListener requestListener = new CommentRequestListener(this);
        activity.showLoading(true, new CommentRequestCancelListener(this, requestListener));
        Communicator.pullReadHistory2(book.id, requestListener);
    }


    /**
     * Same flow as sendCommentBtnListener but with REPORT: it opens the book report right away
     * when logged in, and otherwise waits for onEvent(LoggedInEvent). The dialog afterwards uses
     * the enter_quote text.
     */
    @Optional
    @OnClick(R.id.direct_message_btn)
    public void sendDirectMessage() {
        pendingAction = PendingAction.REPORT;
        if (AppUtils.isLoggedIn(activity)) {
            activity.showBookReport(book.id, book.title);
        } else {

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        DialogHelper.getInstance(activity).sendEvent(
                activity.getResources().getString(R.string.comment_prompt_title),
                activity.getResources().getString(R.string.enter_quote),
                book.title);
    }
    /**
     * Delivered by EventBus only while the holder is registered. NONE does nothing. The holder
     * stays registered and pendingAction keeps its value, so a later LoggedInEvent repeats the
     * same action.
     */
    public void onEvent(LoggedInEvent event) {
        switch (pendingAction) {
            case COMMENT:
                sendComment();
                break;
            case REPORT:
                activity.showBookReport(book.id, book.title);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Clears the pending action and unregisters the holder; this is the only place it leaves the
     * EventBus.
     */
    public void onEvent(LoginCancelEvent event) {
        pendingAction = PendingAction.NONE;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
