/*
 * Maps a TypefaceResult reply onto the target, always passing the stored handler along. A null
 * reply fails with code 1, resultCode 0 delivers the typeface, and any other code is passed
 * unchanged to callbackFailAsync.
 */
package unnamed;

import android.os.Handler;

public final class ResultCallback2 implements ReplyThread.ReplyCallback {
    public final TypefaceCallback target;
    public final Handler handler;

    public ResultCallback2(TypefaceCallback target, Handler handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void onReply(Object reply) {
        FontRequestWorker.TypefaceResult result = (FontRequestWorker.TypefaceResult) reply;
        // A missing reply is reported as code 1, the same as a result carrying resultCode 1.
        if (result == null) {
            target.callbackFailAsync(1, handler);
        } else if (result.resultCode == 0) {
            target.callbackSuccessAsync(result.typeface, handler);
        } else {
            target.callbackFailAsync(result.resultCode, handler);
        }

    }
}
