/*
 * Robolectric tests of the app's start: StartActivity's consent dialog, what agreeing or refusing
 * starts, and MainActivity's tabs. Dialogs are found through ShadowDialog and clicked by button
 * text through TestSupport. Started activities are read from the shadow's next started intent
 * rather than launched. The last test builds each next activity from the intent the previous one
 * started, against a local HTTP server from TestSupport.
 */
package tai.nuclearbomb.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.nuclearbomb.simulator.activty.LauncherActivity;
import tai.nuclearbomb.simulator.activty.StartActivity;

/** The consent dialog at the start, and the five tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunAsksConsentAndAgreeOpensLauncher() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // setup() runs creation through resume, so a dialog shown during start is already the
        // latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TestSupport.clickInDialog(dialog, "同意");
        // Agreeing must both start LauncherActivity and finish StartActivity.
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Forgets the earlier dialog, so the null check below sees only dialogs from the second
        // start.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // On the second start consent is already stored, so no dialog appears and the launcher
        // starts at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesWithoutLauncher() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestSupport.clickInDialog(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(start.isFinishing());
        // Refusing finishes the activity without starting any other.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void mainActivityShowsFiveTabsWithTheirFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] names = {"语音包", "画板", "猜题", "语录", "我的"};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            // After selecting each tab and calling TestSupport.idle(), the pager must be at the
            // same index.
            tabs.getTabAt(i).select();
            TestSupport.idle();
            assertEquals(i, pager.getCurrentItem());
            // Takes the manager's fragment i as the pager's page i and checks that its top bar
            // shows the tab's label.
            QMUITopBarLayout topbar = main.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.topbar);
            assertEquals(names[i], topbar.getTopBar().getTitle().toString());
        }
    }

    /**
     * The README's start run: from StartActivity through the consent dialog and the replacement
     * config server to MainActivity, printing each screen and what it shows.
     */
    @Test
    public void startRunReachesMainActivity() throws Exception {
        // Stopped in finally, so a failed assertion does not leave the server running.
        HttpServer server = TestSupport.startServer(null);
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("screen: StartActivity, dialog: " + ((TextView) TestSupport.findByText(dialog.getWindow().getDecorView(), "同意")).getText() + " / 不同意");
            TestSupport.clickInDialog(dialog, "同意");
            Intent launcherIntent = shadowOf(start).getNextStartedActivity();
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent).setup().get();
            // Prints the api.baseUrl system property to show which server the launcher is using.
            System.out.println("screen: LauncherActivity, config server " + System.getProperty("api.baseUrl"));
            // The intent the launcher starts after its config request must be for MainActivity.
            Intent mainIntent = TestSupport.awaitStarted(launcher);
            assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
            TabLayout tabs = main.findViewById(R.id.tabs);
            StringBuilder names = new StringBuilder();
            // Joins the tab labels into one printed line.
            for (int i = 0; i < tabs.getTabCount(); i++) names.append(' ').append(tabs.getTabAt(i).getText());
            System.out.println("screen: MainActivity, tabs:" + names);
            assertEquals(5, tabs.getTabCount());
            assertFalse(main.isFinishing());
        } finally {
            server.stop(0);
        }
    }
}
