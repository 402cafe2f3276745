/*
 * Shows the user's conversation list with pull-to-refresh, load-more and live updates from the
 * socket. Refresh posts page 1 and load-more posts the page after the last one loaded;
 * ListObserver replaces or appends the rows and records the page. A MessageListener is registered
 * with SocketManager in initData and removed in onDestroyView, and it forwards message pushes to
 * the main thread. The static helpers give outside classes the adapter, the user id and the title
 * recount.
 */
package app.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.databinding2.ToolbarTextBinding;
import app.network.SocketCallback;
import app.session.UserSession;
import app.social.adapter.ChatListAdapter;
import app.socket.SocketManager;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.ChatListMessagDetail;
import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.MessagDetail;
import com.obnotro.vayaalite.entity.MessagList;
import com.obnotro.vayaalite.views.activity.ChatActivity;
import com.obnotro.vayaalite.views.activity.OfficialActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import core.json.GsonProvider;

import kotlin.Unit;

import rxhttp.wrapper.param.RxHttp;

/** The conversations, paged; message pushes (10013) keep them current. */
public final class ChatListFragment extends BaseFragment<ToolbarTextBinding> {
    private final ChatListAdapter adapter = new ChatListAdapter();
    /**
     * Created once with the fragment, so the same instance is both added to and removed from
     * SocketManager.
     */
    private final MessageListener listener = new MessageListener(this);
    /**
     * Last page number the server confirmed; load-more asks for page + 1. It starts at 0, so a
     * load-more before any reply would ask for page 1.
     */
    private int page;

    public static ChatListAdapter getAdapter(ChatListFragment fragment) {
        return fragment.adapter;
    }

    public static String getUserId(ChatListFragment fragment) {
        // The fragment argument is not used; the id comes from the UserSession singleton.
        return UserSession.getInstance().getUid();
    }

    /** Shows the total unread count in the title. */
    public static void onListChanged(ChatListFragment fragment) {
        int unread = 0;
        // Sums unread over every row. Example: rows with 2, 0 and 3 unread give the tab title
        // followed by " (5)", and a total of 0 shows the plain title.
        for (MessagList item : fragment.adapter.getData()) {
            unread += item.getUnread();
        }
        String title = fragment.getString(R.string.tab_chat);
        fragment.getBinding().titleText.setText(unread > 0 ? title + " (" + unread + ")" : title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        getBinding().toolbarInclude.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().toolbarInclude.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            // The aid is read from the row's current position in the adapter data at click time.
            String aid = adapter.getData().get(position).getAid();
            // The official conversation opens its own screen instead of a chat for that aid.
            if (ChatListAdapter.OFFICIAL.equals(aid)) {
                startActivity(new Intent(getContext(), OfficialActivity.class));
            } else {
                ChatActivity.Companion.start(requireContext(), aid);
            }
        });
        // Only tv_delete is registered as a child click in ChatListAdapter, so any child click
        // means delete; the adapter hides that view on the official row.
        adapter.setOnItemChildClickListener((a, v, position) -> delete(position));
        getBinding().toolbarInclude.refreshLayout.setOnRefreshListener(layout -> load(1));
        getBinding().toolbarInclude.refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    public void initData() {
        // Added here and removed in onDestroyView, so the listener lives only as long as the view.
        SocketManager.getInstance(Unit.INSTANCE).addMessageListener(listener);
        // autoRefresh fires the refresh listener, which loads page 1.
        getBinding().toolbarInclude.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Pairs with initData; without it the socket would keep calling into this fragment after
        // its view is gone.
        SocketManager.getInstance(Unit.INSTANCE).removeMessageListener(listener);
        super.onDestroyView();
    }

    private void load(int page) {
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxHttp.postEncryptJson("/user/chat/list").add("page", page).asString()
                .as(RxLife.<String>asOnMain(this)).subscribe(new ListObserver(this));
    }

    private void delete(int position) {
        // The aid is read when the request is sent; RemoveItemObserver receives the clicked
        // position to act on the reply.
        RxHttp.postEncryptJson("/user/chat/delete").add("aid", adapter.getData().get(position).getAid()).asString()
                .as(RxLife.<String>asOnMain(this)).subscribe(new RemoveItemObserver(this, position));
    }

    /** Hands page 1 to ChatListSetAction and later pages to ChatListAppendAction; an empty later page ends load-more. */
    public static final class ListObserver extends SocketCallback<String> {
        public final ChatListFragment outer;

        ListObserver(ChatListFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onNext(String body) {
            ChatListMessagDetail chat = GsonProvider.get().fromJson(body, ChatListMessagDetail.class);
            RefreshLayout layout = outer.getBinding().toolbarInclude.refreshLayout;
            // The refresh is ended before the code check, so the spinner stops on any parsed
            // reply.
            layout.finishRefresh();
            if (chat.getCode() != 0) {
                // A nonzero code goes to this observer's own onError, which also ends load-more.
                onError(new ErrorInfo(chat.getCode(), chat.getMsg()));
                return;
            }
            // The server's page number, not the requested one, chooses between replacing and
            // appending.
            if (chat.getData().getPage() == 1) {
                new ChatListSetAction(this, chat).invoke();
            } else {
                new ChatListAppendAction(this, chat).invoke();
            }
            outer.page = chat.getData().getPage();
            // Example: a reply for page 3 with an empty list ends load-more for good, while an
            // empty page 1 shows an empty list and leaves load-more open.
            if (outer.page > 1 && chat.getData().getList().isEmpty()) {
                layout.finishLoadMoreWithNoMoreData();
            } else {
                layout.finishLoadMore();
            }
            // Recomputes the unread total in the title after every applied page.
            onListChanged(outer);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            super.onError(errorInfo);
            // Both states are ended, since the failed request may have come from either gesture.
            outer.getBinding().toolbarInclude.refreshLayout.finishRefresh().finishLoadMore();
        }
    }

    /** Takes message pushes (10013) off the socket and applies them on the main thread. */
    public static final class MessageListener implements app.lite.core.listener.MessageListener {
        public final ChatListFragment outer;

        MessageListener(ChatListFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onMessage(int cmdId, String content) {
            // Every other command id is ignored.
            if (cmdId == 10013) {
                MessagDetail detail = GsonProvider.get().fromJson(content, MessagDetail.class);
                // Parsing happens on the calling thread; the update is posted to the main looper
                // because it touches the adapter.
                new Handler(Looper.getMainLooper()).post(new ChatUpdateTask(this, detail));
            }
        }
    }
}
