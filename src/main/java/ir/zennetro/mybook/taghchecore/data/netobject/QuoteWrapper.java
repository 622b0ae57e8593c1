package ir.zennetro.mybook.taghchecore.data.netobject;

import android.os.Bundle;

import java.io.Serializable;

/**
 * One quote as the quote service sends it, and as POST /quotes receives it. The quoted text and
 * where it sits in the book are in data; config is the view's cached text fitting, never sent.
 */
public class QuoteWrapper implements Serializable {
    public static final long serialVersionUID = 1L;
    public static final String BUNDLE_KEY = "ir.zennetro.mybook.QUOTE_WRAPPER";

    public String id;
    public int accountId;
    public String nickname;
    public String profileImageUri;
    public boolean verifiedAccount;
    public int bookId;
    public String bookName;
    public String authorName;
    public String publisherName;
    public String coverUri;
    public String creationDate;
    /** The user's own words about the quote; shown under it when non-empty. */
    public String description;
    public int likeCount;
    public boolean isLiked;
    public int commentCount;
    /** Whether comments are shown (and allowed) on this quote. */
    public boolean showComment;
    /** Sent with a new quote: true when its author does not allow comments. */
    public boolean turnOffComment;
    public QuoteData data = new QuoteData();

    /** Set while a like/unlike request is in flight, so a second toggle waits. */
    public transient boolean isLocked = false;
    /** Set when the quote was deleted from its own screen, so the lists drop it on return. */
    public transient boolean removed = false;
    public transient QuoteConfig config;

    public static QuoteWrapper deserialize(Bundle bundle) {
        return bundle == null ? null : (QuoteWrapper) bundle.getSerializable(BUNDLE_KEY);
    }

    public Bundle serialize(Bundle out) {
        out.putSerializable(BUNDLE_KEY, this);
        return out;
    }

    /**
     * The quoted text with its signature and its place in the book (the same atom/offset range the
     * highlights use).
     */
    public static class QuoteData implements Serializable {
        public static final long serialVersionUID = 1L;

        public String quote;
        /** AppUtils.signData of "quote.accountId.bookId", set just before sending. */
        public String sign;
        public int chapterIndex;
        public long startAtomId;
        public int startOffset;
        public long endAtomId;
        public int endOffset;

        /** The text between Persian quotation marks; "" when there is no text. */
        public String getQuoteWithQuotes() {
            if (quote == null)
                return "";
            return "\u00ab" + quote.trim() + "\u00bb";
        }
    }

    /**
     * Text size and visible line count that fit the quote into its card, worked out once per
     * quote by QuoteViewHolder.
     */
    public static class QuoteConfig {
        public boolean isConfigured;
        public float textSize;
        public int maxLine;
        public boolean isTruncated;

        public QuoteConfig(float textSize, int maxLine, boolean isTruncated) {
            this.textSize = textSize;
            this.maxLine = maxLine;
            this.isTruncated = isTruncated;
            this.isConfigured = true;
        }
    }
}
