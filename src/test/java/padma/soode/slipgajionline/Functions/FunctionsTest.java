/*
 * Checks the helper classes directly under Robolectric. It covers the month adapter's rows, the
 * rupiah, date and time formats, the toolbar height under the app theme, and how
 * SessionManagerUtil stores and clears a user and token. The session test builds its user with
 * ResponseUtil.parseToModel from a JSON string with the same keys the login answer carries.
 */
package padma.soode.slipgajionline.Functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import padma.soode.slipgajionline.Model.BulanModel;
import padma.soode.slipgajionline.Model.MasterUserModel;
import padma.soode.slipgajionline.R;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void monthSpinnerRowsShowMonthNames() {
        MonthSpinnerAdapter adapter = new MonthSpinnerAdapter(app, new ArrayList<>(Arrays.asList(
                new BulanModel("1", "Januari"), new BulanModel("2", "Februari"))));
        assertEquals(2, adapter.getCount());
        // Position 1 is the second row, so its text view must hold "Februari"; the FrameLayout
        // gives getView a parent to inflate the row into.
        TextView row = adapter.getView(1, null, new FrameLayout(app)).findViewById(R.id.custon_spinner_text);
        assertEquals("Februari", row.getText().toString());
    }

    @Test
    public void formatsRupiahDatesTimesAndToolbarHeight() {
        assertEquals("Rp. 1.500.000", Utils.getRupiah("1500000"));
        // An empty amount formats as zero rather than failing.
        assertEquals("Rp. 0", Utils.getRupiah(""));
        // Fixing the default zone to UTC makes the date and time results independent of the
        // machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // 86400 seconds is one day after the epoch, giving 2 January in day-month-year order; 3661
        // seconds is 1 h 1 min 1 s.
        assertEquals("02-01-1970", Utils.getDate(86400));
        assertEquals("01:01:01 UTC", Utils.getTime(3661));
        assertTrue(Utils.getToolbarHeight(new ContextThemeWrapper(app, R.style.AppTheme)) > 0);
    }

    @Test
    public void sessionKeepsUserAndTokenUntilClearedButNotFirstLaunchFlag() {
        SessionManagerUtil session = new SessionManagerUtil(app);
        assertNull(session.getUser());
        // Before anything is saved, the user is null but the token is an empty string, not null.
        assertEquals("", session.getToken());

        session.saveUser(ResponseUtil.parseToModel("{\"nik\":\"1001\",\"nama\":\"Budi\",\"token\":\"abc\"}", MasterUserModel.class));
        session.saveToken("abc");
        session.setFirstTimeLaunch(false);
        assertEquals("abc", session.getUser().getToken());
        assertEquals("abc", session.getToken());

        session.sessionClear();
        assertNull(session.getUser());
        assertEquals("", session.getToken());
        // sessionClear removes the user and token, while the first-launch flag stays false.
        assertFalse(session.isFirstTimeLaunch());
    }
}
