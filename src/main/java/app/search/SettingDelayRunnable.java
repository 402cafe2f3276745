package app.search;

import android.view.View;

import com.obnotro.vayaalite.views.activity.VideoChatActivity;

/** Folds the settings panel away a while after the call starts, as its button would. */
public class SettingDelayRunnable implements Runnable {
    private final VideoChatActivity activity;

    public SettingDelayRunnable(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The button is clicked only while the panel is visible, so a panel that is already folded
        // is left alone.
        if (activity.binding.lvSetting.getVisibility() == View.VISIBLE) {
            activity.binding.settingButton.performClick();
        }
    }
}
