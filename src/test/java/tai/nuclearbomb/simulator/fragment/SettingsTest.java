/*
 * Runs MainActivity, and the screens its settings tab opens, under Robolectric. The first test
 * toggles the personal-ads switch and checks the ADNotice preference, the icon and the toast. It
 * then follows the feedback, agreement and privacy links, telling the last two apart by the intent
 * extra type: 1 for the user agreement, 0 for the privacy policy. FeedbackActivity must refuse an
 * empty submit and finish once the content field is filled. PrivacyActivity with type 1 must load
 * the bundled user agreement.
 */
package tai.nuclearbomb.simulator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.nuclearbomb.simulator.MainActivity;
import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.TestSupport;
import tai.nuclearbomb.simulator.activty.FeedbackActivity;
import tai.nuclearbomb.simulator.activty.PrivacyActivity;

/** The settings tab on the vivo channel, feedback and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void adsSwitchFlipsFlagIconAndToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 picks the fifth attached fragment as the settings tab; if the tabs change order,
        // this index must change too.
        View settings = main.getSupportFragmentManager().getFragments().get(4).getView();
        ImageView notice = settings.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The icon is checked by the resource id it was created from, since drawable instances
        // cannot be compared directly.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        notice.performClick();
        // idle() runs before each check so that work posted by the click has finished.
        TestSupport.idle();
        // The default is true, so reading false proves the click wrote the preference.
        assertFalse(main.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true));
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        notice.performClick();
        TestSupport.idle();
        // The default is false this time, so reading true proves the second click wrote it back.
        assertTrue(main.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", false));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.feedback).performClick();
        TestSupport.idle();
        // getNextStartedActivity takes started intents in order, so each link is checked right
        // after its own click.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.policy).performClick();
        TestSupport.idle();
        // The policy link opens PrivacyActivity with type 1, the value that
        // userAgreementShowsTheAssetPage uses for the user agreement.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        settings.findViewById(R.id.layoutPrivacy).performClick();
        TestSupport.idle();
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void feedbackRefusesTwoEmptyFieldsAndAcceptsOne() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idle();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("炸弹声音太小");
        // Only the content field is filled, and that alone must be enough for the submit to
        // succeed and the screen to close.
        feedback.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void userAgreementShowsTheAssetPage() {
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        WebView webView = agreement.findViewById(R.id.webView);
        // Unlike the privacy policy, the agreement needs no server, so its URL is expected as soon
        // as setup() returns.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(webView).getLastLoadedUrl());
    }
}
