/*
 * Stores session data in three private SharedPreferences files: the logged-in user as JSON, the
 * auth token, and a config file holding the first-launch flag. Every method reopens its file and
 * writes with commit, which finishes the disk write before returning. HttpRequest reads the token
 * for its headers and the saved user's token for request bodies.
 */
package padma.soode.slipgajionline.Functions;

import android.content.Context;
import android.content.SharedPreferences;

import padma.soode.slipgajionline.Model.MasterUserModel;

public class SessionManagerUtil {

    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can read these files.
     */
    private static final int PRIVATE_MODE = 0;
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private static final String USER_PREF = "user_pref";
    private static final String KEY_USER = "user";

    private static final String TOKEN_PREF = "token_pref";
    private static final String KEY_TOKEN = "token";

    private static final String KEY_FCM_TOKEN = "fcm_token";

    private String CONFIG_PREF = "config";

    private Context ctx;
    private SharedPreferences pref;

    private SharedPreferences.Editor editor;


    public SessionManagerUtil(Context context) {
        this.ctx = context;
    }

    public void saveUser(MasterUserModel masterUserModel) {
        pref = ctx.getSharedPreferences(USER_PREF, PRIVATE_MODE);
        editor = pref.edit();
        editor.putString(KEY_USER, ResponseUtil.parseToJson(masterUserModel));
        editor.commit(); // commit changes
    }

    public MasterUserModel getUser() {
        pref = ctx.getSharedPreferences(USER_PREF, PRIVATE_MODE);
        MasterUserModel model = null;
        try {
            // With no user saved, getString returns null and replace throws; the catch swallows
            // that and any parse error, so callers get null.
            String mUserStr = pref.getString(KEY_USER, null).replace("null", "");
            model = ResponseUtil.parseCamelCaseToModel(mUserStr, MasterUserModel.class);
        } catch (Exception e) {
        }

        return model;
    }

    public void saveToken(String token) {
        pref = ctx.getSharedPreferences(TOKEN_PREF, PRIVATE_MODE);
        editor = pref.edit();
        editor.putString(KEY_TOKEN, token);
        editor.commit(); // commit changes
    }

    public String getToken() {
        pref = ctx.getSharedPreferences(TOKEN_PREF, PRIVATE_MODE);
        editor = pref.edit();
        // Empty string when no token is saved, which HttpRequest treats as no Authorization
        // header.
        return pref.getString(KEY_TOKEN, "");
    }

    /**
     * Clears only the user and token files; the config file and its first-launch flag survive
     * logout.
     */
    public void sessionClear() {
        //User
        pref = ctx.getSharedPreferences(USER_PREF, PRIVATE_MODE);
        editor = pref.edit();
        editor.clear();
        editor.commit();

        //TOKEN
        pref = ctx.getSharedPreferences(TOKEN_PREF, PRIVATE_MODE);
        editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        pref = ctx.getSharedPreferences(CONFIG_PREF, PRIVATE_MODE);
        // True until setFirstTimeLaunch stores a value.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        pref = ctx.getSharedPreferences(CONFIG_PREF, PRIVATE_MODE);
        editor = pref.edit();
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }
}
