/*
 * Puts the list from a GiftData reply into the profile's gift row. It casts the vInformation
 * adapter to HomePagGiftAdapter, so that view must already hold that adapter when the reply
 * arrives, or the cast throws.
 */
package app.shared.core.page.observers;

import app.network.SocketCallback;

import com.obnotro.vayaalite.entity.GiftData;
import com.obnotro.vayaalite.views.activity.AnchorPageActivity;
import com.obnotro.vayaalite.views.adapter.HomePagGiftAdapter;

/** Fills the profile's gift row with the gifts the user received. */
public class GiftCallback extends SocketCallback<GiftData> {
    private final AnchorPageActivity activity;

    public GiftCallback(AnchorPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(GiftData data) {
        ((HomePagGiftAdapter) activity.binding.vInformation.getAdapter()).setList(data.getList());
    }
}
