/*
 * Handler that reads a FeedbackResponse from the message bundle under "parse_feedback_response".
 * On a "success" status with a token, it saves the token through Reporter and passes the response
 * to the activity's static helpers. When the message, its bundle or the response is missing, or
 * the status is not "success", it queues a FeedbackResponseRunnable on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import net.hockeyapp.android.FeedbackActivity;

public class FeedbackResponseHandler extends Handler {
    public final FeedbackActivity feedbackActivity;

    public FeedbackResponseHandler(FeedbackActivity feedbackActivity) {
        super();
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean successful = false;
        // Runs before the message is inspected, so it happens whatever the outcome.
        FeedbackActivity.a(this.feedbackActivity, new FeedbackData());
        if(msg != null && msg.getData() != null) {
            FeedbackResponse result = (FeedbackResponse)msg.getData().getSerializable("parse_feedback_response");
            // The status check ignores case, so "SUCCESS" counts as well.
            if(result != null && result.status.equalsIgnoreCase("success")) {
                successful = true;
                // A success without a token still counts as successful, so no failure runnable is
                // queued, but nothing is saved either.
                if(result.token != null) {
                    Reporter.Holder.INSTANCE.saveToken(FeedbackActivity.c(this.feedbackActivity), result.token);
                    FeedbackActivity.a(this.feedbackActivity, result);
                    FeedbackActivity.a(this.feedbackActivity, false);
                }
            }
        }

        if(!successful) {
            this.feedbackActivity.runOnUiThread(new FeedbackResponseRunnable(this));
        }

        // Reached on every path, success or not.
        this.feedbackActivity.b(true);
    }

}
