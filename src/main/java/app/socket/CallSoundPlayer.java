/*
 * Plays a looping ringtone from the app's assets for an incoming call and pairs it with a
 * TickTimer whose listener, CallTimeoutTask, opens the call screen. One shared instance, created
 * lazily by getInstance, holds the activity, the current MediaPlayer and the playing flag. Each
 * startRinging calls stopRinging before building a new player.
 */
package app.socket;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import app.util.TickTimer;

import com.obnotro.vayaalite.entity.MarkeCall;

import java.io.IOException;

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

    /**
     * The first call creates the instance with its activity; later calls return that same instance
     * and ignore the activity they pass.
     */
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

    /** Loops call_bell.mp3 and, from the next tick on, opens the call screen once the app is in front. */
    public final void startRinging(MarkeCall markeCall) {
        // Stopping first means ringing again does not leave the earlier player looping or its
        // timer ticking.
        stopRinging();
        try (AssetFileDescriptor bell = activity.getAssets().openFd("call_bell.mp3")) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(bell.getFileDescriptor(), bell.getStartOffset(), bell.getLength());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlaying = true;
        } catch (IOException e) {
            // A missing or unreadable asset is only logged: isPlaying stays false, and the timer
            // below still starts, so the call screen can open without sound.
            Log.e("CallSoundPlayer", "call_bell.mp3", e);
        }
        timer.start(new CallTimeoutTask(this, markeCall));
    }

    public final void stopRinging() {
        timer.stop();
        // The flag check keeps stop and release from running a second time on a player already
        // released.
        if (this.mediaPlayer != null && this.isPlaying) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            mediaPlayer.stop();
            MediaPlayer current = this.mediaPlayer;
            current.release();
            this.isPlaying = false;
        }
    }
}
