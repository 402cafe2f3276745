package app.socket;

import android.app.Activity;
import android.media.MediaPlayer;

import app.lite.core.util.TickTimer;

public final class CallSoundPlayer {
    public static CallSoundPlayer instance;
    public MediaPlayer mediaPlayer;
    public boolean isPlaying;
    public final Activity activity;
    public final TickTimer timer;

    public CallSoundPlayer(Activity activity) {
        this.activity = activity;
        this.timer = new TickTimer();
    }

    public static final CallSoundPlayer getInstance(Activity activity) {
        if (instance == null) {
            synchronized (CallSoundPlayer.class) {
                if (instance == null) {
                    instance = new CallSoundPlayer(activity);
                }
            }
        }
        return instance;
    }

    public final void stopRinging() {
        timer.stop();
        if (this.mediaPlayer != null && this.isPlaying) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            mediaPlayer.stop();
            MediaPlayer current = this.mediaPlayer;
            current.release();
            this.isPlaying = false;
        }
    }
}
