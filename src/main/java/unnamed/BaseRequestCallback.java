package unnamed;

/**
 * Typed result of a server request. onSuccess, onResponse and onResult are one outcome under three
 * names, and onError and onFailure another under two; callers use any of them and a subclass
 * overrides one, so the base methods forward to the other names (once, without looping back).
 */
public abstract class BaseRequestCallback<T> {
    private boolean forwarding = false;

    public void onSuccess(T result) {
        forwardResult(0, result);
    }

    public void onResponse(T result) {
        forwardResult(1, result);
    }

    public void onResult(T result) {
        forwardResult(2, result);
    }

    public void onError(String message) {
        forwardError(0, message);
    }

    public void onFailure(String message) {
        forwardError(1, message);
    }

    private void forwardResult(int from, T result) {
        if (forwarding) return;
        forwarding = true;
        try {
            if (from != 0) onSuccess(result);
            if (from != 1) onResponse(result);
            if (from != 2) onResult(result);
        } finally {
            forwarding = false;
        }
    }

    private void forwardError(int from, String message) {
        if (forwarding) return;
        forwarding = true;
        try {
            if (from != 0) onError(message);
            if (from != 1) onFailure(message);
        } finally {
            forwarding = false;
        }
    }
}
