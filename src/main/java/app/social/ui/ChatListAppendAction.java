/*
 * Wraps a chat-list payload as a no-argument Kotlin function. When invoked, it appends the
 * payload's conversations after the existing rows of the chat list adapter, which it reaches
 * through the observer's enclosing fragment.
 */
package app.social.ui;

import com.obnotro.vayaalite.entity.ChatListMessagDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatListAppendAction extends Lambda implements Function0 {
    public final ChatListFragment.ListObserver outer;
    public final ChatListMessagDetail chat;

    public ChatListAppendAction(ChatListFragment.ListObserver observer, ChatListMessagDetail chatListMessagDetail) {
        super(0);
        this.outer = observer;
        this.chat = chatListMessagDetail;
    }

    @Override
    public Object invoke() {
        // The work runs only when a caller invokes the function. Returning Unit satisfies
        // Function0 for Kotlin callers.
        appendList();
        return Unit.INSTANCE;
    }

    public final void appendList() {
        ChatListFragment.getAdapter(this.outer.outer).addData(this.chat.getData().getList());
    }
}
