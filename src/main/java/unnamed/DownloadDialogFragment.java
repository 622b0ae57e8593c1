/*
 * A full-screen dialog that offers an app update, downloads the APK through BookDownloadManager
 * and follows its progress. newInstance builds the argument bundle, and onCreate reads it together
 * with the download ID saved in PreferenceStore2. The fragment listens for download events only
 * between onResume and onPause. Events for the placeholder item go to applyState, which rebuilds
 * the buttons and progress views from the task's state code.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;

public class DownloadDialogFragment extends BaseDialogFragment implements DownloadEventListener {
    /**
     * This field is static, so it is shared by all dialog instances. It is set false the first
     * time the progress state is shown, and here it is never set back to true.
     */
    public static boolean showEntryAnimation = true;
    public View loadingView;
    public TextView messageView;
    public TextView negativeButton;
    public TextView percentView;
    public TextView positiveButton;
    public View progressContainer;
    public ProgressBar progressBar;
    /**
     * Restored from preferences in onCreate and replaced when loadDownloadId starts a new
     * download.
     */
    public int downloadId;
    public String updateMessage;
    public String updateUrl;

    /**
     * Returns only the argument bundle, not a fragment. Its keys must match the ones read in
     * onCreate.
     */
    public static Bundle newInstance(String message, String url) {
        Bundle args = new Bundle();
        args.putString("UPDATE_MSG", message);
        args.putString("UPDATE_URL", url);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments must be the bundle from newInstance; null arguments throw a
        // NullPointerException here.
        this.updateMessage = args.getString("UPDATE_MSG");
        this.updateUrl = args.getString("UPDATE_URL");
        this.downloadId = PreferenceStore2.getInstance(this.activity).getUpdateApkDid();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.l_update_dialog, null);
        this.loadingView = dialogView.findViewById(R.id.dialog_loading_view);
        this.messageView = (TextView) dialogView.findViewById(R.id.dialog_message_view);
        this.positiveButton = (TextView) dialogView.findViewById(R.id.update_action_view);
        this.negativeButton = (TextView) dialogView.findViewById(R.id.cancel_action_view);
        this.progressContainer = dialogView.findViewById(R.id.progress_container);
        this.percentView = (TextView) dialogView.findViewById(R.id.dialog_percentage);
        this.progressBar = (ProgressBar) dialogView.findViewById(R.id.dialog_progress_view);
        // The translucent no-title theme and the MATCH_PARENT (-1) layout params let the inflated
        // layout fill the window.
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.getWindow().setContentView(dialogView, new ViewGroup.LayoutParams(-1, -1));
        // OrderRunnable is posted to the current thread's looper, so it runs after this method has
        // returned the dialog.
        new Handler().post(new OrderRunnable(this));
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the addListener call in onResume, so no download callbacks reach the views
        // while the fragment is paused.
        BookDownloadManager.getInstance(this.activity).removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BookDownloadManager.getInstance(this.activity).addListener(this);
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.header_update);
    }

    public final void loadDownloadId() {
        try {
            this.downloadId = BookDownloadManager.getInstance(this.activity).downloadApk(this.updateUrl);
            // Saving the ID lets onCreate pick up the same download when the dialog is created
            // again.
            PreferenceStore2.getInstance(this.activity).setUpdateApkDid(this.downloadId);
        } catch (StorageNotFoundException e) {
            // When storage is missing, the dialog closes and an alert with a confirm button is
            // shown instead.
            getDialog().dismiss();
            new AlertDialog.Builder(this.activity)
                    .setMessage(this.activity.getResources().getString(R.string.error_download_storage_not_found))
                    .setPositiveButton(this.activity.getResources().getString(R.string.confirm_button_title), new ErrorDismissListener(this))
                    .show();
        }
    }

    @Override
    public void onTaskEvent(DownloadItem item, int newState) {
        // Events for any item the manager does not report as the placeholder are ignored.
        if (BookDownloadManager.getInstance(this.activity).isPlaceholder(item)) {
            applyState(item);
        }
    }

    public final void applyState(DownloadItem item) {
        // A null item means nothing is downloading yet, so the update message and the download and
        // cancel buttons are shown.
        if (item == null) {
            this.messageView.setText(this.updateMessage);
            StringUtils.setButtonText(this, R.string.download_info, this.positiveButton);
            StringUtils.setButtonText(this, R.string.cancel_action, this.negativeButton);
            this.positiveButton.setOnClickListener(new ActionClickListener(this));
            this.negativeButton.setOnClickListener(new DialogDismissListener2(this));
            return;
        }
        // Items must be DownloadTask instances. State 100 shows progress and 140 shows the
        // finished state. States 130 and 190 take the error path. States 110, 120, 150 and any
        // other code leave the views unchanged.
        int state = ((DownloadTask) item).state;
        if (state != 100) {
            if (!(state == 110 || state == 120)) {
                if (state != 130) {
                    if (state != 140) {
                        if (state != 150) {
                            if (state != 190) {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        this.loadingView.setVisibility(View.GONE);
                        this.progressContainer.setVisibility(View.VISIBLE);
                        this.progressBar.setVisibility(View.VISIBLE);
                        // A completed download shows a full bar, and the positive button gets a
                        // listener that holds the item.
                        this.progressBar.setProgress(100);
                        this.percentView.setVisibility(View.VISIBLE);
                        StringUtils.setButtonText(this, R.string.run_installed, this.positiveButton);
                        StringUtils.setButtonText(this, R.string.cancel_action, this.negativeButton);
                        this.positiveButton.setOnClickListener(new ConfirmDialogClickListener2(this, item));
                        this.negativeButton.setOnClickListener(new CloseActionListener(this));
                        return;
                    }
                }
                // The error path needs a live dialog. It deletes the download and the saved ID so
                // the next attempt starts fresh, dismisses the dialog and shows a message through
                // MainActivity.
                if (getDialog() != null) {
                    BookDownloadManager.getInstance(this.activity).removeDownload(this.downloadId);
                    PreferenceStore2.getInstance(this.activity).removeUpdateApkDid();
                    getDialog().dismiss();
                    ((MainActivity) this.activity).showMessage(null, this.activity.getString(R.string.download_error), null);
                    return;
                }
                return;
            }
            return;
        }
        this.loadingView.setVisibility(View.GONE);
        this.progressContainer.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setProgress(BookDownloadManager.getInstance(this.activity).getProgress(item));
        this.percentView.setVisibility(View.VISIBLE);
        if (showEntryAnimation) {
            showEntryAnimation = false;
            // The container slides down from 116 dp above over 300 ms. The bar and percentage
            // share one fade-in that starts 300 ms later, just as the slide ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -ViewUtils.dpToPx(116.0f, this.activity), 0.0f);
            translateAnimation.setDuration(300);
            this.progressContainer.startAnimation(translateAnimation);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setStartOffset(300);
            this.percentView.startAnimation(alphaAnimation);
            this.progressBar.startAnimation(alphaAnimation);
        }
        StringUtils.setButtonText(this, R.string.play, this.positiveButton);
        StringUtils.setButtonText(this, R.string.cancel_action, this.negativeButton);
        this.positiveButton.setOnClickListener(new UpdateActionListener(this));
        this.negativeButton.setOnClickListener(new DialogDismissAndSaveListener(this));
    }

    @Override
    public void onProgress(DownloadItem item) {
        // Progress is applied only while the manager reports this dialog's download ID as
        // downloading, whichever item sent the event.
        if (BookDownloadManager.getInstance(this.activity).isDownloading(this.downloadId)) {
            // For example, 512 of 2048 bytes gives 25. With a total of 0 the float division gives
            // NaN or Infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
            this.progressBar.setProgress(Math.round((((float) ((DownloadTask) item).downloadedBytes) / ((float) ((DownloadTask) item).totalBytes)) * 100.0f));
        }
    }
}
