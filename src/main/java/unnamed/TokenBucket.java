/*
 * Rate limiter that allows a burst of up to 60 acquisitions and refills one token every 2000 ms.
 * tryAcquire runs under the lock. It adds fractional tokens for the time since the last call,
 * capped at 60, then spends one token if at least one whole token is available; otherwise it logs
 * and returns false.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tagmanager.zzdi;

public final class TokenBucket implements RateLimiter {
    public final int maxTokens;
    public double tokens;
    public final long refillIntervalMillis;
    public final Object lock = new Object();
    public final Clock clock;
    public long lastRefillTime;

    public TokenBucket() {
        this.maxTokens = 60;
        this.tokens = maxTokens;
        this.refillIntervalMillis = 2000;
        this.clock = DefaultClock.a;
    }

    @Override
    public final boolean tryAcquire() {
        synchronized (lock) {
            long currentTime = clock.currentTimeMillis();
            if (tokens < maxTokens) {
                // E.g. with 10.5 tokens and 3000 ms since the last call, 1.5 tokens are added,
                // giving 12.
                double newTokens = ((double) (currentTime - lastRefillTime)) / ((double) refillIntervalMillis);
                if (newTokens > 0) {
                    this.tokens = Math.min(maxTokens, tokens + newTokens);
                }
            }
            // The timestamp is updated on every call, even when the bucket is full, so time spent
            // at capacity never counts as credit later.
            lastRefillTime = currentTime;
            if (tokens >= 1) {
                tokens -= 1.0f;
                return true;
            } else {
                zzdi.a.zzac("No more tokens available.");
                return false;
            }
        }
    }
}
