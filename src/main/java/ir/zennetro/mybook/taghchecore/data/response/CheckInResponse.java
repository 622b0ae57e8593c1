/*
 * Reports a check-in result: a message, title, image URI and a prize given as type and value.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class CheckInResponse extends PostServiceResponse {
    public String message;
    public PrizeWrapper prize;
    public String title;
    public String imageUri;

    /**
     * Static nested class, so it can be built without an enclosing CheckInResponse.
     */
    public static class PrizeWrapper {
        public int type;
        public int value;
    }
}
