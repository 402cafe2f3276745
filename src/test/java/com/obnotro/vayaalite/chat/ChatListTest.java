/*
 * Checks the chat list tab and the official messages against the BackendServer. tab() logs in,
 * opens MainActivity and selects a bottom tab. The tests then seed or change the server's
 * conversations and wait for the adapter or RecyclerView to catch up. Messages from another user
 * are sent as plain HTTP with that user's headers, and they reach the open list without a reload.
 * Rows beyond the seeded ones, jojor000000 and 10007, come from the server's own data for 10001.
 */
package com.obnotro.vayaalite.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ServerConfig;
import app.social.adapter.ChatListAdapter;
import app.social.ui.ChatListFragment;
import app.socket.SocketManager;
import backend.BackendServer;
import backend.Model;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obnotro.vayaalite.Host;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.MessagList;
import com.obnotro.vayaalite.views.activity.MainActivity;
import com.obnotro.vayaalite.views.activity.OfficialActivity;
import com.obnotro.vayaalite.views.adapter.ChatAdapter;

import java.util.function.BooleanSupplier;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat list and official messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = Host.backend(0, 0);
  }

  @After
  public void tearDown() {
    SocketManager.getInstance(Unit.INSTANCE).disconnect();
    server.stop();
  }

  /**
   * A 10-second real-time limit, sleeping briefly and idling the main looper between checks.
   */
  static void await(BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Host.idle();
    }
  }

  /** Logs in as uid, opens the main screen and selects tab; returns the page of type page. */
  static <T extends Fragment> T tab(BackendServer server, String uid, int tab, Class<T> page) throws Exception {
    Host.logIn(server, uid);
    MainActivity main = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    ((BottomNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(tab);
    Host.idle();
    // Returns the first fragment of the wanted type; if none is found, the test fails.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (page.isInstance(f)) {
        return page.cast(f);
      }
    }
    throw new AssertionError("no " + page);
  }

  private void addChats(int n) {
    for (int i = 0; i < n; i++) {
      // Conversation ids run from 30001 upward, with times 1000, 999 and so on, so each added chat
      // is older than the one before.
      Model.Chat c = new Model.Chat(String.valueOf(30001 + i));
      c.msg = "old " + i;
      c.time = 1000 - i;
      server.user("10001").chats.put(c.aid, c);
    }
  }

  private void send(String from, String to, String text) throws Exception {
    String body = "{\"aid\":\"" + to + "\",\"message\":\"" + text + "\"}";
    new OkHttpClient().newCall(new Request.Builder().url(ServerConfig.baseUrl + "/phone/send/message")
        .header("uid", from).header("token", server.user(from).token)
        .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
  }

  @Test
  public void theListLoadsThenAppendsTheNextPage() throws Exception {
    // The 12 added plus the server's two conversations give 14; the first page holds 10.
    addChats(12);
    ChatListFragment chat = tab(server, "10001", 2, ChatListFragment.class);
    ChatListAdapter adapter = ChatListFragment.getAdapter(chat);
    await(() -> adapter.getData().size() == 10);
    assertEquals("jojor000000", adapter.getData().get(0).getAid());
    assertEquals("10007", adapter.getData().get(1).getAid());
    // Triggers load-more, which asks for page 2 and appends the remaining four.
    chat.getBinding().toolbarInclude.refreshLayout.autoLoadMore();
    await(() -> adapter.getData().size() == 14);
    assertEquals(2, server.lastRequest("/user/chat/list").get("page").getAsInt());
    assertEquals("Messages (1)", chat.getBinding().titleText.getText().toString());
  }

  @Test
  public void aMessageMovesItsConversationToOneOrInsertsANewOne() throws Exception {
    addChats(3);
    ChatListFragment chat = tab(server, "10001", 2, ChatListFragment.class);
    ChatListAdapter adapter = ChatListFragment.getAdapter(chat);
    // The three added plus the server's two conversations.
    await(() -> adapter.getData().size() == 5);
    // Gives 30002 two unread messages before it sends, so the moved row should show 3.
    server.user("10001").chats.get("30002").unread = 2;
    // Registers 30002 as a user with a token, so it can send through the HTTP API.
    server.users().put("30002", new Model.User("30002", "930002"));
    server.user("30002").token = "t30002";
    server.user("30002").name = "Moved";
    send("30002", "10001", "hello again");
    // Index 1, not 0: the official conversation keeps row 0, and the sender's conversation moves
    // just below it.
    await(() -> adapter.getData().get(1).getAid().equals("30002"));
    MessagList moved = adapter.getData().get(1);
    assertEquals("hello again", moved.getMsg());
    assertEquals(3, moved.getUnread());
    // Moved, not duplicated: the row count is unchanged, and the former second row shifts to index
    // 2.
    assertEquals(5, adapter.getData().size());
    assertEquals("10007", adapter.getData().get(2).getAid());
    // A sender with no conversation yet is inserted at 1; Lina's own message carries no unread.
    send("10001", "10008", "first words");
    await(() -> adapter.getData().size() == 6);
    assertEquals("10008", adapter.getData().get(1).getAid());
    assertEquals(0, adapter.getData().get(1).getUnread());
  }

  @Test
  public void deleteRemovesTheRow() throws Exception {
    ChatListFragment chat = tab(server, "10001", 2, ChatListFragment.class);
    ChatListAdapter adapter = ChatListFragment.getAdapter(chat);
    RecyclerView list = chat.getBinding().toolbarInclude.recyclerView;
    // Only the server's two conversations exist, so the list shows two rows.
    await(() -> list.getChildCount() == 2);
    // The first row, the official one, shows no delete control.
    assertFalse(list.getChildAt(0).findViewById(R.id.tv_delete).isShown());
    list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
    await(() -> adapter.getData().size() == 1);
    // Deleting row 1 also removes conversation 10007 on the server, leaving only the official one.
    assertNull(server.user("10001").chats.get("10007"));
    assertEquals("jojor000000", adapter.getData().get(0).getAid());
  }

  @Test
  public void theOfficialConversationOpensTheOfficialMessages() throws Exception {
    ChatListFragment chat = tab(server, "10001", 2, ChatListFragment.class);
    RecyclerView list = chat.getBinding().toolbarInclude.recyclerView;
    await(() -> list.getChildCount() == 2);
    // Row 0 is the official conversation; tapping it starts OfficialActivity, which Host.next
    // opens.
    list.getChildAt(0).performClick();
    Activity official = Host.next(chat.getActivity(), 5000);
    ChatAdapter adapter = ((OfficialActivity) official).chatAdapter;
    // The adapter holds three official messages, and the third row shows the welcome text.
    await(() -> adapter.getData().size() == 3);
    assertEquals("New gifts are here: send a Castle to your favourite host.", adapter.getData().get(1).getContext());
    RecyclerView rows = official.findViewById(R.id.recyclerView);
    await(() -> rows.getChildCount() == 3);
    assertEquals("Official", ((TextView) official.findViewById(R.id.tvTitle)).getText().toString());
    assertEquals("Welcome! Be kind and respectful in every video chat.",
        ((TextView) rows.getChildAt(2)).getText().toString());
    ((OfficialActivity) official).getBinding().includeEmpty.refreshLayout.autoLoadMore();
    await(() -> server.lastRequest("/user/official/list").get("page").getAsInt() == 2);
  }
}
