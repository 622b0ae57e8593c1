/*
 * Full-screen dialog that offers an app update and tracks the APK download through
 * BookDownloadManager. onCreate reads the arguments built by newInstance, and onCreateDialog binds
 * the views. bindDownloadState then switches the buttons and progress UI between the initial
 * offer, a running download, a failure and a finished download. The download id is kept in
 * PreferenceStore2 so a later instance can resume tracking it. The fragment listens for download
 * events only between onResume and onPause.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;

public class UpdateDialogFragment extends BaseDialogFragment implements DownloadEventListener {

    public String title;
    public String subtitle;
    public String[] changeLog;
    public String apkLink;
    /**
     * Id of the APK download, restored from preferences in onCreate and replaced by startDownload.
     */
    public int downloadId;

    public View checkingView;
    public TextView titleView;
    public TextView updateButton;
    public TextView cancelButton;
    public View progressLayout;
    public TextView subtitleView;
    public ProgressBar progressBar;
    public LinearLayout changeLogContainer;

    /**
     * Static, so it is shared by every instance: once the entry animation has played it is set to
     * false, and nothing here sets it back to true.
     */
    public static boolean animationPending = true;

    /**
     * Version label stored as the skipped version when skipUpdate runs.
     */
    public String versionHint = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        title = bundle.getString("UPDATE_TITLE");
        subtitle = bundle.getString("UPDATE_SUBTITLE");
        changeLog = bundle.getStringArray("UPDATE_CHANGE_LOG");
        apkLink = bundle.getString("UPDATE_APK_LINK");
        bundle.getString("UPDATE_URL");
        versionHint = bundle.getString("UPDATE_VERSION");

        // Picks up a download started by an earlier dialog, so progress events can be matched
        // against it.
        downloadId = PreferenceStore2.getInstance(activity).getUpdateApkDid();
    }

    @Override
    public Dialog onCreateDialog(Bundle b) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View root = inflater.inflate(R.layout.fragment_update, null);

        checkingView = root.findViewById(R.id.checkingView);
        titleView = (TextView) root.findViewById(R.id.title);
        updateButton = (TextView) root.findViewById(R.id.buttonUpdateNow);
        cancelButton = (TextView) root.findViewById(R.id.buttonCancel);
        progressLayout = root.findViewById(R.id.progressLayout);
        subtitleView = (TextView) root.findViewById(R.id.subtitle);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        changeLogContainer = (LinearLayout) root.findViewById(R.id.changeLogContainer);

        // The translucent no-title theme and MATCH_PARENT params let the inflated layout fill the
        // window.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.getWindow().setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Handler handler = new Handler();
        // A Handler created here posts to this thread's looper, so ApplyResultRunnable runs after
        // the dialog has been returned and its views are bound.
        handler.post(new ApplyResultRunnable(this));

        return dialog;
    }

    public final void bindDownloadState(DownloadItem item) {
        // A null item means no download exists yet, so the offer and the change log are shown.
        if (item == null) {
            titleView.setText(subtitle);
            subtitleView.setText(title);
            updateButton.setOnClickListener(new UpdateNowClickListener(this));
            cancelButton.setOnClickListener(new UpdateActionClickListener(this));
            float density = getResources().getDisplayMetrics().density;
            // the density is truncated before scaling
            int leadingMargin = (int) density * 10;

            if (changeLog.length > 0) {
                for (int i = 0; i < changeLog.length; i++) {
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    TextView textView = new TextView(activity);
                    SpannableString string = new SpannableString(changeLog[i]);
                    // Each change-log entry gets its own TextView with a bullet span over its
                    // whole text. The span's margin is 10 times the truncated density, so a
                    // density of 2.75 gives 20 px rather than 27. The view ids follow the entry
                    // indexes 0, 1, 2 and so on.
                    BulletSpan span = new BulletSpan(leadingMargin);
                    string.setSpan(span, 0, changeLog[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(string);
                    textView.setText(stringBuilder);
                    textView.setTextColor(Color.BLACK);
                    textView.setId(i);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    changeLogContainer.addView(textView);
                }
            }
            return;
        }

        DownloadTask task = (DownloadTask) item;
        switch (task.state){
            // State 100 shows the progress layout with the manager's current progress and turns
            // the buttons into hide and cancel-download.
            case 100:
                checkingView.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(
                        BookDownloadManager.getInstance(activity).getProgress(item));
                subtitleView.setVisibility(View.VISIBLE);
                // The entry animation plays at most once per process. The layout slides down from
                // 116 dp above, then the subtitle and the bar fade in after a 300 ms delay.
                if (animationPending) {
                    animationPending = false;
                    TranslateAnimation animationProgressLayout =
                            new TranslateAnimation(0, 0,
                                    -ViewUtils.dpToPx(116f, activity), 0);
                    animationProgressLayout.setDuration(300);
                    progressLayout.startAnimation(animationProgressLayout);
                    AlphaAnimation animationSubtitle = new AlphaAnimation(0f, 1f);
                    animationSubtitle.setDuration(300);
                    animationSubtitle.setStartOffset(300);
                    subtitleView.startAnimation(animationSubtitle);
                    progressBar.startAnimation(animationSubtitle);
                }

                StringUtils.setText(this, R.string.update_dialog_hide, updateButton);
                StringUtils.setText(this, R.string.cancel, cancelButton);
                updateButton.setOnClickListener(new DialogDismissListener3(this));
                cancelButton.setOnClickListener(new DownloadCancelClickListener(this));
                break;
            // States 130 and 190 cancel the download, forget its stored id, close the dialog and
            // report download_failed. Nothing happens when no dialog exists.
            case 130:
            case 190:
                if (this.getDialog() == null)
                    break;

                BookDownloadManager.getInstance(activity).cancelDownload(downloadId);

                PreferenceStore2.getInstance(activity).removeUpdateApkDid();
                this.getDialog().dismiss();

                ((MainActivity) activity).showMessage(null,
                                            activity.getString(R.string.download_failed), null);

                break;
            // State 140 fills the bar to 100 and turns the update button into an install button
            // for this item.
            case 140:
                checkingView.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
                subtitleView.setVisibility(View.VISIBLE);
                StringUtils.setText(this, R.string.install, updateButton);
                StringUtils.setText(this, R.string.cancel, cancelButton);
                updateButton.setOnClickListener(new InstallClickListener(this, item));
                cancelButton.setOnClickListener(new CompleteCancelClickListener(this));
                break;
        }
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.app_name);
    }

    public final void startDownload() {
        try {
            // The id is saved to preferences only after downloadApk succeeds.
            downloadId = BookDownloadManager.getInstance(activity).downloadApk(apkLink);
        } catch (StorageNotFoundException e) {
            // Without storage, the dialog closes and an alert offers a single yes button handled
            // by ExitOnClickListener; no id is stored.
            this.getDialog().dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getResources().getString(R.string
                    .error_download_storage_not_found))
                    .setPositiveButton(activity.getResources().getString(R.string.yes),
                            new ExitOnClickListener(this))
                    .show();

            return;
        }
        PreferenceStore2.getInstance(activity).setUpdateApkDid(downloadId);
    }

    public final void showToast(String message) {
        // Passes the app name as the first argument and the message as the second to
        // DialogHelper.sendEvent, with an empty third argument.
        DialogHelper.getInstance(activity).sendEvent(getResources().getString(R.string.app_name), message, "");
    }

    public static void skipUpdate(UpdateDialogFragment fragment) {
        // Does nothing once the dialog is gone. Otherwise it closes the dialog, sends the cancel
        // text and stores versionHint under PREFS_UPDATE_VERSION_HINT; apply writes
        // asynchronously.
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
            fragment.showToast(fragment.getResources().getString(R.string.cancel));
            PreferenceStore settings = PreferenceStore.getInstance(fragment.activity);
            settings.preferences.edit().putString("PREFS_UPDATE_VERSION_HINT", fragment.versionHint).apply();
        }
    }

    @Override
    public void onTaskEvent(DownloadItem item, int state) {
        // Only items that isPlaceholder accepts rebind the UI; other download events are ignored
        // here.
        if (BookDownloadManager.getInstance(activity).isPlaceholder(item))
            bindDownloadState(item);
    }

    @Override
    public void onProgress(DownloadItem item) {
        // Progress is dropped unless the stored downloadId is still downloading.
        if (!BookDownloadManager.getInstance(activity).isDownloading(downloadId))
            return;
        // Float arithmetic avoids integer division: 512 of 2048 bytes gives 0.25, times 100 rounds
        // to 25.
        float percent = ((DownloadTask) item).downloadedBytes;
        percent = percent / ((DownloadTask) item).totalBytes;
        percent = percent * 100f;
        progressBar.setProgress(Math.round(percent));
    }


    /**
     * Returns the arguments Bundle rather than a fragment; its keys must match those read in
     * onCreate.
     */
    public static Bundle newInstance(String title, String subtitle, String[] changeLog, String apkLink, String url, String versionHint) {
        Bundle bundle = new Bundle();
        bundle.putString("UPDATE_TITLE", title);
        bundle.putString("UPDATE_SUBTITLE", subtitle);
        bundle.putStringArray("UPDATE_CHANGE_LOG", changeLog);
        bundle.putString("UPDATE_APK_LINK", apkLink);
        bundle.putString("UPDATE_URL", url);
        bundle.putString("UPDATE_VERSION", versionHint);

        return bundle;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering again in onResume means download events reach this
        // fragment only while it is resumed.
        BookDownloadManager.getInstance(activity).removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BookDownloadManager.getInstance(activity).addListener(this);
    }
}
