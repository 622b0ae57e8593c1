/*
 * Runs a SpdyStream's handler as a named task. execute gives the stream to the handler of the
 * connection's enclosing SpdyConnection. If the handler throws IOException, the failure is logged
 * at INFO with the host name and the stream is closed with PROTOCOL_ERROR.
 */
package unnamed;

import com.squareup.okhttp.internal.Internal;
import com.squareup.okhttp.internal.NamedRunnable;
import com.squareup.okhttp.internal.spdy.ErrorCode;
import com.squareup.okhttp.internal.spdy.SpdyConnection;
import com.squareup.okhttp.internal.spdy.SpdyStream;

import java.io.IOException;
import java.util.logging.Level;

/**
 * A task that invokes the stream handler.
 */
public class StreamHandlerTask extends NamedRunnable {
    public final SpdyStream stream;
    public final SpdyConnection.a connection;
    public StreamHandlerTask(SpdyConnection.a connection, String streamName, Object[] args, SpdyStream stream) {
        // NamedRunnable receives the name and its format arguments.
        super(streamName, args);
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public void execute() {
        try {
            connection.this$0.handler.receive(stream);
        } catch(IOException e) {
            Internal.logger.log(Level.INFO, "StreamHandler failure for " + connection.this$0.hostName, e);
            // The nested catch discards an IOException from close, so execute never throws.
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR);
            } catch(IOException ignored) {}
        }
    }
}
