/*
 * Serializable request holding the session and the caller's reading event array; the array
 * reference is stored, not copied, so later changes show through.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.ReadingEvent;

import java.io.Serializable;

public class PushReadingEventRequest extends GenericRequest implements Serializable {
    public ReadingEvent[] events;

    public PushReadingEventRequest(Context context, ReadingEvent[] events) {
        super(context);
        this.events = events;
    }
}
