/*
 * Runs a picture quiz in which each DwModel supplies an image path, a title, four options and an
 * answer, shown one at a time at currentPosition. onResume picks the model list from the TYPE
 * extra and binds the current model. The previous and next buttons move currentPosition within the
 * list and rebind, and tapping an option compares it with the answer and shows a tip anchored on
 * the option list. The click handlers read models, which only onResume fills, and all view lookups
 * go through findViewCached.
 */
package tai.nuclearbomb.simulator.activty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.ViewIds;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;
import tai.nuclearbomb.simulator.adapter.StringAdapter;
import tai.nuclearbomb.simulator.entity.DwModel;

public final class picActivity extends AdBaseActivity {

    /**
     * This is the index into models of the item on screen; the buttons only move it within 0 to
     * models.size() - 1.
     */
    private int currentPosition;

    private StringAdapter adapter = new StringAdapter();

    /**
     * findViewCached creates this map on first use; it maps a view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The cast is unchecked; elements read through it are DwModel because models holds DwModel or
     * its subtypes.
     */
    public List<DwModel> getModels() {
        return (List<DwModel>) models;
    }

    public List<? extends DwModel> models;

    /**
     * Options are added in the order opa, opb, opc, opd, so adapter positions 0 to 3 map to them.
     * The hint view is hidden on every bind.
     */
    private void bindCurrentModel() {
        Glide.with(activity).load(models.get(currentPosition).path).into((ImageView) findViewCached(ViewIds.image));
        ((TextView) findViewCached(ViewIds.title)).setText(models.get(currentPosition).title);
        ArrayList<String> list = new ArrayList<>();
        list.add(models.get(currentPosition).opa);
        list.add(models.get(currentPosition).opb);
        list.add(models.get(currentPosition).opc);
        list.add(models.get(currentPosition).opd);
        adapter.setList(list);
        findViewCached(ViewIds.hint).setVisibility(View.GONE);
    }

    public final static Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
        public final void start(Context context, int type) {
            if (context == null) {
                return;
            }
            // Only TYPE is passed, so POS is absent and the page opens at position 0.
            AnkoInternals.internalStartActivity(context, picActivity.class, new Pair[]{TuplesKt.to("TYPE", type)});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    protected void initViews() {

        findViewCached(ViewIds.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public  void onClick(View view) {
                picActivity.this.finish();
            }
        });
        // When POS is missing, as with Companion.start, the quiz begins at the first item.
        currentPosition = getIntent().getIntExtra("POS", 0);

        RecyclerView list2 = (RecyclerView) findViewCached(ViewIds.list2);
        list2.setLayoutManager(new LinearLayoutManager(activity));
        list2.setAdapter(adapter);
        findViewCached(ViewIds.previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // At the first item the hint is shown instead of a move, so currentPosition never
                // goes below 0.
                if (currentPosition == 0) {
                    showHint(picActivity.this, list2, "\u5df2\u7ecf\u662f\u7b2c\u4e00\u4e2a\u4e86");
                } else {
                    currentPosition--;
                    refreshPage(picActivity.this);
                }
            }
        });
        findViewCached(ViewIds.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Example: with four models at position 3, 3 equals 4 - 1, so the hint is shown
                // and the position stays.
                if (currentPosition == models.size() - 1) {
                    showHint(picActivity.this, list2, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u4e2a\u4e86");
                } else {
                    currentPosition++;
                    refreshPage(picActivity.this);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> itemAdapter, View view, int position) {
                // ans must parse as a whole number; for ans "2", the item at position 1 (opb) is
                // the answer, so tapping position 1 is right.
                String ans = models.get(currentPosition).ans;
                // Answers are stored 1-based; an option with the same text as the answer is right too
                if (adapter.getItem(Integer.parseInt(ans) - 1).equals(adapter.getItem(position))) {
                    showCorrectHint(picActivity.this, list2, "\u606d\u559c\u60a8\u7b54\u5bf9\u4e86");
                } else {
                    showHint(picActivity.this, list2, "\u60a8\u7b54\u9519\u4e86");
                }
            }
        });
    }

    /**
     * Each id is looked up with findViewById once and the stored view is reused. A null result is
     * stored too but reads back as null, so a missing view is looked up again on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a TYPE extra the second list is used; a type outside 0 to 3 returns before
        // binding.
        int types = getIntent().getIntExtra("TYPE", 1);
        switch (types) {
            case 0:
                models = DwModel.getlist1();
                break;
            case 1:
                models = DwModel.getlist2();
                break;
            case 2:
                models = DwModel.getlist3();
                break;
            case 3:
                models = DwModel.getlist4();
                break;
            default:
                return;
        }
        
        // Each resume reloads the list and rebinds at the current position, so the position is
        // kept when the user leaves the page and comes back.
        bindCurrentModel();
    }

    /**
     * These static helpers forward to the activity's own tip and bind methods, with list2 as the
     * anchor view.
     */
    static void showHint(picActivity picActivity, View view, String str) {
        picActivity.showTip(view, str);
    }

    static void refreshPage(picActivity picActivity) {
        picActivity.bindCurrentModel();
    }

    static void showCorrectHint(picActivity picActivity, View view, String str ) {
        picActivity.showSuccessTip(view, str);
    }
}
