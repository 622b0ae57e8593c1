/*
 * Base fragment that delivers request results only while it is visible and has been resumed;
 * otherwise it parks the result or error in fields for onResume to deliver. A ResultCallback
 * subclass registers itself as the fragment's callback when it is constructed. Its final onResult
 * and onError hide loading first. They then either call the abstract handlers and optionally close
 * the fragment through onBackPressed, or store the value.
 */
package unnamed;

public abstract class PendingResultFragment<item> extends BaseFragment2 {
    // stays true until the fragment has been resumed for the first time
    public boolean isFirstResume = true;
    public PendingResultFragment<item>.ResultCallback callback;
    public String pendingError;
    public boolean hasPendingError = false;
    public item pendingItem;
    public boolean hasPendingItem = false;

    public abstract boolean shouldCloseOnError();

    public boolean shouldCloseOnResult() {
        return true;
    }

    // the request is over, whatever its outcome: the loading shown for it goes away
    public void onRequestFinished() {
        hideLoading();
    }

    public abstract class ResultCallback extends BaseRequestCallback<item> {

        public abstract void onItemReceived(item item);

        public abstract void onErrorReceived(String error);

        /**
         * Constructing a second callback replaces the first, so only the newest callback has
         * results replayed to it in onResume.
         */
        public ResultCallback() {
            PendingResultFragment.this.callback = this;
        }

        @Override
        public final void onResult(item item) {
            PendingResultFragment.this.onRequestFinished();
            // Before the first onResume, or while the fragment is hidden, the item is stored.
            // There is a single slot, so a second item arriving before the resume overwrites the
            // first.
            if(PendingResultFragment.this.isVisible() && !PendingResultFragment.this.isFirstResume) {
                this.onItemReceived(item);
                if(PendingResultFragment.this.shouldCloseOnResult()) {
                    try {
                        PendingResultFragment.this.activity.onBackPressed();
                    } catch (IllegalStateException exception) {
                        PendingResultFragment.this.hasPendingItem = true;
                        PendingResultFragment.this.pendingItem = item;
                    }
                }
            } else {
                PendingResultFragment.this.hasPendingItem = true;
                PendingResultFragment.this.pendingItem = item;
            }
        }

        @Override
        public final void onError(String error) {
            PendingResultFragment.this.onRequestFinished();
            if(PendingResultFragment.this.isVisible() && !PendingResultFragment.this.isFirstResume) {
                this.onErrorReceived(error);
                if(PendingResultFragment.this.shouldCloseOnError()) {
                    try {
                        PendingResultFragment.this.activity.onBackPressed();
                    } catch (IllegalStateException exception) {
                        PendingResultFragment.this.hasPendingError = true;
                        PendingResultFragment.this.pendingError = error;
                    }
                }
            } else {
                PendingResultFragment.this.hasPendingError = true;
                PendingResultFragment.this.pendingError = error;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that results arriving from now on, while the fragment is visible, are
        // handled at once.
        this.isFirstResume = false;
        if(this.hasPendingItem) {
            // The flag is reset before delivery, and a pending item is handled before a pending
            // error, so both may call onBackPressed in one resume.
            this.hasPendingItem = false;
            if(this.callback != null) {
                this.callback.onItemReceived(this.pendingItem);
            }

            if(this.shouldCloseOnResult()) {
                this.activity.onBackPressed();
            }

            this.pendingItem = null;
        }

        if(this.hasPendingError) {
            this.hasPendingError = false;
            if(this.callback != null) {
                this.callback.onErrorReceived(this.pendingError);
            }

            if(this.shouldCloseOnError()) {
                this.activity.onBackPressed();
            }

            this.pendingError = null;
        }

    }
}
