/*
 * Handles the server reply to toggling the hidden-online setting on the profile screen, where
 * online is the state the user asked for. On code 0 it writes the new flag into the stored user
 * info, saves it, sets the switch from the stored value and shows the message. A nonzero code or a
 * request failure instead sets the switch back to the opposite of the requested state.
 */
package app.social.ui;

import app.net.BaseObserver;
import app.store.UserStore;

import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.Response;
import com.obnotro.vayaalite.entity.UserInfo;

import core.json.GsonProvider;

public final class HiddenOnlineObserver extends BaseObserver {
    /**
     * Requested state; true means the user chose to be visible as online.
     */
    public final boolean online;
    public final MeFragment presenter;

    public HiddenOnlineObserver(MeFragment fragment, boolean online) {
        super();
        this.presenter = fragment;
        this.online = online;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        super.onFailure(errorInfo);
        this.presenter.dismissLoading();
        // A failed request reverts the switch the same way a nonzero code does, after the loading
        // indicator is dismissed.
        this.presenter.onlineSwitch.setChecked(!this.online);
    }

    @Override
    public void onNext(Object t) {
        String json = (String) t;
        this.presenter.dismissLoading();
        Response response = GsonProvider.get().fromJson(json, Response.class);
        boolean checked = true;
        if (response.getCode() == 0) {
            UserStore store = UserStore.Companion.getInstance();
            UserInfo userInfo = store.getUserInfo();
            if (userInfo != null) {
                // Online maps to hidden_online 0 and offline maps to 1.
                userInfo.setHidden_online(this.online ? 0 : 1);
            }
            store.saveUserInfo(userInfo);
            // The switch ends up checked only when a stored user exists and its hidden_online is
            // 0. With no stored user it shows unchecked.
            if (userInfo == null || userInfo.getHidden_online() != 0) {
                checked = false;
            }
            this.presenter.onlineSwitch.setChecked(checked);
            this.presenter.showToast(response.getMsg());
            return;
        }
        // Request failed: restore the previous switch state
        this.presenter.onlineSwitch.setChecked(!this.online);
    }
}
