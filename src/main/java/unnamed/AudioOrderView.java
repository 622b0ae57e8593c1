package unnamed;

/**
 * The order button of an audio book: order label, stop icon (selected) or progress wheel.
 */
public interface AudioOrderView {
    void setSelectedState(boolean selected);

    void show();

    void showProgress();

    void hide();

    void resetState();

    void updateState();
}
