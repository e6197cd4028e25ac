/*
 * Test screen with four buttons that launch a PickMediaContract picker for one image, up to nine
 * images, up to nine videos or up to nine audios, tagged with request codes 1 to 4. The launcher
 * is registered in onAttach, and onFirstVisible wires the buttons; each click checks the launcher
 * for null first. On a pick, the callback switches on the request code and shows a tip anchored on
 * the top bar: the first file's path for code 1, or a count for codes 2 to 4. Views are found
 * through a per-fragment id cache that onDestroyView empties, so a recreated view is looked up
 * afresh.
 */
package tai.nuclearbomb.simulator.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.ViewIds;
import tai.nuclearbomb.simulator.base.BaseFragment;

public final class TestFragment extends BaseFragment {
  /**
   * Maps view id to the found view. It is filled lazily by getCachedView and emptied in
   * onDestroyView, because cached views belong to one view hierarchy.
   */
  private HashMap<Integer, View> viewCache;
  private ActivityResultLauncher<PickMediaParams> launcher;

  /**
   * Static forwarder to showTip, used from the anonymous result callback.
   */
  public static final void handleResult(TestFragment fragment, View view, String info) {
    fragment.showTip(view, info);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_test;
  }

  @Override
  protected void onFirstVisible() {
    ((QMUITopBarLayout) this.getCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
    this.getCachedView(ViewIds.pickImage).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // A null launcher turns the click into a no-op.
        if (launcher != null) {
          PickMediaParams params = new PickMediaParams();
          params.image();
          params.requestCode(1);
          launcher.launch(params);
        }

      }
    });
    this.getCachedView(ViewIds.pickImages).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (launcher != null) {
          PickMediaParams params = new PickMediaParams();
          params.image();
          // maxCount 9 caps the selection; the result handler reports however many items come
          // back.
          params.maxCount(9);
          params.requestCode(2);
          launcher.launch(params);
        }

      }
    });
    this.getCachedView(ViewIds.pickVideos).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (launcher != null) {
          PickMediaParams params = new PickMediaParams();
          params.video();
          params.maxCount(9);
          params.requestCode(3);
          launcher.launch(params);
        }

      }
    });
    this.getCachedView(ViewIds.pickAudios).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (launcher != null) {
          PickMediaParams params = new PickMediaParams();
          params.audio();
          params.maxCount(9);
          params.requestCode(4);
          launcher.launch(params);
        }

      }
    });
  }

  @Override
  protected void initViews() {
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  /**
   * Returns the cached view, or finds it under getView(). Before the view exists it returns null
   * and caches nothing. A failed findViewById stores null, which reads as a miss, so the next call
   * searches again.
   */
  public View getCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View cached = this.viewCache.get(viewId);
    if (cached == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      cached = root.findViewById(viewId);
      this.viewCache.put(viewId, cached);
    }

    return cached;
  }

  /**
   * Static accessor for the launcher; it returns null until onAttach has run.
   */
  public static final ActivityResultLauncher getLauncher(TestFragment fragment) {
    return fragment.launcher;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registered during attach, ahead of the view lifecycle in which the click handlers run.
    this.launcher = this.registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
      @Override
      public final void onActivityResult(PickMediaResult it) {
        // A pick that returns nothing shows no tip.
        if (it.isPicked()) {
          switch(it.getRequestCode()) {
          case 1:
            // Code 1 is single-image mode, so only element 0 is read, and its path becomes the tip
            // text.
            handleResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), it.getResultData().get(0).getPath());
            break;
          case 2:
            // Codes 2 to 4 report the size of the picked list; for example, three images give
            // 选择了3张图片.
            handleResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), "选择了" + it.getResultData().size() + "张图片");
            break;
          case 3:
            handleResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), "选择了" + it.getResultData().size() + "个视频");
            break;
          case 4:
            handleResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), "选择了" + it.getResultData().size() + "个音频");
          }
        }

      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptied after the super call, so the next view is searched anew instead of reusing views
    // from the destroyed hierarchy.
    this.clearViewCache();
  }
}
