package unnamed;

/**
 * Host of the login view holder (the account page or the login dialog). The holder asks it before
 * acting on a request result; both checks return false once the host is detached.
 */
public interface LoginViewListener {
    /** A request succeeded with this message; true when the holder may go on. */
    boolean onSuccess(String msg);

    /** A request failed with this message; true when the holder may show it. */
    boolean onError(String msg);

    /** Closes the host's login view. */
    void dismiss();
}
