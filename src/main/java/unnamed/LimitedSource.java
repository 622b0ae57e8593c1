/*
 * Source wrapper that caps reads by the byteLimit shared in limiter: it reports end of stream once
 * the limit is zero and reduces it by each count read.
 */
package unnamed;

public class LimitedSource extends ForwardingSource {
    public final BlockReader limiter;

    public LimitedSource(BlockReader limiter, Source source) {
        super(source);
        this.limiter = limiter;
    }

    @Override public long read(Buffer sink, long byteCount) {
        if (limiter.byteLimit == 0) return -1;

        // With byteLimit 5 and byteCount 8192 at most 5 bytes are requested, and a read of 3
        // leaves byteLimit at 2.
        long maxToRead = Math.min(byteCount, limiter.byteLimit);
        long bytesRead = delegate.read(sink, maxToRead);
        // End of stream from the delegate is passed on without changing the limit.
        if (bytesRead == -1) return -1;
        limiter.byteLimit -= bytesRead;
        return bytesRead;
    }
}
