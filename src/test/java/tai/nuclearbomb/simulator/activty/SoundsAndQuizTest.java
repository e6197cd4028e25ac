/*
 * Checks that a Home list tap opens BoFangActivity with the right sound, and the player's
 * play/pause icon, seek bar and back button. Also checks the Tab3 list and the picActivity picture
 * quiz. List items are reached by laying out each RecyclerView by hand and taking the view holder
 * at a position. Playback relies on ShadowMediaPlayer media info registered for the sound's
 * android.resource URI, and its time is advanced through the main looper.
 */
package tai.nuclearbomb.simulator.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tai.nuclearbomb.simulator.MainActivity;
import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.TestSupport;
import tai.nuclearbomb.simulator.advertising.AdSettings;
import tai.nuclearbomb.simulator.entity.DwModel;

/** A sound from Home played in BoFangActivity, and the picture quiz from Tab3. */
@RunWith(RobolectricTestRunner.class)
public class SoundsAndQuizTest {

    @Before
    public void adsOff() {
        AdSettings.adDisabled = true;
    }

    /**
     * The forced measure and layout at 1000 by 4000 create view holders for the positions that
     * fit; findViewHolderForAdapterPosition returns null for a position not laid out, and
     * .itemView would then throw.
     */
    private static View item(View fragmentView, int listId, int position) {
        RecyclerView list = fragmentView.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Compares icons by the resource id each drawable was created from, so assertions can use
     * R.mipmap ids.
     */
    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeTapPlaysTheSoundWithPauseSeekAndBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment index 0 is taken to be Home; its first item is tapped.
        item(main.getSupportFragmentManager().getFragments().get(0).getView(), R.id.list, 0).performClick();
        TestSupport.idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BoFangActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("定时炸弹滴答声", intent.getStringExtra("title"));
        // The sound reaches BoFangActivity as a raw resource id in the url extra, not as a string.
        assertEquals(R.raw.h1, intent.getIntExtra("url", 0));

        // The media info must be keyed on the same android.resource URI (package plus raw id) that
        // the player opens; the sound is given a length of 5000 ms.
        Uri sound = Uri.parse("android.resource://tai.nuclearbomb.simulator/" + R.raw.h1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
        BoFangActivity player = Robolectric.buildActivity(BoFangActivity.class, intent).setup().get();
        TestSupport.idle();
        ImageButton button = player.findViewById(R.id.playorpause);
        // Right after setup the sound is already playing, shown by zhanting, and the seek bar's
        // maximum equals the 5000 ms length.
        assertEquals(R.mipmap.zhanting, icon(button));
        assertEquals(5000, ((SeekBar) player.findViewById(R.id.seekbar)).getMax());
        // Each click toggles playback: zhanting to bofang on pause, and back on resume.
        button.performClick();
        assertEquals(R.mipmap.bofang, icon(button));
        button.performClick();
        assertEquals(R.mipmap.zhanting, icon(button));
        // Advancing 6000 ms passes the 5000 ms length, so completion must reset the icon to bofang
        // without a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(R.mipmap.bofang, icon(button));

        // The activity's player field is read by reflection to check its state after back;
        // renaming the field breaks this lookup.
        java.lang.reflect.Field field = BoFangActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        MediaPlayer mediaPlayer = (MediaPlayer) field.get(player);
        // The top-bar right button must both finish the activity and stop the MediaPlayer.
        player.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(player.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mediaPlayer).getState());
    }

    @Test
    public void tab3TapOpensTheQuizOfThatPosition() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment index 2 is taken to be Tab3; tapping position 2 must pass 2 as TYPE.
        item(main.getSupportFragmentManager().getFragments().get(2).getView(), R.id.list, 2).performClick();
        TestSupport.idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(picActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing TYPE extra fail rather than pass as 0.
        assertEquals(2, intent.getIntExtra("TYPE", -1));
    }

    @Test
    public void quizShowsOptionsChecksAnswersAndMoves() {
        // TYPE 0 with no POS opens the first entry of DwModel.getlist1.
        picActivity quiz = Robolectric.buildActivity(picActivity.class, new Intent().putExtra("TYPE", 0)).setup().get();
        List<DwModel> list = DwModel.getlist1();
        assertEquals(list.get(0).title, ((TextView) quiz.findViewById(R.id.title)).getText().toString());
        // ans is a 1-based option number held as a string, so for example an ans of "3" means list
        // position 2.
        View right = item(quiz.getWindow().getDecorView(), R.id.list2, Integer.parseInt(list.get(0).ans) - 1);
        assertEquals(list.get(0).opa, ((TextView) right).getText().toString());
        right.performClick();
        assertTrue(TestSupport.tipShows("恭喜您答对了"));
        // Position 3 is expected not to be the first entry's answer, so it gives the wrong-answer
        // tip.
        item(quiz.getWindow().getDecorView(), R.id.list2, 3).performClick();
        assertTrue(TestSupport.tipShows("您答错了"));
        // At the first entry, previous shows a tip instead of moving.
        quiz.findViewById(R.id.previous).performClick();
        assertTrue(TestSupport.tipShows("已经是第一个了"));
        // Next moves to the second entry, whose correct option is expected at position 1.
        quiz.findViewById(R.id.next).performClick();
        item(quiz.getWindow().getDecorView(), R.id.list2, 1).performClick();
        assertTrue(TestSupport.tipShows("恭喜您答对了"));

        // TYPE 3 selects getlist4 and POS 5 opens its sixth entry; the check on next treats this
        // as the last entry, which shows a tip and keeps the activity open.
        picActivity last = Robolectric.buildActivity(picActivity.class, new Intent().putExtra("TYPE", 3).putExtra("POS", 5)).setup().get();
        assertEquals(DwModel.getlist4().get(5).opa, ((TextView) item(last.getWindow().getDecorView(), R.id.list2, 0)).getText().toString());
        last.findViewById(R.id.next).performClick();
        assertTrue(TestSupport.tipShows("已经是最后一个了"));
        assertFalse(last.isFinishing());

        // TYPE 0 with POS 5 opens the sixth getlist1 entry, whose correct option is expected at
        // position 0.
        picActivity twice = Robolectric.buildActivity(picActivity.class, new Intent().putExtra("TYPE", 0).putExtra("POS", 5)).setup().get();
        item(twice.getWindow().getDecorView(), R.id.list2, 0).performClick();
        assertTrue(TestSupport.tipShows("恭喜您答对了"));
    }
}
