/*
 * Handles each tick of the player's TickTimer while ringing. It checks whether this app's process
 * is in the foreground and, if so, opens CallActivity with the call data and stops the timer.
 * Until the app is in front, every tick only repeats the check.
 */
package app.socket;

import android.app.ActivityManager;
import android.content.Context;

import app.util.TickTimer;

import com.obnotro.vayaalite.entity.MarkeCall;
import com.obnotro.vayaalite.views.activity.CallActivity;

import java.util.Iterator;

public final class CallTimeoutTask implements TickTimer.Listener {
    public final CallSoundPlayer player;
    public final MarkeCall callInfo;

    public CallTimeoutTask(CallSoundPlayer callSoundPlayer, MarkeCall markeCall) {
        this.player = callSoundPlayer;
        this.callInfo = markeCall;
    }

    @Override
    public final void onTick(long time) {
        boolean isForeground;
        Context context = player.activity;
        // Only open the call screen while the app's process is in the foreground
        if (context != null) {
            // Walks the running processes for one whose name equals the package name and whose
            // importance is IMPORTANCE_FOREGROUND. If none matches, the loop ends with
            // isForeground false.
            Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
            while (true) {
                if (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.processName.equals(context.getPackageName()) && next.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true;
                        break;
                    }
                } else {
                    isForeground = false;
                    break;
                }
            }
        } else {
            isForeground = false;
        }
        if (isForeground) {
            CallActivity.start(player.activity, callInfo);
            // The timer stops only after the screen opens, so background ticks keep polling until
            // the app comes to the front.
            player.timer.stop();
        }
    }
}
