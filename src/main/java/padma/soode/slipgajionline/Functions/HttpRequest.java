/*
 * Sends the app's server calls through one shared Volley queue and reports each result to
 * callbacks the caller supplies. Each public call picks an endpoint and, for most, serializes a
 * model to JSON with Gson. httpHandler expects a JSON object reply, while httpStrHandler hands
 * back the raw text. Both attach the stored session token as an Authorization header and apply the
 * same timeout and retry policy. A non-cancelable progress dialog is shown on the UI thread while
 * a request is pending, but only when the instance was built with loading true and the call also
 * asks for it.
 */
package padma.soode.slipgajionline.Functions;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import padma.soode.slipgajionline.Model.ChangePasswordModel;
import padma.soode.slipgajionline.Model.GetDataGajiModel;
import padma.soode.slipgajionline.Model.LoginModel;
import padma.soode.slipgajionline.Model.MasterUserModel;

public class HttpRequest {
    private Activity activity;
    /**
     * Built once per instance and reused by every request, so overlapping requests share one
     * dialog and the first reply dismisses it.
     */
    private SweetAlertDialog pDialog;
    /**
     * Instance-wide switch: when false, neither showLoading nor hideLoading touches the dialog,
     * whatever each call passes.
     */
    private boolean loading;
    private SessionManagerUtil util;
    // One queue for the whole app, so its dispatcher threads are started once.
    private static RequestQueue requestQueue;

    public HttpRequest(Activity act, boolean loading) {
        activity = act;
        util = new SessionManagerUtil(activity);
        pDialog = new SweetAlertDialog(act, SweetAlertDialog.PROGRESS_TYPE);
        this.loading = loading;
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
    }

    private void showLoading() {
        // Skipped once the activity is finishing, since the dialog's window belongs to that
        // activity.
        if (loading && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pDialog.show();
                }
            });
        }
    }

    private void hideLoading() {
        if (loading) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pDialog.dismiss();
                }
            });
        }
    }

    private void showMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Boolean parameter shadows the loading field inside this method and its listeners, so the
     * dialog appears only if both are true. The body becomes a JSON string with Gson's default
     * field names, and a reply that does not parse as a JSON object goes to the error listener.
     */
    private <T> void httpHandler(int method, String url, T body, final SuccessCallback successCallback, final ErrorCallback errorCallback, Boolean loading) {

        if (loading) {
            showLoading();
        }

        // Endpoint names carry no leading slash, so one is inserted: login becomes baseUrl
        // followed by /auth/login.
        String fullUrl = ServiceUrl.baseUrl + "/" + url;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, fullUrl, new GsonBuilder().create().toJson(body),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject data) {
                        if (loading)
                            hideLoading();
                        // The parsed object is handed back as text, so callers parse it again, for
                        // example with ResponseUtil.
                        successCallback.onHttpPostSuccess(data.toString());
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onHttpPostError(error);
                        if (loading)
                            hideLoading();
                    }

                }) {

            // Volley calls this when it sends the request, so the token is read at that moment. An
            // empty stored token, the default when none was saved, adds no header. A token abc
            // yields the value bearer{abc}.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String token = util.getToken();
                if (!token.isEmpty()) {
                    params.put("Authorization", "bearer{" + token + "}");
                }
                return params;
            }

        };

        // Each attempt starts at CONNECTION_TIMEOUT and Volley retries up to CONNECTION_RETRY more
        // times. With the default backoff multiplier of 1, the timeout doubles per retry: 60, 120,
        // 240, then 480 seconds over four attempts.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                ServiceUrl.CONNECTION_TIMEOUT,
                ServiceUrl.CONNECTION_RETRY,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Built from the application context, so the shared queue does not keep this activity
        // alive after it closes.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same flow as httpHandler, but it sends no body and returns the response text unchanged, so
     * the reply need not be JSON.
     */
    private void httpStrHandler(int method, String url, final SuccessCallback successCallback, final ErrorCallback errorCallback, Boolean loading) {

        if (loading) {
            showLoading();
        }

        String fullUrl = ServiceUrl.baseUrl + "/" + url;
        StringRequest stringRequest = new StringRequest(method, fullUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (loading)
                            hideLoading();
                        successCallback.onHttpPostSuccess(response);
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onHttpPostError(error);
                        if (loading)
                            hideLoading();
                    }

                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String token = util.getToken();
                if (!token.isEmpty()) {
                    params.put("Authorization", "bearer{" + token + "}");
                }
                return params;
            }

        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                ServiceUrl.CONNECTION_TIMEOUT,
                ServiceUrl.CONNECTION_RETRY,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the credentials model as given; the header still carries any token saved earlier.
     */
    public void login(LoginModel loginModel, SuccessCallback successCallback, ErrorCallback errorCallback) {
        httpHandler(Request.Method.POST, ServiceUrl.login, loginModel, successCallback, errorCallback, true);
    }

    public void getDataGaji(GetDataGajiModel data, SuccessCallback successCallback, ErrorCallback errorCallback) {
        // Copies the token from the saved user into the body, so saveUser must have run first;
        // otherwise getUser returns null and this line throws.
        data.setToken(util.getUser().getToken());
        httpHandler(Request.Method.POST, ServiceUrl.getDataGaji, data, successCallback, errorCallback, true);
    }

    public void resetPassword(MasterUserModel data, SuccessCallback successCallback, ErrorCallback errorCallback) {

        httpHandler(Request.Method.POST, ServiceUrl.resetPassword, data, successCallback, errorCallback, true);
    }

    public void changePassword(ChangePasswordModel data, SuccessCallback successCallback, ErrorCallback errorCallback) {
        data.setToken(util.getUser().getToken());
        httpHandler(Request.Method.POST, ServiceUrl.changePass, data, successCallback, errorCallback, true);
    }

    public void downloadPdf(SuccessCallback successCallback, ErrorCallback errorCallback) {
        // The token is appended to the query string as stored, and the reply comes back as raw
        // text.
        httpStrHandler(Request.Method.GET, ServiceUrl.downloadPdf + "?token=" + util.getUser().getToken(), successCallback, errorCallback, true);
    }

    public interface SuccessCallback {
        void onHttpPostSuccess(String data);
    }

    public interface ErrorCallback {
        void onHttpPostError(VolleyError error);
    }
}
