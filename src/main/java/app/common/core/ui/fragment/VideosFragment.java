/*
 * Shows the stored user's video preview image in this tab, or a no-data hint when there is no
 * preview.
 */
package app.common.core.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseFragment;
import app.databinding2.FragmentUploadVideoBinding;
import app.store.UserStore;

import com.bumptech.glide.Glide;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.UserInfo;

/** The user's video tab: its preview, or the no-data text. */
public final class VideosFragment extends BaseFragment<FragmentUploadVideoBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_video;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        UserInfo user = UserStore.Companion.getInstance().getUserInfo();
        // A missing user, missing video info or null preview all yield null. Null shows the hint
        // and skips the image load.
        String preview = user == null || user.getVideo_info() == null ? null : user.getVideo_info().getPreview();
        view.findViewById(R.id.tv_tips).setVisibility(preview == null ? View.VISIBLE : View.GONE);
        if (preview != null) {
            // Glide.with(this) ties the image load to the fragment's lifecycle.
            Glide.with(this).load(preview).into((ImageView) view.findViewById(R.id.iv_photo));
        }
    }
}
