package app.common.core.util;

import android.view.View;

import com.obnotro.vayaalite.utils.FloatRoom;

/** Lays a FloatRoom out in its parent: against the right edge, its top kept inside. */
public final class FloatRoomRunnable implements Runnable {
    private final FloatRoom room;

    public FloatRoomRunnable(FloatRoom room) {
        this.room = room;
    }

    @Override
    public void run() {
        // Run after layout, for example when posted. Before that the widths are 0.
        View parent = (View) room.getParent();
        // Example: a parent 1080 wide and a room 200 wide gives x = 880.
        room.setX(parent.getWidth() - room.getWidth());
        // Clamps y to 0..parentHeight-roomHeight. A room taller than its parent ends at 0.
        room.setY(Math.max(0, Math.min(room.getY(), parent.getHeight() - room.getHeight())));
    }
}
