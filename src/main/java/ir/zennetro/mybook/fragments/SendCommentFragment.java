/*
 * Lets the user rate a book and write a comment, prefilled from arguments that setBookComment
 * builds. onCreate reads the book id, comment and rating and loads the stored account.
 * onCreateView fills the rating bar and text, shows the divider and override text only when a
 * comment exists, and asks for a nickname when the account has both email and phone but no
 * nickname. onPause keeps unsent text as a draft or clears it, and the commentSaved flag set by
 * showToastAndMarkSaved decides which.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.PreferenceStore;
import unnamed.ViewUtils;
import android.support.v4.content.ContextCompat;
import unnamed.MinRatingBarListener;
import unnamed.SendCommentClickListener;
import unnamed.SendCommentNoopRunnable;
import unnamed.PreferenceStore2;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;

public class SendCommentFragment extends BaseMservicesFragment {
    @InjectView(R.id.set_rate)
    @Optional
    public RatingBar sendCommentRatingBar;
    @InjectView(R.id.comment)
    @Optional
    public EditText sendCommentEditText;
    @InjectView(R.id.divider)
    @Optional
    public View divider;
    @InjectView(R.id.user_comment_txt)
    @Optional
    public TextView overrideText;
    public int bookId;
    public String comment;
    public float rating;
    /**
     * Becomes true only in showToastAndMarkSaved; once it is set, onPause removes the draft
     * instead of storing it.
     */
    public boolean commentSaved = false;
    public Account account;

    @Override
    public int getContentType() {
        return 4;
    }

    @Override
    public int getThemeColor() {
        return ContextCompat.getColor(activity, R.color.comment_converssion_header);
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.send_book_comment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must not be null here. Missing keys fall back to -1 for the book, an empty
        // comment and a zero rating.
        bookId = bundle.getInt("BOOK_KEY", -1);
        comment = bundle.getString("COMMENT_KEY", "");
        rating = bundle.getFloat("COMMENT_RATE_KEY", 0);
        account = PreferenceStore2.getInstance(getActivity()).getAccount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_comment_fragment, container, false);
        ButterKnife.inject(this, view);
        // The listener is attached before setRating runs below, so it is already in place for the
        // initial value.
        sendCommentRatingBar.setOnRatingBarChangeListener(new MinRatingBarListener(this));
        sendCommentEditText.setText(comment);
        sendCommentRatingBar.setRating(rating);
        // A non-empty comment argument shows the divider and the override text; a null or empty
        // one hides both with GONE, so they take up no space.
        if (AppUtils.isNullOrEmpty(comment)) {
            divider.setVisibility(View.GONE);
            overrideText.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            overrideText.setVisibility(View.VISIBLE);
        }
        if (AppUtils.hasEmailAndPhone(activity)
                && !account.hasNickname) {
            activity.showInputDialog(activity.getResources().getString(R.string.nick_not_set),
                    activity.getResources().getString(R.string.message_text), activity.getResources().getString(R.string.cancel),
                    new SendCommentClickListener(this), new SendCommentNoopRunnable(this));
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps an unsent comment as a draft per account and book, otherwise drops the draft
        if (account != null && !commentSaved && sendCommentEditText.getText() != null && !AppUtils.isNullOrEmpty(sendCommentEditText.getText().toString())) {
            // The key is the account id, a fixed infix and the book id; for account id 7 and book
            // 12 it is 7_BOOK_COMMENT_12.
            PreferenceStore.getInstance(getActivity())
                    .preferences.edit().putString(account.id + "_BOOK_COMMENT_" + bookId, sendCommentEditText.getText().toString()).apply();
        } else {
            // The draft is removed only for a positive book id, so the -1 default never touches
            // storage.
            if (account != null && bookId > 0) {
                PreferenceStore.getInstance(getActivity())
                        .preferences.edit().remove(account.id + "_BOOK_COMMENT_" + bookId).apply();
            }
        }
        ViewUtils.hideKeyboard(sendCommentEditText);
    }

    public final void showToast(String message) {
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public final void showToastAndMarkSaved(String message) {
        // commentSaved is set even when the message is empty, so once this runs, a later pause
        // removes the draft instead of keeping the text.
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        commentSaved = true;
    }

    /**
     * Static forms of showToast and showToastAndMarkSaved, with the same rule for empty messages.
     */
    public static void showMessage(SendCommentFragment fragment, String message) {
        fragment.showToast(message);
    }

    public static void showSentMessage(SendCommentFragment fragment, String message) {
        fragment.showToastAndMarkSaved(message);
    }



    public static MservicesActivity getHostActivity(SendCommentFragment fragment) {
        return fragment.activity;
    }

    public static Account getAccount(SendCommentFragment fragment) {
        return fragment.account;
    }

    /**
     * Builds new arguments with the same keys onCreate reads and replaces any set before. Call it
     * before the fragment's state is saved, because setArguments rejects changes after that.
     */
    public void setBookComment(int bookId, float rate, String comment) {
        Bundle bundle = new Bundle();
        bundle.putInt("BOOK_KEY", bookId);
        bundle.putFloat("COMMENT_RATE_KEY", rate);
        bundle.putString("COMMENT_KEY", comment);
        setArguments(bundle);
    }

    @Override
    public int getMenuResId() {
        return 0;
    }
}
