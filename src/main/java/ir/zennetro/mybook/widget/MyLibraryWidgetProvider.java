/*
 * Shows the user's library as a list widget and opens a tapped book. onUpdate binds each
 * instance's lvWidget to MyLibraryWidgetService, sets tvWidget as the empty view and installs a
 * broadcast template back to this provider. A row tap arrives in onReceive, which opens the book's
 * reader when it is a downloaded non-audio book with a known file type, and otherwise opens
 * MainActivity. notifyDataChanged makes every instance's list reload.
 */
package ir.zennetro.mybook.widget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.RemoteViews;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import unnamed.BookDownloadManager;
import unnamed.BookManager;
import unnamed.DialogHelper;
import unnamed.DownloadItem;
import unnamed.DownloadTask;

public class MyLibraryWidgetProvider extends AppWidgetProvider {

    /**
     * Signals the host that lvWidget data changed for all instances of this provider, so the
     * framework calls onDataSetChanged on each list's factory.
     */
    public static void notifyDataChanged(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, MyLibraryWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lvWidget);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction() != null) {
            if (intent.getAction().equals("ir.zennetro.mybook.widget.action.book")) {
                Intent i;
                Bundle parms = intent.getExtras();
                if (parms != null) {
                    // A missing book id reads as 0 and goes through the same lookup as any other
                    // id.
                    int requestedBookId = parms.getInt("ir.zennetro.mybook.widget.intent.book", 0);

                    BookWrapper requestedBook = BookManager.getInstance(context).getBook(requestedBookId);
                    // Audio books and ids with no book skip the reader logic and open
                    // MainActivity.
                    if ((requestedBook != null) && (!requestedBook.isAudioBook())) {
                        // The event send is wrapped so a failure there never stops the book from
                        // opening.
                        try {
                            DialogHelper messages = DialogHelper.getInstance(context);
                            Resources res = context.getResources();

                            messages.sendEvent(
                                    res.getString(R.string.analytics_book_category),
                                    res.getString(R.string.analytics_book_action_user_open_book_from_widget),
                                    requestedBook.title
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // isEpub, from hasFormat(2), chooses which file is used for both the
                        // download id and the book file.
                        boolean isEpub = requestedBook.hasFormat(2);
                        int downloadState = requestedBook.getDownloadId(isEpub);

                        BookDownloadManager downloadManager = BookDownloadManager.getInstance(context);
                        DownloadItem downloadItem = downloadManager.getItem(downloadState);
                        boolean downloaded = false;
                        // The book counts as downloaded when its download item has state 140, or
                        // when getDownloadId returned -2 even with no item.
                        if (downloadItem != null && ((DownloadTask) downloadItem).state == 140) {
                            downloaded = true;
                        }
                        if (downloadState == -2)
                            downloaded = true;

                        if (downloaded) {
                            BookFile bf = requestedBook.getBookFile(isEpub);
                            if (bf != null) {
                                // Types 3 and 4 open EpubReaderActivity and 1 and 2 open
                                // NewPDFReaderActivity, both with the file id under "id"; any
                                // other type starts nothing.
                                if ((bf.type == 3) || (bf.type == 4)) {
                                    i = new Intent(context, EpubReaderActivity.class);
                                    i.putExtra("id", bf.id);
                                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                                    // receiver context, and CLEAR_TASK clears any task the
                                    // activity would join before it starts.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(i);
                                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                    // After a reader opens, the notification whose id is the
                                    // negated book id is cancelled; for example, book 17 cancels
                                    // notification -17.
                                    notificationManager.cancel(-requestedBookId);
                                } else if ((bf.type == 1) || (bf.type == 2)) {
                                    i = new Intent(context, NewPDFReaderActivity.class);
                                    i.putExtra("id", bf.id);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(i);
                                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                    notificationManager.cancel(-requestedBookId);
                                }
                            } else {
                                // A downloaded book without a file falls back to MainActivity, as
                                // do the not-downloaded, non-matching-book and no-extras cases
                                // below.
                                i = new Intent(context, MainActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(i);
                            }
                        } else {
                            i = new Intent(context, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(i);
                        }
                    } else {
                        i = new Intent(context, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);
                    }
                } else {
                    i = new Intent(context, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                }
            }
        }
        // super.onReceive dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int wid : appWidgetIds) {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_hero_library);

            // The service intent carries the widget id and is passed on as it is to the list
            // factory.
            Intent svcIntent = new Intent(context, MyLibraryWidgetService.class);
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, wid);

            rv.setRemoteAdapter(wid, R.id.lvWidget, svcIntent);
            // tvWidget shows when the adapter has no items, and a tap on it opens MainActivity.
            rv.setEmptyView(R.id.lvWidget, R.id.tvWidget);

            Intent templateIntent = new Intent(context, MyLibraryWidgetProvider.class);
            templateIntent.setAction("ir.zennetro.mybook.widget.action.book");
            // Each row click merges its own extras into this template, so all rows share one
            // broadcast PendingIntent with request code 0, and every click becomes an action.book
            // broadcast handled in onReceive.
            PendingIntent pIntentTemplate = PendingIntent.getBroadcast(context, 0, templateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setPendingIntentTemplate(R.id.lvWidget, pIntentTemplate);

            Intent mainIntent = new Intent(context, MainActivity.class);
            PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.tvWidget, mainPendingIntent);

            // обновляем
            appWidgetManager.updateAppWidget(wid, rv);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
