/*
 * Comment entry that also carries book details and threading data. parentId decides whether it is
 * an original comment, a reply or a show-more placeholder, and the is-methods are shortcuts over
 * that decision. serialize stores the object under the base class key, so
 * BaseCommentWrapper.deserialize can read it back.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import android.os.Bundle;

import java.util.List;

import unnamed.AppUtils;

public class CommentWrapper extends BaseCommentWrapper {
    public static final int ORIGIN_COMMENT = 0;
    public static final int REPLIED_COMMENT = 1;
    public static final int SHOW_MORE_COMMENT = 2;

    public CommentWrapper parent;
    public String bookCoverUri;
    public String bookName;
    public String bookType;
    public int id;
    public List<CommentWrapper> latestReplies;
    public int parentId = 0;
    public boolean _relatedToNext = false;
    public int bookId;
    public int repliesCount;

    public CommentWrapper() {
    }

    public CommentWrapper(float rate) {
        super(rate);
    }

    /**
     * 0 means an original comment, any positive id a reply, and a negative value such as -1 the
     * show-more holder.
     */
    public int getCommentType() {
        if (parentId == 0) {
            return ORIGIN_COMMENT;
        } else if (parentId > 0) {
            return REPLIED_COMMENT;
        } else {
            return SHOW_MORE_COMMENT;
        }
    }

    public BaseCommentWrapper getParent() {
        return parent;
    }

    /**
     * Matches case-insensitively, so "audio" and "AUDIO" both count; a null or empty bookType
     * gives false.
     */
    public boolean isAudioBookComment() {
        if (!AppUtils.isNullOrEmpty(bookType)) {
            return bookType.equalsIgnoreCase("Audio");
        }
        return false;
    }

    public boolean isMoreCommentHolder() {
        if (this.getCommentType() == SHOW_MORE_COMMENT) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isOriginComment() {
        if (this.getCommentType() == ORIGIN_COMMENT) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRelatedToNext() {
        return _relatedToNext;
    }

    public boolean isRepliedComment() {
        if (this.getCommentType() == REPLIED_COMMENT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Java serialization also carries parent and latestReplies, since those CommentWrapper objects
     * are reachable from this one.
     */
    @Override
    public Bundle serialize(Bundle out) {
        out.putSerializable(BUNDLE_KEY, this);
        return out;
    }

    public void setRelatedToNext(boolean relatedToNext) {
        _relatedToNext = relatedToNext;
    }
}
