package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.crystal.nmc_data_collection.ACL.Login;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import nmc.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the stand-in server where R.string.url points, and drives screens as a user would. */
public abstract class AppTestBase {
    protected StubServer stub;
    protected Path store;

    @Before
    public void startStub() throws Exception {
        store = Files.createTempDirectory("nmc-store");
        stub = new StubServer(Paths.get("stubs/data.tsv"), store).start(8089);
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as background tasks finish. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        idle();
    }

    /** Logs in through the Login screen against the stub and returns it. */
    protected Login login(String user, String password) throws InterruptedException {
        Login login = start(Login.class, new Intent(app(), Login.class));
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        click(login, R.id.btnLogin);
        waitFor(() -> lastToast() != null);
        return login;
    }
}
