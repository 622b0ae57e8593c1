/*
 * Starts MainActivity from a launcher intent, as Android does, under Robolectric with native
 * graphics and a 360x640 dp xhdpi screen. A StubServer serves data for each test. PlayService is
 * built in @Before, and binds to it are routed to its own binder. One test waits for the store
 * page, writes a screenshot and clicks through the tabs. Another shows that the guide opens only
 * on the first launch. The third launches the intent of a download notification and expects book
 * details.
 */
package ir.zennetro.mybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.fragments.EventFragment;
import ir.zennetro.mybook.fragments.HomeFragment;
import ir.zennetro.mybook.fragments.MyLibraryFragment;
import unnamed.SearchFragment;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.guide.GuideActivity;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import unnamed.DownloadNotificationHelper;
import unnamed.IdRes;

/**
 * The program starts as Android starts it: the Application, then MainActivity from the launcher intent.
 * README's start command runs {@link #launcherShowsTheStoreAndEachTabItsPage}: it saves target/start.png and
 * prints the page of each tab; -Dstart.firstFragment=N adds that FIRST_FRAGMENT to the start intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, Paths.get("stubs/data"));
        server.start(5000, true);
        // Points the app at this test's server before any activity is launched.
        Communicator.serverUrl = server.baseUrl();
        // As Android does, a bind to the player service reaches the service's own binder.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        // Without this registration a bind to PlayService under Robolectric would not receive the
        // service's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                service.onBind(new Intent(RuntimeEnvironment.getApplication(), PlayService.class)));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Clears WorkManager's singleton so that the next test's Application can initialise it
        // again.
        NewProcess.begin();
    }

    private MainActivity launch(Intent intent) {
        // setup creates, starts and resumes the activity. visible attaches the window so the decor
        // view gets a size, and idle runs the tasks posted during start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A value that is not a number makes Integer.parseInt throw NumberFormatException, and the
        // test fails while building the intent.
        String first = System.getProperty("start.firstFragment");
        if (first != null && !first.isEmpty())
            intent.putExtra(MainActivity.FIRST_FRAGMENT, Integer.parseInt(first));
        return intent;
    }

    @Test
    public void launcherShowsTheStoreAndEachTabItsPage() throws Exception {
        MainActivity activity = launch(launcher());
        assertEquals(HomeFragment.class, activity.getCurrentPage().getClass());

        // The store's first page arrives from the server stand-in.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, which is why launch makes the window
        // visible first.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory. A missing target directory makes the
        // stream constructor throw FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // tabs[i] must open pages[i], so the two arrays are paired by index.
        int[] tabs = {IdRes.tabBarStore, IdRes.tabBarSearch, IdRes.tabBarLibrary, IdRes.tabBarEvent, IdRes.tabBarMore};
        Class<?>[] pages = {HomeFragment.class, SearchFragment.class, MyLibraryFragment.class, EventFragment.class,
                AccountFragment.class};
        // Clicking from the last tab down ends on the store tab. The first click already leaves
        // the store, so for example i=4 opens AccountFragment and i=0 returns to HomeFragment.
        for (int i = tabs.length - 1; i >= 0; i--) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("tab " + i + ": " + activity.getCurrentPage().getClass().getSimpleName());
            assertEquals(pages[i], activity.getCurrentPage().getClass());
        }
    }

    @Test
    public void theGuideOpensOnTheFirstLaunchOnly() {
        MainActivity first = launch(launcher());
        Intent guide = shadowOf(first).getNextStartedActivity();
        // A first launch starts GuideActivity. If nothing were started, guide would be null and
        // this line would throw.
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Setting up GuideActivity writes the flag that the next MainActivity reads.
        Robolectric.buildActivity(GuideActivity.class, guide).setup();

        MainActivity second = launch(launcher());
        // Within the same test the preferences persist, so the second launch starts no activity.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void theDownloadNotificationOpensBookDetails() {
        BookWrapper book = new BookWrapper();
        book.id = 1;
        book.title = "A book";
        // The shadow returns the Intent that the PendingIntent wraps. Launching it directly stands
        // for tapping the notification.
        Intent intent = shadowOf(new DownloadNotificationHelper(RuntimeEnvironment.getApplication())
                .createContentIntent(RuntimeEnvironment.getApplication(), book)).getSavedIntent();
        MainActivity activity = launch(intent);
        assertNotNull(activity.getCurrentPage());
        assertEquals(BookDetailsFragment.class, activity.getCurrentPage().getClass());
    }
}
