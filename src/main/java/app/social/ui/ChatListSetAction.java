/*
 * Wraps a chat-list payload as a no-argument Kotlin function. When invoked, it replaces every row
 * of the chat list adapter with the payload's conversations, reaching the adapter through the
 * observer's enclosing fragment.
 */
package app.social.ui;

import com.obnotro.vayaalite.entity.ChatListMessagDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatListSetAction extends Lambda implements Function0 {
    public final ChatListFragment.ListObserver outer;
    public final ChatListMessagDetail chat;

    public ChatListSetAction(ChatListFragment.ListObserver observer, ChatListMessagDetail chatListMessagDetail) {
        super(0);
        this.outer = observer;
        this.chat = chatListMessagDetail;
    }

    @Override
    public Object invoke() {
        // Nothing changes until invoke is called. Unit is returned so the object fits Function0.
        replaceList();
        return Unit.INSTANCE;
    }

    public final void replaceList() {
        ChatListFragment.getAdapter(this.outer.outer).setList(this.chat.getData().getList());
    }
}
