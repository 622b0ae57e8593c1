/*
 * Holds a feedback message with the session, an email, a type code and book details. The
 * constructor copies every argument as given; the type constants name the three codes callers
 * pass.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class SendFeedBackRequest extends GenericRequest {

    /**
     * The codes are 1, 2 and 4, powers of two, though the constructor stores any int.
     */
    public static final int TYPE_FEED_BACK = 1;
    public static final int TYPE_BOOK_SUGGESTION = 2;
    public static final int TYPE_BOOK_ERROR_REPORT = 4;

    public String email;
    public int type;
    public String bookName;
    public int bookId;
    public String author;
    public String publisher;
    public String content;

    /**
     * Parameter order differs from field order: bookId comes before bookName here.
     */
    public SendFeedBackRequest(Context ctx, String email, int type, int bookId,
                               String bookName, String author,
                               String publisher, String content) {
        super(ctx);
        this.email = email;
        this.type = type;
        this.bookName = bookName;
        this.bookId = bookId;
        this.author = author;
        this.publisher = publisher;
        this.content = content;
    }
}
