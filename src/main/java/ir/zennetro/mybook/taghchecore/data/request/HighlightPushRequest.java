/*
 * Sorts a batch of highlight events into added, updated and deleted arrays for one account, each
 * entry wrapped in a HighlightWrapper. The constructor first counts each category with the same
 * predicates to size the arrays, then fills them in one pass. Example: events with no server id,
 * server id and state 0, server id and state 1, and server id and state 2 give one added, one
 * updated, one deleted; the last is dropped. containsData then tells the caller whether anything
 * is worth sending.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.netobject.HighlightWrapper;

import java.io.Serializable;

public class HighlightPushRequest extends GenericRequest implements Serializable {
    public HighlightWrapper[] added;
    public HighlightWrapper[] updated;
    public HighlightWrapper[] deleted;
    public int accountId;

    /**
     * If events is null, all three arrays stay null, which containsData treats as empty.
     */
    public HighlightPushRequest(Context ctx, int accountId, BookHighlight[] events) {
        super(ctx);
        this.accountId = accountId;
        if (events != null) {
            added = new HighlightWrapper[getAddedHighlightsCount(events)];
            updated = new HighlightWrapper[getUpdatedHighlightsCount(events)];
            deleted = new HighlightWrapper[getDeletedHighlightsCount(events)];
            // l1, l2 and l3 are write cursors into added, updated and deleted; the if/else order
            // sends an event without a server id only to added.
            int l1 = 0, l2 = 0, l3 = 0;
            for (int i = 0; i < events.length; i++) {
                if (isAdded(events[i])) {
                    added[l1++] = new HighlightWrapper(events[i]);
                } else if (isUpdated(events[i])) {
                    updated[l2++] = new HighlightWrapper(events[i]);
                } else if (isDeleted(events[i])) {
                    deleted[l3++] = new HighlightWrapper(events[i]);
                }
            }
        }
    }

    private int getAddedHighlightsCount(BookHighlight[] events) {
        int count = 0;
        for (int i = 0; i < events.length; i++)
            if (isAdded(events[i]))
                count++;
        return count;
    }

    /**
     * Any event without a server id counts as added, whatever its state.
     */
    private boolean isAdded(BookHighlight event) {
        return !event.hasServerId();
    }

    private int getUpdatedHighlightsCount(BookHighlight[] events) {
        int count = 0;
        for (int i = 0; i < events.length; i++)
            if (isUpdated(events[i]))
                count++;
        return count;
    }

    /**
     * Needs both a server id and state 0; a server id with another state goes to isDeleted or is
     * skipped.
     */
    private boolean isUpdated(BookHighlight event) {
        return event.hasServerId() && event.getState() == 0;
    }

    private int getDeletedHighlightsCount(BookHighlight[] events) {
        int count = 0;
        for (int i = 0; i < events.length; i++)
            if (isDeleted(events[i]))
                count++;
        return count;
    }

    /**
     * Checks state 1 alone; the constructor asks isAdded and isUpdated first.
     */
    private boolean isDeleted(BookHighlight event) {
        return event.getState() == 1;
    }

    /**
     * True when any array is non-null and non-empty; false for null events or when every event was
     * skipped.
     */
    public boolean containsData() {
        return (added != null && added.length > 0) ||
                (updated != null && updated.length > 0) ||
                (deleted != null && deleted.length > 0);
    }
}
