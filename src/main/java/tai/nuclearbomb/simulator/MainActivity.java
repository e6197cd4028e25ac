/*
 * Builds the main screen from two parts: a ViewPager holding the five tab fragments, and a
 * TabLayout tied to it. Each tab takes its label from TITLES at the same position.
 */
package tai.nuclearbomb.simulator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import tai.nuclearbomb.simulator.base.BaseActivity;
import tai.nuclearbomb.simulator.fragment.HomeFrament;
import tai.nuclearbomb.simulator.fragment.SettingFragment;
import tai.nuclearbomb.simulator.fragment.Tab2Frament;
import tai.nuclearbomb.simulator.fragment.Tab3Frament;
import tai.nuclearbomb.simulator.fragment.Tab4Fragment;

/**
 * The five tabs of the app, each a fragment in the pager.
 */
public class MainActivity extends BaseActivity {
    /**
     * Must keep the same order and count as the fragments array in initViews, because getPageTitle
     * indexes it by pager position.
     */
    private static final String[] TITLES = {"语音包", "画板", "猜题", "语录", "我的"};

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new Tab4Fragment(), new SettingFragment()};
        // A limit of length minus one keeps every other page alive, so all five fragments stay
        // created while the user swaps tabs.
        pager.setOffscreenPageLimit(fragments.length - 1);
        // With this behavior only the page on screen reaches the resumed state; the others stop at
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Runs after the adapter is set, so the tabs are built from its count and page titles.
        tabs.setupWithViewPager(pager);
    }
}
