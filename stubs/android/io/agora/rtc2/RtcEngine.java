// Stand-in for Agora's io.agora.rtc2.RtcEngine (the SDK is not a dependency and its native engine can't run here):
// the members the call screens call. There is no media: engines joined to the same channel name in this process
// are the channel's users, and each one's handler hears of the others joining, muting and leaving. Video views
// handed to it stay blank.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.agora.rtc2.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static RtcEngine instance;
    private static int nextUid = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private boolean speakerphone;
    private boolean frontCamera = true;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) throw new Exception("appId is empty");
        instance = new RtcEngine(handler);
        return instance;
    }

    /** Leaves the channel and releases the engine create() made. */
    public static synchronized void destroy() {
        if (instance != null) instance.leaveChannel();
        instance = null;
    }

    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /** Joins the channel as uid (0: one is assigned); -2 without a token or channel name. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (token == null || token.isEmpty() || channelName == null || channelName.isEmpty()) return -2;
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            leaveChannel();
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            others = new ArrayList<>(CHANNELS.computeIfAbsent(channelName, c -> new ArrayList<>()));
            CHANNELS.get(channelName).add(this);
        }
        int me = uid;
        main.post(() -> handler.onJoinChannelSuccess(channelName, me, 0));
        for (RtcEngine other : others) {
            int them = other.uid;
            other.main.post(() -> other.handler.onUserJoined(me, 0));
            main.post(() -> handler.onUserJoined(them, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) return 0;
            List<RtcEngine> users = CHANNELS.get(channel);
            users.remove(this);
            int me = uid;
            for (RtcEngine other : users) other.main.post(() -> other.handler.onUserOffline(me, 0));
            if (users.isEmpty()) CHANNELS.remove(channel);
            channel = null;
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (CHANNELS) {
            int me = uid;
            for (RtcEngine other : channel == null ? List.<RtcEngine>of() : CHANNELS.get(channel)) {
                if (other != this) other.main.post(() -> other.handler.onUserMuteAudio(me, muted));
            }
        }
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }
}
