/*
 * Sends each touch on its view to the quote holder's gesture detector; the detector's return value
 * decides whether the event is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class QuoteTouchListener implements android.view.View.OnTouchListener {

    public final QuoteViewHolder holder;

    public QuoteTouchListener(QuoteViewHolder quoteViewHolder) {
        holder = quoteViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return holder.gestureDetector.onTouchEvent(motionEvent);
    }
}
