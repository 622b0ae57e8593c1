package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Click listener that asks the EPUB reader activity it holds to open its content fragment,
 * whichever view was clicked.
 */
public final class OpenContentClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public OpenContentClickListener(EpubReaderActivity epubreaderactivity) {
        activity = epubreaderactivity;
    }

    @Override
    public void onClick(View view) {
        activity.openContentFragment();
    }
}
