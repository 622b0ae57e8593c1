package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Downloads row shown under the mini player's titles; binding and mode changes go back to the
 * mini player.
 */
public class MiniPlayerHeaderHolder extends BookViewHolder {
    public final MiniPlayerView miniPlayerView;

    public MiniPlayerHeaderHolder(MiniPlayerView miniPlayerView, View itemView, MainActivity activity,
                                  BookWrapper book, boolean nightMode) {
        super(itemView, activity, book, nightMode);
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void bindExtras() {
        miniPlayerView.refreshChapters();
    }

    @Override
    public void setMode(int mode) {
        // the mode is the mini player's current index
        miniPlayerView.setCurrentIndex(mode);
    }
}
