package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment lists as the book details adapter shows them: each origin comment is followed by its
 * latest replies, and a row related to the next one (a thread that continues) gets the inset
 * divider.
 */
public class CommentUtils {

    /** Rewrites the list in place; replies already in the list are kept where they are. */
    public static void prepare(List<CommentWrapper> comments) {
        if (comments == null) return;
        List<CommentWrapper> rows = new ArrayList<>();
        for (CommentWrapper comment : comments) {
            rows.add(comment);
            if (comment.isOriginComment() && comment.latestReplies != null) {
                for (CommentWrapper reply : comment.latestReplies) {
                    if (reply == null || comments.contains(reply)) continue;
                    reply.parent = comment;
                    rows.add(reply);
                }
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            // The thread goes on when the next row is a reply.
            rows.get(i).setRelatedToNext(i + 1 < rows.size() && rows.get(i + 1).isRepliedComment());
        }
        comments.clear();
        comments.addAll(rows);
    }
}
