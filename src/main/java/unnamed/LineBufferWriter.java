/*
 * Writer that gathers characters into a line buffer, using newlines as separators. A newline,
 * flush or close each call flushLine, which empties the buffer.
 */
package unnamed;

import java.io.Writer;

public class LineBufferWriter extends Writer {
    public StringBuilder mBuffer = new StringBuilder(128);
    public final String mTag;

    public LineBufferWriter(String tag) {
        this.mTag = tag;
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    // Discards the buffered line.
    public final void flushLine() {
        if (this.mBuffer.length() > 0) {
            String tag = this.mTag;
            this.mBuffer.toString();
            StringBuilder sb = this.mBuffer;
            sb.delete(0, sb.length());
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        // Newline characters are never stored; each one ends the current line. Text after the last
        // newline stays buffered until the next flush or close. Carriage returns are kept like any
        // other character.
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.mBuffer.append(c);
            }
        }
    }
}
