/*
 * Refreshes the feedback screen from a loaded response. It stores the messages on the activity and
 * reverses their order. It then shows the first entry's creation time as "Last Updated". Finally
 * it either creates a FeedbackAdapter or refills the existing one, and binds it to the list. When
 * the response, its feedback or its message list is null or empty, only the first activity call
 * runs.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import net.hockeyapp.android.FeedbackActivity;

// Shows the loaded feedback messages in the activity
public class FeedbackUpdateRunnable implements Runnable {


    public final FeedbackActivity activity;
    public final FeedbackResponse feedback;

    public FeedbackUpdateRunnable(FeedbackActivity activity, FeedbackResponse feedback) {

        this.activity = activity;
        this.feedback = feedback;
    }

    @Override
    public void run() {
        // This runs before the checks below, so it happens even when no messages arrived.
        activity.a(true);

        // The Z is quoted, so it is matched as literal text and not read as a zone. Parsed times
        // therefore use the format's default time zone.
        final SimpleDateFormat dateParseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        final SimpleDateFormat dateDisplayFormat = new SimpleDateFormat("d MMM h:mm a");

        if (feedback != null && feedback.feedback != null && feedback.feedback.messages != null &&
                feedback.feedback.messages.size() > 0) {
            FeedbackActivity.a(activity, feedback.feedback.messages);

            // After reversing, index 0 holds the entry that was last in the response list. That
            // entry's createdAt feeds the label.
            Collections.reverse(FeedbackActivity.d(activity));
            try {
                Date parsedDate = dateParseFormat.parse(((FeedbackMessage) FeedbackActivity.d(activity).get(0))
                        .createdAt);
                FeedbackActivity.e(activity).setText(String.format("Last Updated: %s", dateDisplayFormat.format(parsedDate)));
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
            if (FeedbackActivity.f(activity) == null) {
                FeedbackActivity.a(activity, new FeedbackAdapter(FeedbackActivity.c(activity), FeedbackActivity.d(activity)));
            } else {
                // The existing adapter is cleared and then refilled message by message.
                // notifyDataSetChanged then makes the list redraw with the new contents.
                if (FeedbackActivity.f(activity).messages != null) {
                    FeedbackActivity.f(activity).messages.clear();
                }
                for (FeedbackMessage msg : (ArrayList<FeedbackMessage>) FeedbackActivity.d(activity)) {
                    FeedbackActivity.f(activity).add(msg);
                }
                FeedbackActivity.f(activity).notifyDataSetChanged();
            }
            FeedbackActivity.g(activity).setAdapter(FeedbackActivity.f(activity));
        }
    }

}
