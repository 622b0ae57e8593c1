/*
 * Binds the comment-page views into BookDetailsCommentPageViewHolder's fields and attaches click
 * listeners to the send and direct-message buttons; reset clears the fields. Every lookup is
 * optional, so a missing id leaves its field null. For the two buttons, a missing id also skips
 * attaching the listener.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.CommentPageMessageClickListener;
import unnamed.CommentPageSendClickListener;

public class BookDetailsCommentPageViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, BookDetailsCommentPageViewHolder target, Object source)
    {
        target.progressPanel = finder.findOptionalView(source, R.id.details_comment_progress_layout);
        target.commentDetails = (TextView) finder.findOptionalView(source, R.id.details_comment_txt);
        target.ProgressBar5Num = (TextView) finder.findOptionalView(source, R.id.progress_bar_5_num);
        target.ProgressBar4Num = (TextView) finder.findOptionalView(source, R.id.progress_bar_4_num);
        target.ProgressBar3Num = (TextView) finder.findOptionalView(source, R.id.progress_bar_3_num);
        target.ProgressBar2Num = (TextView) finder.findOptionalView(source, R.id.progress_bar_2_num);
        target.ProgressBar1Num = (TextView) finder.findOptionalView(source, R.id.progress_bar_1_num);
        target.ProgressBar5 = (ProgressBar) finder.findOptionalView(source, R.id.progress_bar_5);
        target.ProgressBar4 = (ProgressBar) finder.findOptionalView(source, R.id.progress_bar_4);
        target.ProgressBar3 = (ProgressBar) finder.findOptionalView(source, R.id.progress_bar_3);
        target.ProgressBar2 = (ProgressBar) finder.findOptionalView(source, R.id.progress_bar_2);
        target.ProgressBar1 = (ProgressBar) finder.findOptionalView(source, R.id.progress_bar_1);
        // One lookup serves both the sendCommentBtn field and the listener, and the listener is
        // constructed with the holder itself.
        View view = finder.findOptionalView(source, R.id.send_comment_btn);
        target.sendCommentBtn = (TextView) view;
        if (view != null)
        {
            view.setOnClickListener(new CommentPageSendClickListener(target));
        }
        target.noCommentxt = finder.findOptionalView(source, R.id.no_comment_label);
        target.bottomDivider = finder.findOptionalView(source, R.id.bottom_divider0);
        // The direct-message button has no field in the holder, so it is looked up only to attach
        // its listener; the local variable is reused for it.
        view = finder.findOptionalView(source, R.id.direct_message_btn);
        if (view != null)
        {
            view.setOnClickListener(new CommentPageMessageClickListener(target));
        }
    }

    /**
     * Nulls only the fields. Listeners set by inject stay on the views and keep their reference to
     * the holder for as long as the views exist.
     */
    public static void reset(BookDetailsCommentPageViewHolder target)
    {
        target.progressPanel = null;
        target.commentDetails = null;
        target.ProgressBar5Num = null;
        target.ProgressBar4Num = null;
        target.ProgressBar3Num = null;
        target.ProgressBar2Num = null;
        target.ProgressBar1Num = null;
        target.ProgressBar5 = null;
        target.ProgressBar4 = null;
        target.ProgressBar3 = null;
        target.ProgressBar2 = null;
        target.ProgressBar1 = null;
        target.sendCommentBtn = null;
        target.noCommentxt = null;
        target.bottomDivider = null;
    }
}
