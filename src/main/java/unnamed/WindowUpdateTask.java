/*
 * Named task that sends one window-update frame over an OkHttp SPDY connection's frame writer,
 * using the stream id and increment fixed at construction.
 */
package unnamed;

import com.squareup.okhttp.internal.NamedRunnable;
import com.squareup.okhttp.internal.spdy.SpdyConnection;

import java.io.IOException;

public class WindowUpdateTask extends NamedRunnable {
    public final SpdyConnection connection;
    public final int streamId;
    public final long windowSizeIncrement;

    public WindowUpdateTask(SpdyConnection connection, String name, Object[] args, int streamId, long windowSizeIncrement) {
        super(name, args);
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public void execute() {
        try {
            this.connection.frameWriter.windowUpdate(this.streamId, this.windowSizeIncrement);
        } catch (IOException ignored) {
            ;
        }

    }
}
