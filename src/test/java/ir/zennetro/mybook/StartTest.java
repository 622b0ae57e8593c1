package ir.zennetro.mybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import ir.zennetro.mybook.audioBook.PlayService;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.HomeFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The program starts as Android starts it: the Application, then MainActivity from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, Paths.get("stubs/data"));
        server.start(5000, true);
        Communicator.serverUrl = server.baseUrl();
        // As Android does, a bind to the player service reaches the service's own binder.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                service.onBind(new Intent(RuntimeEnvironment.getApplication(), PlayService.class)));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherShowsTheStoreTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        assertNotNull(activity.getCurrentPage());
        assertEquals(HomeFragment.class, activity.getCurrentPage().getClass());
    }
}
