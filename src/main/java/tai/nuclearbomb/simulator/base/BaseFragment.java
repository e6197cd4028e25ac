/*
 * Base for the app's fragments. onCreateView caches the activity and context, inflates
 * getLayoutId, binds ButterKnife views to the root and calls initViews. onFirstVisible runs once
 * per fragment instance, on the first onViewCreated. It also provides a self-closing tip dialog
 * and routes request code 0x401 to onSystemPermissionBack. On destroy it unregisters EventBus and
 * cancels the dialogs.
 */
package tai.nuclearbomb.simulator.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {


    protected FragmentActivity activity;
    protected Context context;

    private QMUITipDialog tipDialog;
    private QMUITipDialog alertDialog;
    /**
     * Starts true and is cleared after the first onViewCreated, so recreating the view on the same
     * instance does not repeat onFirstVisible.
     */
    private boolean pendingInit = true;


    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // resolved against a container.
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (pendingInit) {
            onFirstVisible();
            pendingInit = false;
        }
    }


    protected void onFirstVisible() {
        //TODO:第一次显示
    }

    protected void showTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // The tip closes 1000 ms later; dismissTip skips a tip that is no longer showing.
        view.postDelayed(() -> dismissTip(), 1000);
    }

    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x401:
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.cancel();
            alertDialog = null;
        }
    }
}
