/*
 * Runs the whole app on one screen. onCreate fills the month list, wires each button to an
 * HttpRequest call and lets showForm pick the visible form. showForm shows the slip form exactly
 * when SessionManagerUtil holds a saved user. A successful login saves the parsed user and its
 * token, then re-runs showForm; logout clears the session and re-runs it. Every request shares one
 * error callback.
 */
package padma.soode.slipgajionline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import padma.soode.slipgajionline.Functions.HttpRequest;
import padma.soode.slipgajionline.Functions.MonthSpinnerAdapter;
import padma.soode.slipgajionline.Functions.ResponseUtil;
import padma.soode.slipgajionline.Functions.SessionManagerUtil;
import padma.soode.slipgajionline.Functions.Utils;
import padma.soode.slipgajionline.Model.BulanModel;
import padma.soode.slipgajionline.Model.ChangePasswordModel;
import padma.soode.slipgajionline.Model.GajiModel;
import padma.soode.slipgajionline.Model.GetDataGajiModel;
import padma.soode.slipgajionline.Model.LoginModel;
import padma.soode.slipgajionline.Model.MasterUserModel;

/**
 * The launcher: a login form while no user is saved, else the slip form with the payslip, its PDF,
 * the password change and logout.
 */
public class MainActivity extends Activity {
    private final ArrayList<BulanModel> bulanList = new ArrayList<>();
    /**
     * Shared by every request, so any failure shows the same gagal toast and the error itself is
     * ignored.
     */
    private final HttpRequest.ErrorCallback onError = error -> toast(R.string.gagal);
    private SessionManagerUtil session;
    private HttpRequest http;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = new SessionManagerUtil(this);
        http = new HttpRequest(this, true);
        // The welcome toast appears only until the flag is stored as false, and sessionClear on
        // logout leaves that flag alone.
        if (session.isFirstTimeLaunch()) {
            toast(R.string.selamat_datang);
            session.setFirstTimeLaunch(false);
        }

        // Each month's id is its 1-based position as a string, so the third name gets "3", which
        // showSlip later sends as the month.
        String[] names = getResources().getStringArray(R.array.bulan);
        for (int i = 0; i < names.length; i++) {
            bulanList.add(new BulanModel(String.valueOf(i + 1), names[i]));
        }
        ((Spinner) findViewById(R.id.spinner_bulan)).setAdapter(new MonthSpinnerAdapter(this, bulanList));

        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.btn_reset).setOnClickListener(v -> resetPassword());
        findViewById(R.id.btn_slip).setOnClickListener(v -> showSlip());
        // No month or year is passed here; the callback opens whatever URL the service returns
        // with ACTION_VIEW.
        findViewById(R.id.btn_pdf).setOnClickListener(v -> http.downloadPdf(
                url -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))), onError));
        // Both passwords are read from the fields at click time, and the saved session is left
        // unchanged on success.
        findViewById(R.id.btn_change_password).setOnClickListener(v -> http.changePassword(
                new ChangePasswordModel(text(R.id.edt_password_lama), text(R.id.edt_password_baru)),
                data -> toast(R.string.password_diubah), onError));
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            session.sessionClear();
            showForm();
        });
        showForm();
    }

    private void login() {
        http.login(new LoginModel(text(R.id.edt_nik), text(R.id.edt_password)), data -> {
            // The same token is stored both inside the saved user and on its own through
            // saveToken, so the two always match after a login.
            MasterUserModel user = ResponseUtil.parseToModel(data, MasterUserModel.class);
            session.saveUser(user);
            session.saveToken(user.getToken());
            showForm();
        }, onError);
    }

    private void resetPassword() {
        // Only the NIK is set on an otherwise empty user, and only the NIK field is read for the
        // reset.
        MasterUserModel user = new MasterUserModel();
        user.setNik(text(R.id.edt_nik));
        http.resetPassword(user, data -> toast(R.string.password_dikirim), onError);
    }

    private void showSlip() {
        // The adapter's getItem returns null, so the month comes from this list by position.
        BulanModel bulan = bulanList.get(((Spinner) findViewById(R.id.spinner_bulan)).getSelectedItemPosition());
        // The year field goes out as typed, with no check, so an empty or non-numeric year still
        // reaches the service.
        http.getDataGaji(new GetDataGajiModel(bulan.getId(), text(R.id.edt_tahun)), data -> {
            // Each int amount is formatted through rupiah in this order: base pay, total received,
            // total deductions, net. For example, 6200000 − 280000 gives a net of "Rp. 5.920.000".
            GajiModel gaji = ResponseUtil.parseToModel(data, GajiModel.class);
            ((TextView) findViewById(R.id.txt_slip)).setText(getString(R.string.slip,
                    rupiah(gaji.getGaji_egaji()), rupiah(gaji.getGaji_jml_penerimaan()),
                    rupiah(gaji.getPotongan_jml_potong()), rupiah(gaji.getPenerimaan_bersih())));
        }, onError);
    }

    private void showForm() {
        // Being logged in means only that a user is saved; the token is not checked here.
        boolean loggedIn = session.getUser() != null;
        findViewById(R.id.form_login).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        findViewById(R.id.form_slip).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    private static String rupiah(int amount) {
        // Turns the int into its decimal string first, so 1500000 becomes "Rp. 1.500.000".
        return Utils.getRupiah(String.valueOf(amount));
    }

    private void toast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
