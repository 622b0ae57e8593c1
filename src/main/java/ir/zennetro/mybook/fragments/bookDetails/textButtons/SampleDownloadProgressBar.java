/*
 * A DownloadProgressBar variant for sample downloads with its own progress drawable, a highlighted
 * background in show and a plain background in complete. State codes and view switching come from
 * the base.
 */
package ir.zennetro.mybook.fragments.bookDetails.textButtons;

import android.content.Context;
import android.util.AttributeSet;

import ir.zennetro.mybook.R;

import android.support.v4.content.ContextCompat;

public class SampleDownloadProgressBar extends DownloadProgressBar{
    public SampleDownloadProgressBar(Context context) {
        super(context);
    }

    public SampleDownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleDownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Must follow super.init, which creates progressBar and sets the base drawable.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.sample_download_progress_bar));
    }

    @Override
    public void show() {
        complete();
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // Set after complete so it replaces the plain background; the width is not changed here.
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sample_download_progress_bar_highlighted_background));

    }

    @Override
    public void complete() {
        super.complete();
        // Applied whatever highlighted is, and also during super.init, since that ends in
        // complete.
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sample_download_progress_bar_background));
    }
}
