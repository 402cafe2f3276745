/*
 * Builds the "me" tab from the stored user: name and id come from UserStore and the online switch
 * from hidden_online, while two rows open the photo upload and rating screens. Flipping the switch
 * shows a progress dialog and posts the new visibility, with HiddenOnlineObserver taking the
 * answer. Logout posts /user/logout and hands the reply to LogoutObserver.
 */
package app.social.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.base.BaseFragment;
import app.databinding2.UserProfileBindingBase;
import app.store.UserStore;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.UserInfo;
import com.obnotro.vayaalite.views.activity.MyRatingActivity;
import com.obnotro.vayaalite.views.activity.UploadPhotosActivity;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/** The "me" tab: name and id, photos, ratings, online visibility and logout. */
public final class MeFragment extends BaseFragment<UserProfileBindingBase> {
    public CompoundButton onlineSwitch;
    private ProgressDialog loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        UserInfo user = UserStore.Companion.getInstance().getUserInfo();
        // With no stored user, the name and id keep whatever the layout shows.
        if (user != null) {
            getBinding().selfName.setText(user.getName());
            getBinding().selfPartyID.setText("ID " + user.getRid());
        }
        onlineSwitch = view.findViewById(R.id.onlineSwitch);
        // Checked means visible: with no stored user, or with hidden_online 0, the switch starts
        // on.
        onlineSwitch.setChecked(user == null || user.getHidden_online() == 0);
        // A click listener rather than a change listener, so only taps send a request;
        // CompoundButton toggles before calling it, so isChecked already holds the new state.
        onlineSwitch.setOnClickListener(v -> setOnline(onlineSwitch.isChecked()));
        getBinding().rlEditMineTextImage.setOnClickListener(v -> startActivity(new Intent(getContext(), UploadPhotosActivity.class)));
        getBinding().rlEditMineText.setOnClickListener(v -> startActivity(new Intent(getContext(), MyRatingActivity.class)));
        view.findViewById(R.id.logoutText).setOnClickListener(v -> RxHttp.postEncryptJson("/user/logout").asString()
                .as(RxLife.<String>asOnMain(this)).subscribe(new LogoutObserver(this)));
    }

    /** Posts the visibility (hidden_online 0 shows, 1 hides); HiddenOnlineObserver follows the answer. */
    private void setOnline(boolean online) {
        // Each call replaces loading with a new dialog, so dismissLoading closes only the latest
        // one.
        loading = ProgressDialog.show(getContext(), null, getString(R.string.loading));
        RxHttp.postEncryptJson("/user/hidden_online").add("hidden_online", online ? 0 : 1).asString()
                .as(RxLife.<String>asOnMain(this)).subscribe(new HiddenOnlineObserver(this, online));
    }

    public void dismissLoading() {
        // loading stays null until the switch has been tapped once.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
