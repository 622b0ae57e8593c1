/*
 * Holds one comment on a quote as plain public fields filled from the response; creationDate is
 * kept as the server's text and is never parsed into a date.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

/**
 * One comment under a quote (GET /quotes/{id}/comments).
 */
public class QuoteCommentWrapper implements Serializable {
    public static final long serialVersionUID = 1L;

    public String id;
    public String quoteId;
    public String comment;
    public int accountId;
    public String nickname;
    public String profileImageUri;
    public boolean verifiedAccount;
    public String creationDate;
    public int likeCount;
    public boolean isLiked;
}
