package ir.zennetro.mybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.guide.GuideActivity;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.viewholder.AccountViewHolder;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.Store;
import unnamed.AppUtils;
import unnamed.PreferenceStore;
import unnamed.PreferenceStore2;

/**
 * The shared helpers as the jobs use them: Persian digits on the login form and the account page,
 * the account gate of the gift row, the guide flag in preferences, and the logout event.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedLayerTest {
    private static final String PHONE = "09123456789";
    private static final String PHONE_TYPED = "۰۹۱۲۳۴۵۶۷۸۹";

    private StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A cached store of an earlier test's Application would read that test's preferences.
        PreferenceStore.instance = null;
        server = new StubServer(0, Paths.get("stubs/data"));
        server.start(5000, true);
        Communicator.serverUrl = server.baseUrl();
        // Services built for an earlier test's server are built again for this one.
        Communicator.postService = null;
        Communicator.bookService = null;
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                service.onBind(new Intent(RuntimeEnvironment.getApplication(), PlayService.class)));
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        server.stop();
        NewProcess.begin();
    }

    private void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private MainActivity launch() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The "more" tab, where the account page lives. */
    private AccountFragment openAccountPage(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tabBarMore).performClick();
        waitFor("account page", () -> activity.getCurrentPage() instanceof AccountFragment
                && ((AccountFragment) activity.getCurrentPage()).accountViewHolder != null);
        return (AccountFragment) activity.getCurrentPage();
    }

    /** Signs in on the account page's login form with the one-time code, as the user types it. */
    private void loginWithCode(MainActivity activity, AccountFragment page, String typed) throws InterruptedException {
        AccountViewHolder form = page.accountViewHolder;
        form.userEditText.setText(typed);
        form.loginBtn.performClick();
        waitFor("code sent to " + PHONE, () -> server.lastCode(PHONE) != null && !form.inProgress);
        form.txtConfirmationCode.setText(server.lastCode(PHONE));
        form.btnConfirm.performClick();
        waitFor("login", () -> AppUtils.isLoggedIn(activity) && page.accountScroll.getVisibility() == View.VISIBLE);
    }

    /**
     * A phone typed with Persian digits reaches the server in Latin digits (the one-time code goes
     * to 09...), and the account page shows the stored phone and wallet credit in Persian digits.
     */
    @Test
    public void persianDigitsAreLatinForTheServerAndPersianOnScreen() throws Exception {
        Store.Account account = server.store.create(null, PHONE);
        account.credit = 123450;
        MainActivity activity = launch();
        AccountFragment page = openAccountPage(activity);

        loginWithCode(activity, page, PHONE_TYPED);

        assertNull(server.lastCode(PHONE_TYPED));
        assertEquals(PHONE, PreferenceStore2.getInstance(activity).getAccount().phone);
        assertEquals(PHONE_TYPED, page.accountPhone.getText().toString());
        assertTrue(page.accountWalletText.getText().toString(),
                page.accountWalletText.getText().toString().contains("۱۲,۳۴۵"));
    }

    /**
     * The gift row sends a request only for a stored account with an id, a session and an email or
     * phone: not before login, and not for a session whose account has neither.
     */
    @Test
    public void giftRowNeedsASignedInAccountWithEmailOrPhone() throws Exception {
        server.store.create(null, PHONE);
        MainActivity activity = launch();
        AccountFragment page = openAccountPage(activity);
        View giftRow = page.getView().findViewById(R.id.account_get_gift_layout);

        giftRow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(server.store.orders.isEmpty());

        loginWithCode(activity, page, PHONE);
        giftRow.performClick();
        waitFor("gift order", () -> server.store.orders.size() == 1 && page.giftRequest.completed);
        assertEquals("gift", server.store.orders.values().iterator().next().kind);

        // The same live session, but the stored account has neither email nor phone.
        PreferenceStore2 store = PreferenceStore2.getInstance(activity);
        Account stored = store.getAccount();
        store.saveAccount(new Account(stored.id, "", "", stored.nickname, stored.credit, "", 0, true, 0, 0, false));
        ShadowToast.reset();
        giftRow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, server.store.orders.size());
        assertEquals(activity.getString(R.string.must_logged_in), ShadowToast.getTextOfLatestToast());
    }

    /** The guide opens on the first start only: GuideActivity writes the flag MainActivity reads. */
    @Test
    public void guideOpensOnTheFirstStartOnly() {
        MainActivity first = launch();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        controllers.add(Robolectric.buildActivity(GuideActivity.class, guide).setup());
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity second = launch();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    /** Confirming logout forgets the account and the LoggedOutEvent turns the account page to the login form. */
    @Test
    public void logoutEventReachesTheAccountPage() throws Exception {
        server.store.create(null, PHONE);
        MainActivity activity = launch();
        AccountFragment page = openAccountPage(activity);
        loginWithCode(activity, page, PHONE);

        page.getView().findViewById(R.id.logout_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.confirmDialogOkBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(AppUtils.isLoggedIn(activity));
        assertEquals(View.GONE, page.accountScroll.getVisibility());
        assertEquals(View.VISIBLE, page.logoutLayoutContainer.getVisibility());
    }
}
