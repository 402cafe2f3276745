/*
 * Handles each response of the pull request made on a polling tick. A success copies the server's
 * three latest ids into SocketManager, passes every listed push, room and platform message to
 * handleMessage with isPolling true so no ack is emitted, and then clears the error count. A
 * failure increments the count.
 */
package app.socket;

import app.network.SocketCallback;
import app.lite.core.listener.MessageListener;

import com.blankj.utilcode.util.LogUtils;

import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.SocketMessage;
import com.obnotro.vayaalite.entity.SocketPolling;

import java.util.Iterator;

public final class PollingCallback extends SocketCallback<SocketPolling> {
        public final SocketManager manager;
        public final long tick;

        public PollingCallback(SocketManager manager, long tick) {
            this.manager = manager;
            this.tick = tick;
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            LogUtils.file("log", "轮询接口" + this.tick + "错误:" + errorInfo.getErrorMsg());
            SocketManager socketManager = this.manager;
            int errorCount = socketManager.pollErrorCount + 1;
            socketManager.pollErrorCount = errorCount;
            // Equality rather than >= means listeners are told only on the 20th failure in a row.
            // Later failures keep counting with no further notice until a success resets the count
            // to 0.
            if (errorCount == 20) {
                Iterator<MessageListener> it = socketManager.messageListeners.iterator();
                while (it.hasNext()) {
                    it.next().onMessage(2046, "");
                }
            }
        }

        @Override
        public void onNext(SocketPolling socketPolling) {
            LogUtils.file("log", "轮询接口" + this.tick + "成功");
            // The ids are set before the lists are handled. handleMessage then compares each
            // message with the server's newest id and replaces it only with a larger one.
            manager.currentMsgId = socketPolling.getMsg_id();
            manager.currentRoomMsgId = socketPolling.getRoom_msg_id();
            manager.currentPlatformMsgId = socketPolling.getPlatform_msg_id();
            for (SocketMessage socketMessage : socketPolling.getMsg_list()) {
                manager.handleMessage("push_message", socketMessage.getMsg_id(), socketMessage.getCmd_id(), socketMessage.getContent(), true);
            }
            for (SocketMessage roomMessage : socketPolling.getRoom_msg_list()) {
                manager.handleMessage("room_message", roomMessage.getMsg_id(), roomMessage.getCmd_id(), roomMessage.getContent(), true);
            }
            for (SocketMessage platformMessage : socketPolling.getPlatform_msg_list()) {
                manager.handleMessage("platform_message", platformMessage.getMsg_id(), platformMessage.getCmd_id(), platformMessage.getContent(), true);
            }
            manager.pollErrorCount = 0;
        }
    }
