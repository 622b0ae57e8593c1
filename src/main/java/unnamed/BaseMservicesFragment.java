/*
 * Holds request results back until the fragment can show them. A ResultCallback created inside the
 * fragment becomes its callback. When a result arrives, the callback hides progress and either
 * shows the result at once or, if the fragment is hidden or paused, stores it as pending. onResume
 * replays a pending success and then a pending error. Either one may then close the screen through
 * the activity's back action, which by default happens on success but not on error.
 */
package unnamed;

public abstract class BaseMservicesFragment extends BaseFragment2 {
    public ResultCallback callback;

    /**
     * Only the latest result of each kind is kept, so a second pending success overwrites the
     * first message.
     */
    public boolean pendingError = false;
    public boolean pendingSuccess = false;
    public String pendingErrorMessage;
    public String pendingSuccessMessage;

    /**
     * Starts true so that a result arriving before the first onResume is held rather than shown.
     */
    public boolean isPaused = true;

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // If both kinds are pending, the success is shown first and the error after it.
        if (pendingSuccess){
            pendingSuccess = false;
            if (this.callback != null)
                callback.showSuccess(pendingSuccessMessage);
            if (shouldFinishOnSuccess())
                activity.onBackPressed();
        }
        if (pendingError){
            pendingError = false;
            if (this.callback != null)
                callback.showError(pendingErrorMessage);
            if (shouldFinishOnError())
                activity.onBackPressed();
        }
    }

    public boolean shouldFinishOnSuccess(){
        return true;
    }

    public boolean shouldFinishOnError(){
        return false;
    }

    public abstract class ResultCallback implements RequestCallback {
        public ResultCallback() {
            // Each new ResultCallback replaces the fragment's callback, so onResume replays
            // through the most recently created one.
            callback = this;
        }

        public abstract void showError(String errorMessage);

        public abstract void showSuccess(String receivedMessage);

        @Override
        public void onSuccess(String receivedMessage) {
            hideProgress();
            if (!isVisible() || isPaused){
                pendingSuccess = true;
                pendingSuccessMessage = receivedMessage;
            }else {
                showSuccess(receivedMessage);
                if (shouldFinishOnSuccess()){
                    // If onBackPressed throws IllegalStateException, the result is kept as
                    // pending, so the next onResume shows it again and retries closing.
                    try {
                        activity.onBackPressed();
                    }catch (IllegalStateException e){
                        pendingSuccess = true;
                        pendingSuccessMessage = receivedMessage;
                    }
                }
            }
        }

        @Override
        public void onError(String errorMessage) {
            hideProgress();
            if (!isVisible() || isPaused){
                pendingError = true;
                pendingErrorMessage = errorMessage;
            }else {
                showError(errorMessage);
                if (shouldFinishOnError()){
                    try{
                        activity.onBackPressed();
                    }catch (IllegalStateException e){
                        pendingError = true;
                        pendingErrorMessage = errorMessage;
                    }
                }
            }
        }
    }
}
