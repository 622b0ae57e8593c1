/*
 * Toggles a comment between collapsed and expanded on click and animates the TextView's maxLines
 * property. The expanded state is kept on the CommentWrapper, while line limits and timing come
 * from the view holder and its fragment. The duration scales with the number of lines the
 * animation covers.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class CommentExpandListener implements View.OnClickListener {
    public final CommentWrapper comment;
    public final FilteredCommentsListFragment.ViewHolder holder;

    public CommentExpandListener(FilteredCommentsListFragment fragment, CommentWrapper comment, FilteredCommentsListFragment.ViewHolder holder) {
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag changes on every click, but the animation runs only when the text reaches the
        // collapsed line limit.
        if (!this.comment.isExpanded()) {
            this.comment.setExpanded();
            FilteredCommentsListFragment.ViewHolder holder = this.holder;
            if (holder.content.getLineCount() >= holder.collapsedMaxLines) {
                holder.setExpanded(false);
                ObjectAnimator animation = ObjectAnimator.ofInt(holder.content, "maxLines", new int[]{100});
                // The expand duration covers the lines from collapsedMaxLines up to 100. For
                // example, 4 collapsed lines and a factor of 5 give 96 × 5 = 480 ms.
                float count = (float) (100 - holder.collapsedMaxLines);
                FilteredCommentsListFragment fragment = holder.fragment;
                animation.setDuration((int) (fragment.textSizeFactor * count));
                if (Build.VERSION.SDK_INT >= 18) {
                    // Auto-cancel exists from API 18. It stops any running maxLines animator on
                    // the same view, so quick repeated taps do not fight.
                    animation.setAutoCancel(true);
                }
                animation.start();
            }
            return;
        }
        this.comment.setCollapsed();
        FilteredCommentsListFragment.ViewHolder holder = this.holder;
        int lineCount = holder.content.getLineCount();
        if (lineCount > holder.collapsedMaxLines) {
            // A single-value ObjectAnimator reads its start value from getMaxLines. Setting
            // maxLines to the real line count first starts the collapse from the visible lines
            // rather than from 100.
            holder.content.setMaxLines(lineCount);
            ObjectAnimator animation = ObjectAnimator.ofInt(holder.content, "maxLines", new int[]{holder.collapsedMaxLines});
            FilteredCommentsListFragment fragment = holder.fragment;
            // The collapse duration scales with the current line count. For example, 20 lines at
            // factor 5 give 100 ms.
            animation.setDuration((int) (fragment.textSizeFactor * ((float) lineCount)));
            animation.addListener(new HideMaxLinesListener(holder));
            if (Build.VERSION.SDK_INT >= 18) {
                animation.setAutoCancel(true);
            }
            animation.start();
        }
    }
}
