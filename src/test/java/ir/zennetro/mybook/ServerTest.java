/*
 * Exercises the app's network layer against a StubServer that @Before builds from stubs/data. That
 * covers Communicator, ServerResponseCallback, PreferenceStore2 and BookManager. Before each test
 * it points Communicator at that server and drops the cached services. After each test it stops
 * the server, unregisters the sync counter and clears WorkManager's singleton. Retrofit answers
 * arrive on the main looper, so await pumps that looper and polls a condition while the request
 * runs on other threads. The tests cover OTP sign-up then password login, store and search
 * listings, the library diff, paid and free orders, and how ServerResponseCallback maps
 * notification statuses.
 */
package ir.zennetro.mybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.PostParameterWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.SystemNotificationWrapper;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.BooksBoxesResponse;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;
import ir.zennetro.mybook.taghchecore.events.LoginNeededEvent;
import ir.zennetro.mybook.taghchecore.events.SyncEvent;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

import stubserver.Store;
import stubserver.StubServer;
import unnamed.AppUtils;
import unnamed.BaseRequestCallback;
import unnamed.BookManager;
import unnamed.PreferenceStore2;
import unnamed.RequestCallback;
import unnamed.ResourceIds2;
import unnamed.ServerResponseCallback;

/** The network layer as the app calls it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Created for each test. The tests read its store and catalogue directly to compare the server
     * side with what the app stored.
     */
    private StubServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, Paths.get("stubs/data"));
        server.start(5000, true);
        // Communicator reads this static URL when it builds its services. Nulling the services
        // below makes them be built again with this URL.
        Communicator.serverUrl = server.baseUrl();
        // each test has its own server port: the services are built again for it
        Communicator.postService = null;
        Communicator.bookService = null;
        // The Application that Robolectric makes for the current test, whose preferences
        // PreferenceStore2 reads.
        context = RuntimeEnvironment.getApplication();
        // The default EventBus is static and outlives the test's Application. syncs is registered
        // here and unregistered in stopServer, so a later test never counts into this instance.
        EventBus.getDefault().register(syncs);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        EventBus.getDefault().unregister(syncs);
        // Clears WorkManager's static instances so that the next test's Application can initialise
        // WorkManager again.
        NewProcess.begin();
    }

    /** The outcome of a request, as the app's RequestCallback receives it. */
    static class Outcome implements RequestCallback {
        Boolean ok;
        String message;

        @Override
        public void onSuccess(String message) {
            this.ok = true;
            this.message = message;
        }

        @Override
        public void onError(String message) {
            this.ok = false;
            this.message = message;
        }
    }

    /**
     * done is set on both paths, because result or error alone stays null on the other path and
     * cannot signal completion.
     */
    static class OrderOutcome extends BaseRequestCallback<OrderBookResponse> {
        OrderBookResponse result;
        String error;
        boolean done;

        @Override
        public void onSuccess(OrderBookResponse result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(String message) {
            this.error = message;
            done = true;
        }
    }

    /**
     * EventBus 2 finds subscriber methods named onEvent by reflection, which is why the class and
     * the method are public.
     */
    public static class LoginNeededListener {
        int count;

        public void onEvent(LoginNeededEvent event) {
            count++;
        }
    }

    /** Counts finished library syncs (the sign-in starts one of its own). */
    public static class SyncListener {
        /**
         * volatile because the test thread polls this count inside await.
         */
        volatile int count;

        public void onEvent(SyncEvent event) {
            count++;
        }
    }

    private final SyncListener syncs = new SyncListener();

    /** Runs the main looper (where Retrofit delivers) until done, for at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives a 10000 ms deadline. Each round runs the looper's pending tasks, then sleeps 20 ms
        // so the network threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs anything queued after the condition turned true. If the deadline
        // passed first, the assertion fails with "no answer in time".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private Outcome call(java.util.function.Consumer<Outcome> request) throws InterruptedException {
        Outcome o = new Outcome();
        request.accept(o);
        // call returns once either onSuccess or onError has set ok, so callers must check ok
        // themselves.
        await(() -> o.ok != null);
        return o;
    }

    /** The OTP sign-in of the account screen: the code is "sent", then verified. */
    private Account signIn(String phone) throws InterruptedException {
        assertTrue(call(o -> Communicator.loginWithPhoneOrEmail("", phone, false, o)).ok);
        // The code the server recorded for this phone in the previous step. verifyOtp sends it
        // back.
        String code = server.lastCode(phone);
        assertTrue(call(o -> Communicator.verifyOtp(phone, "", code, o)).ok);
        // Sign-in starts a library sync. Waiting for its SyncEvent keeps the stored account from
        // being read before the sync ends.
        await(() -> syncs.count > 0);
        return PreferenceStore2.getInstance(context).getAccount();
    }

    private OrderOutcome order(int bookId) throws InterruptedException {
        OrderOutcome o = new OrderOutcome();
        // orderBook2 answers through OrderOutcome, whose done flag order then waits on.
        Communicator.orderBook2(new OrderBookRequest(context, bookId, false, false, false, "store"), true, o);
        await(() -> o.done);
        return o;
    }

    @Test
    public void signUpWithCodeThenPasswordLogin() throws Exception {
        String phone = "09121111111";
        PreferenceStore2 prefs = PreferenceStore2.getInstance(context);
        assertTrue(call(o -> Communicator.loginWithPhoneOrEmail("", phone, false, o)).ok);
        String code = server.lastCode(phone);
        assertNotNull(code);
        // the new-password screen: the code and the password complete the sign-up
        Outcome signUp = call(o -> Communicator.verifySignupOtp(phone, "", code, "secret-1", o));
        assertTrue(signUp.ok);
        await(() -> syncs.count > 0);
        // A non-empty session shows that the sign-up also logged the user in.
        assertFalse(prefs.getSession().isEmpty());
        assertEquals(phone, prefs.getAccount().phone);
        assertTrue(AppUtils.hasEmailAndPhone(context));
        // only the password's sha1 reaches the server
        assertEquals(Store.sha1Hex("secret-1"), server.store.findByLogin(null, phone).passSha1);

        // After logout the next login starts with no local session or account.
        PreferenceStore2.logout(context);
        assertFalse(AppUtils.hasEmailAndPhone(context));
        Outcome wrong = call(o -> Communicator.login("", phone, "secret-2", o));
        // A wrong password must fail, leave the session empty and the account without an id, and
        // leave no email or phone behind.
        assertFalse(wrong.ok);
        assertEquals("wrong username or password", wrong.message);
        assertEquals("", prefs.getSession());
        assertFalse(prefs.getAccount().hasId());
        assertFalse(AppUtils.hasEmailAndPhone(context));

        Outcome right = call(o -> Communicator.login("", phone, "secret-1", o));
        assertTrue(right.ok);
        assertFalse(prefs.getSession().isEmpty());
        // The right password stores the server's account id for this phone.
        assertEquals(server.store.findByLogin(null, phone).id, prefs.getAccount().id);
        assertTrue(AppUtils.hasEmailAndPhone(context));
    }

    @Test
    public void storeBoxesAndSearchListCatalogueBooks() throws Exception {
        // The store page must list every catalogue book. The comparison uses sets, so the order of
        // books and books repeated across boxes do not matter.
        Set<Integer> catalogue = server.catalog.books.keySet();
        BooksBoxesResponse[] answer = new BooksBoxesResponse[1];
        Callback<BooksBoxesResponse> cb = new Callback<BooksBoxesResponse>() {
            @Override
            public void success(BooksBoxesResponse r, Response response) {
                answer[0] = r;
            }

            @Override
            public void failure(RetrofitError error) {
                // A transport failure throws from the callback, instead of leaving answer[0] null
                // until the timeout.
                throw new AssertionError(error);
            }
        };
        // the store page: the list filter marker only, as PagedBooksLoader sends it
        FilterListWrapper home = new FilterListWrapper();
        home.addItem(15, 13, "");
        PreferenceStore2 prefs = PreferenceStore2.getInstance(context);
        Communicator.getBookService().getEverything(prefs.getSession(), prefs.getTrackingData(), new Gson().toJson(home), 0, 0, 18, 10, cb);
        await(() -> answer[0] != null);
        assertFalse(answer[0].booksBoxes.isEmpty());
        Set<Integer> shown = new HashSet<>();
        for (BooksBoxesWrapper box : answer[0].booksBoxes) {
            for (BookWrapper b : box.books) shown.add(b.id);
        }
        assertEquals(catalogue, shown);

        // a search, as SearchFragment builds its filter
        answer[0] = null;
        FilterListWrapper search = new FilterListWrapper();
        search.addOrUpdateQueryFilter("garden");
        search.addItem(15, 13, "");
        Communicator.getBookService().getEverything(prefs.getSession(), prefs.getTrackingData(), new Gson().toJson(search), 0, 0, 18, 10, cb);
        await(() -> answer[0] != null);
        // In the catalogue data only book 1001 matches "garden".
        assertEquals(1, answer[0].booksList.booksList.size());
        assertEquals(1001, answer[0].booksList.booksList.get(0).id);
        assertEquals("The Small Garden", answer[0].booksList.booksList.get(0).title);
    }

    @Test
    public void libraryDiffBringsTheAccountsBooks() throws Exception {
        Account me = signIn("09122222222");
        Store.Account onServer = server.store.findByLogin(null, "09122222222");
        // The books are granted after sign-in, so only the diff can bring them to the device.
        server.store.grant(onServer, 1001);
        server.store.grant(onServer, 1005);
        BookManager books = BookManager.getInstance(context);
        // Book 1001 must not be local yet, otherwise the diff would prove nothing.
        assertFalse(books.hasBook(1001, me.id));

        // The library version stored by the sign-in sync, used as the diff's starting point.
        long since = PreferenceStore2.getInstance(context).getAccount().lastLibraryVersion;
        assertTrue(call(o -> Communicator.getLibraryDiff(since, o)).ok);
        // BookManager stores the diff's books after the callback has reported success, so the test
        // polls again.
        await(() -> books.hasBook(1001, me.id) && books.hasBook(1005, me.id));
        assertEquals("The Small Garden", books.getBook(1001).title);
        // Book 1002 was never granted, so it must not appear.
        assertFalse(books.hasBook(1002, me.id));
        // the next diff starts from the version this one reached
        await(() -> PreferenceStore2.getInstance(context).getAccount().lastLibraryVersion == onServer.libraryVersion);
    }

    @Test
    public void paidOrderWaitsForPaymentFreeOrderIsGranted() throws Exception {
        signIn("09123333333");
        Store.Account onServer = server.store.findByLogin(null, "09123333333");

        // A paid book that has not been paid for: the answer has a payment URL, no download URL,
        // and no ownership on the server.
        OrderOutcome unpaid = order(1002);
        assertNull(unpaid.error);
        assertFalse(unpaid.result.paymentUrl == null || unpaid.result.paymentUrl.isEmpty());
        assertTrue(unpaid.result.downloadUrl == null || unpaid.result.downloadUrl.isEmpty());
        assertFalse(server.store.owns(onServer, 1002));
        // orderId stays -1 if no "orderId" parameter comes back, and markOrderPaid is then asked
        // about -1.
        int orderId = -1;
        for (PostParameterWrapper p : unpaid.result.parameters) {
            if ("orderId".equals(p.key)) orderId = Integer.parseInt(p.value);
        }
        // ordering again before paying still gives only the payment page
        assertTrue(order(1002).result.downloadUrl == null);

        // The server marks the order paid, and the repeated order now gives a download URL and
        // grants the book.
        assertTrue(server.markOrderPaid(orderId));
        OrderOutcome paid = order(1002);
        assertFalse(paid.result.downloadUrl == null || paid.result.downloadUrl.isEmpty());
        assertTrue(server.store.owns(onServer, 1002));

        // Book 1003 is granted at once: there is no payment URL, there is a download URL, and the
        // server records ownership.
        OrderOutcome free = order(1003);
        assertTrue(free.result.paymentUrl == null || free.result.paymentUrl.isEmpty());
        assertFalse(free.result.downloadUrl == null || free.result.downloadUrl.isEmpty());
        assertTrue(server.store.owns(onServer, 1003));
    }

    /**
     * Builds a response with exactly one system notification whose fields are given by the caller.
     */
    private static PostServiceResponse answer(int status, String message, String additionalData) {
        SystemNotificationWrapper n = new SystemNotificationWrapper();
        n.status = status;
        n.message = message;
        n.additionalData = additionalData;
        PostServiceResponse r = new PostServiceResponse();
        r.systemNotifications = new SystemNotificationWrapper[]{n};
        return r;
    }

    /**
     * Calls success directly with hand-built responses. Status 0 succeeds with additionalData as
     * the message, and status 3 fails with the notification's message. Status 4 fails and posts
     * one LoginNeededEvent. An empty notification list fails, and a null body fails with the
     * server_error text without posting a further event.
     */
    @Test
    public void responseCallbackRules() {
        // The HTTP response is only passed through. Its URL, 200 status and empty header list are
        // not what the callback decides on.
        Response http = new Response("http://127.0.0.1/x", 200, "OK", new ArrayList<Header>(), null);
        LoginNeededListener listener = new LoginNeededListener();
        // The listener is registered only for this test and unregistered in the finally block, so
        // a failed assertion does not leave it on the static bus.
        EventBus.getDefault().register(listener);
        try {
            Outcome ok = new Outcome();
            new ServerResponseCallback<PostServiceResponse>(context, ok, true).success(answer(0, null, "saved"), http);
            assertEquals(Boolean.TRUE, ok.ok);
            assertEquals("saved", ok.message);

            Outcome refused = new Outcome();
            new ServerResponseCallback<PostServiceResponse>(context, refused, true).success(answer(3, "not allowed", null), http);
            assertEquals(Boolean.FALSE, refused.ok);
            assertEquals("not allowed", refused.message);

            Outcome login = new Outcome();
            new ServerResponseCallback<PostServiceResponse>(context, login, true).success(answer(4, null, null), http);
            assertEquals(Boolean.FALSE, login.ok);
            // Exactly one LoginNeededEvent: the status-4 answer posted it.
            assertEquals(1, listener.count);

            // an answer without notifications is an error
            Outcome empty = new Outcome();
            new ServerResponseCallback<PostServiceResponse>(context, empty, true).success(new PostServiceResponse(), http);
            assertEquals(Boolean.FALSE, empty.ok);

            // no body at all: the request failed with the server error
            Outcome none = new Outcome();
            ServerResponseCallback<PostServiceResponse> nothing = new ServerResponseCallback<>(context, none, true);
            nothing.success(null, http);
            assertFalse(nothing.isSuccessful);
            assertEquals(context.getString(ResourceIds2.server_error), nothing.errorMessage);
            // Either null or false is accepted, as long as the callback did not report success.
            assertFalse(Boolean.TRUE.equals(none.ok));
            assertEquals(1, listener.count);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
