/*
 * Grid cells of photos: each cell loads its Photo's url into iv_photo with Glide. The tv_delete
 * view is registered as a child click, so the hosting fragment's child-click listener receives
 * delete taps.
 */
package app.social.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.Photo;

/** The user's photos, each with a delete button. */
public final class PhotoAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_photo);
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, Photo item) {
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) holder.getView(R.id.iv_photo));
    }
}
