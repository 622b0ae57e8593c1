package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * A chapter file row of the mini player's list; any download state change redraws the list.
 */
public class ChapterFileHolder extends BookFileViewHolder {
    public final MiniPlayerView.ChapterAdapter adapter;

    public ChapterFileHolder(MiniPlayerView.ChapterAdapter adapter, View view, MainActivity activity,
                             BookWrapper book, boolean darkTheme, boolean showNumber) {
        super(view, activity, book, darkTheme, showNumber);
        this.adapter = adapter;
    }

    @Override
    public void onItemStateChanged(int completedCount) {
        adapter.notifyDataSetChanged();
    }
}
