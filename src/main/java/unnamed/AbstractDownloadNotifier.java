/*
 * Turns download events into Android status-bar notifications. onProgress keeps one ongoing
 * progress notification updated, and onTaskEvent reacts to task states 130, 140 and 190 with an
 * error or completion notification. The progress notification reuses the single builder made in
 * the constructor and is posted under the static notificationId. Error and completion
 * notifications use fresh builders and are posted under the negated book id, so each book keeps
 * its own entry. Book data comes from BookManager and BookDownloadManager, plus a Realm lookup of
 * the file by download id for progress. Subclasses supply createContentIntent, which decides what
 * a tap on a book's notification opens.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;

import ir.zennetro.mybook.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.text.DecimalFormat;

public abstract class AbstractDownloadNotifier implements DownloadEventListener, DownloadProgressListener {

    public Context context;
    public Resources resources;

    /**
     * Long-lived builder for the progress notification, made ongoing with the download icon and
     * app name in the constructor. buildProgressNotification and buildDownloadingNotification
     * overwrite parts of it on each call, so any field one of them does not reset carries over
     * from the last update.
     */
    public NotificationCompat.Builder builder;
    /**
     * Static, so every instance shares one progress slot: onProgress posts under it and the
     * state-140 path of onTaskEvent cancels it.
     */
    public static int notificationId = -1;
    /**
     * Time in milliseconds of the last progress update that passed the throttle in onProgress; the
     * initial 0 lets the first call through.
     */
    public long lastUpdateTime = 0L;
    public NotificationManager notificationManager;

    /**
     * Channel name users see in system settings on Android O and later; it is passed each time the
     * channel is created below.
     */
    public static final CharSequence downloadChannelName = "\u0645\u062f\u06cc\u0631\u06cc\u062a \u062f\u0627\u0646\u0644\u0648\u062f";


    public AbstractDownloadNotifier(Context context) {
        this.context = context;
        resources = context.getResources();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Before Android O there are no channels, so the builder gets a null channel id. From O
        // on, the channel is registered first so that posts to its id are shown.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O)
            builder = new NotificationCompat.Builder(context, null);
        else {

            // IMPORTANCE_LOW, together with vibration turned off and a single zero-length pattern,
            // keeps frequent progress updates from making sound or vibrating.
            NotificationChannel notificationChannel = new NotificationChannel(
                    "ir.zennetro.mybook.NotificationChannelID.NotificationController",
                    downloadChannelName,
                    NotificationManager.IMPORTANCE_LOW
            );

            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0L});

            context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(context, "ir.zennetro.mybook.NotificationChannelID.NotificationController");
        }
        // Ongoing stops the user from swiping the progress notification away. The fresh builders
        // for error and completion notifications don't set it, and they use setAutoCancel so a tap
        // clears them.
        builder.setOngoing(true);
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        builder.setContentTitle(resources.getString(R.string.app_name));
    }

    @Override
    public void onTaskEvent(DownloadItem itemId, int eventId) {

        switch (((DownloadTask) itemId).state) {
            case 130:
            case 190: {
                // Placeholder items, and items whose book BookManager cannot find, end this path
                // with no notification.
                if (BookDownloadManager.getInstance(context).isPlaceholder(itemId))
                    return;

                BookWrapper wrapper = BookManager.getInstance(context).getBook(BookDownloadManager.getInstance(context).getItemBookId(itemId));
                if (wrapper == null)
                    return;

                String errorMsg = resources.getString(R.string.download_error);

                // String.replace swaps every occurrence of the R.string.book text inside the error
                // template for the title set in spaces and single quotes. For example, title Abc
                // is inserted as " 'Abc' ".
                errorMsg = errorMsg.replace(
                        resources.getString(R.string.book),
                        StringUtils.newBuilder(" '").append(wrapper.getTitle()).append("' ").toString()
                );

                // For error code 132 the whole message is replaced and the title dropped. It
                // becomes enospc_error when the exception cause's message contains the errno name
                // ENOSPC (no space left on device), otherwise io_error.
                if (((DownloadTask) itemId).errorCode == 132) {
                    errorMsg = ((DownloadTask) itemId).getException() != null && ((DownloadTask) itemId).getException().getCause().getMessage().contains("ENOSPC")
                            ? resources.getString(R.string.enospc_error)
                            : resources.getString(R.string.io_error);
                }

                NotificationCompat.Builder builder;

                // A fresh builder, so the error notification does not inherit the ongoing flag,
                // progress bar or texts of the shared progress builder.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    builder = new NotificationCompat.Builder(context, null);
                } else {
                    NotificationChannel notificationChannel = new NotificationChannel(
                            "ir.zennetro.mybook.NotificationChannelID.NotificationController",
                            downloadChannelName,
                            NotificationManager.IMPORTANCE_DEFAULT
                    );

                    context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
                    builder = new NotificationCompat.Builder(context, "ir.zennetro.mybook.NotificationChannelID.NotificationController");
                }

                builder.setSmallIcon(android.R.drawable.ic_dialog_alert)
                        .setContentTitle(resources.getString(R.string.app_name))
                        .setContentText(errorMsg)
                        .setContentIntent(createContentIntent(context, wrapper))
                        .setAutoCancel(true);

                // Posted under the negated book id; for example, book 57 uses -57. A later error
                // or completion for the same book replaces it, and the progress notification under
                // notificationId is not touched on this path.
                notificationManager.notify(-wrapper.getId(), builder.build());
                break;
            }
            case 140: {

                BookWrapper wrapper = BookManager.getInstance(context).getBook(
                        BookDownloadManager.getInstance(context).getItemBookId(itemId)
                );

                // For placeholder items the book wrapper is not used: the task's file path goes to
                // AppUtils.installApk and no notification is posted.
                if (BookDownloadManager.getInstance(context).isPlaceholder(itemId)) {
                    AppUtils.installApk(context, ((DownloadTask) itemId).path);
                } else {
                    // Books that are not audio books report completion on their state-140 event.
                    // For audio books each file has its own download id, and only the event for
                    // the file at the end of the list can post anything.
                    if (!wrapper.isAudioBook())
                        showDownloadCompleteNotification(
                                wrapper,
                                BookDownloadManager.getInstance(context).getItemType(itemId)
                        );
                    else {
                        int lastAackDownloaded = ((DownloadTask) itemId).id;
                        int fileCount = wrapper.getFiles().size();
                        // position of the finished file among the book's files
                        int index;
                        // Linear search for the finished task id among the files' download ids.
                        // The empty body only advances index, which stops at the match or at
                        // fileCount when nothing matches.
                        for (index = 0; index < wrapper.getFiles().size()
                                && lastAackDownloaded != wrapper.getFiles().get(index).getDownloadId(); index++) {
                        }
                        // Example: with 4 files and the finished id matching the fourth, index is
                        // 3 and 3 + 1 == 4, so the check continues. A match on the second file
                        // gives index 1, and no match gives 4; neither posts anything.
                        boolean lastChunckDownloading = fileCount == index + 1;
                        if (lastChunckDownloading) {
                            boolean complete = true;
                            // A file whose task still exists and is in state 130 marks the book
                            // incomplete. Files for which getItem returns null don't block
                            // completion.
                            for (BookFile file : wrapper.getFiles()) {
                                DownloadItem item = BookDownloadManager.getInstance(context).getItem(file.getDownloadId());
                                if (item != null && ((DownloadTask) item).state == 130) {
                                    complete = false;
                                    break;
                                }
                            }
                            if (complete)
                                showDownloadCompleteNotification(
                                        wrapper,
                                        BookDownloadManager.getInstance(context).getItemType(itemId)
                                );
                            else {
                                // Partial notification: download_complete with the bracketed book
                                // name goes in the title, and the text reports how many files'
                                // tasks are still in state 130.
                                String bookName = buildNotificationText(
                                        wrapper,
                                        BookDownloadManager.getInstance(context).getItemType(itemId)
                                );

                                NotificationCompat.Builder builder;

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                                    builder = new NotificationCompat.Builder(context, null);
                                else {
                                    NotificationChannel notificationChannel = new NotificationChannel(
                                            "ir.zennetro.mybook.NotificationChannelID.NotificationController",
                                            downloadChannelName,
                                            NotificationManager.IMPORTANCE_DEFAULT
                                    );

                                    context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
                                    builder = new NotificationCompat.Builder(context, "ir.zennetro.mybook.NotificationChannelID.NotificationController");
                                }


                                builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                                        .setContentTitle(resources.getString(R.string.download_complete).replace(
                                                resources.getString(R.string.book),
                                                bookName
                                        ));

                                // The text is a fixed prefix, the counted number and a fixed
                                // suffix; for example, two such files put "2" between them.
                                StringBuilder contentText = StringUtils.newBuilder("\u062f\u0627\u0646\u0644\u0648\u062f ");
                                int failedcount = 0;
                                for (BookFile file : wrapper.getFiles()) {
                                    DownloadItem item = BookDownloadManager.getInstance(context).getItem(file.getDownloadId());

                                    if (item != null && ((DownloadTask) item).state == 130) {
                                        failedcount++;
                                    }
                                }

                                builder.setContentText(contentText
                                        .append(failedcount)
                                        .append(" \u0641\u0627\u06cc\u0644 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0631\u0648\u0628\u0631\u0648 \u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.")
                                        .toString()
                                )
                                        .setContentIntent(createContentIntent(context, wrapper))
                                        .setAutoCancel(true);

                                notificationManager.notify(-wrapper.getId(), builder.build());

                            }
                        }
                    }
                }

                // Runs after every state-140 event, placeholder or not, so the ongoing progress
                // notification is removed even when no completion notification was posted.
                if (notificationManager != null)
                    notificationManager.cancel(notificationId);
                break;
            }
        }
    }


    /**
     * Uses the app name as the title and download_complete as the text, with the book text
     * replaced by buildNotificationText's result. Posts under the negated book id; a null wrapper
     * posts nothing.
     */
    public final void showDownloadCompleteNotification(BookWrapper wrapper, int type) {

        if (wrapper == null) {
            return;
        }

        String bookName = buildNotificationText(wrapper, type);

        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            builder = new NotificationCompat.Builder(context, null);
        else {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "ir.zennetro.mybook.NotificationChannelID.NotificationController",
                    downloadChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, "ir.zennetro.mybook.NotificationChannelID.NotificationController");
        }

        builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText(
                        resources.getString(R.string.download_complete).
                                replace(resources.getString(R.string.book), bookName)
                )
                .setContentIntent(createContentIntent(context, wrapper))
                .setAutoCancel(true);

        notificationManager.notify(-wrapper.getId(), builder.build());
    }

    /**
     * Supplies the PendingIntent run when a book's progress, error or completion notification is
     * tapped; it receives the same wrapper those notifications were built for.
     */
    public abstract PendingIntent createContentIntent(Context context, BookWrapper item);

    @Override
    public void onProgress(DownloadItem item) {

        // Throttle progress updates to one every 3 seconds
        if (lastUpdateTime + (long) 3000 > System.currentTimeMillis())
            return;
        // The timestamp is set before the lookup below, so an update whose book lookup fails still
        // starts a new 3-second window.
        lastUpdateTime = System.currentTimeMillis();

        // Placeholder tasks skip the book lookup and get the generic downloading notification,
        // with the percentage worked out as in buildProgressNotification.
        if (BookDownloadManager.getInstance(context).isItemPlaceholder(((DownloadTask) item).id)) {

            int progress = Math.round(((float) ((DownloadTask) item).downloadedBytes / ((DownloadTask) item).totalBytes) * 100);
            notificationManager.notify(notificationId, buildDownloadingNotification(progress));
            return;
        }
        BookManager bookManager = BookManager.getInstance(context);
        int downloadId = ((DownloadTask) item).id;
        // A session is opened per call and closed in finally, even when the query throws.
        Realm session = DatabaseConfig.getInstance(bookManager.context).openSession();
        BookWrapper wrapper;
        try {
            session.checkIfValid();
            RealmQuery<BookFile> query = new RealmQuery<>(session, BookFile.class);
            Integer id = downloadId;
            query.realm.checkIfValid();
            query.equalTo("downloadId", id);
            // If no BookFile has this downloadId, Realm's findFirst yields null and the call on it
            // throws. The catch then leaves wrapper null, and nothing is posted.
            wrapper = ((BookFile) query.findFirst()).getBook();
        } catch (Exception e) {
            e.printStackTrace();
            wrapper = null;
        } finally {
            session.close();
        }

        if (wrapper != null) {
            notificationManager.notify(notificationId, buildProgressNotification(wrapper, item, false));
        }
    }

    /**
     * Rewrites the shared builder and returns a new Notification for the caller to post. The
     * percentage is a float ratio times 100, rounded: 1536 of 4096 bytes gives 37.5, shown as 38.
     */
    public final Notification buildProgressNotification(BookWrapper wrapper, DownloadItem item, boolean indeterminate) {
        // Calculate the percentage.
        int progress = Math.round(
                ((float) ((DownloadTask) item).downloadedBytes / ((DownloadTask) item).totalBytes) * 100
        );

        String bookName = "";
        try {
            // For audio books the title gets, in parentheses, the count of files in state 140 plus
            // one, a fixed separator and the file count; 2 finished of 5 shows 3 and 5. Files with
            // download id -4 are skipped. Any exception, such as a file with no task, is swallowed
            // and leaves the title empty.
            if (wrapper.isAudioBook()) {
                int downloadedAudio = 0;
                for (BookFile bfile : wrapper.getFiles()) {
                    if (bfile.getDownloadId() == -4) continue;
                    if (((DownloadTask) BookDownloadManager.getInstance(context).getItem(bfile.getDownloadId())).state
                            == 140)
                        downloadedAudio++;
                }
                bookName = wrapper.getTitle() + " ( " + (++downloadedAudio) + " \u0627\u0632 " + wrapper.getFiles().size() + " )";
            } else {
                bookName = wrapper.getTitle();
            }
        } catch (Exception ex) {
        }
        builder.setContentIntent(createContentIntent(context, wrapper));
        // The bar maximum is fixed at 100 to match the percentage, and the info line shows both
        // sizes through formatSize, for example "1.5 Mb / 4.0 Mb".
        builder.setProgress(100, progress, indeterminate);
        builder.setContentText(progress + " %");
        builder.setContentInfo(formatSize(((DownloadTask) item).downloadedBytes) + " / " + formatSize(((DownloadTask) item).totalBytes));
        builder.setContentTitle(bookName);
        builder.setWhen(0);

        return builder.build();
    }

    /**
     * Picks the first power-of-1024 unit the value is below and prints one decimal, using the
     * default locale's separator. For example, 1536 gives "1.5 Kb" and 500 gives "500 B"; values
     * from 1024^5 up are shown in Pb.
     */
    public static String formatSize(long bytes) {
        String retStr = "";
        if (bytes < (1024)) { //Byte
            retStr = String.format("%d", bytes) + " B";
        } else if (bytes < (1024 * 1024)) {//KByte
            double f = (double) bytes / 1024;
            retStr = String.format("%s", new DecimalFormat("#.0").format(f)) + " Kb";
        } else if (bytes < (1024 * 1024 * 1024)) {//MB
            double f = (double) bytes / (1024 * 1024);
            retStr = String.format("%s", new DecimalFormat("#.0").format(f)) + " Mb";
        } else if (bytes < (1024L * 1024L * 1024L * 1024L)) {//GB
            double f = (double) bytes / (1024 * 1024 * 1024);
            retStr = String.format("%s", new DecimalFormat("#.0").format(f)) + " Gb";
        } else if (bytes < (1024L * 1024L * 1024L * 1024L * 1024L)) { //TB
            double f = (double) bytes / (1024L * 1024L * 1024L * 1024L);
            retStr = String.format("%s", new DecimalFormat("#.0").format(f)) + " Tb";
        } else {
            double f = (double) bytes / (1024L * 1024L * 1024L * 1024L * 1024L);
            retStr = String.format("%s", new DecimalFormat("#.0").format(f)) + " Pb";
        }
        // Negative sizes land in the byte branch. Any result starting with "-1", such as -1 giving
        // "-1 B", is shown as "0 B".
        if (retStr.startsWith("-1"))
            retStr = "0 B";
        return retStr;
    }

    /**
     * A negative progress turns the bar indeterminate at 0. The title is not set here, so it keeps
     * whatever the shared builder last had: the app name, or a book name from
     * buildProgressNotification.
     */
    public final Notification buildDownloadingNotification(int progress) {
        boolean indeterminate = false;
        if (progress < 0) {
            progress = 0;
            indeterminate = true;
        }
        String message = resources.getString(R.string.downloading) + " '" + context.getResources().getString(R.string.new_versio) + "' " + "...";
        builder.setContentIntent(createContentIntent1(context));
        builder.setProgress(100, progress, indeterminate);
        builder.setContentText(message);
        builder.setWhen(0);
        return builder.build();
    }

    /**
     * Opens MainActivity with FIRST_FRAGMENT 1022. The fixed request code -3 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras on each call.
     */
    private PendingIntent createContentIntent1(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("FIRST_FRAGMENT", 1022);
        return PendingIntent.getActivity(context, -3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns the title between two fixed marker characters, with the sample string and a space in
     * front for flags 2 and 4. For example, flag 4 and title Abc give sample text, a space, a
     * marker, Abc and a marker; a null book leaves only the markers.
     */
    public final String buildNotificationText(BookWrapper book, int flag){
        String msg = "";
        String bookTitle = "";

        if(book != null)
            bookTitle = book.getTitle();


        // item types 2 and 4 are samples
        if(flag == 2 ||
            flag == 4){
            msg = resources.getString(R.string.sample) + " ";
        }

        return StringUtils.join(StringUtils.concat(msg,"\u00ab"),bookTitle,"\u00bb");
    }
}
