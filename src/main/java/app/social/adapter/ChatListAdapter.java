package app.social.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.MessagList;

/** Conversation rows: name, last message, unread count; the official one can't be deleted. */
public final class ChatListAdapter extends BaseQuickAdapter<MessagList, BaseViewHolder> {
    /** The official conversation, kept at the top. */
    public static final String OFFICIAL = "jojor000000";

    public ChatListAdapter() {
        super(R.layout.item_chat);
        // Only the delete button reports child clicks, and ChatListFragment turns them into a
        // delete request.
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessagList item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tv_content, item.getMsg());
        // A count of zero shows an empty label rather than "0".
        holder.setText(R.id.tv_unread, item.getUnread() > 0 ? String.valueOf(item.getUnread()) : "");
        // Hidden only for the official aid, so that row never sends a child click.
        holder.setGone(R.id.tv_delete, OFFICIAL.equals(item.getAid()));
    }
}
