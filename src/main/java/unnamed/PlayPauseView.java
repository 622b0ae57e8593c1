package unnamed;

/**
 * The play/pause button of an audio book: idle, playing and progress states, wide (selected) or
 * narrow, and the presenter that handles its clicks.
 */
public interface PlayPauseView {
    void show();

    void showProgress();

    void hide();

    void resetState();

    void showDefaultState();

    OrderBookRequest2 getPresenter();

    void showPlayState();

    void showPauseState();

    void setSelected();
}
