package tai.nuclearbomb.simulator.permission;

import android.app.Activity;

import g.c.a.j_2;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 permissionHelper = j_2.j(activity);
        permissionHelper.e(permissions);
        // dialogShown limits the prompt to one showing per request.
        permissionHelper.f(new g.c.a.d_2() {
            boolean dialogShown = false;

            @Override
            public void a(List<String> deniedPermissions, boolean hasAskNeverAgain) {
                // When permanently denied somewhere, onGranted() is still called; otherwise the
                // prompt is offered.
                if (hasAskNeverAgain) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (!dialogShown) {
                    showPermissionDialog(activity, deniedPermissions);
                    dialogShown = true;
                }
            }

            @Override
            public void b(List<String> deniedPermissions, boolean hasAskNeverAgain) {
                if (!dialogShown) {
                    showPermissionDialog(activity, deniedPermissions);
                    dialogShown = true;
                }
            }
        });
    }


    /**
     * "Yes" opens the settings screen for the denied permissions; "No" just closes.
     */
    private static void showPermissionDialog(Activity activity, List<String> deniedPermissions) {
        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(activity);
        builder.z("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.c("否", (dialog, index) -> dialog.dismiss());
        builder.c("是", (dialog, index) -> {
            dialog.dismiss();
            j_2.h(activity, deniedPermissions);
        }).t();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
