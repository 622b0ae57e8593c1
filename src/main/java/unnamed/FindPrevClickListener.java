/*
 * Forwards each click on the attached view to the given EpubReaderActivity's onFindPrev, keeping
 * the activity in a final field.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class FindPrevClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;
    public FindPrevClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.onFindPrev();
    }
}
