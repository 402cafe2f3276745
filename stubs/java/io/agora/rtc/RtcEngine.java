// Stand-in for the Agora RTC SDK (not served): a device and service stand-in. It keeps the settings
// it is given and the registered handler, which plays the remote side (getHandler()).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine {
    private static RtcEngine instance;
    private final IRtcEngineEventHandler handler;
    public boolean videoEnabled, audioMuted, frontCamera = true;
    public String channel;
    public VideoEncoderConfiguration encoderConfiguration;
    public BeautyOptions beautyOptions;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Ignores context and appId and never throws, while the SDK throws when the engine cannot be
     * created.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public IRtcEngineEventHandler getHandler() {
        return handler;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyOptions = enabled ? options : null;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    /** Joins at once; the local uid is the one given, or 1 for 0. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        // The SDK reports the join later on its own thread; here the handler runs inside
        // joinChannel, on the caller's thread.
        channel = channelName;
        handler.onJoinChannelSuccess(channelName, uid == 0 ? 1 : uid, 0);
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        remoteCanvases.clear();
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }
}
