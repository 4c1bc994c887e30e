/*
 * End-to-end tests of calling: a pillow user's profile and paid calls, the call screens on the
 * Agora engine, the incoming-call service, declined calls and missed calls. There is no @Before;
 * each test sets up BEN as a pillow user and then logs ANN in, through openBensPillowProfile,
 * pillowCall or ring. Because ANN logs in last, the app's stored token (HelperPreferences) is
 * ANN's. The other side of a call is acted out in the same process: BEN gets his own RtcEngine,
 * whose recorder handler writes events into a list, or his own socket.io client, which collects
 * disconnect events. Tests then wait on those lists and on the screens' views and fields.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.AudioCallActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.NotificationActivity;
import com.app.meetsy.views.activities.VideoCallActivity;
import com.app.meetsy.views.activities.YourLikeActivity;
import com.app.meetsy.views.dialgofragments.PillowProfileDetailDialogFragment;
import com.app.meetsy.views.utils.IncomingCallService;
import com.google.gson.JsonObject;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** Pillow users, paid pillow calls, the call screens on the Agora stand-in, incoming and missed calls. */
public class CallJobsTest extends BackendTest {
    /**
     * Account e-mails; BEN is the pillow user being called, ANN the phone's user.
     */
    private static final String ANN = "ann@example.com";
    private static final String BEN = "ben@example.com";
    private String benToken;
    /**
     * Set by twoAccounts; pillowCall uses a null value to tell that the accounts do not exist yet.
     */
    private String benId;

    @Test
    public void pillowCallNeedsCoins() throws Exception {
        // ANN has no coins, so the audio call must be refused.
        DialogFragment profile = openBensPillowProfile(0);
        assertEquals("Ben", text(profile, R.id.tvName));
        click(profile, R.id.ivAudioCall);
        // The purchase-coins dialog appears and no call screen is started.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.llPurchaseCoin));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // nor does the stand-in give a call token without coins
        Activity call = startCall(AudioCallActivity.class, pillowCall());
        await(call::isFinishing);
        assertEquals("You have no coins, purchase coins to call", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPillowCallJoinsMutesSwitchesAndCostsCoins() throws Exception {
        // 25 coins let the video call start.
        DialogFragment profile = openBensPillowProfile(25);
        profile.requireView().findViewById(R.id.ivVideoCall).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), started.getComponent().getClassName());
        // The call carries BEN's pillow id as listed by the server.
        assertEquals(benPillowId(), started.getStringExtra("pillowId"));
        Activity call = startCall(VideoCallActivity.class, started);
        // A non-empty Agora token shows that the screen's token request was answered.
        await(() -> !ReflectionHelpers.<String>getField(call, "mAgoraToken").isEmpty());
        // Ben picks up: his token for this call, his engine in the channel
        serverCall("GET", "api/project/user/generate/video/token?channelName=c&callType=video&pillowId="
                + ReflectionHelpers.getField(call, "mPillowId"), benToken, null);
        // Copy-on-write list, because engine callbacks may add to it on another thread while the
        // test reads it.
        List<String> ben = new CopyOnWriteArrayList<>();
        RtcEngine benEngine = RtcEngine.create(call, "app", recorder(ben));
        // BEN joins the channel the call screen is in, as uid 2.
        benEngine.joinChannel("token", ReflectionHelpers.getField(call, "mAgoraChannel"), null, 2);
        await(() -> ben.contains("joined"));
        // Muting the mic reaches BEN as a mute event with muted true.
        call.findViewById(R.id.ivMic).performClick();
        await(() -> ben.contains("muted true"));
        // Volume turns the speakerphone on, and ivJoinVideo switches the camera; both are checked
        // on the screen's engine.
        call.findViewById(R.id.ivVolume).performClick();
        call.findViewById(R.id.ivJoinVideo).performClick();
        RtcEngine engine = ReflectionHelpers.getField(call, "mRtcEngine");
        assertTrue(engine.isSpeakerphoneEnabled());
        assertFalse(ReflectionHelpers.<Boolean>getField(engine, "frontCamera")); // switched to the back camera
        call.findViewById(R.id.ivLeaveCall).performClick();
        // Leaving finishes the screen, and BEN's engine sees the other side go offline.
        await(() -> call.isFinishing() && ben.contains("offline"));
        await(() -> backend.coins(ANN) < 25); // the call was charged
    }

    @Test
    public void incomingCallRingsAndAcceptOpensTheCallScreen() throws Exception {
        // An audio call from BEN rings on ANN's phone.
        IncomingCallService service = ring("audio");
        // The ringtone plays, and the service runs in the foreground with a notification.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(service, "ringtonePlayer")).isPlaying());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        ((View) ReflectionHelpers.getField(service, "incomingCallView")).performClick();
        // Tapping the overlay opens the audio call screen and stops the service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioCallActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
        Activity call = startCall(AudioCallActivity.class, started);
        // Accepting shows the in-call layout; leaving then finishes the screen.
        call.findViewById(R.id.ivAccept).performClick();
        await(() -> call.findViewById(R.id.llCall).getVisibility() == View.VISIBLE);
        call.findViewById(R.id.ivLeaveCall).performClick();
        await(call::isFinishing);
    }

    @Test
    public void answerOnTheIncomingCallOverlayJoinsTheCallersChannel() throws Exception {
        IncomingCallService service = ring("video");
        List<String> ben = new CopyOnWriteArrayList<>();
        // BEN is in "ben_ann" before ANN answers; that is the channel named in the push extras, so
        // answering must bring ANN into it.
        RtcEngine benEngine = RtcEngine.create(app(), "app", recorder(ben));
        benEngine.joinChannel("token", "ben_ann", null, 2);
        click((View) ReflectionHelpers.getField(service, "incomingCallView"), R.id.tvAnswer);
        Activity call = startCall(VideoCallActivity.class, awaitStarted(VideoCallActivity.class));
        await(() -> call.findViewById(R.id.llCall).getVisibility() == View.VISIBLE && ben.contains("joined"));
        // The screen stays open once both sides are in the channel.
        assertFalse(call.isFinishing());
        click(call.getWindow().getDecorView(), R.id.ivLeaveCall);
        // BEN's engine leaves the channel, so it does not stay joined.
        benEngine.leaveChannel();
    }

    @Test
    public void answerOnAnIncomingAudioCallOpensTheAudioCallOfItsThread() throws Exception {
        IncomingCallService service = ring("audio");
        click((View) ReflectionHelpers.getField(service, "incomingCallView"), R.id.tvAnswer);
        Intent started = awaitStarted(AudioCallActivity.class);
        // The audio screen gets the service's threadId and the pillow connect type.
        assertEquals(ReflectionHelpers.getField(service, "threadId"), started.getStringExtra("threadId"));
        assertEquals("pillow", started.getStringExtra("callConnectType"));
    }

    @Test
    public void aVideoCallShowsItsOwnVideoAndTheOtherSidesInTheirFrames() throws Exception {
        // pillowCall runs first because it creates the accounts, which must exist before ANN's
        // coins are set.
        Intent intent = pillowCall();
        backend.setCoins(ANN, 25);
        Activity call = startCall(VideoCallActivity.class, intent);
        ViewGroup local = call.findViewById(R.id.localUser);
        ViewGroup remote = call.findViewById(R.id.remoteUser);
        // The local frame gets one view once the screen sets up its own video.
        await(() -> local.getChildCount() == 1);
        RtcEngine ben = RtcEngine.create(call, "app", recorder(new CopyOnWriteArrayList<>()));
        ben.joinChannel("token", ReflectionHelpers.getField(call, "mAgoraChannel"), null, 2);
        // The remote frame fills once BEN joins the same channel.
        await(() -> remote.getChildCount() == 1);
        assertTrue(local.getChildAt(0) instanceof SurfaceView && remote.getChildAt(0) instanceof SurfaceView);
        click(call.getWindow().getDecorView(), R.id.ivLeaveCall);
        ben.leaveChannel();
    }

    @Test
    public void declinedCallReachesTheCallerAsEnded() throws Exception {
        IncomingCallService service = ring("video");
        // The service's threadId is the pillowId the server returned for BEN's call.
        String callId = ReflectionHelpers.getField(service, "threadId");
        List<Object> heard = new CopyOnWriteArrayList<>();
        // BEN listens in that call's room for handle_call_disconnect.
        Socket benSocket = socketOf(benToken, callId, heard);
        ((View) ReflectionHelpers.getField(service, "incomingCallView")).findViewById(R.id.tvDecline).performClick();
        // Declining sends one event, of type Disconnected, for the declined call.
        await(() -> heard.size() == 1);
        assertEquals("Disconnected", ((JSONObject) heard.get(0)).getString("type"));
        assertEquals(callId, ((JSONObject) heard.get(0)).getString("pillowId"));
        // Ann calling: Ben declining ends her call screen
        backend.setCoins(ANN, 25);
        Activity call = startCall(AudioCallActivity.class, pillowCall());
        await(() -> call.findViewById(R.id.llCall).getVisibility() == View.VISIBLE);
        String annCall = ReflectionHelpers.getField(call, "mPillowId");
        // BEN joins the room of ANN's own call, and the pause gives the join time to reach the
        // server before the disconnect is sent.
        benSocket.emit("join_room", annCall);
        Thread.sleep(300);
        // BEN's decline, sent for ANN's call id, makes her call screen finish.
        benSocket.emit("handle_call_disconnect", new JSONObject().put("message_thread_id", annCall).put("pillowId", annCall)
                .put("type", "Disconnected").put("callType", "audio"));
        await(call::isFinishing);
        benSocket.close();
    }

    @Test
    public void unansweredCallTimesOutIntoTheMissedCallList() throws Exception {
        IncomingCallService service = ring("audio");
        // Advances the main looper 61 seconds, past the ring time-out; the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
        String ann = HelperPreferences.get(app()).get_access_token(); // the list shows what the time-out left on the server
        // The missed call is stored as a "Favorites" notification for ANN.
        await(() -> serverCall("GET", "api/project/user/notification/list?type=Favorites", ann, null).getAsJsonArray("data").size() == 1);
        Activity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Missed Call opens YourLikeActivity, whose list should show the one missed call.
        notifications.findViewById(R.id.tvMissedCall).performClick();
        Intent list = shadowOf(notifications).getNextStartedActivity();
        assertEquals(YourLikeActivity.class.getName(), list.getComponent().getClassName());
        Activity missed = Robolectric.buildActivity(YourLikeActivity.class, list).setup().get();
        RecyclerView rows = missed.findViewById(R.id.rvLike);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }

    /** Ben in pillow mode (audio and video) and Ann logged in on the phone. */
    private void twoAccounts() throws Exception {
        // BEN is created with the display name "Ben", which the profile dialog shows.
        benToken = account(BEN, "Ben");
        benId = userId(benToken);
        // Makes BEN a pillow user for both audio and video calls.
        serverCall("PATCH", "api/core/user/update/profile", benToken, "{\"user_is_pillow\":\"1\",\"user_pillow_mode\":\"both\"}");
        // Uploads BEN's pillow image.
        serverCall("POST", "api/core/add/files", benToken, upload("pillow_image", "ben.jpg"));
        // ANN is logged in last, so her token is the one the app stores.
        logIn(ANN);
    }

    /** Home → Pillow (its splash video played out) → Ben's row → his pillow profile. */
    private DialogFragment openBensPillowProfile(int coins) throws Exception {
        // Sets up the accounts, then gives ANN the requested coin balance before Home loads.
        twoAccounts();
        backend.setCoins(ANN, coins);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The notification counter showing is taken as the sign that Home has loaded its profile.
        await(() -> dashboard.findViewById(R.id.llNotificationCount).getVisibility() == View.VISIBLE);
        dashboard.findViewById(R.id.tvPillow).performClick();
        VideoView splash = dashboard.findViewById(R.id.videoView);
        // Ends the pillow splash video by calling its completion listener, then idles the looper
        // so the pillow list can load.
        shadowOf(splash).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pillowUsers = dashboard.findViewById(R.id.rvPillow);
        // BEN is the single pillow user listed.
        await(() -> pillowUsers.getAdapter().getItemCount() == 1);
        clickRow(pillowUsers, 0);
        // The profile dialog is found in the fragment tree: the Home tab, its pillow fragment in
        // flHome, then that fragment's first child fragment.
        Fragment home = tab(dashboard);
        Fragment pillow = home.getChildFragmentManager().findFragmentById(R.id.flHome);
        DialogFragment profile = (DialogFragment) pillow.getChildFragmentManager().getFragments().get(0);
        assertTrue(profile instanceof PillowProfileDetailDialogFragment);
        // A non-empty coinsCount shows that the dialog has loaded ANN's coin balance.
        await(() -> !"".equals(ReflectionHelpers.getField(profile, "coinsCount")));
        return profile;
    }

    private String benPillowId() throws Exception {
        // Read with ANN's stored token; the first row is BEN's, the one pillow user set up.
        JsonObject list = serverCall("GET", "api/core/pillow/list?page=1&query=", HelperPreferences.get(app()).get_access_token(), null);
        return list.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("user_pillow_id").getAsString();
    }

    /** The intent the pillow dialogs start a call to Ben with. */
    private Intent pillowCall() throws Exception {
        // Creates the accounts only if no earlier step did.
        if (benId == null) twoAccounts();
        return new Intent().putExtra("otherUserId", benId).putExtra("otherUserName", "Ben").putExtra("callConnectType", "pillow")
                .putExtra("pillowId", "");
    }

    private static Activity startCall(Class<? extends Activity> screen, Intent intent) {
        // Grants audio and camera before setup, so the call screen starts without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Points the given intent at the chosen call screen, so the same extras serve audio and
        // video.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Ben calls Ann on a pillow call; the service starts with the extras the push receiver hands it. */
    private IncomingCallService ring(String callType) throws Exception {
        twoAccounts();
        // BEN needs coins for the server to let him start the call.
        backend.setCoins(BEN, 10);
        // BEN asks for a token for channel "ben_ann" with ANN's id as the other user; the returned
        // pillowId becomes the call's threadId.
        String callId = serverCall("GET", "api/project/user/generate/video/token?channelName=ben_ann&otherUser="
                + userId(HelperPreferences.get(app()).get_access_token()) + "&callType=" + callType + "&pillowId=", benToken, null)
                .getAsJsonObject("data").get("pillowId").getAsString();
        // Lets the service draw its incoming-call overlay.
        ShadowSettings.setCanDrawOverlays(true);
        // Every media source reports a 30000 ms duration, so the ringtone player can prepare and
        // play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IncomingCallService.class).putExtra("CALLER_NAME", "Ben")
                .putExtra("otherUserId", benId).putExtra("otherProfileImage", "").putExtra("agoraToken", "ben_ann_token")
                .putExtra("agoraChannel", "ben_ann").putExtra("threadId", callId).putExtra("callType", callType)
                .putExtra("callMsgId", "").putExtra("callConnectType", "pillow");
        // Creates the service and delivers the push intent as its first start command.
        IncomingCallService service = Robolectric.buildService(IncomingCallService.class, push).create().startCommand(0, 1).get();
        // Runs the work the service posted, such as starting the ringtone and showing the overlay.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Turns the three remote-user callbacks into strings ("joined", "offline", "muted true/false")
     * that tests wait for.
     */
    private static IRtcEngineEventHandler recorder(List<String> events) {
        return new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                events.add("joined");
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                events.add("offline");
            }

            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                events.add("muted " + muted);
            }
        };
    }

    /** A socket of the user's own, in the call's room, keeping the handle_call_disconnect events it hears. */
    private Socket socketOf(String token, String room, List<Object> heard) throws Exception {
        IO.Options options = new IO.Options();
        // Authenticates the socket with the account's token.
        options.auth = Map.of("token", token);
        Socket socket = IO.socket(backend.socketUrl(), options);
        // Keeps the first argument of each disconnect event.
        socket.on("handle_call_disconnect", args -> heard.add(args[0]));
        socket.connect();
        socket.emit("join_room", room);
        // Gives the join_room emit time to reach the server before the caller relies on being in
        // the room.
        Thread.sleep(300);
        return socket;
    }
}
