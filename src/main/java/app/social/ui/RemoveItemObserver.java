/*
 * On a successful removal response, removes the chat list row at the position captured when the
 * request was made, then notifies the fragment that the list changed.
 */
package app.social.ui;

import app.net.BaseObserver;

public final class RemoveItemObserver extends BaseObserver {
    public final ChatListFragment owner;
    public final int position;

    public RemoveItemObserver(ChatListFragment fragment, int position) {
        super();
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onNext(Object t) {
        // The position is fixed at construction. Rows added or removed before the reply arrives
        // change which row it points to.
        ChatListFragment.getAdapter(this.owner).removeAt(this.position);
        ChatListFragment.onListChanged(this.owner);
    }
}
