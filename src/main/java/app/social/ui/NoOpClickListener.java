/*
 * Click listener that does nothing. The shared static instance lets a view be given a listener
 * with no effect.
 */
package app.social.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
