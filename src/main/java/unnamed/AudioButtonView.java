/*
 * Declares open, update, retry, cancel and dismiss callbacks plus a loading-visibility setter.
 */
package unnamed;

public interface AudioButtonView {
    void onCancel();

    void onDismiss();

    void onOpen();

    void onRetry();

    void onUpdate();

    void setLoadingVisible(boolean visible);
}
