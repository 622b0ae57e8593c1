/*
 * Extends the payment URL response with a key, download URL, type, subscription flag, track files
 * and a reading position.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.BookFile;

import java.util.ArrayList;

public class OrderBookResponse extends UrlResponse {

    public String key;
    public String downloadUrl;
    public int type;
    public boolean isSubscription;
    public ArrayList<BookFile> tracks;
    public String lastReadingPosition;

}
