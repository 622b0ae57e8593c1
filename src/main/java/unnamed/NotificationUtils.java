/*
 * Builds and posts general-purpose notifications. showNotification decides what a tap does from
 * the box argument or the action code, and for a box it builds an expanded RemoteViews layout.
 * render draws each structured text into a bitmap with a loaded typeface, and addTextViews stacks
 * those bitmaps into a layout container. When the box has an image background, posting is handed
 * to a Picasso target, which posts when loading starts and again with the image. Every post uses
 * the caller's NOTIFICATION_ID, which also serves as the request code of each PendingIntent.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.firebase.R;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.BackgroundWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.StructuredText;
import ir.zennetro.presentation.googleAnalytic.AnalyticNotificationReceiver;

import java.util.ArrayList;

public class NotificationUtils {

    public static final String TAG = "Mfa";

    /**
     * Name of the channel registered on Android O and later; it is passed each time the channel is
     * created.
     */
    public static final CharSequence CHANNEL_NAME = "\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627\u06cc \u0639\u0645\u0648\u0645\u06cc";

    @TargetApi(16)
    public static void showNotification(Context context, String title, String date, BooksBoxesWrapper box, int action, int NOTIFICATION_ID) {
        // Analytic..
        DialogHelper.getInstance(context).sendEvent(context.getResources().getString(2131755458),
                context.getResources().getString(2131755461),
                title);

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Any notification already under this id is removed first; a failure here is ignored
            // so that posting still goes ahead.
            notificationManager.cancel(NOTIFICATION_ID);
        } catch (Exception ex) {
        }

        NotificationCompat.Builder mBuilder;
        final String channelId = "ir.zennetro.mybook.NotificationChannelID.NotificationUtils";

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            mBuilder = new NotificationCompat.Builder(context, null);
        else{

            NotificationChannel notificationChannel = new NotificationChannel(channelId,CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(context, channelId);
        }

        mBuilder.setSmallIcon(2131165744)
                .setContentTitle(context.getResources().getString(2131755062)).setContentText(title)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .build();

        // The delete intent, tap intent and expanded view below are set directly on this built
        // Notification, not on mBuilder, so later builder changes would not reach it.
        Notification notification = mBuilder.build();
        final Intent errorIntent = new Intent(context, AnalyticNotificationReceiver.class);
        errorIntent.setAction("ir.zennetro.mybook.TG_NOTIFICATION_ACTION_DISMISS");
        errorIntent.putExtra("ir.zennetro.mybook.TG_NOTIFICATION_EXTRA_DISMISS", title);

        // Dismissing the notification broadcasts the dismiss action with the title to
        // AnalyticNotificationReceiver. Using NOTIFICATION_ID as the request code keeps the
        // PendingIntents of different ids apart.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, errorIntent, 0);
        notification.deleteIntent = pendingIntent;

        NotificationManager notificationManager;

        if (box != null) {
            Intent sendIntent = new Intent(context, MainActivity.class);
            sendIntent.putExtra("FIRST_FRAGMENT", 1018);
            sendIntent.putExtra("NOTIFY_TITLE", title);
            // UI properties are cached with the adapter's cover height before the box is
            // serialized into the extras MainActivity receives.
            box.cacheUiProperties(BooksBoxAdapter.coverHeight);
            sendIntent.putExtras(box.serialize(new Bundle()));
            // FLAG_ONE_SHOT lets the tap intent be used only once.
            PendingIntent pendingIntentn = PendingIntent.getActivity(context, NOTIFICATION_ID, sendIntent, PendingIntent.FLAG_ONE_SHOT);
            notification.contentIntent = pendingIntentn;

            RemoteViews contentViewBig = null;

            // Three layouts: image background with no texts, image background with texts, or no
            // image background, where texts go to the small container.
            if (box.hasImageBackground()) {
                if (box.backgroundText == null || box.backgroundText.length == 0) {
                    contentViewBig = new RemoteViews(context.getPackageName(), 2131493072);
                } else {
                    contentViewBig = new RemoteViews(context.getPackageName(), 2131493067);
                }
                addTextViews(context, box.backgroundText, false, contentViewBig);
            } else {
                contentViewBig = new RemoteViews(context.getPackageName(), 2131493085);
                addTextViews(context, box.backgroundText, true, contentViewBig);

            }


            int notificationBackGroundColor = 0;
            String imageUrl = null;
            if (box.backgrounds != null) {
                // When several backgrounds share a type, the last one wins. With no color entry
                // the color stays 0, which is fully transparent.
                for (BackgroundWrapper wrapper : box.backgrounds) {
                    // type 1 is a color, type 2 an image
                    switch (wrapper.type) {
                        case 1:
                            notificationBackGroundColor = Color.parseColor(wrapper.value);
                            break;
                        case 2:
                            imageUrl = AppUtils.buildImageUrl(wrapper.imgUri, 0, 0);
                            break;
                        default:
                            break;
                    }
                }
                // With an image background nothing is posted here; the target posts from its
                // callbacks. The static list keeps the target strongly referenced, since Picasso
                // holds targets only weakly.
                if (box.hasImageBackground()) {
                    contentViewBig.setInt(R.id.notification_background, "setBackgroundColor", notificationBackGroundColor);
                    BackgroundImageTarget imageTarget = new BackgroundImageTarget(context, notification, contentViewBig, NOTIFICATION_ID);
                    BackgroundImageTarget.pendingTargets.add(imageTarget);
                    Picasso.with(imageTarget.context).load(imageUrl).into(imageTarget);
                } else {
                    contentViewBig.setInt(2131296939, "setBackgroundColor", notificationBackGroundColor);


                    // Without an image, the expanded view is attached at once and the notification
                    // posted.
                    notification.bigContentView = contentViewBig;
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }
            } else {
                // With no backgrounds list, the notification is posted with only its basic content
                // and no expanded view.
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFICATION_ID, notification);
            }

        } else {
            // Without a box the action code sets the tap. 51 opens the date argument parsed as a
            // URI through ACTION_VIEW, 52 opens MainActivity with FIRST_FRAGMENT 1005 and the
            // title and date as NOTIFY_TITLE and NOTIFY_MSG, and 53 opens MainActivity with no
            // extras.
            if (action == 51) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse(date));
                PendingIntent pendingIntentn = PendingIntent.getActivity(context, NOTIFICATION_ID, sendIntent, 0);

                notification.contentIntent = pendingIntentn;
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFICATION_ID, notification);

            } else if (action == 52) {
                Intent sendIntent = new Intent(context, MainActivity.class);
                sendIntent.putExtra("FIRST_FRAGMENT", 1005);
                Bundle bundle = new Bundle();
                bundle.putString("NOTIFY_TITLE", title);
                bundle.putString("NOTIFY_MSG", date);
                sendIntent.putExtras(bundle);

                PendingIntent pendingIntentn = PendingIntent.getActivity(context, NOTIFICATION_ID, sendIntent, PendingIntent.FLAG_ONE_SHOT);
                notification.contentIntent = pendingIntentn;
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFICATION_ID, notification);

            } else if (action == 53) {
                Intent sendIntent = new Intent(context, MainActivity.class);
                PendingIntent pendingIntentn = PendingIntent.getActivity(context, NOTIFICATION_ID, sendIntent, PendingIntent.FLAG_ONE_SHOT);
                notification.contentIntent = pendingIntentn;
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFICATION_ID, notification);
            } else {
                // Any other action posts nothing. Because the cancel above already ran, an earlier
                // notification with this id is gone as well.
                notification.contentIntent = null;
            }
        }
    }

    /**
     * Draws one structured text into a bitmap and shows it in an ImageView of a single-item
     * layout, so the text appears in the loaded typeface at its own color and size.
     */
    public static RemoteViews render(Context context, StructuredText text) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131493084);

        String message = text.getText();
        int color = Color.parseColor(text.color);
        float textSize = text.getSize(context.getResources().getDimension(2131099955));

        Paint paint = new Paint();
        Typeface typeface = FontLoader.getTypeface(context, "Nazanintar");
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        Rect textRect = new Rect();
        paint.getTextBounds(message, 0, message.length(), textRect);


        // The bitmap is as wide as the measured text and 20 px taller; for example, bounds of 200
        // x 30 give a 200 x 50 bitmap. An empty message measures 0 wide, and Bitmap.createBitmap
        // rejects a zero width with IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(textRect.width(), textRect.height() + 20, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);


        // With right alignment, x = bounds width puts the text's right end on the bitmap's right
        // edge, and y = bounds height is the baseline, for example 30 in a 50-pixel-high bitmap.
        canvas.drawText(message, textRect.width(), textRect.height(), paint);
        remoteViews.setImageViewBitmap(2131296944, bitmap);

        return remoteViews;
    }

    /**
     * Null or empty texts leave the layout unchanged. Otherwise each text is rendered and appended
     * in order to one of two containers, chosen by forceSmall.
     */
    public static void addTextViews(Context context, StructuredText[] texts, boolean forceSmall, RemoteViews contentViewBig) {
        if (texts != null && texts.length != 0) {
            if (!forceSmall) {
                for (StructuredText text : texts) {
                    contentViewBig.addView(2131296942, NotificationUtils.render(context, text));
                }
            } else {
                for (StructuredText text : texts) {
                    contentViewBig.addView(2131296943, NotificationUtils.render(context, text));
                }
            }
        }
    }

    /**
     * Picasso target that posts the notification of a box with an image background, carrying the
     * notification, its expanded view and the id needed to post once loading progresses.
     */
    private static class BackgroundImageTarget  implements Target {

        public BackgroundImageTarget(Context context, Notification notification, RemoteViews views, int notificationId) {
            this.context = context;
            this.notification = notification;
            this.views = views;
            this.notificationId = notificationId;
        }

        public Context context;
        public Notification notification;
        public RemoteViews views;
        public int notificationId;
        /**
         * Static list that keeps targets reachable during loading; each callback that posts
         * removes its own target.
         */
        public static ArrayList<BackgroundImageTarget> pendingTargets = new ArrayList<>(0);

        @Override
        @TargetApi(16)
        public void onBitmapLoaded(Bitmap loadedImage, Picasso.LoadedFrom info) {
            views.setImageViewBitmap(R.id.notification_background, loadedImage);
            notification.priority = Notification.PRIORITY_MAX;
            notification.bigContentView = views;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
            pendingTargets.remove(this);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @TargetApi(16)
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // show the notification without the background image
            notification.priority = Notification.PRIORITY_MAX;
            // The expanded view is not attached yet, so only the basic content shows until
            // onBitmapLoaded posts again.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
            pendingTargets.remove(this);
        }
    }

}
