/*
 * Base for Robolectric tests. Each test gets a fresh temporary store and a StubServer on port 8089
 * fed from stubs/data.tsv, and the server is stopped after the test. Helpers drive screens by view
 * id (typing, clicking, choosing spinner items, tapping menu items, answering dialogs) and idle
 * the main looper after each step so posted work runs. Screen flow is followed through started
 * intents: opened builds the next screen, and returnResult hands a child's result back. login,
 * load and loginAndLoad build on these to reach a logged-in state with reference data loaded.
 */
package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.crystal.nmc_data_collection.ACL.Login;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import nmc.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the stand-in server where R.string.url points, and drives screens as a user would. */
public abstract class AppTestBase {
    protected StubServer stub;
    protected Path store;

    @Before
    public void startStub() throws Exception {
        // A new directory for each test, handed to the server together with the data file.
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
        // At most 200 rounds of a 25 ms sleep plus an idle, about 5 seconds, before the assertion
        // fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private android.net.NetworkInfo network;

    protected void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so setOnline can restore it; calling setOnline before any
        // setOffline restores null, which leaves the device offline.
        network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected void setOnline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the screen visible, so it is ready for
        // input.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails the test when the view has no click listener, since performClick then returns
        // false.
        assertTrue(view.performClick());
        idle();
    }

    /** Logs in through the Login screen against the stub and returns it. */
    protected Login login(String user, String password) throws InterruptedException {
        Login login = start(Login.class, new Intent(app(), Login.class));
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        // Cleared so the wait below sees only a toast produced by this login.
        ShadowToast.reset();
        click(login, R.id.btnLogin);
        waitFor(() -> lastToast() != null);
        return login;
    }

    /** Taps a load button, answers YES and waits for the screen to restart itself. */
    protected Settings load(int button) throws Exception {
        Settings settings = start(Settings.class, new Intent(app(), Settings.class));
        click(settings, button);
        // The cast requires the tap to have opened a support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After loading, the screen finishes itself and starts a new Settings; that new screen is
        // built and must show a right-side drawable on the tapped button.
        waitFor(settings::isFinishing);
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.class.getName(), restart.getComponent().getClassName());
        Settings again = start(Settings.class, restart);
        assertNotNull(((TextView) again.findViewById(button)).getCompoundDrawables()[2]);
        return again;
    }


    /**
     * Idling lets the spinner's item-selected listener run before the test continues.
     */
    protected static void select(Activity activity, int id, int position) {
        ((android.widget.Spinner) activity.findViewById(id)).setSelection(position);
        idle();
    }

    /** Taps the menu item, answers YES in the confirm dialog when one opens. */
    protected static void menuYes(Activity activity, int item) {
        // Comparing with the dialog that was latest before the tap tells whether this tap opened a
        // new one; a save stopped by an empty field shows only a toast, so no YES is pressed.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(activity).clickMenuItem(item);
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != before) {
            answer(DialogInterface.BUTTON_POSITIVE);
        }
    }

    /** Logs in and loads the reference data through the Settings screen. */
    protected void loginAndLoad() throws Exception {
        // Logs in first so a token is stored for the load calls; each load restarts Settings and
        // is checked before the next one runs.
        login("agent", "agent123");
        load(R.id.karyalaya_load);
        load(R.id.anya_load);
        load(R.id.nagarpalika);
    }

    /** Presses a button of the dialog that is showing, support or framework. */
    protected static void answer(int which) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Handles dialogs built from either the support or the framework AlertDialog class; any
        // other dialog type throws ClassCastException.
        android.widget.Button b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        b.performClick();
        idle();
    }

    /** The screen that the activity started last, built with the intent it was started with. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also removes that intent from the queue, so two calls walk
        // through successive starts.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Hands the child screen's result back to the screen that started it. */
    protected static void returnResult(Activity from, Activity child) {
        // Passes the result code and intent the child set with setResult; Byaktigat3's YES, for
        // example, gives RESULT_OK with section "4".
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    protected static boolean ticked(Activity activity, int id) {
        TextView section = activity.findViewById(id);
        // A finished section shows a right-side drawable and is disabled; both must hold.
        return section.getCompoundDrawables()[2] != null && !section.isEnabled();
    }

    /** Calls the adapter's insertDetails with "v0", "v1", ... and the CID as argument cidAt. */
    protected static void insert(Object adapter, String cid, int cidAt) throws Exception {
        // Calls every public insertDetails with more than two parameters, each argument set to "v"
        // plus its position; a five-parameter one with cidAt 0 gets (cid, "v1", "v2", "v3", "v4"),
        // and a cidAt beyond the count throws ArrayIndexOutOfBoundsException.
        for (java.lang.reflect.Method m : adapter.getClass().getMethods()) {
            if (m.getName().equals("insertDetails") && m.getParameterCount() > 2) {
                Object[] values = new Object[m.getParameterCount()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = "v" + i;
                }
                values[cidAt] = cid;
                m.invoke(adapter, values);
            }
        }
    }
}
