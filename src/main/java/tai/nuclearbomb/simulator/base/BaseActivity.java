/*
 * Base for the app's screens. onCreate sets the status-bar mode and a slide-in transition, then
 * calls onPreCreate, inflates getLayoutId, binds ButterKnife views and calls initViews, in that
 * order. It also provides tip dialogs that close themselves after a second and a loading dialog.
 * Request code 0x401 results go to a hook. On destroy it unregisters EventBus and cancels the
 * dialogs.
 */
package tai.nuclearbomb.simulator.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import tai.nuclearbomb.simulator.R;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Refers to this same instance, so lambdas and inner classes can use the activity without a
     * qualified this.
     */
    protected BaseActivity activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * Subclasses return false to put the status bar in dark mode instead of light mode.
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        activity = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreCreate runs before setContentView, so setup that must precede the content goes
        // there. ButterKnife.bind must follow setContentView because the views exist only
        // afterwards, and initViews runs last with the fields already bound.
        onPreCreate();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected void onPreCreate() {
    }

    protected abstract void initViews();

    protected void showTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // Each tip overwrites tipDialog, and the delayed dismissTip closes whichever tip is stored
        // when it runs, 1000 ms later on the given view's handler.
        view.postDelayed(() -> dismissTip(), 1000);
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoading(String msg) {
        // Only the newest loading dialog is kept, so dismissLoading closes the one from the latest
        // call.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Same 1000 ms auto-dismiss as showTip, with the success icon; error tips use the fail icon.
     */
    protected void showSuccessTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000);
    }

    protected void showErrorTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 0x401 reaches onSystemPermissionBack, which subclasses override;
            // other codes do nothing here.
            case 0x401:
                onSystemPermissionBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, so subclasses that never use EventBus pass through.
        // The dialogs are then cancelled and the fields cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
