/*
 * Carries the details of one tap or long press on reader text to whatever handles it: the kind of
 * link, the character range and text it covers, its bounding box, an optional image and the touch
 * point. Fields are public and also exposed through getters and setters. Only the type is set by
 * the constructor, and the touch point has no setter, so it is assigned directly.
 */
package ir.privazo.partial_reader.link;

import android.graphics.Bitmap;

public class ClickableSpanEvent {

    public enum LinkType {
        INTERNAL_LINK,
        INTERNAL_LINK_BACK,
        EXTERNAL_LINK,
        IMAGE_LONG_CLICK,
    }


    /**
     * Start and end of the span's character range; no order between them is checked here.
     */
    public int startOffset;
    public int endOffset;
    public LinkType type;
    public String text;

    /**
     * Edges of the span's bounding box; getWidth and getHeight derive its size from them.
     */
    public int top;
    public int left;
    public int right;
    public int bottom;
    public Bitmap image;
    /** Where the tap or press was, in the page view's coordinates. */
    public int touchX;
    public int touchY;

    public ClickableSpanEvent(LinkType type) {
        this.type = type;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public LinkType getType() {
        return type;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public String getText() {
        return text;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * Width from the box edges, e.g. left 10 and right 50 give 40. The result is negative if right
     * is less than left.
     */
    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getTouchX() {
        return touchX;
    }

    public int getTouchY() {
        return touchY;
    }
}
