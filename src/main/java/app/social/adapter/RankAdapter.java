/*
 * Binds ranking rows with rank, name and score. Each row gets a LeaderBoardClickListener built
 * from the owning RankListFragment, the row's adapter position and its item.
 */
package app.social.adapter;

import app.social.ui.LeaderBoardClickListener;
import app.social.ui.RankListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.LeaderBoardOtherBean;

/** Ranking rows; a tap opens the entry's profile. */
public final class RankAdapter extends BaseQuickAdapter<LeaderBoardOtherBean, BaseViewHolder> {
    private final RankListFragment fragment;

    public RankAdapter(RankListFragment fragment) {
        super(R.layout.item_leader_board);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, LeaderBoardOtherBean item) {
        holder.setText(R.id.tvRank, String.valueOf(item.getRank()));
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvScore, String.valueOf(item.getScore()));
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // listener.
        holder.itemView.setOnClickListener(new LeaderBoardClickListener(fragment, holder.getAdapterPosition(), item));
    }
}
