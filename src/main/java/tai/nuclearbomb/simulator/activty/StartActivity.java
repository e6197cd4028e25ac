/*
 * Shows the privacy dialog before entry to LauncherActivity: agreeing opens the launcher, and
 * declining only closes this screen. Every path ends with finish(), which removes this screen from
 * the back stack.
 */
package tai.nuclearbomb.simulator.activty;

import android.content.Intent;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.base.BaseActivity;
import tai.nuclearbomb.simulator.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // When no dialog is shown, go straight on to the launcher
        if (!PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyCallback() {
            @Override
            public void onAgree() {
                // Inside the callback, `this` is the callback object, so the inherited activity
                // field serves as the context.
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
