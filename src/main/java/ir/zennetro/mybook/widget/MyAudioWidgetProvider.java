/*
 * Renders the audio-book widget and keeps every instance in step with playback. The entry points
 * (onUpdate, onAppWidgetOptionsChanged and the book broadcast in onReceive) each pick a book and
 * build a RemoteViews through createRemoteViews, sized by the widget's minimum height. They hand
 * it to updateWidgetViews, which fills in titles, cover art and PendingIntents and then pushes it
 * with updateAppWidget. updateWidget always draws with aps 3 and then starts PlayService with
 * ACTION_PULL_STATUS, while updateAllWidgets redraws every instance with the aps value it is
 * given. Where no playable book was requested, the first result of BookManager.getBooksByFilter(0,
 * 1, 1, false) is shown, or the bare layout if that list is empty.
 */
package ir.zennetro.mybook.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BookManager;
import unnamed.BooksBoxAdapter;
import unnamed.CoverLoader;
import unnamed.DialogHelper;
import com.squareup.picasso.Picasso;
import unnamed.PreferenceStore2;

public class MyAudioWidgetProvider extends AppWidgetProvider {
    public static final String TAG = "MyAudioWidgetProvider";

    /**
     * Fills rv for one widget and pushes it, with aps choosing how the play button, spinner and
     * controls look. A null book, or one with no audio files, gets the bare layout: text rows
     * hidden, the play icon, a tap on the text opening MainActivity, and the blank cover.
     */
    public static void updateWidgetViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews rv, BookWrapper book, int aps) {
        // This branch returns before any player PendingIntent is set, so the play, seek and next
        // buttons get no click target on this fresh rv.
        if (book == null) {
            rv.setViewVisibility(R.id.widget_audio_text_author, View.GONE);
            rv.setViewVisibility(R.id.widget_audio_text_track, View.GONE);
            rv.setViewVisibility(R.id.widget_audio_text_filename, View.GONE);
            rv.setImageViewResource(R.id.widget_audio_play_button, R.drawable.ic_play_arrow_white_32px);

            Intent open_intent = new Intent(context, MainActivity.class);
            PendingIntent open_pendingIntent = PendingIntent.getActivity(context, 0, open_intent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.widget_audio_text_holder, open_pendingIntent);
            // Picasso loads asynchronously into the RemoteViews and updates the listed widget id
            // itself once the image is ready, so the updateAppWidget below may show the layout
            // before the cover arrives.
            Picasso.with(context).load(R.drawable.blank_cover).into(rv, R.id.widget_audio_album_art, new int[]{appWidgetId});

            appWidgetManager.updateAppWidget(appWidgetId, rv);
            return;
        }

        List<BookFile> audioFiles;
        // Full-access books use their full audio files and others only the sample files; the track
        // title below comes from whichever list was chosen.
        if (book.hasFullAccess())
            audioFiles = book.getFullAudioFiles();
        else
            audioFiles = book.getSampleAudioFiles();

        String text1 = book.title;
        String text2;

        // An empty file list gets the same bare layout as a null book, since there is no track
        // title to show.
        if (audioFiles.size() == 0) {
            rv.setViewVisibility(R.id.widget_audio_text_author, View.GONE);
            rv.setViewVisibility(R.id.widget_audio_text_track, View.GONE);
            rv.setViewVisibility(R.id.widget_audio_text_filename, View.GONE);
            rv.setImageViewResource(R.id.widget_audio_play_button, R.drawable.ic_play_arrow_white_32px);

            Intent open_intent = new Intent(context, MainActivity.class);
            PendingIntent open_pendingIntent = PendingIntent.getActivity(context, 0, open_intent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.widget_audio_text_holder, open_pendingIntent);
            Picasso.with(context).load(R.drawable.blank_cover).into(rv, R.id.widget_audio_album_art, new int[]{appWidgetId});

            appWidgetManager.updateAppWidget(appWidgetId, rv);
            return;
        }

        // A lastAudioFileIndex past the end falls back to the last file: with 3 files and index 5,
        // the title of file 2 is shown.
        if (audioFiles.size() > book.lastAudioFileIndex) {
            BookFile f = audioFiles.get(book.lastAudioFileIndex);
            text2 = f.title;
        } else {
            text2 = audioFiles.get(audioFiles.size() - 1).title;
        }

        // Both flags start true, so a row whose text was never set because of an exception counts
        // as empty at the filename check below.
        boolean artistEmpty = true, trackEmpty = true;
        try {
            if (AppUtils.isEmpty(text1)) {
                artistEmpty = true;
                rv.setViewVisibility(R.id.widget_audio_text_author, View.GONE);
            } else {
                rv.setTextViewText(R.id.widget_audio_text_author, text1);
                rv.setViewVisibility(R.id.widget_audio_text_author, View.VISIBLE);
                artistEmpty = false;
            }

            if (AppUtils.isEmpty(text2)) {
                rv.setViewVisibility(R.id.widget_audio_text_track, View.GONE);
                trackEmpty = true;
            } else {
                rv.setTextViewText(R.id.widget_audio_text_track, text2);
                rv.setViewVisibility(R.id.widget_audio_text_track, View.VISIBLE);
                trackEmpty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The filename row stays visible when at least one of the book title or the track title is
        // shown.
        rv.setViewVisibility(R.id.widget_audio_text_filename, (artistEmpty && trackEmpty) ? View.GONE : View.VISIBLE);

        // Tapping the text area opens MainActivity with action ACTION_OPEN_PLAYER and the book id
        // under the widget book extra key.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("ACTION_OPEN_PLAYER");
        intent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so each
        // redraw points at the current book id rather than the one from the first draw.
        PendingIntent pi1 = PendingIntent.getActivity(context, 441, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The play button, both seek buttons and both next buttons send their action and the book
        // id to PlayService; getService starts the service on each tap.
        Intent stopintent = new Intent(context, PlayService.class);
        stopintent.setAction("ACTION_PLAY_PAUSE");
        stopintent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);
        PendingIntent pi5 = PendingIntent.getService(context, 8554, stopintent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.widget_audio_text_holder, pi1);
        rv.setOnClickPendingIntent(R.id.widget_audio_play_button, pi5);

        Intent rewind_intent = new Intent(context, PlayService.class);
        rewind_intent.setAction("ACTION_SEEK_LATER");
        rewind_intent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);
        PendingIntent rewind_pendingIntent = PendingIntent.getService(context, 9865, rewind_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_audio_rewind, rewind_pendingIntent);

        Intent fast_forward_intent = new Intent(context, PlayService.class);
        fast_forward_intent.setAction("ACTION_SEEK_FURTHER");
        fast_forward_intent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);
        PendingIntent fast_forward_pendingIntent = PendingIntent.getService(context, 6587, fast_forward_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_audio_fastforward, fast_forward_pendingIntent);


        Intent next_intent = new Intent(context, PlayService.class);
        next_intent.setAction("ACTION_NEXT_TRACK");
        next_intent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);
        PendingIntent next_pendingIntent = PendingIntent.getService(context, 5687, next_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_audio_next_button, next_pendingIntent);

        // This intent is identical to next_intent; the distinct request codes 5687 and 8965 keep
        // the two buttons on separate PendingIntents instead of sharing one.
        Intent next_track_button_intent = new Intent(context, PlayService.class);
        next_track_button_intent.setAction("ACTION_NEXT_TRACK");
        next_track_button_intent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);
        PendingIntent next_track_pendingIntent = PendingIntent.getService(context, 8965, next_track_button_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_audio_next_track_button, next_track_pendingIntent);

        // init cover art
        try {
            String imgSource;
            // An empty coverUri takes the CoverLoader file for the book id, while a non-empty one
            // becomes a resized image URL at BooksBoxAdapter.coverWidth on both sides.
            if (AppUtils.isEmpty(book.coverUri))
                imgSource = CoverLoader.getInstance(context).getCoverFile(book.id, book.coverUri).toString();
            else
                imgSource = AppUtils.getResizedImageUrl(book.coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth);

            // A null source returns at once, skipping the aps switch below together with its
            // updateAppWidget call.
            if (imgSource == null) return;
            // Paths starting with "/" or "file:/" are loaded as a File; anything else goes to
            // Picasso as a URL string.
            if (imgSource.startsWith("/") || imgSource.startsWith("file:/")) {
                File imgFile = new File(imgSource);
                Picasso.with(context).load(imgFile).into(rv, R.id.widget_audio_album_art, new int[]{appWidgetId});
            } else
                Picasso.with(context).load(imgSource).into(rv, R.id.widget_audio_album_art, new int[]{appWidgetId});
        } catch (Exception e) {
            // Any failure while loading the cover is printed and drawing goes on with the aps
            // switch.
            e.printStackTrace();
        }

        // aps 0 and 5 show the spinner, hide the play button and disable the five controls; 1
        // shows the pause icon and 2, 3 and 4 the play icon, both re-enabling the controls. Any
        // other value pushes rv without touching these views.
        switch (aps) {
            case 0:
            case 5: {
                rv.setViewVisibility(R.id.widget_audio_loading_progressBar, View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the play button's space in the layout while the
                // spinner shows.
                rv.setViewVisibility(R.id.widget_audio_play_button, View.INVISIBLE);
                rv.setBoolean(R.id.widget_audio_play_button, "setEnabled", false);
                rv.setBoolean(R.id.widget_audio_rewind, "setEnabled", false);
                rv.setBoolean(R.id.widget_audio_fastforward, "setEnabled", false);
                rv.setBoolean(R.id.widget_audio_next_track_button, "setEnabled", false);
                rv.setBoolean(R.id.widget_audio_next_button, "setEnabled", false);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
                break;
            }
            case 1: {
                rv.setImageViewResource(R.id.widget_audio_play_button, R.drawable.ic_pause_white_32px);
                rv.setViewVisibility(R.id.widget_audio_loading_progressBar, View.GONE);
                rv.setViewVisibility(R.id.widget_audio_play_button, View.VISIBLE);

                setControlsEnabled(rv);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
                break;
            }
            case 2:
            case 3:
            case 4: {
                rv.setImageViewResource(R.id.widget_audio_play_button, R.drawable.ic_play_arrow_white_32px);
                rv.setViewVisibility(R.id.widget_audio_loading_progressBar, View.GONE);
                rv.setViewVisibility(R.id.widget_audio_play_button, View.VISIBLE);

                setControlsEnabled(rv);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
                break;
            }
            default: {
                appWidgetManager.updateAppWidget(appWidgetId, rv);
                break;
            }
        }
    }

    /**
     * A resize of one widget redraws it with the first filtered book, choosing the layout from the
     * new options' minimum height.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        ArrayList<BookWrapper> books = new ArrayList<>(BookManager.getInstance(context).getBooksByFilter(0, 1, 1, false));
        BookWrapper book = null;
        if (books.size() > 0)
            book = books.get(0);

        updateWidget(context, appWidgetManager, appWidgetId, newOptions, book);
    }

    /**
     * When the last instance is removed, sends the widget category and remove-audio-widget strings
     * with the account id to DialogHelper.sendEvent; any exception, including one from getAccount,
     * is printed and ignored.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        try {
            DialogHelper messages = DialogHelper.getInstance(context);
            Resources res = context.getResources();
            messages.sendEvent(res.getString(R.string.analytics_widget_category), res.getString(R.string.analytics_action_remove_audio_widget), String.valueOf(PreferenceStore2.getInstance(context).getAccount().id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onDisabled, but for the first instance added and with the add-audio-widget action
     * string.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        try {
            DialogHelper messages = DialogHelper.getInstance(context);
            Resources res = context.getResources();
            messages.sendEvent(res.getString(R.string.analytics_widget_category), res.getString(R.string.analytics_action_add_audio_widget), String.valueOf(PreferenceStore2.getInstance(context).getAccount().id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the book broadcast, reading the new aps (default 3) and the book id (default 0) from
     * the extras; a broadcast without extras changes no widget.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals("ir.zennetro.mybook.widget.action.book")) {
            String tag = MyAudioWidgetProvider.TAG;
            Bundle parms = intent.getExtras();
            if (parms != null) {
                int lastAps = parms.getInt("ir.zennetro.mybook.widget.intent.audio.state_new", 3);
                int requestedBookId = parms.getInt("ir.zennetro.mybook.widget.intent.book", 0);

                BookWrapper requestedBook = BookManager.getInstance(context).getBook(requestedBookId);
                // The requested book is shown only if it exists, is an audio book and has full
                // access; otherwise every widget falls back to the first filtered book, or to the
                // bare layout if there is none.
                if (requestedBook != null && requestedBook.isAudioBook() && requestedBook.hasFullAccess()) {
                    updateAllWidgets(context, requestedBook, lastAps);
                } else {
                    ArrayList<BookWrapper> books = new ArrayList<>(BookManager.getInstance(context).getBooksByFilter(0, 1, 1, false));
                    BookWrapper book = null;
                    if (books.size() > 0)
                        book = books.get(0);
                    updateAllWidgets(context, book, lastAps);
                }
            }
        }
        // super.onReceive runs for every intent, so the standard widget broadcasts still reach
        // onUpdate, onEnabled and the other callbacks.
        super.onReceive(context, intent);
    }

    /**
     * All widgets in this batch show the same book, fetched once before the loop.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ArrayList<BookWrapper> books = new ArrayList<>(BookManager.getInstance(context).getBooksByFilter(0, 1, 1, false));
        BookWrapper book = null;
        if (books.size() > 0)
            book = books.get(0);

        for (int appWidgetId : appWidgetIds) {
            Bundle newOptions = new Bundle();
            // Before JELLY_BEAN there are no widget options, so the empty Bundle yields minHeight
            // 0 and createRemoteViews picks widget_hero_audio_big.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                newOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
            updateWidget(context, appWidgetManager, appWidgetId, newOptions, book);
        }
    }

    /**
     * Update widget
     *
     * @param context          Context
     * @param appWidgetManager app widget manager
     * @param appWidgetId      id of widget
     * @param newOptions       Options to match widget size
     * @param book             book to show, or null
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions, BookWrapper book) {
        // Option keys missing from the Bundle read as 0.
        int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        RemoteViews rv = createRemoteViews(context, minHeight);

        // Draws with aps 3, which gives the play icon and enabled controls, then starts
        // PlayService with ACTION_PULL_STATUS; the widget keeps this look until another redraw,
        // such as updateAllWidgets, replaces it.
        updateWidgetViews(context, appWidgetManager, appWidgetId, rv, book, 3);

        Intent intent = new Intent(context, PlayService.class);
        intent.setAction("ACTION_PULL_STATUS");
        context.startService(intent);
    }

    /**
     * Sets all five player controls back to enabled, undoing the setEnabled(false) calls made for
     * aps 0 and 5.
     */
    public static void setControlsEnabled(RemoteViews rv) {
        rv.setBoolean(R.id.widget_audio_play_button, "setEnabled", true);
        rv.setBoolean(R.id.widget_audio_rewind, "setEnabled", true);
        rv.setBoolean(R.id.widget_audio_fastforward, "setEnabled", true);
        rv.setBoolean(R.id.widget_audio_next_track_button, "setEnabled", true);
        rv.setBoolean(R.id.widget_audio_next_button, "setEnabled", true);
    }

    /**
     * Create RemoteView
     *
     * @param context   Context
     * @param minHeight Height of widget
     * @return Remoteview object
     */
    public static RemoteViews createRemoteViews(Context context, int minHeight) {
        // The loop finds the first row with row*70-30 >= minHeight, then steps back one. For
        // minHeight 110, row stays 2, drops to 1 and picks widget_hero_audio_big; for 111, row
        // climbs to 3 and drops to 2, picking widget_hero_audio. So heights up to 110, including
        // 0, get the big layout.
        int row = 2;
        while (row * 70 - 30 < minHeight)
            row++;
        row--;
        // init view
        if (row > 1)
            return new RemoteViews(context.getPackageName(), R.layout.widget_hero_audio);
        else
            return new RemoteViews(context.getPackageName(), R.layout.widget_hero_audio_big);
    }

    /**
     * Redraws every instance of this provider with the same book and aps, each with the layout for
     * its own height.
     */
    public static void updateAllWidgets(Context context, BookWrapper book, int aps) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyAudioWidgetProvider.class));
        for (int widgetId : appWidgetIds) {
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
            int sdk_ver = Build.VERSION.SDK_INT;
            int width = info.minWidth;
            int height = info.minHeight;
            // Height starts from the provider info's minHeight and, on JELLY_BEAN and later, is
            // replaced by the instance's options when they exist.
            if (sdk_ver >= Build.VERSION_CODES.JELLY_BEAN) {
                Bundle newOptions = appWidgetManager.getAppWidgetOptions(widgetId);
                if (newOptions != null) {
                    width = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                    height = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                }
            }
            RemoteViews rv = createRemoteViews(context, height);
            updateWidgetViews(context, appWidgetManager, widgetId, rv, book, aps);
        }
    }
}
