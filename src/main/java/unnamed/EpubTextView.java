package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import ir.privazo.privazo_epub.view.EpubReaderView;

/**
 * The text of one reader page: a TextView that draws the page's Spanned text (highlight, link and
 * tag spans included) and hands its touches, resolved against those spans by a
 * SpanGestureListener, to the EpubReaderView around it.
 */
public class EpubTextView extends TextView {
    public EpubReaderView container;
    public SpanGestureListener gestureListener;

    public EpubTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureListener = new SpanGestureListener(context);
        gestureListener.textView = this;
        // page text is laid out once per page and never edited or scrolled
        setFocusable(false);
        setHorizontallyScrolling(false);
    }

    public EpubReaderView getContainer() {
        return container;
    }

    /** The container gets every touch callback of this page. */
    public void setContainer(EpubReaderView container) {
        this.container = container;
        gestureListener.callbacks = container;
    }

    /**
     * Shows a page's text; it is kept as a Spannable so highlight and selection spans can be added
     * to and removed from getText() afterwards.
     */
    public void setContent(CharSequence text) {
        setText(text == null ? "" : text, BufferType.SPANNABLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // without text or layout there are no spans to resolve the touch against
        if (container == null || getLayout() == null) {
            return super.onTouchEvent(event);
        }
        gestureListener.onTouch(event);
        return true;
    }
}
