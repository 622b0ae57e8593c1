/*
 * Keeps the playback service's foreground notification in step with the player state. State 3
 * takes the service out of the foreground. Any other state rebuilds the notification from two
 * RemoteViews layouts, with the book and file titles, a tap action that opens the player, and
 * buttons that send actions back to PlayService. The service then enters the foreground with id
 * -69, and a cover load aimed at that same id and notification is posted.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.io.File;

public class NoisyReceiver implements PlayService.PlaybackListener {
    public static final CharSequence channelName = "پخش‌کننده صوتی";
    public static final String TAG = "VP";
    public Service service;

    public NoisyReceiver(Service service) {
        this.service = service;
    }

    @Override
    public void onPlaybackStateChanged(BookWrapper bookWrapper, BookFile bookFile, int oldPlayState, int playState) {
        String message = "onPlayStateChange: " + oldPlayState + " -> " + playState;
        Notification notification = null;
        NotificationCompat.Builder nb;

        // stopForeground(true) also removes the notification, so state 3 ends with none shown.
        if (playState == 3) {
            this.service.stopForeground(true);
        } else {
            // Below API 26 there are no channels and the builder takes a null channel id. From API
            // 26 on, a notification must belong to a channel, so one is created on every call
            // before building.
            if (Build.VERSION.SDK_INT < 26) {
                nb = new NotificationCompat.Builder(this.service, null);
            } else {
                // The builder below uses the same channel id string; the two must match for the
                // notification to post to this channel.
                NotificationChannel notificationChannel = new NotificationChannel("ir.zennetro.mybook.NotificationChannelID.PlayNotificationUtils", channelName, 2);
                notificationChannel.enableVibration(false);
                notificationChannel.setVibrationPattern(new long[]{0});
                ((NotificationManager) service.getSystemService("notification")).createNotificationChannel(notificationChannel);
                nb = new NotificationCompat.Builder(service, "ir.zennetro.mybook.NotificationChannelID.PlayNotificationUtils");
            }

            nb.setSmallIcon(R.drawable.ic_stat_audio).setOngoing(true);

            // The view built from notification_layout is later set as bigContentView, and the one
            // built from notification_layout_expand becomes the standard content view.
            final RemoteViews expandedNotification = new RemoteViews(service.getPackageName(), R.layout.notification_layout);
            final RemoteViews collapsedNotification = new RemoteViews(service.getPackageName(), R.layout.notification_layout_expand);

            // Each view id that gets a title also gets the same text color and, further down, the
            // same open-player tap action.
            collapsedNotification.setTextViewText(2131296437, bookWrapper.title);
            expandedNotification.setTextViewText(2131296437, bookWrapper.title);
            collapsedNotification.setTextViewText(2131296510, bookFile.title);
            expandedNotification.setTextViewText(2131296510, bookFile.title);
            collapsedNotification.setTextColor(2131296437, ContextCompat.getColor(this.service, 2131034410));
            expandedNotification.setTextColor(2131296437, ContextCompat.getColor(this.service, 2131034410));
            collapsedNotification.setTextColor(2131296510, ContextCompat.getColor(this.service, 2131034410));
            expandedNotification.setTextColor(2131296510, ContextCompat.getColor(this.service, 2131034410));
            collapsedNotification.setImageViewResource(2131296522, 2131165536);
            expandedNotification.setImageViewResource(2131296522, 2131165536);

            // A tap on either title, or on the view the cover is later loaded into, opens
            // MainActivity with ACTION_OPEN_PLAYER.
            Intent intLaunchPlayer = new Intent(this.service, MainActivity.class);
            intLaunchPlayer.setAction("ACTION_OPEN_PLAYER");
            PendingIntent pendingIntent = PendingIntent.getActivity(this.service, 144, intLaunchPlayer, 134217728);

            expandedNotification.setOnClickPendingIntent(2131296437, pendingIntent);
            expandedNotification.setOnClickPendingIntent(2131296510, pendingIntent);
            collapsedNotification.setOnClickPendingIntent(2131296437, pendingIntent);
            collapsedNotification.setOnClickPendingIntent(2131296510, pendingIntent);
            expandedNotification.setOnClickPendingIntent(2131296945, pendingIntent);

            nb.setContent(collapsedNotification);

            // Each button intent names PlayService both by class and by an explicit ComponentName
            // built from the application package; only the action differs among the four.
            Intent intPlayPause = new Intent(this.service.getBaseContext(), PlayService.class);
            intPlayPause.setAction("ACTION_PLAY_PAUSE");
            intPlayPause.setComponent(new ComponentName(this.service.getApplicationContext().getPackageName(), PlayService.class.getCanonicalName()));
            // Each service PendingIntent has its own request code (8545, 5214, 9856, 6578); the
            // system tells PendingIntents apart by request code and intent, so these stay
            // separate.
            pendingIntent = PendingIntent.getService(this.service.getBaseContext(), 8545, intPlayPause, 134217728);

            collapsedNotification.setOnClickPendingIntent(2131297245, pendingIntent);
            expandedNotification.setOnClickPendingIntent(2131297245, pendingIntent);

            intPlayPause = new Intent(this.service.getBaseContext(), PlayService.class);
            intPlayPause.setAction("ACTION_CLOSE");
            intPlayPause.setComponent(new ComponentName(this.service.getApplicationContext().getPackageName(), PlayService.class.getCanonicalName()));
            pendingIntent = PendingIntent.getService(this.service.getBaseContext(), 5214, intPlayPause, 134217728);

            collapsedNotification.setOnClickPendingIntent(2131296522, pendingIntent);
            expandedNotification.setOnClickPendingIntent(2131296522, pendingIntent);

            intPlayPause = new Intent(this.service.getBaseContext(), PlayService.class);
            intPlayPause.setAction("ACTION_SEEK_LATER");
            intPlayPause.setComponent(new ComponentName(this.service.getApplicationContext().getPackageName(), PlayService.class.getCanonicalName()));
            pendingIntent = PendingIntent.getService(this.service.getBaseContext(), 9856, intPlayPause, 134217728);

            collapsedNotification.setOnClickPendingIntent(2131297247, pendingIntent);
            expandedNotification.setOnClickPendingIntent(2131297247, pendingIntent);

            intPlayPause = new Intent(this.service.getBaseContext(), PlayService.class);
            intPlayPause.setAction("ACTION_SEEK_FURTHER");
            intPlayPause.setComponent(new ComponentName(this.service.getApplicationContext().getPackageName(), PlayService.class.getCanonicalName()));
            pendingIntent = PendingIntent.getService(this.service.getBaseContext(), 6578, intPlayPause, 134217728);

            collapsedNotification.setOnClickPendingIntent(2131297246, pendingIntent);
            expandedNotification.setOnClickPendingIntent(2131297246, pendingIntent);

            // Only states 0, 1, 2, 4 and 5 change the buttons; any other value besides 3 keeps the
            // layouts' defaults.
            switch (playState) {
                // In states 0 and 5, view 2131297244 is shown, the play/pause view is hidden, and
                // the play/pause and both seek buttons are disabled.
                case 0:
                case 5:
                    collapsedNotification.setViewVisibility(2131297244, 0);
                    expandedNotification.setViewVisibility(2131297244, 0);
                    collapsedNotification.setViewVisibility(2131297245, View.INVISIBLE);
                    expandedNotification.setViewVisibility(2131297245, View.INVISIBLE);
                    collapsedNotification.setBoolean(2131297246, "setEnabled", false);
                    collapsedNotification.setBoolean(2131297247, "setEnabled", false);
                    collapsedNotification.setBoolean(2131297245, "setEnabled", false);
                    expandedNotification.setBoolean(2131297246, "setEnabled", false);
                    expandedNotification.setBoolean(2131297247, "setEnabled", false);
                    expandedNotification.setBoolean(2131297245, "setEnabled", false);
                    break;
                // State 1 hides that view, shows play/pause with one icon and re-enables all three
                // buttons.
                case 1:
                    collapsedNotification.setViewVisibility(2131297244, View.GONE);
                    expandedNotification.setViewVisibility(2131297244, View.GONE);
                    collapsedNotification.setViewVisibility(2131297245, View.VISIBLE);
                    expandedNotification.setViewVisibility(2131297245, View.VISIBLE);
                    collapsedNotification.setImageViewResource(2131297245, 2131165651);
                    expandedNotification.setImageViewResource(2131297245, 2131165651);
                    setControlsEnabled(expandedNotification, collapsedNotification);
                    break;
                // States 2 and 4 do the same with a different play/pause icon and also swap the
                // small status-bar icon.
                case 2:
                case 4:
                    collapsedNotification.setViewVisibility(2131297244, View.GONE);
                    expandedNotification.setViewVisibility(2131297244, View.GONE);
                    collapsedNotification.setViewVisibility(2131297245, View.VISIBLE);
                    expandedNotification.setViewVisibility(2131297245, View.VISIBLE);
                    collapsedNotification.setImageViewResource(2131297245, 2131165665);
                    expandedNotification.setImageViewResource(2131297245, 2131165665);
                    setControlsEnabled(expandedNotification, collapsedNotification);
                    nb.setSmallIcon(2131165516);
                    break;
            }

            nb.setStyle(new NotificationCompat.BigTextStyle());

            // From API 21 on, the priority and public lock-screen visibility are set as well.
            if (Build.VERSION.SDK_INT >= 21) {
                nb.setPriority(2);
                nb.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }

            notification = nb.build();
            // bigContentView is set on the built Notification because the builder received only
            // the standard content view.
            notification.bigContentView = expandedNotification;

            // Runs for every state other than 3; calling startForeground again with id -69
            // replaces the notification shown before.
            service.startForeground(-69, notification);

            final Notification finalNotification = notification;

            // A Handler with no arguments binds to the current thread's looper, so the cover
            // lookup and load run in a later message, after startForeground returns. The final
            // copy lets the lambda capture the notification.
            new Handler().post(() -> loadArtwork(expandedNotification, finalNotification,
                    CoverLoader.getInstance(service).getCoverUri(bookWrapper.id, bookWrapper.coverUri)));
        }
    }

    /**
     * Loads a cover into the expanded view's image target, passing the id -69 used by
     * startForeground together with the notification. A null URI loads a fixed resource instead.
     */
    public void loadArtwork(RemoteViews remoteViews, Notification notification, Uri uri) {
        if (uri == null) {
            ViewUtils.getPictureCache(service).load(17170445).into(remoteViews, 2131296945, -69, notification);
        } else {
            // A string starting with "/" or "file:/" is opened as a File built from the whole
            // string, through the thumbnail cache; every other URI goes to the picture cache.
            if (uri.toString().startsWith("/") || uri.toString().startsWith("file:/")) {
                ViewUtils.getThumbnailCache(service).load(new File(uri.toString())).into(remoteViews, 2131296945, -69, notification);
            } else {
                ViewUtils.getPictureCache(service).load(uri).into(remoteViews, 2131296945, -69, notification);
            }
        }
    }

    /**
     * Enables play/pause and both seek buttons in both views, undoing what states 0 and 5 disable.
     */
    public final void setControlsEnabled(RemoteViews expandedNotification, RemoteViews collapsedNotification) {
        collapsedNotification.setBoolean(2131297246, "setEnabled", true);
        collapsedNotification.setBoolean(2131297247, "setEnabled", true);
        collapsedNotification.setBoolean(2131297245, "setEnabled", true);
        expandedNotification.setBoolean(2131297246, "setEnabled", true);
        expandedNotification.setBoolean(2131297247, "setEnabled", true);
        expandedNotification.setBoolean(2131297245, "setEnabled", true);
    }
}
