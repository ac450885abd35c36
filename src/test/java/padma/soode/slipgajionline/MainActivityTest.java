/*
 * Drives MainActivity through its buttons and checks what the user would see: the visible form,
 * the toast text, the slip text and the started intent. A single PayrollStub serves all tests, and
 * its address is published as a system property before any activity is built. Its state lasts
 * across tests, so the password tests use separate NIKs (1002 and 1003) to keep their changes from
 * reaching the others. Every request goes through click, which waits for the loading dialog to
 * close.
 */
package padma.soode.slipgajionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import padma.soode.slipgajionline.Functions.SessionManagerUtil;
import payroll.PayrollStub;

/** Drives MainActivity as a user would, against the payroll stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Static, so one server and its tokens, changed passwords and last slips are shared by every
     * test in the class.
     */
    private static PayrollStub stub;
    private MainActivity activity;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = PayrollStub.start();
        // Set in BeforeClass, ahead of the first launch, so every activity built afterwards sees
        // the stub's address.
        System.setProperty("slipgaji.baseUrl", stub.baseUrl());
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void launch() {
        // setup runs onCreate through resume, so showForm has already picked the form when a test
        // starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void logInRefusesAWrongPasswordThenSavesUserAndToken() throws Exception {
        // A wrong password keeps the login form and shows the shared gagal toast.
        login("1001", "salah");
        assertVisible(R.id.form_login);
        assertToast(R.string.gagal);

        login("1001", "rahasia");
        assertVisible(R.id.form_slip);
        SessionManagerUtil session = new SessionManagerUtil(activity);
        assertFalse(session.getToken().isEmpty());
        assertEquals(session.getToken(), session.getUser().getToken());

        // A fresh activity shows the slip form again because the user stays saved in the session.
        launch();
        assertVisible(R.id.form_slip);
    }

    @Test
    public void showsAMonthsPayslipInRupiahAndRefusesAMonthWithout() throws Exception {
        login("1001", "rahasia");
        openSlip(2, "2026");
        // Net pay checks out as 6.200.000 − 280.000 = 5.920.000, all in the rupiah format with dot
        // grouping.
        assertEquals("Gaji pokok: Rp. 4.500.000\nJumlah penerimaan: Rp. 6.200.000\n"
                + "Jumlah potongan: Rp. 280.000\nPenerimaan bersih: Rp. 5.920.000",
                ((TextView) activity.findViewById(R.id.txt_slip)).getText().toString());

        // Position 3 sends month id "4", for which the request fails and the gagal toast appears.
        openSlip(3, "2026");
        assertToast(R.string.gagal);
    }

    @Test
    public void downloadsThePdfOfTheSlipShown() throws Exception {
        login("1001", "rahasia");
        openSlip(2, "2026");
        click(R.id.btn_pdf);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Spinner position 2 means month id "3", so the path ends in 1001_2026_3.pdf, the slip
        // this token opened last.
        assertEquals(stub.baseUrl() + "/pdf/1001_2026_3.pdf", intent.getDataString());
    }

    @Test
    public void changesThePasswordSoTheNewOneLogsIn() throws Exception {
        login("1002", "mawar123");
        type(R.id.edt_password_lama, "mawar123");
        type(R.id.edt_password_baru, "melati456");
        click(R.id.btn_change_password);
        assertToast(R.string.password_diubah);

        // Logging out and in again proves the stub kept the new password, not just the client.
        activity.findViewById(R.id.btn_logout).performClick();
        login("1002", "melati456");
        assertVisible(R.id.form_slip);
    }

    @Test
    public void resetsAForgottenPasswordAndRefusesAnUnknownNik() throws Exception {
        type(R.id.edt_nik, "9999");
        click(R.id.btn_reset);
        assertToast(R.string.gagal);

        type(R.id.edt_nik, "1003");
        click(R.id.btn_reset);
        assertToast(R.string.password_dikirim);
        // The reset gave 1003 a random eight-character password, so logging in with kenanga7 stays
        // on the login form.
        login("1003", "kenanga7");
        assertVisible(R.id.form_login);
    }

    @Test
    public void logsOutKeepingTheFirstLaunchFlag() throws Exception {
        login("1001", "rahasia");
        activity.findViewById(R.id.btn_logout).performClick();
        assertVisible(R.id.form_login);
        SessionManagerUtil session = new SessionManagerUtil(activity);
        assertNull(session.getUser());
        assertEquals("", session.getToken());
        // Logout drops user and token but keeps the first-launch flag false, so the welcome toast
        // does not come back.
        assertFalse(session.isFirstTimeLaunch());
    }

    private void login(String nik, String password) throws Exception {
        type(R.id.edt_nik, nik);
        type(R.id.edt_password, password);
        click(R.id.btn_login);
    }

    private void openSlip(int monthPosition, String year) throws Exception {
        ((Spinner) activity.findViewById(R.id.spinner_bulan)).setSelection(monthPosition);
        type(R.id.edt_tahun, year);
        click(R.id.btn_slip);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a button that sends a request: the loading dialog shows until the answer is handled. */
    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        // The latest dialog must already be showing right after the click, so a click that sends
        // no request fails here.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Polls for up to 500 × 20 ms, about 10 s, idling the main looper each time so that
        // callbacks posted from the network thread can run and close the dialog.
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
    }

    private void assertVisible(int id) {
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }

    private void assertToast(int message) {
        // Only the most recent toast is compared, so an earlier toast from the same test cannot
        // satisfy this check.
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
