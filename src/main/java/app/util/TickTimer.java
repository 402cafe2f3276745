package app.util;

import android.os.Handler;
import android.os.Looper;

/** Ticks every second on the main thread with the seconds elapsed since start. */
public class TickTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public interface Listener {
        void onTick(long totalElapsedSeconds);
    }

    public void start(Listener listener) {
        // A second start cancels the first, so only one chain of ticks runs.
        stop();
        tick = new Runnable() {
            // Each start has its own count from zero, so the first tick reports 1.
            private long seconds;

            @Override
            public void run() {
                listener.onTick(++seconds);
                // The listener may have stopped or restarted the timer.
                if (tick == this) {
                    handler.postDelayed(this, 1000L);
                }
            }
        };
        // The first tick comes one second after start, not at once.
        handler.postDelayed(tick, 1000L);
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
