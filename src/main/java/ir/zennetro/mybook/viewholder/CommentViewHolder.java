/*
 * Base holder for one comment row. It fills injected views with the comment text, reply label,
 * like icon and count, nickname, verification badge, date, divider and profile picture. The
 * constructor injects the views, builds two divider layout parameter sets placed below the content
 * view, and attaches gesture handling to the content. bindComment then fills the views from a
 * CommentWrapper and posts the rating update to run after it returns. Subclasses supply the
 * profile image size, and the static factories pick ReplyCommentViewHolder or CommentViewHolder2.
 */
package ir.zennetro.mybook.viewholder;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;
import ir.zennetro.presentation.views.OverlayCircleView;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BaseViewHolder;
import unnamed.RatingUpdateRunnable;
import unnamed.CommentGestureListener;
import unnamed.CommentTouchListener;
import unnamed.CommentViewHolder2;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import unnamed.ReplyCommentViewHolder;
import android.support.v4.content.ContextCompat;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public abstract class CommentViewHolder extends BaseViewHolder {

    @InjectView(R.id.profile)
    @Optional
    public OverlayCircleView profileImage;

    /**
     * Context taken from the root view and used for resources, colors, image loading and
     * preferences.
     */
    public Context context;
    @InjectView(R.id.nickname)
    @Optional
    public TextView nickname;

    @InjectView(R.id.imgVerifiedUser)
    @Optional
    public View imgVerifiedUser;

    @InjectView(R.id.rating)
    @Optional
    public RatingBar ratingBar;

    @InjectView(R.id.date)
    @Optional
    public TextView date;

    @InjectView(R.id.content)
    @Optional
    public TextView content;

    @InjectView(R.id.txt_reply)
    @Optional
    public TextView txtReply;

    @InjectView(R.id.divider)
    @Optional
    public View divider;

    @InjectView(R.id.likeComment)
    @Optional
    public ImageView likeComment;

    @InjectView(R.id.txt_like_count)
    @Optional
    public TextView txtLikeCount;

    @InjectView(R.id.view_comment_option)
    @Optional
    public View viewCommentOption;

    @InjectView(R.id.editComment)
    @Optional
    public View editComment;

    @InjectView(R.id.reportComment)
    @Optional
    public View reportComment;


    /**
     * Built in the constructor around a CommentGestureListener that receives this holder.
     */
    public GestureDetector gestureDetector;
    /**
     * Divider parameters with a right margin, used when the comment is related to the next one.
     */
    public RelativeLayout.LayoutParams dividerMarginLayout;
    /**
     * The same divider parameters with all margins set to zero, used in the other case.
     */
    public RelativeLayout.LayoutParams dividerFlushLayout;
    public View rootView;
    public Runnable postRunnable;


    public CommentViewHolder(View rootView) {
        super(rootView.getContext());
        this.context = rootView.getContext();
        this.rootView = rootView;
        // Injection has to run before the divider setup below, because that setup reads
        // content.getId().
        ButterKnife.inject(this, rootView);

        // The divider height is rounded, so 1.5px becomes 2, while the right margin is truncated
        // by the int cast, so 12.7px becomes 12.
        dividerMarginLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(context.getResources().getDimension(R.dimen.divider_height)));
        dividerMarginLayout.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.comment_divider_margin), 0);
        // Both rules put the divider under the content and pin it to the parent's bottom; the two
        // parameter sets differ only in the right margin.
        dividerMarginLayout.addRule(RelativeLayout.BELOW, content.getId());
        dividerMarginLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        dividerFlushLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(context.getResources().getDimension(R.dimen.divider_height)));
        dividerFlushLayout.setMargins(0, 0, 0, 0);
        dividerFlushLayout.addRule(RelativeLayout.BELOW, content.getId());
        dividerFlushLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        gestureDetector = new GestureDetector(context, new CommentGestureListener(this));

        // The touch listener and the gesture detector's listener both receive this holder.
        content.setOnTouchListener(new CommentTouchListener(this));
    }

    /**
     * Shows the option view, or removes it from layout with GONE; viewCommentOption must be
     * present in the layout.
     */
    public void setCommentOptionVisible(boolean isVisible) {

        if (isVisible)
            viewCommentOption.setVisibility(View.VISIBLE);
        else
            viewCommentOption.setVisibility(View.GONE);
    }


    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Fills the row from comment; every view it touches except editComment must exist in the
     * layout. It must run on a thread with a Looper, normally the main thread, because it creates
     * a Handler on the current thread.
     */
    public void bindComment(CommentWrapper comment) {

        content.setText(comment.comment);

        // Zero replies shows the plain reply label. Otherwise, for 3 replies, the text is U+202B
        // (right-to-left embedding), then the last-reply label, " (3)" and the user-comments
        // label, and the whole string is passed through PersianDigits.convert.
        if (comment.repliesCount == 0)
            txtReply.setText(context.getResources().getString(R.string.txt_reply));
        else {
            txtReply.setText(PersianDigits.convert(String.format(Locale.getDefault(), "\u202B%s (%d)%s",
                    context.getResources().getString(R.string.last_reply),
                    comment.repliesCount,
                    context.getResources().getString(R.string.user_comments))));

        }

        // A liked comment loads ic_like_active with ic_like as the second drawable argument;
        // otherwise only ic_like is loaded through the thumbnail cache.
        if (comment.isLiked)
            StringUtils.load(context, R.drawable.ic_like_active, R.drawable.ic_like).into(likeComment, null);
        else
            ViewUtils.getThumbnailCache(context).load(R.drawable.ic_like).into(likeComment, null);

        // likeCount is first turned into a decimal string, so 12 becomes "12", and then passed
        // through PersianDigits.convert.
        txtLikeCount.setText(PersianDigits.convert(String.valueOf(comment.likeCount)));


        // Verified accounts get the chat nickname color and a visible badge; others get the
        // regular nickname color, and the badge is removed from layout.
        if (comment.verifiedAccount) {
            nickname.setTextColor(ContextCompat.getColor(context, R.color.user_chat_nickname));
            imgVerifiedUser.setVisibility(View.VISIBLE);
        } else {
            nickname.setTextColor(ContextCompat.getColor(context, R.color.comment_cell_profile_nickname));
            imgVerifiedUser.setVisibility(View.GONE);
        }


        // A null nickname hides the view; its earlier text is not cleared.
        if (comment.nickname != null) {
            nickname.setText(comment.nickname);
            nickname.setVisibility(View.VISIBLE);
        } else {
            nickname.setVisibility(View.GONE);
        }

        date.setText(PersianDigits.convert(comment.creationDate));


        // Posted to the current thread's looper, so RatingUpdateRunnable runs after this bind
        // returns.
        new Handler().post(new RatingUpdateRunnable(this, comment));


        // Both branches make the divider visible, and only the layout parameters differ.
        if (comment.isRelatedToNext()) {
            divider.setLayoutParams(dividerMarginLayout);
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setLayoutParams(dividerFlushLayout);
            divider.setVisibility(View.VISIBLE);
        }

        // getImageSize() is used for both the width and the height of the requested image. The
        // account id and nickname are passed with an empty string and three false flags.
        profileImage.getCurrentImage().loadImage(AppUtils.buildImageUrlWithDefaults(comment.profileImageUri, getImageSize(), getImageSize()), "", comment.accountId, comment.nickname, false, false, false);

        if (PreferenceStore2.getInstance(context).getAccount().id != -1) {
            int accountId = comment.accountId;
        }
        // When the layout has editComment, each bind hides it.
        if (editComment != null)
            editComment.setVisibility(View.GONE);

    }

    /**
     * Size used for both the width and the height of the requested profile image.
     */
    public abstract int getImageSize();

    /**
     * Origin comments get a ReplyCommentViewHolder with true as its flag; all other comments get a
     * CommentViewHolder2 with false. context is passed only to the reply holder.
     */
    public static CommentViewHolder createViewHolder(Context context, View rootView, CommentWrapper comment) {

        if (comment.isOriginComment()) {
            return new ReplyCommentViewHolder(context, rootView, true);
        } else
            return new CommentViewHolder2(rootView, false);

    }

    /**
     * Makes the same choice as createViewHolder, but the flag follows isNewComment: the reply
     * holder gets its negation and CommentViewHolder2 gets it unchanged. With isNewComment false
     * this gives true and false, the same as createViewHolder.
     */
    public static CommentViewHolder createViewHolderFlagged(Context context, View rootView, CommentWrapper comment, boolean isNewComment) {

        if (comment.isOriginComment()) {
            return new ReplyCommentViewHolder(context, rootView, !isNewComment);
        } else
            return new CommentViewHolder2(rootView, isNewComment);

    }


}
