/*
 * Toggles a comment between collapsed and expanded by animating the TextView's maxLines property,
 * with the wrapper's expanded flag recording the current state. Animation length is the number of
 * lines moved times the fragment's scaleFactor.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class CommentExpandClickListener implements View.OnClickListener {

    public final CommentWrapper wrapper;
    public final CommentsListFragment.ViewHolder holder;

    public CommentExpandClickListener(CommentsListFragment commentsListFragment, CommentWrapper wrapper, CommentsListFragment.ViewHolder holder) {
        this.wrapper = wrapper;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!wrapper.isExpanded()) {
            wrapper.setExpanded();
            // Only comments that reach the collapsed limit animate; shorter ones just have the
            // flag flipped.
            if (holder.content.getLineCount() >= holder.collapsedLines) {
                holder.applyExpandState(false);

                final int targetLines = 100;
                ObjectAnimator anim = ObjectAnimator.ofInt(
                        holder.content, "maxLines",
                        targetLines
                );
                // Example: with collapsedLines 3 and scaleFactor 2.0, diff is 97 and the expansion
                // lasts 194 ms.
                int diff = targetLines
                        - holder.collapsedLines;
                anim.setDuration(
                        (int) (holder.fragment.scaleFactor * (float) diff
                        ));
                // setAutoCancel exists only from API 18; with it, starting this animator cancels
                // any other running on the same target and property, so quick repeated taps do not
                // overlap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                    anim.setAutoCancel(true);
                anim.start();
            }
        } else {
            wrapper.setCollapsed();
            final int lineCount = holder.content.getLineCount();
            if (lineCount > holder.collapsedLines) {
                // maxLines is first pinned to the real line count so the collapse starts from the
                // visible height rather than from the larger expanded limit of 100.
                holder.content.setMaxLines(lineCount);
                ObjectAnimator anim = ObjectAnimator.ofInt(
                        holder.content, "maxLines",
                        holder.collapsedLines);
                anim.setDuration(
                        (int) (holder.fragment.scaleFactor * (float) lineCount
                        ));
                anim.addListener(new CommentCollapseListener(holder));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                    anim.setAutoCancel(true);
                anim.start();
            }
        }
    }
}
