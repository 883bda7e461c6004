// Stand-in for the QQ SDK's entry class (Tencent), under the obfuscated names the app calls: sign-in goes through the QQ app, when one is installed.
package s5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {

    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final String AUTH_ACTIVITY = "com.tencent.open.agent.AgentActivity";
    static final int REQUEST_LOGIN = 11101;
    static final String KEY_RESPONSE = "key_response";

    private static JSONObject session;

    private final String appId;
    private final Context context;

    private d_2(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /** createInstance */
    public static d_2 e(String appId, Context context) {
        return new d_2(appId, context.getApplicationContext());
    }

    /** isSupportSSOLogin: the QQ app is installed. */
    public boolean h(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** login: asks the QQ app to authorise; its answer comes back through onActivityResult and k(). */
    public void i(Activity activity, String scope, c_2 listener) {
        Intent intent = new Intent();
        intent.setClassName(QQ_PACKAGE, AUTH_ACTIVITY);
        intent.putExtra("client_id", appId);
        intent.putExtra("scope", scope);
        intent.putExtra("pkg_name", context.getPackageName());
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            listener.a(new e_2(-1, "QQ is not available", e.getMessage()));
        }
    }

    /** logout */
    public void j(Activity activity) {
        session = null;
    }

    /** onActivityResultData: hands the QQ app's answer to the listener. */
    public static boolean k(int requestCode, int resultCode, Intent data, c_2 listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (response == null) {
            listener.a(new e_2(-6, "no answer from QQ", null));
            return true;
        }
        try {
            JSONObject json = new JSONObject(response);
            session = json;
            listener.b(json);
        } catch (JSONException e) {
            listener.a(new e_2(-4, "bad answer from QQ", response));
        }
        return true;
    }
}
