/*
 * Plays one bundled audio resource with a MediaPlayer. setupPlayer reads the title, image URL and
 * resource id from the intent extras and prepares the player asynchronously; once it is prepared,
 * playback starts together with a ProgressThread that copies the playback position into the seek
 * bar. The seek bar listener turns each progress change into elapsed and total time labels through
 * formatTime. The playing flag is shared between the main thread and ProgressThread and ends the
 * polling loop, while completed decides whether the next button press starts playback rather than
 * pausing it.
 */
package tai.nuclearbomb.simulator.activty;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;

public class BoFangActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView imgSong;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.playorpause)
    ImageButton playOrPause;
    @BindView(R.id.progress)
    TextView proTime;
    @BindView(R.id.total)
    TextView totalTime;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Created in setupPlayer and released in onDestroy; the back button also stops it.
     */
    private MediaPlayer player;

    private Integer songResId;

    private String songTitle;

    /**
     * Set by a pause click and by the end of playback, cleared when playback starts; while it is
     * true, a button click starts the player.
     */
    private boolean completed = false;

    /**
     * Volatile because ProgressThread reads it in a loop while the main thread writes it.
     */
    private volatile boolean playing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.bofang;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("播放");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        player.stop();
                    }
                });

        bindPlayButton();
        setupPlayer();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Duration and position are in milliseconds, so both are divided by 1000 before
                // formatTime; for example, 125000 ms is shown as 02:05.
                int total = player.getDuration() / 1000;
                int currentTime = player.getCurrentPosition();
                proTime.setText(formatTime(currentTime / 1000));
                totalTime.setText(formatTime(total));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void setupPlayer(){
        Bundle bundle = getIntent().getExtras();
        String imgUrl = bundle.getString("img");
        songTitle = bundle.getString("title");
        // This is a raw resource id rather than a web address, and getInt returns 0 when the "url"
        // extra is absent.
        songResId = bundle.getInt("url");

        topBar.setTitle(songTitle);

        Glide.with(activity).load(imgUrl).into(imgSong);

        player = new MediaPlayer();

        getAssets();

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.reset();
            // The android.resource URI joins the app package with the numeric resource id, so
            // setDataSource can open a bundled raw file.
            Uri u = Uri.parse("android.resource://tai.nuclearbomb.simulator/" + songResId);
            player.setDataSource(getApplicationContext(), u);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    playOrPause.setImageResource(R.mipmap.zhanting);
                    int duration = player.getDuration();
                    // The maximum is the duration in milliseconds, which matches the millisecond
                    // positions that ProgressThread writes into the bar.
                    seekBar.setMax(duration);
                    playing = true;
                    // Each start of playback spawns a fresh polling thread.
                    new ProgressThread().start();
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Marking completion sends the next button press down the start branch, which
                    // replays the track from its beginning.
                    completed = true;
                    playOrPause.setImageResource(R.mipmap.bofang);
                    seekBar.setProgress(0);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindPlayButton(){
        playOrPause.setOnClickListener(new PlayPauseClickListener());
    }

    /**
     * Formats whole seconds as mm:ss with zero padding, and minutes above 99 simply make the
     * string wider. For example, 7 gives 00:07, 45 gives 00:45, 125 gives 02:05 and 6000 gives
     * 100:00.
     */
    public String formatTime(int time){
        String tim = null;
        if(time >= 60){
            int i = time / 60;
            int j = time % 60;
            if(i >= 0 && i < 10){
                if(j >= 0 && j < 10){
                    tim = "0"+i+":0"+j;
                }else{
                    tim = "0"+i+":"+j;
                }
            }else{
                if(j >= 0 && j < 10){
                    tim = ""+i+":0"+j;
                }else{
                    tim = ""+i+":"+j;
                }
            }
        }else{
            if(time >= 0 && time < 10){
                tim = "00:0"+time;
            }else if(time >= 60)
                return null;
            else{
                tim = "00:"+time;
            }
        }
        return tim;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: ");
        // Skips the pause when no player exists; clearing playing also ends ProgressThread's loop.
        if(player != null) {
            playOrPause.setImageResource(R.mipmap.bofang);
            player.pause();
            playing = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(player != null) {
            player.release();
        }
    }

    /**
     * Polls the player position into the seek bar, with no sleep between polls, until playing is
     * cleared or the progress reaches the maximum.
     */
    class ProgressThread extends Thread{
        @Override
        public void run() {
            super.run();
            //用来追踪播放播放的进度
            while(playing && seekBar.getProgress() < seekBar.getMax()){
                int position = player.getCurrentPosition();
                seekBar.setProgress(position);
            }
        }
    }

    private class PlayPauseClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            if(v.getId() == R.id.playorpause){

                // Pausing sets completed, so the following click resumes playback; every other
                // state, including a finished track, also starts playback.
                if(player.isPlaying() && (!completed)){
                    player.pause();
                    completed = true;
                    playing = false;
                    playOrPause.setImageResource(R.mipmap.bofang);
                }else{
                    player.start();
                    completed = false;
                    playing = true;
                    new ProgressThread().start();
                    playOrPause.setImageResource(R.mipmap.zhanting);
                }
            }
        }
    }
}
