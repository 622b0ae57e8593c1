/*
 * Binds the thirteen optional views of a CommentViewHolder from the source by resource id, casting
 * each one to its field's type. reset sets every one of those fields back to null. inject must run
 * before any code reads the fields, and after reset they stay null until inject runs again.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.OverlayCircleView;

public class CommentViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.CommentViewHolder target, Object source) {
        View view;
        // An optional lookup gives null for a missing id, and a null passes any cast, so a layout
        // that lacks some views leaves those fields null.
        view = finder.findOptionalView(source, R.id.profile);
        target.profileImage = (OverlayCircleView) view;
        view = finder.findOptionalView(source, R.id.nickname);
        target.nickname = (TextView) view;
        view = finder.findOptionalView(source, R.id.imgVerifiedUser);
        // imgVerifiedUser, divider, viewCommentOption, editComment and reportComment are plain
        // View fields, so no cast is applied to them.
        target.imgVerifiedUser = view;
        view = finder.findOptionalView(source, R.id.rating);
        target.ratingBar = (RatingBar) view;
        view = finder.findOptionalView(source, R.id.date);
        target.date = (TextView) view;
        view = finder.findOptionalView(source, R.id.content);
        target.content = (TextView) view;
        view = finder.findOptionalView(source, R.id.txt_reply);
        target.txtReply = (TextView) view;
        view = finder.findOptionalView(source, R.id.divider);
        target.divider = view;
        view = finder.findOptionalView(source, R.id.likeComment);
        target.likeComment = (ImageView) view;
        view = finder.findOptionalView(source, R.id.txt_like_count);
        target.txtLikeCount = (TextView) view;
        view = finder.findOptionalView(source, R.id.view_comment_option);
        target.viewCommentOption = view;
        view = finder.findOptionalView(source, R.id.editComment);
        target.editComment = view;
        view = finder.findOptionalView(source, R.id.reportComment);
        target.reportComment = view;
    }

    /**
     * Drops every view reference, so the holder no longer points at the views it was bound to.
     */
    public static void reset(ir.zennetro.mybook.viewholder.CommentViewHolder target) {
        target.profileImage = null;
        target.nickname = null;
        target.imgVerifiedUser = null;
        target.ratingBar = null;
        target.date = null;
        target.content = null;
        target.txtReply = null;
        target.divider = null;
        target.likeComment = null;
        target.txtLikeCount = null;
        target.viewCommentOption = null;
        target.editComment = null;
        target.reportComment = null;
    }
}
