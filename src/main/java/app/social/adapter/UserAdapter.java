/*
 * Binds user rows from UserInfo, showing only name and country; FansListFragment and
 * HotListFragment each hold their own instance.
 */
package app.social.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.UserInfo;

/** Rows of users (hot list, fans). */
public final class UserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    public UserAdapter() {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvCountry, item.getCountry());
    }
}
