/*
 * Reads a remote resource as an InputStream using OkHttp range requests. The constructor opens the
 * stream at byte 0. A skip issues a fresh GET starting at the target offset instead of discarding
 * bytes, and every read delegates to the body stream of the latest response.
 */
package unnamed;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpRangeInputStream extends InputStream {
    public URL url;
    public InputStream stream;
    public long position;
    public ResponseBody body;
    public long endPosition;

    public HttpRangeInputStream(String link) throws IOException {
        try {
            this.url = new URL(link);
        } catch (MalformedURLException e) {
            // Wrapping the parse error keeps the constructor's throws clause to IOException alone.
            throw new IOException("MalformedURLException");
        }

        openAt(0);
    }

    public void openAt(long newPos) throws IOException {
        close();
        OkHttpClient client = new OkHttpClient();

        Request.Builder builder = new Request.Builder()
                .url(url)
                .get();

        // The open-ended range asks for everything from newPos to the end of the resource.
        builder.addHeader("range", "bytes=" + newPos + "-");

        Response response = client.newCall(builder.build()).execute();

        if (!response.isSuccessful()) throw new IOException(response.toString());

        body = response.body();
        stream = body.byteStream();
        // endPosition is the absolute end of this response: opening at 1000 with a Content-Length
        // of 500 gives 1500.
        endPosition = newPos + Integer.parseInt(response.header("Content-Length"));
        position = newPos;
    }

    @Override
    public int read() throws IOException {
        byte[] b = new byte[1];
        int read = stream.read(b);
        if (read < 1) {
            return -1;
        }
        return b[0] & 0xFF;
    }

    @Override
    public long skip(long skipdist) throws IOException {
        if (skipdist == 0) {
            return 0;
        }
        // The skip is clamped to the remaining span: with position 1000, endPosition 1500 and a
        // request of 800, 500 bytes are skipped and a new request starts at 1500.
        long skipped = Math.min(skipdist, endPosition - position);
        openAt(position + skipped);
        return skipped;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
    }

    @Override
    public int read(byte[] buf, int offset, int len) throws IOException {
        byte[] bs = new byte[len];
        int read = stream.read(bs);
        if (read < 0) {
            return -1;
        }
        System.arraycopy(bs, 0, buf, offset, read);
        return read;
    }

    @Override
    public int available(){
        return 0;
    }
}
