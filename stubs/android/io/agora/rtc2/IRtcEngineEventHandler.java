// Stand-in for Agora's io.agora.rtc2.IRtcEngineEventHandler (the SDK is not a dependency): the callbacks the call
// screens override. The RtcEngine stand-in calls them on the main thread.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }
}
