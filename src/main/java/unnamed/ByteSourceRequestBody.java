/*
 * Adapts a ByteSource into an OkHttp request body whose content type is fixed at construction.
 */
package unnamed;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

/**
 * A request body whose bytes come from a {@link ByteSource}.
 *
 */
public final class ByteSourceRequestBody extends RequestBody {
  public final MediaType contentType;
  public final ByteSource content;

  public ByteSourceRequestBody(MediaType contentType, ByteSource content) {
    super();

    this.contentType = contentType;
    this.content = content;
  }

  @Override
  public MediaType contentType() {
    return contentType;
  }

  @Override
  public long contentLength() {
    // Taken from the source each time it is called, not stored.
    return content.size();
  }

  @Override
  public void writeTo(ByteSink sink) {
    // Writes the whole source into the sink in one call.
    sink.write(content);
  }
}
