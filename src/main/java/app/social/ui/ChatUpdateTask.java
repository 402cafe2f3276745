/*
 * Applies one incoming message to the conversation list held by the fragment's adapter, as a
 * Runnable. It scans the adapter data for a row whose aid matches the message's sender or
 * recipient. It then updates that row in place, inserts a new row at index 1, or removes the found
 * row and inserts a rebuilt one at index 1. Index 0 is never replaced here. For one fixed sender
 * id, only the found row's unread count, text and time change. Every other sender ends with the
 * fragment's list-changed hook.
 */
package app.social.ui;

import com.obnotro.vayaalite.entity.MessagDetail;
import com.obnotro.vayaalite.entity.MessagList;

import java.util.Iterator;
import java.util.Objects;

public final class ChatUpdateTask implements Runnable {
    public final ChatListFragment.MessageListener owner;
    public final MessagDetail detail;

    public ChatUpdateTask(ChatListFragment.MessageListener listener, MessagDetail messagDetail) {
        this.owner = listener;
        this.detail = messagDetail;
    }

    @Override
    public final void run() {
        int unread = this.detail.getUnread();
        Iterator<MessagList> it = ChatListFragment.getAdapter(this.owner.outer).getData().iterator();
        // The loop never breaks, so foundIndex keeps the last match. With no match, foundIndex
        // stays 0 and notFound stays true.
        int index = 0;
        int foundIndex = 0;
        boolean notFound = true;
        // Find the conversation this message belongs to
        while (it.hasNext()) {
            MessagList messagList = it.next();
            if (Objects.equals(messagList.getAid(), this.detail.getFrom_uid()) || Objects.equals(messagList.getAid(), this.detail.getTo_uid())) {
                if (Objects.equals(messagList.getAid(), this.detail.getTo_uid())) {
                    // A match on to_uid forces the unread count to 0. A match only on from_uid
                    // keeps the message's own unread value.
                    unread = 0;
                }
                foundIndex = index;
                notFound = false;
            }
            index++;
        }
        // An empty list is left untouched, so nothing is inserted when there are no rows yet.
        if (!ChatListFragment.getAdapter(this.owner.outer).getData().isEmpty()) {
            // For this fixed sender id, the row at foundIndex is edited in place and no new row is
            // ever added; if nothing matched, that row is index 0.
            if (Objects.equals(this.detail.getFrom_uid(), "jojor000000")) {
                ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setUnread(unread);
                ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setMsg(this.detail.getContext());
                ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setC_time(this.detail.getC_time());
                ChatListFragment.getAdapter(this.owner.outer).notifyItemChanged(0);
            } else {
                String head;
                // The peer's head, name and uid come from the to_ side when the current user sent
                // the message, and from the from_ side otherwise. For example, from_uid equal to
                // the user id gives uid = to_uid and the recipient's name.
                if (Objects.equals(this.detail.getFrom_uid(), ChatListFragment.getUserId(this.owner.outer))) {
                    head = this.detail.getTo_head();
                } else {
                    head = this.detail.getFrom_head();
                }
                String name = Objects.equals(this.detail.getFrom_uid(), ChatListFragment.getUserId(this.owner.outer)) ? this.detail.getTo_name() : this.detail.getFrom_name();
                String uid = Objects.equals(this.detail.getFrom_uid(), ChatListFragment.getUserId(this.owner.outer)) ? this.detail.getTo_uid() : this.detail.getFrom_uid();
                // With no matching conversation, a row built from the message is inserted at index
                // 1, and the earlier rows from 1 on shift down by one.
                if (notFound) {
                    MessagList newItem = new MessagList(unread, this.detail.getC_time(), this.detail.getContext(), this.detail.getMessage_type(), uid, name, head, this.detail.getMessage_id(), this.detail.getStatus());
                    ChatListFragment.getAdapter(this.owner.outer).addData(1, newItem);
                    ChatListFragment.getAdapter(this.owner.outer).notifyItemChanged(1);
                } else {
                    ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setUnread(unread);
                    ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setMsg(this.detail.getContext());
                    ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setC_time(this.detail.getC_time());
                    ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setMessage_type(this.detail.getMessage_type());
                    ChatListFragment.getAdapter(this.owner.outer).getData().get(foundIndex).setStatus(this.detail.getStatus());
                    // A row already at index 1 was updated in place above and only needs a redraw.
                    if (foundIndex == 1) {
                        ChatListFragment.getAdapter(this.owner.outer).notifyItemChanged(1);
                    } else {
                        // Move the updated conversation to the top of the list
                        ChatListFragment.getAdapter(this.owner.outer).removeAt(foundIndex);
                        // A fresh MessagList is built from the message. For example, a match at
                        // index 4 is removed, the new row goes to index 1, and the old rows 1 to 3
                        // shift down to 2 to 4.
                        MessagList movedItem = new MessagList(unread, this.detail.getC_time(), this.detail.getContext(), this.detail.getMessage_type(), uid, name, head, this.detail.getMessage_id(), this.detail.getStatus());
                        ChatListFragment.getAdapter(this.owner.outer).addData(1, movedItem);
                        ChatListFragment.getAdapter(this.owner.outer).notifyItemChanged(1);
                    }
                }
                // Runs after insert, in-place update or move, so the fragment can react to the
                // changed list.
                ChatListFragment.onListChanged(this.owner.outer);
            }
        }
    }
}
