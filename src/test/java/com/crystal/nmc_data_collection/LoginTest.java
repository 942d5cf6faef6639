/*
 * Checks the login screen against the stub server. A correct login stores one user row, opens home
 * and finishes the login screen. Missing fields, a wrong password or a stopped server each give a
 * toast and store no user. Offline, the login is refused, and a stored user skips the form.
 */
package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.crystal.nmc_data_collection.ACL.Login;
import com.crystal.nmc_data_collection.ACL.UserAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresOneUserAndOpensHome() throws Exception {
        Login login = login("agent", "agent123");
        assertEquals("Login Successful !", lastToast());
        Cursor user = new UserAdapter(app()).queryDetails();
        assertEquals(1, user.getCount());
        user.moveToFirst();
        // Column 1 must hold "7" and column 3 the typed username.
        assertEquals("7", user.getString(1));
        assertEquals("agent", user.getString(3));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginErrorsLeaveNoUser() throws Exception {
        Login login = start(Login.class, new Intent(app(), Login.class));
        type(login, R.id.username, "agent");
        // Only the username is typed, so the required-fields check refuses the attempt.
        click(login, R.id.btnLogin);
        assertEquals("Username or Password Required !", lastToast());

        login("agent", "wrong");
        assertEquals("Login Failed, Username or Password didn't match !", lastToast());
        assertEquals(0, new UserAdapter(app()).queryDetails().getCount());

        // A server that cannot be reached gives the failure message, not a crash.
        stub.stop();
        login("agent", "agent123");
        assertEquals("Login Failed, Username or Password didn't match !", lastToast());

        // Offline, the connection check wins even with both fields filled.
        setOffline();
        type(login, R.id.password, "agent123");
        click(login, R.id.btnLogin);
        assertEquals("Internet Connection Required !", lastToast());
    }

    @Test
    public void storedUserGoesStraightHome() throws Exception {
        login("agent", "agent123");
        // A user row from the earlier login makes the screen go to home and finish at once.
        Login again = start(Login.class, new Intent(app(), Login.class));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
