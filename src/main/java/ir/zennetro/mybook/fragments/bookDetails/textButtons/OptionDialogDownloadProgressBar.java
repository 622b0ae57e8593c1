/*
 * A DownloadProgressBar variant for the option dialog that keeps the base state handling but uses
 * its own progress drawable and backgrounds. super.init ends by calling complete, so the
 * overridden complete already applies the dialog background during setup.
 */
package ir.zennetro.mybook.fragments.bookDetails.textButtons;

import android.content.Context;
import android.util.AttributeSet;

import ir.zennetro.mybook.R;

import android.support.v4.content.ContextCompat;

public class OptionDialogDownloadProgressBar extends DownloadProgressBar{
    public OptionDialogDownloadProgressBar(Context context) {
        super(context);
    }

    public OptionDialogDownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionDialogDownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Runs after super.init has created progressBar, replacing the drawable the base set.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.option_dialog_download_progress_bar));
    }

    @Override
    public void show() {
        complete();
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // Unlike the base show, the width is left unchanged here.
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.option_dialog_download_progress_bar_highlighted_background));
    }

    @Override
    public void complete() {
        super.complete();
        // Replaces the background the base chose from highlighted, so this variant uses the same
        // one whether highlighted or not.
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.option_dialog_download_progress_bar_background));
    }
}
