/*
 * Requests runtime permissions through XXPermissions and reports back only when every one is
 * granted. Otherwise it shows a yes/no dialog, at most once per request; choosing yes opens the
 * system permission page for the listed permissions.
 */
package tai.nuclearbomb.simulator.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            // A partial grant can reach both onGranted and onDenied for one request; this flag
            // keeps the prompt to a single showing.
            boolean dialogShown = false;

            @Override
            public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                // Only a grant of all the asked permissions calls onGranted(); a partial grant
                // offers the prompt.
                if (allGranted) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (!dialogShown) {
                    showPermissionDialog(activity, grantedPermissions);
                    dialogShown = true;
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean hasAskNeverAgain) {
                if (!dialogShown) {
                    showPermissionDialog(activity, deniedPermissions);
                    dialogShown = true;
                }
            }
        });
    }


    private static void showPermissionDialog(Activity activity, List<String> deniedPermissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // Opens the system permission page for the listed permissions through XXPermissions.
            XXPermissions.startPermissionActivity(activity, deniedPermissions);
        }).show();
    }

    /**
     * Called only on a full grant; a denial has no callback.
     */
    public interface PermissionCallback {
        void onGranted();
    }
}
