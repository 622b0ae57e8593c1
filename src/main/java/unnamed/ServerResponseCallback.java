/*
 * Retrofit callback that turns the system notifications in a server reply into side effects and an
 * outcome. Each notification may post an event, change stored preferences or account data, or
 * supply the message. Success means at least one notification had status 0. The outcome is kept in
 * public fields and passed to the RequestCallback, if one is set, as onSuccess or onError with the
 * message. The stored context is the application context, so holding this object doesn't keep an
 * activity alive.
 */
package unnamed;

import com.google.gson.Gson;
import de.greenrobot.event.EventBus;
import android.content.Context;
import android.os.Handler;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.SystemNotificationWrapper;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;
import ir.zennetro.mybook.taghchecore.data.response.SubscriptionInfo;
import ir.zennetro.mybook.taghchecore.events.ChangeCurrencyPanelVisibilityEvent;
import ir.zennetro.mybook.taghchecore.events.LoginNeededEvent;
import ir.zennetro.mybook.taghchecore.events.SetPasswordEvent;
import ir.zennetro.mybook.taghchecore.events.ShowDialogEvent;
import ir.zennetro.mybook.taghchecore.events.TryLoginWithPasswordEvent;
import ir.zennetro.mybook.taghchecore.events.UpdateDialogEvent;

import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServerResponseCallback<T extends PostServiceResponse> implements Callback<T> {
    public boolean isSuccessful = false;
    public boolean sessionChanged = false;

    public String errorMessage;
    public boolean allowLoginPrompt = false;

    public RequestCallback callback;
    public final Context context;

    public ServerResponseCallback(Context context, RequestCallback callback) {
        this(context);
        this.callback = callback;
    }

    public ServerResponseCallback(Context context, RequestCallback callback, boolean allowLoginPrompt) {
        this(context);
        this.callback = callback;
        this.allowLoginPrompt = allowLoginPrompt;
    }

    public ServerResponseCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void success(T t, Response response) {
        // A null body records the generic server error, but it calls neither callback method and
        // leaves the other fields unchanged.
        if (t == null) {
            errorMessage = context.getResources().getString(ResourceIds2.server_error);
            return;
        }
        // Stays -1 unless some notification has status 0, so a reply with no notifications counts
        // as an error with a null message.
        int result = -1;
        // This local and the local sessionChanged below shadow the fields and are copied to them
        // only after the loop.
        String errorMessage = null;

        boolean sessionChanged = false;

        if (t.systemNotifications != null && t.systemNotifications.length != 0) {
            /**
             * checking session changing
             */
            if (!AppUtils.isNullOrEmpty(t.session)) {
                // The session is saved only when the reply also carries notifications;
                // setSession's result becomes sessionChanged.
                sessionChanged = PreferenceStore2.getInstance(context).setSession(t.session, t.timestamp);
            }
            for (SystemNotificationWrapper status : t.systemNotifications) {
                if (status == null) continue;

                // only these statuses let their additional data become the message
                boolean showMessage = false;
                // A status 3 message becomes the error text. A status 4 message is shown as a
                // dialog only when login prompts are allowed. A status 8 message is left to the
                // update event. Any other status posts its message as a dialog.
                if (!AppUtils.isNullOrEmpty(status.message)) {
                    // status == 8 is for updates
                    if (status.status != 8) {
                        if (status.status == 3) {
                            errorMessage = status.message;
                        } else if (status.status != 4 || allowLoginPrompt)
                            EventBus.getDefault().post(new ShowDialogEvent(status.message));
                    }
                }
                // Statuses 0 and 2, and status 4 without a login prompt, set showMessage, which
                // lets their additional data replace the message after the switch. Statuses not
                // listed have no effect here.
                switch (status.status) {
                    case 0:
                        result = 0;
                        showMessage = true;
                        break;
                    case 2:
                        PreferenceStore2.logout(context);
                        showMessage = true;
                        break;
                    case 8:
                        EventBus.getDefault().post(new UpdateDialogEvent(status.message, status.additionalData));
                        break;
                    case 16:
                        EventBus.getDefault().post(new TryLoginWithPasswordEvent());
                        break;
                    case 4:
                        // Without a login prompt, the need to log in is reported only through the
                        // message; with one, a LoginNeededEvent asks for it.
                        if (!allowLoginPrompt) {
                            showMessage = true;
                            break;
                        }
                        EventBus.getDefault().post(new LoginNeededEvent());
                        break;
                    case 18: {
                        AppUtils.setRestrictedConfigured(false);
                        EventBus.getDefault().post(new ChangeCurrencyPanelVisibilityEvent());
                    }
                    break;
                    case 9:
                        // Replaces the stored account with a default one.
                        PreferenceStore2.getInstance(context).saveAccount(Account.createDefault());
                        break;
                    case 12:
                        EventBus.getDefault().post(new SetPasswordEvent(status.additionalData));
                        break;
                    case 10: {
                        // parseInt is not inside a try, so non-numeric data makes parseInt throw
                        // out of success(). Otherwise 0 enqueues 0, and an upper bound of 5
                        // enqueues nextInt(5) + 1, a value from 1 to 5.
                        int upper = Integer.parseInt(status.additionalData);
                        if (upper == 0) {
                            PreferenceStore2.enqueueKeepUpdate(0);
                        } else {
                            PreferenceStore2.enqueueKeepUpdate(new Random().nextInt(upper) + 1);
                        }
                    }
                    break;
                    case 11:
                        Gson parser = new Gson();
                        Account account = null;
                        try {
                            // Malformed JSON leaves account null. The stored account is updated
                            // only when email and phone are present and both accounts have the
                            // same position.
                            account = parser.fromJson(status.additionalData, Account.class);
                        } catch (Exception ignored) {
                        }
                        if (account != null && AppUtils.hasEmailAndPhone(context) && PreferenceStore2.getInstance(context).getAccount().getPosition() == account.getPosition())
                            PreferenceStore2.getInstance(context).updateAccount(account);
                        break;
                    case 13:
                        try {
                            // Highlights are queued for pulling only for a book found locally in
                            // state 1; a bad id or a failed lookup is ignored.
                            int bookId = Integer.parseInt(status.additionalData);
                            BookWrapper book = BookManager.getInstance(context).getBook(bookId);
                            if (book != null) {
                                if (book.getState() == 1)
                                    PreferenceStore2.enqueuePullHighlight(bookId);
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    case 14:
                        Gson parser2 = new Gson();
                        try {
                            SubscriptionInfo subscriptionInfo = parser2.fromJson(status.additionalData, SubscriptionInfo.class);
                            if (subscriptionInfo != null) {
                                // The save is posted to a Handler on the calling thread's looper,
                                // so it runs after this callback returns.
                                Handler handler = new Handler();
                                handler.post(new SubscriptionSaveRunnable(context, subscriptionInfo));
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                }
                // Later notifications overwrite earlier ones: status 3 with message A followed by
                // status 0 with data B ends with message B and success.
                if (showMessage && !AppUtils.isNullOrEmpty(status.additionalData))
                    errorMessage = status.additionalData;
            }
        }
        this.sessionChanged = sessionChanged;
        this.errorMessage = errorMessage;
        this.isSuccessful = (result == 0);
        if (callback != null) {
            if (isSuccessful) {
                callback.onSuccess(errorMessage);
            } else {
                callback.onError(errorMessage);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A Retrofit failure reports the generic server error; isSuccessful is not reset here.
        errorMessage = context.getResources().getString(ResourceIds2.server_error);
        if (callback != null)
            callback.onError(errorMessage);
    }
}
