/*
 * Runs audiobook playback as an Android service around a single MediaPlayer, the current book and
 * its list of files, and saves the file index and position to the Realm database as playback
 * moves. Started intents and the static dispatchIntent reach handleIntent, and an action receiver
 * built around the service is registered for the same actions. EventBus onEvent handlers react to
 * deleted books, refreshed links and finished or deleted downloads by reloading or stopping.
 * loadBook and prepareCurrentFile pick a local path, a stream link or a local key-serving server
 * for each file, and the MediaPlayer callbacks report preparation, buffering, completion and
 * errors. Each state change made here goes through notifyState, which saves progress, closes
 * reading events, handles locks and audio focus, tells listeners and refreshes the widget;
 * initialize must run first because it builds the player, audio manager, wifi lock, progress
 * updater and controller.
 */
package ir.zennetro.mybook.audioBook;

import io.realm.Realm;
import unnamed.BookManager;
import unnamed.DatabaseConfig;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import fi.iki.elonen.NanoHTTPD;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.reader.events.EndReaderEvent;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.ReadingEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadFinishedEvent;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;
import ir.zennetro.mybook.widget.MyAudioWidgetProvider;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ActionReceiver;
import unnamed.AppGlobals;
import unnamed.DownloadItem;
import unnamed.BookDownloadManager;
import unnamed.DownloadTask;
import de.greenrobot.event.EventBus;
import unnamed.LinkRefreshState;
import unnamed.MediaSessionCallback;
import unnamed.PlaybackController;
import unnamed.PlayerView;
import unnamed.NoisyReceiver;
import unnamed.DownloadStateListener;
import unnamed.PlayProgressUpdater;
import unnamed.SleepCountDownTimer;
import unnamed.StreamServer;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import unnamed.StringUtils;

public class PlayService extends Service implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {
    public static final String TAG = "PlayService";
    /**
     * Chosen per file in prepareCurrentFile: true when the source is a stored path, false when it
     * is a link. isStreaming returns its negation, and streamed files get the loading state on
     * seeks and the network checks on early completion or errors.
     */
    public boolean isLocal = false;
    /**
     * Created in onCreate and made active each time playback enters the playing state;
     * handleIntent passes it every incoming intent through MediaButtonReceiver.handleIntent.
     */
    public MediaSessionCompat mediaSession;
    /**
     * Built in initialize, acquired on entering the playing state and released on pause, stop,
     * error and in onDestroy, so the network is held only while audio plays.
     */
    public WifiManager.WifiLock wifiLock;
    /**
     * Set only for files with a wrapped key; stopStreamServer stops and nulls it before each new
     * file is prepared and on release.
     */
    public StreamServer streamSource;
    // playback state: 0 idle, 1 playing, 2 paused, 3 stopped, 4 error, 5 loading
    public int state = 3;
    /**
     * Playback rate multiplier. Seek steps are 15 seconds times this value, it is reapplied to
     * each newly prepared file, and it returns to 1.0 when another book loads, on rewindToStart
     * and on release.
     */
    public float speed = 1.0F;

    // binding
    public IBinder binder = new PlayBinder();

    // book vars
    public BookWrapper book;
    /**
     * Either the audio files or the plain files of the current book, indexed by currentFileIndex;
     * null after stopAndRelease.
     */
    public AbstractList<BookFile> files;
    /**
     * Clamped copy of book.lastAudioFileIndex made in prepareCurrentFile; methods such as playNext
     * change the book's index first, and this field catches up only when the next file is
     * prepared.
     */
    public int currentFileIndex = 0;
    /**
     * Also the cache returned by getCurrentPosition, refreshed from the player only while prepared
     * and playing or paused; seekTo writes its target here first so onSeekComplete can report it.
     */
    public int position = 0; // start point in the current file, in milliseconds
    /**
     * Latest percentage from onBufferingUpdate, reset to 0 whenever playback leaves the playing
     * state; a stream that completes below 100 is handled as an error.
     */
    public int bufferPercent = 0;
    /**
     * False from the start of prepareCurrentFile until onPrepared; seek, seekForward, seekBackward
     * and resume do not touch the player until then.
     */
    public boolean prepared = false;
    /**
     * Open listening session: created in loadBook for non-trial books with an account, finished
     * and stored on stop, error or a switch to another book, then set back to null.
     */
    public ReadingEvent readingEvent;
    /**
     * Start of the current counted stretch of listening; set on entering the playing state and
     * moved to now by accumulateReadTime.
     */
    public Date lastTick;
    /**
     * Whole seconds listened since readingEvent opened; passed to its finish call and reset to 0
     * along with it.
     */
    public int pendingReadSeconds = 0;
    /**
     * Guard for initialize; stopAndRelease clears it so the next bind, intent or playBook call
     * builds a new player and locks.
     */
    public boolean initialized = false;
    // audio focus
    public boolean hasAudioFocus = false;
    /**
     * Monitor for writes to hasAudioFocus from the focus callback and from the API 26 request and
     * abandon paths.
     */
    public final Object focusLock = new Object();
    /**
     * Fetched in initialize; volume reads, volume changes and focus calls all go through it.
     */
    public AudioManager audioManager;
    public AudioAttributes audioAttributes;
    /**
     * Built together with audioAttributes on API 26 and later only; the same request object is
     * used for both requesting and abandoning focus.
     */
    public AudioFocusRequest focusRequest;
    // callback
    public PlaybackController playbackController;
    /**
     * Added as a playback listener by each initialize and removed by stopAndRelease; the instance
     * itself is kept across releases.
     */
    public NoisyReceiver stateObserver;
    /**
     * Posted to its own handler to start progress updates and cancelled to stop them;
     * onSeekComplete also reads its listener list directly.
     */
    public PlayProgressUpdater progressUpdater;
    /**
     * handleIntent casts this to DownloadStateListener to reach a player view, so a listener set
     * here must be of that type.
     */
    public VolumeListener volumeListener;
    // list of listeners
    public ArrayList<PlaybackListener> listeners;
    // media player
    public MediaPlayer mediaPlayer;
    // action receiver
    public BroadcastReceiver actionReceiver = new ActionReceiver(this);

    /**
     * Static entry point that forwards to handleIntent and returns its result, which is true only
     * for ACTION_INITIALIZE.
     */
    public static boolean dispatchIntent(PlayService service, Intent intent) {
        return service.handleIntent(intent);
    }

    /**
     * Sets up the media session and the EventBus subscription and registers actionReceiver for the
     * player actions plus the system noisy and volume broadcasts; the player itself is not built
     * until initialize.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "Bookshelf");
        mediaSession.setFlags(1);
        mediaSession.setCallback(new MediaSessionCallback(mediaSession));
        // EventBus rejects registering a subscriber that is already registered, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter actionFilter = new IntentFilter();
        // Maximum priority lets this receiver see ordered broadcasts of these actions before
        // lower-priority receivers.
        actionFilter.setPriority(Integer.MAX_VALUE);
        actionFilter.addAction("ACTION_INITIALIZE");
        actionFilter.addAction("ACTION_PLAY_PAUSE");
        actionFilter.addAction("ACTION_PAUSE_ONLY");
        actionFilter.addAction("ACTION_CLOSE");
        actionFilter.addAction("ACTION_SEEK_FURTHER");
        actionFilter.addAction("ACTION_SEEK_LATER");
        actionFilter.addAction("ACTION_VOLUME_CHANGED");
        actionFilter.addAction("ACTION_PULL_STATUS");
        actionFilter.addAction("ACTION_NEXT_TRACK");
        actionFilter.addAction("ACTION_PREVIOUS_TRACK");
        actionFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        actionFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(actionReceiver, actionFilter);
    }

    /**
     * START_NOT_STICKY means the system does not recreate the service after killing it, so
     * handleIntent is not called with a null intent from such a restart.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // bound clients add listeners to the progress updater and controller built here
        initialize();
        return binder;
    }

    /**
     * Releases the player and wifi lock, drops the controller's sleep-timer callback and all
     * listeners, cancels progress updates and unregisters the receiver from onCreate, so no client
     * object stays referenced by the destroyed service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (mediaPlayer != null)
            mediaPlayer.release();
        if (wifiLock.isHeld()) wifiLock.release();
        setPlaybackCallback(null);
        if (listeners != null)
            listeners.clear();
        if (progressUpdater != null)
            progressUpdater.cancel();

        unregisterReceiver(actionReceiver);
    }

    /**
     * EventBus delivers events to public onEvent methods by parameter type. Deleting the playing
     * book stops and releases everything; other deletions, or no book loaded, are ignored.
     */
    public void onEvent(BookDeletedEvent event) {
        if (book == null) {
            return;
        }
        if (event.bookId == book.id) {
            stopAndRelease();
        }
    }

    /**
     * Media key intents go to the session first, then initialize makes sure the player exists, an
     * optional book id extra selects or refreshes the book, and the action picks the command.
     * Returns true only for ACTION_INITIALIZE; every other action, including an unknown or missing
     * one, returns false after running.
     */
    public final boolean handleIntent(Intent intent) {
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        initialize();

        /* extract extras */
        Bundle extra = intent.getExtras();
        if (extra != null) {
            int id = extra.getInt("ir.zennetro.mybook.widget.intent.book", 0);
            // A missing extra defaults to 0, so only positive ids select a book; a book that is
            // unavailable or not audio is ignored and the current one stays.
            if (id > 0) {
                BookWrapper selectedBook = BookManager.getInstance(this).getBook(id);
                if (selectedBook != null && selectedBook.isAvailable() && selectedBook.isAudio()) {
                    // On the first selection the ids compared below match, so the new book only
                    // gets its stored copy and file list loaded, without preparing any file.
                    if (book == null) {
                        // this is new
                        book = selectedBook;
                    }
                    if (selectedBook.id != book.id) {
                        // this is a different book
                        book = selectedBook;
                        // book already points at the new selection, so reloadCurrentBook(true)
                        // saves and reloads that book and autoplays it only if playback was
                        // playing, loading or idle.
                        reloadCurrentBook(true);
                    } else {
                        // this is the same book
                        reloadCurrentBook(false);
                    }
                }
            }
        }

        if (intent.getAction() != null)
            switch (intent.getAction()) {
                case "ACTION_INITIALIZE":
                    // The initialize call and extras handling above are all this action needs.
                    return true;
                case "ACTION_PLAY_PAUSE":
                    togglePlayPause();
                    break;
                case "ACTION_PAUSE_ONLY":
                    pausePlayback();
                    break;
                case "ACTION_CLOSE":
                    stopAndRelease();
                    break;
                case "ACTION_SEEK_FURTHER":
                    seekForward();
                    break;
                case "ACTION_SEEK_LATER":
                    seekBackward();
                    break;
                case "ACTION_NEXT_TRACK":
                    playNext();
                    break;
                case "ACTION_PREVIOUS_TRACK": {
                    // Pauses, then steps back one file starting at 0 ms and prepares it to play,
                    // e.g. index 3 becomes index 2 at position 0; at the first file rewindToStart
                    // loads file 0 paused instead.
                    notifyState(2);
                    BookWrapper book = this.book;
                    int lastAudioFileIndex = book.lastAudioFileIndex;
                    if (lastAudioFileIndex - 1 >= 0) {
                        book.lastAudioFilePosition = 0;
                        book.lastAudioFileIndex = lastAudioFileIndex - 1;
                        saveProgress(book, 0);
                        prepareCurrentFile(true);
                    } else {
                        rewindToStart();
                    }
                    break;
                }
                case "ACTION_PULL_STATUS":
                    updateWidget();
                    break;
                case "ACTION_VOLUME_CHANGED":
                case "android.media.VOLUME_CHANGED_ACTION":
                    if (volumeListener != null) {
                        // Both volume extras default to 0 when absent; only the new value is used.
                        int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                        int oldVolumeLevel = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0);
                        VolumeListener listener = volumeListener;
                        int maxVolume = getMaxVolume();
                        // The buffer bar of the listener's player view serves as a volume bar
                        // here, scaled from 0 to the music stream maximum.
                        DownloadStateListener volumeBarListener = (DownloadStateListener) listener;
                        PlayerView.getBufferBar(volumeBarListener.playerView).setMax(maxVolume);
                        PlayerView.getBufferBar(volumeBarListener.playerView).setProgress(volume);
                    }
                    break;
                case "ir.zennetro.mybook.MEDIA_BUTTON":
                    KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (event == null) {
                        // A media-button intent without a key event does nothing and returns
                        // false.
                        return false;
                    }

                    int eventAction = event.getAction();
                    // Only key-down events count, so each physical press toggles once even though
                    // an up event follows.
                    if (eventAction == KeyEvent.ACTION_DOWN) {
                        // a second press within a second also seeks backward
                        if (System.currentTimeMillis() - AppGlobals.lastPressTime < 1000L) {
                            // Example: a press pauses, and a press 700 ms later resumes and also
                            // jumps back 15 seconds times speed; the toggle runs first, so the
                            // seek acts on a playing player.
                            togglePlayPause();
                            seekBackward();
                        } else {
                            togglePlayPause();
                        }
                        // Stored in a shared global, so the one-second window is measured from the
                        // previous key-down handled here.
                        AppGlobals.lastPressTime = System.currentTimeMillis();
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    // headphones or speakers are switched
                    pausePlayback();
                    break;
            }
        return false;
    }

    /**
     * bookId is an Integer compared with an int, so it is unboxed and the values are compared; the
     * first match stops playback and ends the loop.
     */
    public void onEvent(BooksDeletedEvent event) {
        if (book == null || event.bookIds == null) {
            return;
        }
        for (Integer bookId : event.bookIds) {
            if (bookId == book.id) {
                stopAndRelease();
                break;
            }
        }

    }

    /**
     * Pauses playback when audio focus is lost and records when it is gained again.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Permanent and transient loss both pause; a gain only sets the flag, so playback resumes
        // only through a later play command, and ducking is not acted on.
        switch (focusChange) {
            // loss events
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                synchronized (focusLock) {
                    hasAudioFocus = false;
                }
                // The flag is cleared before pausing, so abandonAudioFocus inside notifyState
                // skips the system call and the focus request stays registered, letting a later
                // gain arrive here.
                pausePlayback();
                break;
            // gain events
            case AudioManager.AUDIOFOCUS_GAIN:
                synchronized (focusLock) {
                    hasAudioFocus = true;
                }
                break;
            // neither gain nor loss event
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            default:
        }
    }

    /**
     * Runs after prepareAsync. A file prepared in the paused state only seeks to the saved
     * position; otherwise it starts and seeks once focus is granted, or reports paused if not. The
     * playing state is then reported by onSeekComplete, which reads mp.isPlaying after the seek.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // file is ready for playing
        prepared = true;
        if (state == 2) {
            mediaPlayer.seekTo(position);
            return;
        }
        if (requestAudioFocus()) {
            mediaPlayer.start();
            mediaPlayer.seekTo(position);
        } else {
            notifyState(2);
        }
    }

    /**
     * Runs at the end of a file and also when a stream stops early; the remaining time, the sleep
     * timer and the network decide between stopping, the next file, a link check and an error.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // file playback is completed or seek on edge of the file

        if ((!isLocal) && bufferPercent < 100) {
            // An unfinished buffer means the stream ended early, so it is handled as an error
            // without resetting the player.
            handlePlaybackError(true);
            return;
        }

        // Less than one second left counts as finished, e.g. duration 600000 ms at position 599500
        // leaves 500. A sleep timer set to end with this file stops everything instead of moving
        // on.
        if (mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition() < 1000) {
            PlaybackController playbackController = this.playbackController;
            BookFile file = getCurrentFile();
            if (playbackController.tracking && playbackController.currentFile != null && (playbackController.currentFile.id == file.id)) {
                stopAndRelease();
            } else {
                playNext();
            }
        } else if (StringUtils.isOnline() && isStreaming()) {
            // Early completion while online and streaming shows loading and checks whether the
            // stream links changed; offline or for local files it ends as an error with a toast.
            notifyState(5);
            checkStreamSourceChanged();
        } else {
            notifyState(4);
            showToastMessage();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, which keeps MediaPlayer from calling
        // onCompletion afterwards; the player is reset inside handlePlaybackError.
        handlePlaybackError(false);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start shows loading; buffering end reports playing or paused from what the
        // player is actually doing.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            notifyState(5);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (mp.isPlaying())
                notifyState(1);
            else
                notifyState(2);

        }
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        /* notify seek completion to listeners */
        ArrayList<PlayProgressUpdater.ProgressListener> progressListeners = progressUpdater.listeners;
        // Listeners receive the stored target position, not a fresh read from the player. The
        // state then comes from the player, which is how playing is reported after onPrepared and
        // after the loading state set by seekTo; progressUpdater must exist, so initialize must
        // have run.
        if (progressListeners != null)
            for (PlayProgressUpdater.ProgressListener listener : progressListeners) {
                listener.onProgress(position);
            }

        if (mp.isPlaying())
            notifyState(1);
        else
            notifyState(2);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    /**
     * update state variable and notify listeners
     *
     * @param newState new state
     */
    public final void notifyState(int newState) {
        // Leaving the playing state credits the time since lastTick before the new state is
        // stored.
        if (newState != 1 && state == 1) {
            accumulateReadTime();
        }

        switch (newState) {
            case 2:
            case 3:
            case 4:
                // Stop and error save the current position first, so the closing position built
                // from the book uses the saved values, e.g. file 2 at 45000 ms gives "2:45000";
                // sample books get no event.
                if (newState == 3 || newState == 4) {
                    saveProgress(book, getCurrentPosition());
                    if (readingEvent != null && book != null && !book.isSample()) {
                        readingEvent.finish(String.format("%d:%d", book.lastAudioFileIndex, book.lastAudioFilePosition), (pendingReadSeconds));
                        BookManager.getInstance(this).insertReadingEvent(readingEvent);
                        readingEvent = null;
                        pendingReadSeconds = 0;

                        EventBus.getDefault()
                                .post(new EndReaderEvent(book.id, false));
                    }
                }

                // Pause, stop and error all release the wifi lock, stop progress updates, give up
                // audio focus and reset the buffer percentage; idle and loading match no case and
                // only record the new state.
                if (wifiLock.isHeld()) wifiLock.release();
                stopProgressUpdates();
                abandonAudioFocus();
                bufferPercent = 0;
                break;
            case 1:
                // Playing stamps lastTick for read time, sets the player's wake mode, takes the
                // wifi lock, starts progress updates and activates the media session.
                lastTick = new Date();
                mediaPlayer.setWakeMode(getApplicationContext(), 1);
                if (!wifiLock.isHeld()) wifiLock.acquire();
                startProgressUpdates();

                mediaSession.setActive(true);

                break;
        }
        int oldState = state;
        state = newState;
        // notify listeners
        if (listeners != null && book != null && files != null && files.size() > 0) {
            // Listeners are told only when a book with files is loaded, and receive the file at
            // currentFileIndex with the old and new codes.
            for (PlaybackListener listener : listeners)
                listener.onPlaybackStateChanged(book, files.get(currentFileIndex), oldState, newState);
        }

        // Each state change refreshes the widget.
        updateWidget();
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == 1;
    }

    public boolean isPaused() {
        return state == 2;
    }

    public boolean isLoadingOrIdle() {
        return state == 5 || state == 0;
    }

    public boolean isStopped() {
        return state == 3;
    }

    /**
     * create a bundle to bind the player to the widget and updates it
     */
    public final void updateWidget() {
        // The widget broadcast is not sent below Android 5.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The explicit component targets MyAudioWidgetProvider in this package; with no playable
        // audio book it is sent book id 0 and the stopped state.
        if (book != null && book.isAudio() && files != null && files.size() > 0) {
            Intent myAudioBroadcastReceiver = new Intent(getBaseContext(), MyAudioWidgetProvider.class);
            myAudioBroadcastReceiver.setAction("ir.zennetro.mybook.widget.action.book");
            myAudioBroadcastReceiver.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);
            myAudioBroadcastReceiver.putExtra("ir.zennetro.mybook.widget.intent.audio.state_new", state);
            myAudioBroadcastReceiver.setComponent(new ComponentName(getApplicationContext().getPackageName(), MyAudioWidgetProvider.class.getCanonicalName()));
            sendBroadcast(myAudioBroadcastReceiver);
        } else {
            Intent myAudioBroadcastReceiver = new Intent(getBaseContext(), MyAudioWidgetProvider.class);
            myAudioBroadcastReceiver.setAction("ir.zennetro.mybook.widget.action.book");
            myAudioBroadcastReceiver.putExtra("ir.zennetro.mybook.widget.intent.book", 0);
            myAudioBroadcastReceiver.putExtra("ir.zennetro.mybook.widget.intent.audio.state_new", 3);
            myAudioBroadcastReceiver.setComponent(new ComponentName(getApplicationContext().getPackageName(), MyAudioWidgetProvider.class.getCanonicalName()));
            sendBroadcast(myAudioBroadcastReceiver);
        }
    }

    /**
     * callback interface
     */
    public interface SleepTimerCallback {
        // the sleep timer was cancelled or has run out
        void reset();

        // time left before playback stops, already formatted
        void setRemainder(String remaining);
    }

    /**
     * Has no methods; handleIntent casts the stored listener to DownloadStateListener to use it.
     */
    public interface VolumeListener {
    }

    /**
     * Listeners are added without duplicates and called from notifyState in the order they were
     * added.
     */
    public interface PlaybackListener {
        // listener interface for general updates
        void onPlaybackStateChanged(BookWrapper book, BookFile file, int oldState, int newState);
    }

    public boolean isStreaming() {
        return !isLocal;
    }

    /**
     * Reloads when nothing is loaded, another book is given or its saved file index differs from
     * the current one; otherwise loadBook acts as a toggle, e.g. the same book and file while
     * playing pauses, and while paused resumes.
     */
    public void playBook(BookWrapper _book) {
        initialize();
        loadBook(_book, book == null || book.id != _book.id || _book.lastAudioFileIndex != currentFileIndex, true);
    }

    public void resetPlayback() {
        playbackController.resetPlayback();
    }

    public void clearCallback() {
        // Requires initialize, since the controller is created there.
        this.playbackController.callback = null;
    }

    public void clearVolumeListener() {
        volumeListener = null;
    }

    public int getVolume() {
        return this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        // Devices with fixed volume on API 21 and later only get a toast; the stream volume is
        // left alone.
        if (Build.VERSION.SDK_INT >= 21 && this.audioManager.isVolumeFixed()) {
            Toast.makeText(this, getString(R.string.volume_adjust_not_support), Toast.LENGTH_LONG).show();
        } else {
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 16);
        }
    }

    public int getMaxVolume() {
        return this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The step is 15000 ms times speed, e.g. 21000 ms at 1.4x; with more than a step left it jumps
     * ahead, otherwise it moves to the next file. Ignored before the file is prepared.
     */
    public void seekForward() {
        if (mediaPlayer == null || !prepared) {
            return;
        }

        if (mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition() > speed * 15000.0F) {
            float current = mediaPlayer.getCurrentPosition();
            seekTo((int) (speed * 15000.0F + current));
        } else {
            playNext();
        }
    }

    public void seekBackward() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        // At least one step into the file it seeks back within it; near the start of a later file
        // it continues into the previous file; near the start of the first file it seeks to 0.
        if (mediaPlayer.getCurrentPosition() > speed * 15000.0F) {
            // backward to a previous point in the same file
            seekTo((int) (mediaPlayer.getCurrentPosition() - speed * 15000.0F));
        } else if (book.lastAudioFileIndex - 1 >= 0) {
            // Pauses first so progress updates, locks and focus are released before the player is
            // reset for the previous file.
            notifyState(2);
            // backward to the end of previous file
            book.lastAudioFileIndex--;
            // The part of the step this file cannot cover is taken from the end of the previous
            // one: duration 300 s, position 5000 ms and speed 1 give 300000 + 5000 - 15000 =
            // 290000 ms; negative results become 0.
            book.lastAudioFilePosition = (int) ((int) (files.get(book.lastAudioFileIndex).duration * 1000L + mediaPlayer.getCurrentPosition()) - speed * 15000.0F);
            if (book.lastAudioFilePosition < 0) {
                book.lastAudioFilePosition = 0;
            }
            saveProgress(book, book.lastAudioFilePosition);
            prepareCurrentFile(true);
        } else {
            // backward to zero
            seekTo(0);
        }
    }

    /**
     * Does not check prepared; its callers do. Streams show loading until onSeekComplete reports
     * the real state.
     */
    public final void seekTo(int millis) {
        position = millis;
        if (isStreaming()) {
            notifyState(5);
        }
        mediaPlayer.seekTo(millis);
    }

    /**
     * Saves the old position and credits listening time before jumping; ignored until the file is
     * prepared.
     */
    public void seek(int millis) {
        if (!prepared) {
            return;
        }
        saveProgress(book, getCurrentPosition());
        accumulateReadTime();
        seekTo(millis);
    }

    /**
     * Acts only on API 23 and later while playing, cycling 1.0, 1.2, 1.4, 1.6, 1.8 and back to
     * 1.0; exact float comparison works because speed is set from these same float literals.
     * Returns the speed after the step, unchanged when nothing applied.
     */
    public float cycleSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isPlaying()) {
            float speed = this.speed;
            if (speed == 1.0F) {
                applySpeed(1.2f);
            } else if (speed == 1.2f) {
                applySpeed(1.4f);
            } else if (speed == 1.4f) {
                applySpeed(1.6f);
            } else if (speed == 1.6f) {
                applySpeed(1.8f);
            } else if (speed == 1.8f) {
                applySpeed(1.0f);
            }
        }
        return this.speed;
    }

    public float getSpeed() {
        return speed;
    }

    public int getCurrentFileIndex() {
        return this.currentFileIndex;
    }

    public void setPlaybackCallback(SleepTimerCallback cb) {
        this.playbackController.callback = cb;
    }

    public void setVolumeListener(VolumeListener listener) {
        this.volumeListener = listener;
    }

    /**
     * Lazily creates the list and skips a listener already present, so a second add does not cause
     * double notifications.
     */
    public void addPlaybackListener(PlaybackListener cb) {
        if (listeners == null) {
            listeners = new ArrayList<PlaybackListener>();
        }
        if (!listeners.contains(cb)) {
            listeners.add(cb);
        }
    }

    public void removePlaybackListener(PlaybackListener cb) {
        if (listeners != null)
            listeners.remove(cb);
    }

    /**
     * Needs initialize to have created progressUpdater.
     */
    public void addProgressListener(PlayProgressUpdater.ProgressListener listener) {
        progressUpdater.listeners.add(listener);
    }

    public void removeProgressListener(PlayProgressUpdater.ProgressListener listener) {
        ArrayList<PlayProgressUpdater.ProgressListener> progressListeners = progressUpdater.listeners;
        if (progressListeners != null)
            progressListeners.remove(listener);
    }

    /**
     * -1 means no book is loaded.
     */
    public int getBookId() {
        return book == null ? -1 : book.id;
    }

    public void clearProgressListeners() {
        ArrayList<PlayProgressUpdater.ProgressListener> progressListeners = progressUpdater.listeners;
        if (progressListeners != null)
            progressListeners.clear();
    }

    /**
     * Uses the player's duration when it can report one, else the stored duration in seconds times
     * 1000, e.g. 300 gives 300000 ms; 0 with no book.
     */
    public int getDuration() {
        if (prepared && (isPlaying() || isPaused())) {
            return mediaPlayer.getDuration();
        }
        if (book != null) {
            return (int) (files.get(currentFileIndex).duration * 1000L);
        }
        return 0;
    }

    /**
     * Refreshes the cached position only when the player can report it; otherwise returns the last
     * seek target or saved start point.
     */
    public int getCurrentPosition() {
        if (prepared && (isPlaying() || isPaused())) {
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    /**
     * Returns null after release, when files is null.
     */
    public BookFile getCurrentFile() {
        if (files == null) return null;
        return files.get(currentFileIndex);
    }

    public boolean isCurrentFile(int fileId) {
        BookFile file = getCurrentFile();
        return file != null && file.id == fileId;
    }

    public BookWrapper getBook() {
        return book;
    }

    public String getSleepTimeLeft() {
        return PersianDigits.formatTime(playbackController.remaining);
    }

    public boolean isTracking() {
        return playbackController.tracking;
    }

    /**
     * @param minutes sleep delay; 1400 stops at the end of the current file instead
     */
    public void startSleepTimer(int minutes) {
        // A delay in minutes becomes milliseconds with a one-second tick, e.g. 30 gives 1800000,
        // replacing any running timer. The 1400 mode records the current file so onCompletion
        // stops when it ends. Both modes set tracking, which isTracking reports.
        PlaybackController controller = playbackController;
        if (minutes != 1400) {
            CountDownTimer timer = controller.sleepTimer;
            if (timer != null) {
                timer.cancel();
            }
            controller.sleepTimer = new SleepCountDownTimer(controller, minutes * 60 * 1000, 1000L);
            controller.sleepTimer.start();
        } else {
            controller.currentFile = controller.playService.getCurrentFile();
            if (controller.currentFile.duration == 0L) {
                controller.playService.getDuration();
            }
        }
        controller.tracking = true;
    }

    /**
     * Acts only when paused. A prepared player starts once focus is granted; if focus is refused
     * it stays paused with no notice. An unprepared one is marked loading, so onPrepared no longer
     * sees the paused state and starts playback itself.
     */
    public final void resume() {
        if (state == 2) {
            if (prepared) {
                if (requestAudioFocus()) {
                    mediaPlayer.start();
                    notifyState(1);
                }
            } else {
                notifyState(5);
            }
        }
    }

    /**
     * The player is paused only if playing, but the paused state is reported from any state, which
     * also makes a pending onPrepared only seek instead of starting.
     */
    public void pausePlayback() {
        if (state == 1) {
            mediaPlayer.pause();
        }
        notifyState(2);
    }

    /**
     * Stopped or errored playback reloads the current book with autoplay, because loadBook skips
     * its toggle branch in those states; idle and loading do nothing.
     */
    public void togglePlayPause() {
        int state = this.state;
        if (state == 1) {
            pausePlayback();
        } else if (state == 2) {
            resume();
        } else if (state == 4 || state == 3) {
            loadBook(book, false, true);
        }
    }

    /**
     * Pauses, then moves to the start of the next file and prepares it to play; after the last
     * file, e.g. index 4 of 5 files, it rewinds to file 0 paused.
     */
    public final void playNext() {
        notifyState(2);
        if (this.book.lastAudioFileIndex + 1 < files.size()) {
            BookWrapper book = this.book;
            book.lastAudioFilePosition = 0;
            book.lastAudioFileIndex++;
            saveProgress(book, 0);
            prepareCurrentFile(true);
        } else {
            rewindToStart();
        }
    }

    public final void showToastMessage() {
        Toast.makeText(this, getString(2131755518), Toast.LENGTH_LONG).show();
    }

    /**
     * Posting the updater to its handler starts its run; stopProgressUpdates cancels it.
     */
    public void startProgressUpdates() {
        PlayProgressUpdater updater = this.progressUpdater;
        if (updater != null) {
            Handler handler = updater.handler;
            if (handler != null) {
                handler.post(updater);
            }
        }
    }

    public void stopProgressUpdates() {
        PlayProgressUpdater updater = this.progressUpdater;
        if (updater != null) {
            updater.cancel();
        }
    }

    /**
     * The stopped state is reported while book and files are still set, so progress is saved, the
     * reading event closed and listeners told before the player, stream server and book are
     * dropped. Clearing initialized lets a later request build a new player, and stopSelf ends the
     * service.
     */
    public void stopAndRelease() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            this.mediaPlayer.stop();
        }
        PlayProgressUpdater updater = this.progressUpdater;
        if (updater != null) {
            updater.cancel();
        }
        notifyState(3);
        MediaPlayer oldPlayer = this.mediaPlayer;
        if (oldPlayer != null) {
            oldPlayer.release();
        }
        this.mediaPlayer = null;
        stopStreamServer();
        book = null;
        files = null;
        speed = 1.0F;
        PlaybackController controller = playbackController;
        if (controller != null) {
            controller.resetPlayback();
            removePlaybackListener(playbackController);
        }
        NoisyReceiver observer = this.stateObserver;
        if (observer != null) {
            removePlaybackListener(observer);
        }
        initialized = false;
        stopSelf();
    }

    /**
     * Stops the local server only if it is still running, and forgets it in every case.
     */
    public final void stopStreamServer() {
        NanoHTTPD server = this.streamSource;
        if (server != null && server.isAlive()) {
            this.streamSource.stop();
        }
        this.streamSource = null;
    }

    /**
     * Asks only when the flag is false, using the prebuilt request on API 26 and later and the
     * listener form before that. A delayed grant leaves the flag false, so callers treat it as
     * refused until onAudioFocusChange reports the gain.
     */
    public final boolean requestAudioFocus() {
        if (!hasAudioFocus) {
            if (Build.VERSION.SDK_INT >= 26) {
                int result = audioManager.requestAudioFocus(focusRequest);
                synchronized (focusLock) {
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        hasAudioFocus = true;
                    }
                }
            } else if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
        return hasAudioFocus;
    }

    /**
     * Returns true once focus is no longer held; when the flag is already false nothing is sent to
     * the system.
     */
    public final boolean abandonAudioFocus() {
        if (hasAudioFocus) {
            if (Build.VERSION.SDK_INT >= 26) {
                int result = audioManager.abandonAudioFocusRequest(focusRequest);
                synchronized (focusLock) {
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        hasAudioFocus = false;
                    }
                }
            } else if (audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = false;
            }
        }
        return !hasAudioFocus;
    }

    /**
     * reloads the book when its stored links differ from the playing ones, otherwise asks for fresh links
     */
    public final void checkStreamSourceChanged() {
        // Skipped while this book's id is in the refreshing set. If the stored copy's first file
        // link differs from the playing list, the book is reloaded; otherwise a link refresh is
        // queued for it.
        if (book.isAudio() && !LinkRefreshState.refreshingBookIds.contains(book.id)) {
            BookWrapper latest = BookManager.getInstance(this).getBook(book.id);
            if (latest != null
                    && !(latest.isAudio() ? latest.getAudioFiles() : latest.getFiles()).get(0).link.equals(files.get(0).link)) {
                reloadCurrentBook(isStreaming());
                return;
            }
            PreferenceStore2.enqueueRefreshBookLinks(book.id);
        }
    }

    /**
     * Counts only when lastTick is set and the book is not a trial. Elapsed milliseconds are
     * divided by 1000, e.g. 95700 ms gives 95 seconds, added to the book's read time and to
     * pendingReadSeconds, and the tick restarts at now.
     */
    public final void accumulateReadTime() {
        if (lastTick != null) {
            BookWrapper book = this.book;
            if (book != null && !book.isTrial(this)) {
                Date elapsed = new Date(new Date().getTime() - lastTick.getTime());
                this.book.addReadTime(elapsed.getTime() / 1000L);
                long pending = pendingReadSeconds;
                pendingReadSeconds = (int) (elapsed.getTime() / 1000L + pending);
                lastTick = new Date();
            }
        }
    }

    /**
     * Every callback of the new player is routed back to this service.
     */
    public final void createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    /**
     * Synchronized and guarded so repeated or concurrent calls build once per cycle. The observer
     * is added again each cycle, while the progress updater and controller are created, and the
     * controller added to the listener lists, only when still null.
     */
    public final synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        if (stateObserver == null) {
            stateObserver = new NoisyReceiver(this);
        }
        addPlaybackListener(stateObserver);
        createMediaPlayer();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            audioAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(2).build();
            // The focus listener runs on a Handler bound to the thread that calls initialize,
            // which therefore needs a Looper.
            focusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(audioAttributes).setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this, new Handler()).build();
        }
        wifiLock = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE))
                .createWifiLock(1, "bookshelf:playServiceWakeLock");
        if (progressUpdater == null) {
            progressUpdater = new PlayProgressUpdater(this);
        }
        if (playbackController == null) {
            playbackController = new PlaybackController(this);
            addPlaybackListener(playbackController);
            addProgressListener(playbackController);
        }
    }

    /**
     * Reads the stored copy of the current book. With reload false it only swaps in that copy and
     * its file list, leaving the player alone. With reload true it saves the position, carries
     * index and position to the copy, notes whether playback was playing, loading or idle, pauses,
     * clears book so loadBook treats it as a first load, and loads it.
     */
    public final void reloadCurrentBook(boolean reload) {
        BookWrapper latest = BookManager.getInstance(this).getBook(this.book.id);
        if (!reload) {
            this.book = latest;
            files = this.book.isAudio() ? this.book.getAudioFiles() : this.book.getFiles();
            return;
        }
        saveProgress(this.book, getCurrentPosition());
        BookWrapper book = this.book;
        latest.lastAudioFileIndex = book.lastAudioFileIndex;
        latest.lastAudioFilePosition = book.lastAudioFilePosition;
        int state = this.state;
        boolean autoPlay = state == 5 || state == 0 || state == 1;
        pausePlayback();
        this.book = null;
        loadBook(latest, true, autoPlay);
    }

    /**
     * Only streamed playback uses links, so local playback just refreshes the stored copy.
     */
    public void onEvent(AudioBookLinksUpdatedEvent event) {
        if (book != null && event.getBook().id == book.id) {
            reloadCurrentBook(isStreaming());
        }
    }

    /**
     * Reloads the player only when the finished file is the one playing, so playback can move to
     * the downloaded copy; other files only refresh the list.
     */
    public void onEvent(AudioFileDownloadFinishedEvent event) {
        if (book != null && event.getBookId() == book.id) {
            reloadCurrentBook(event.getFileId() == files.get(currentFileIndex).id);
        }
    }

    /**
     * Refreshes the stored copy and file list without touching the player.
     */
    public void onEvent(AudioFileDownloadDeletedEvent event) {
        if (book != null && event.getDownloadId() == book.id) {
            reloadCurrentBook(false);
        }
    }

    /**
     * With reload false, in any state but stopped or error it only toggles: paused resumes,
     * playing pauses, idle or loading do nothing. Otherwise it settles progress and reading
     * events, then loads the file list and prepares the saved file.
     */
    public final void loadBook(BookWrapper book, boolean reload, boolean autoPlay) {
        if (!reload) {
            int state = this.state;
            if (state != 3 && state != 4) {
                if (state == 2) {
                    resume();
                } else if (state == 1) {
                    pausePlayback();
                }
                return;
            }
        }
        // A null book only clears the reading session.
        if (book == null) {
            readingEvent = null;
            pendingReadSeconds = 0;
            return;
        }
        int userId = PreferenceStore2.getInstance(this).getAccount().id;
        BookWrapper current = this.book;
        // Switching books saves and pauses the old one, resets speed, closes its reading event,
        // and opens one for the new book if it is not a trial and the account id is not -1.
        if (current != null && book.id != current.id) {
            saveProgress(current, getCurrentPosition());
            notifyState(2);
            speed = 1.0F;
            if (readingEvent != null) {
                BookWrapper previous = this.book;
                if (previous != null && !previous.isSample()) {
                    readingEvent.finish(String.format("%d:%d", Integer.valueOf(this.book.lastAudioFileIndex),
                            Integer.valueOf(this.book.lastAudioFilePosition)), pendingReadSeconds);
                    BookManager.getInstance(this).insertReadingEvent(readingEvent);
                    readingEvent = null;
                    pendingReadSeconds = 0;
                }
            }
            if (readingEvent == null && !book.isTrial(this) && userId != -1) {
                pendingReadSeconds = 0;
                readingEvent = new ReadingEvent.ReadingEventBuilder(userId, book.id)
                        .withOpenedPosition(String.format("%d:%d", Integer.valueOf(book.lastAudioFileIndex),
                        Integer.valueOf(book.lastAudioFilePosition))).withFileType(8).build();
            }
        } else if (this.book != null && book.lastAudioFileIndex != currentFileIndex) {
            // The same book with a different saved file index pauses and starts that file from 0.
            notifyState(2);
            book.lastAudioFilePosition = 0;
            saveProgress(book, 0);
        } else if (this.book == null && readingEvent == null && !book.isTrial(this) && userId != -1) {
            // A first load with no open event starts a reading event from the saved index and
            // position.
            pendingReadSeconds = 0;
            readingEvent = new ReadingEvent.ReadingEventBuilder(userId, book.id)
                    .withOpenedPosition(String.format("%d:%d", Integer.valueOf(book.lastAudioFileIndex),
                    Integer.valueOf(book.lastAudioFilePosition))).withFileType(8).build();
        }
        this.book = book;
        files = this.book.isAudio() ? this.book.getAudioFiles() : this.book.getFiles();
        // An empty file list shows the error toast and releases everything.
        if (files.size() == 0) {
            showToastMessage();
            stopAndRelease();
        } else {
            int size = files.size();
            BookWrapper target = this.book;
            if (size > target.lastAudioFileIndex) {
                prepareCurrentFile(autoPlay);
            } else {
                // A saved index past the end moves to the last file, e.g. index 5 with 3 files
                // becomes 2.
                target.lastAudioFilePosition = 0;
                target.lastAudioFileIndex = files.size() - 1;
                saveProgress(this.book, position);
                prepareCurrentFile(autoPlay);
            }
        }
    }

    /**
     * @param keepPlayer true when the player should not be reset
     */
    public void handlePlaybackError(boolean keepPlayer) {
        // keepPlayer is true from onCompletion and false from onError, which resets the player.
        // Streams online are marked error when paused, otherwise loading plus a link check;
        // offline streams and local files end in error with a toast.
        MediaPlayer player = this.mediaPlayer;
        if (player != null && !keepPlayer) {
            player.reset();
        }
        if (isStreaming()) {
            if (StringUtils.isOnline()) {
                if (state == 2) {
                    notifyState(4);
                } else {
                    notifyState(5);
                    checkStreamSourceChanged();
                }
            } else {
                notifyState(4);
                Toast.makeText(this, getString(2131755425), Toast.LENGTH_LONG).show();
            }
        } else {
            notifyState(4);
            showToastMessage();
        }
    }

    /**
     * Resets the player and any local server, then prepares the saved file asynchronously;
     * onPrepared or onError continue from there.
     */
    public final void prepareCurrentFile(boolean autoPlay) {
        mediaPlayer.reset();
        stopStreamServer();
        prepared = false;
        // The index is clamped to the list, e.g. 7 with 5 files gives 4 and -1 gives 0; the
        // position is clamped to the file length, e.g. 400000 ms in a 300 s file gives 300000.
        currentFileIndex = Math.max(0, Math.min(book.lastAudioFileIndex, files.size() - 1));
        BookFile file = files.get(currentFileIndex);
        position = (int) Math.max(0L, Math.min(book.lastAudioFilePosition, file != null ? file.duration * 1000L : 0L));
        try {
            // Idle first, then paused when not autoplaying, so onPrepared only seeks in that case.
            notifyState(0);
            if (!autoPlay) {
                notifyState(2);
            }
            // Local playback needs an audio book, a non-blank storage path and either a download
            // item in state 140 or a download id of -2; anything else streams from the link.
            if (book.isAudio() && file.storagePath != null && !file.storagePath.trim().equals("")) {
                int downloadId = file.downloadId;
                if (downloadId > 0) {
                    DownloadItem download = BookDownloadManager.getInstance(this).getItem(file.downloadId);
                    // 140 marks a completed download
                    if (download != null && ((DownloadTask) download).state == 140) {
                        isLocal = true;
                    } else {
                        isLocal = false;
                    }
                } else if (downloadId == -2) {
                    isLocal = true;
                } else {
                    isLocal = false;
                }
            } else {
                isLocal = false;
            }
            String source;
            if (isLocal) {
                source = file.storagePath;
            } else {
                source = file.link;
            }
            // Without a wrapped key the player reads the path or link itself.
            if (StringUtils.isEmpty(file.getWrappedKeyString())) {
                mediaPlayer.setDataSource(source);
            } else {
                // protected files are served to the player through a local server
                streamSource = StreamServer.create(source, file.getDecodedWrappedKey());
                streamSource.start();
                mediaPlayer.setDataSource(streamSource.getUrl());
            }
            // The current speed is reapplied to the new data source.
            applySpeed(this.speed);
            if (Build.VERSION.SDK_INT >= 26) {
                mediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // Returns at once; an IOException from setting the source is only printed, leaving
            // prepared false.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-trial books save position 0 first; then the book moves to file 0 at 0 ms with normal
     * speed and the file is prepared paused.
     */
    public final void rewindToStart() {
        if (!this.book.isTrial(this)) {
            saveProgress(this.book, 0);
        }
        BookWrapper book = this.book;
        book.lastAudioFilePosition = 0;
        book.lastAudioFileIndex = 0;
        speed = 1.0F;
        prepareCurrentFile(false);
    }

    /**
     * Below API 23 nothing changes, not even the field. If setting the parameters throws, the
     * position is saved into the book, the player is stopped and the file is prepared again with
     * autoplay.
     */
    public final void applySpeed(float speed) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                this.speed = speed;
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
                book.lastAudioFilePosition = getCurrentPosition();
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    mediaPlayer.stop();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                prepareCurrentFile(true);
            }
        }
    }

    /**
     * Only audio books are saved. The in-memory position is updated, then the stored record, if
     * found, gets the index, position, read time and the current date as last read date in one
     * Realm transaction; an exception cancels the transaction, and the session is always closed.
     */
    public final void saveProgress(BookWrapper wrapper, int lastAudioFilePosition) {
        if (wrapper != null && wrapper.isAudio()) {
            wrapper.lastAudioFilePosition = lastAudioFilePosition;
            BookManager repository = BookManager.getInstance(this);
            int id = wrapper.id;
            int fileIndex = wrapper.lastAudioFileIndex;
            int filePosition = wrapper.lastAudioFilePosition;
            long readTimeSec = wrapper.readTimeSec;
            Realm session = DatabaseConfig.getInstance(repository.context).openSession();
            try {
                BookWrapper stored = repository.findBook(session, id);
                if (stored != null) {
                    session.beginTransaction();
                    stored.setLastAudioFileIndex(fileIndex);
                    stored.setLastAudioFilePosition(filePosition);
                    stored.setLastReadDate(new Date());
                    stored.setReadTimeSec(readTimeSec);
                    session.copyToRealmOrUpdate(stored);
                    session.commitTransaction();
                }
            } catch (Exception e) {
                session.cancelTransaction();
            } finally {
                session.close();
            }
        }
    }

    /**
     * Returned from onBind; as an inner class it holds the service, which clients in the same
     * process reach through getService.
     */
    public class PlayBinder extends Binder {
        // lets a bound client reach the service itself
        public PlayService getService() {
            return PlayService.this;
        }
    }
}
