package tai.nuclearbomb.simulator.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The consent dialog of the first run. Once agreed, the choice is stored and no dialog shows.
 */
public class PrivacyDialogHelper {

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless the user has agreed before; returns true only when it showed it.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Only agreement is stored. Disagreeing saves nothing, so the dialog shows again on the
        // next run.
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款。您可在“我的”页面中随时查看。如您同意，请点击“同意”开始使用我们的服务。")
                .addAction("不同意", (d, index) -> {
                    d.dismiss();
                    callback.onDisagree();
                })
                .addAction("同意", (d, index) -> {
                    // Stored before the callback, so the agreement is already saved when the
                    // callback runs.
                    preferences.edit().putBoolean("agreed", true).apply();
                    d.dismiss();
                    callback.onAgree();
                })
                .create();
        // The back key and outside taps do nothing, so the user must choose one of the two
        // actions.
        dialog.setCancelable(false);
        dialog.show();
        return true;
    }
}
