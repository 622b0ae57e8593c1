/*
 * A chapter download control that inflates one layout holding download, done and delete icons and
 * a progress bar. The show methods switch among three states by changing visibility. The apply
 * methods reskin the download and delete icons and the bar for a light or dark theme, and
 * setDownloadProgress drives the bar.
 */
package ir.zennetro.mybook.audioBook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ir.zennetro.mybook.R;

import unnamed.ViewUtils;

public class ChapterDownloadButton extends FrameLayout {
    public ChapterDownloadButton(Context context) {
        this(context, null, 0);
    }

    public ChapterDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with null attributes and style 0. Inflating with
     * this as the root attaches the layout, so the lookups search this view's children.
     */
    public ChapterDownloadButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final View view = inflate(getContext(), R.layout.chapter_download, this);

        downloadIcon = (ImageView) view.findViewById(R.id.download_icon);
        doneIcon = (ImageView) view.findViewById(R.id.done_icon);
        deleteIcon = (ImageView) view.findViewById(R.id.delete_icon);
        progressBar = (ProgressBar) view.findViewById(R.id.downloadProgress);
    }

    /**
     * These fields have no initializers, so the values assigned in the constructor above are kept
     * even though the declarations come later.
     */
    public ImageView downloadIcon;
    public ImageView doneIcon;
    public ImageView deleteIcon;
    public ProgressBar progressBar;

    /**
     * The done icon is not reloaded here; it keeps the image set by the layout.
     */
    public void applyLightTheme() {
        ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_audio_download)
                .into(downloadIcon, null);
        ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_audio_trash).into(deleteIcon, null);
        progressBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_bar_circle_background));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_bar_circle_forground));
    }

    public void applyDarkTheme() {
        ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_audio_download_dark)
                .into(downloadIcon, null);
        ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_audio_trash_dark).into(deleteIcon, null);
        progressBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_bar_circle_background_dark));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_bar_circle_forground_dark));
    }

    public void showDownloadState() {
        downloadIcon.setVisibility(View.VISIBLE);
        doneIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
    }

    /**
     * While downloading, the delete icon shows next to the bar; in the other two states it is
     * hidden.
     */
    public void showProgressState() {
        downloadIcon.setVisibility(View.GONE);
        doneIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        deleteIcon.setVisibility(View.VISIBLE);
    }

    public void showDoneState() {
        downloadIcon.setVisibility(View.GONE);
        doneIcon.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
    }

    /**
     * The bar clamps the value into its 0..max range.
     */
    public void setDownloadProgress(int percent) {
        progressBar.setProgress(percent);
    }
}
