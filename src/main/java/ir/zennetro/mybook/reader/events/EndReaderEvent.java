/*
 * Event object carrying a flag for whether reading has ended.
 */
package ir.zennetro.mybook.reader.events;

public class EndReaderEvent {

    public boolean ended;

    public EndReaderEvent (int position, boolean ended) {

        this.ended = ended;
    }
}
