package unnamed;

/**
 * The progress wheel of a play/pause button while an order or reading-position request runs;
 * hiding it puts the button back in its idle state until the player reports a new one.
 */
public class PlayButtonProgress {
    public final PlayPauseView view;

    public PlayButtonProgress(PlayPauseView view) {
        this.view = view;
    }

    public void show() {
        view.showProgress();
    }

    public void hide() {
        view.showDefaultState();
    }
}
