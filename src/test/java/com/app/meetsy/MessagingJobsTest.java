/*
 * Robolectric tests of the inbox, chat, notification lists and push handling. Each test sets up
 * accounts, requests and threads through direct backend calls, then drives the real screens. logIn
 * picks the account the app acts as. account makes another party, whose display name the screens
 * show. thread builds an accepted conversation, and send, messages and last write and read it from
 * outside the app. Assertions cover both the screen (adapter counts, row text, started intents,
 * dialogs, toasts) and the data the backend stored.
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
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.AudioCallActivity;
import com.app.meetsy.views.activities.ChatActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.InviteDatesActivity;
import com.app.meetsy.views.activities.NotificationActivity;
import com.app.meetsy.views.activities.ViewDetailActivity;
import com.app.meetsy.views.activities.YourLikeActivity;
import com.app.meetsy.views.activities.YourRequestActivity;
import com.app.meetsy.views.adapters.ChatAdapter;
import com.app.meetsy.views.utils.IncomingCallService;
import com.app.meetsy.views.utils.MeetsyMessagingService;
import com.app.meetsy.views.utils.SocketHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Messaging and notifications, two accounts against the backend stand-in. */
public class MessagingJobsTest extends BackendTest {

    @Test
    public void inboxRequestsAreDeclinedOrAcceptedAndAcceptingOpensTheThread() throws Exception {
        // The app acts as this account; the others exist only through their tokens.
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        String cat = account("cat@example.com", "Cat");
        // BOB's request is sent before the other one, so it lists second.
        serverCall("POST", "api/project/user/send/request", bob, "{\"other_user\":\"" + userId(ann) + "\",\"message\":\"Hi Ann\"}");
        serverCall("POST", "api/project/user/send/request", cat, "{\"other_user\":\"" + userId(ann) + "\",\"message\":\"Hey\"}");
        DashboardActivity dashboard = inbox();
        RecyclerView requests = dashboard.findViewById(R.id.rvNewRequests);
        await(() -> requests.getAdapter().getItemCount() == 2);
        clickRow(requests, 0); // newest first: Cat's
        // tvCancel in the request dialog declines it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        await(() -> requests.getAdapter().getItemCount() == 1);
        clickRow(requests, 0);
        // The remaining request is BOB's, and its dialog shows the message he sent.
        assertEquals("Hi Ann", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSubtitle)).getText().toString());
        // tvAction accepts the request, which opens the new thread's chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAction).performClick();
        String threadId = awaitStarted(ChatActivity.class).getStringExtra("threadId");
        // The request's message becomes the first message of the thread.
        assertEquals("Hi Ann", messages(ann, threadId).get(0).getAsJsonObject().get("message").getAsString());
        // Only the accepted request made a conversation; the declined one made none.
        assertEquals(1, serverCall("GET", "api/core/my/conversations", ann, null).getAsJsonObject("data").getAsJsonArray("updateData").size());
    }

    @Test
    public void inboxUnreadCountDropsWhenTheThreadIsRead() throws Exception {
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        // The thread already holds BOB's opening "Hi"; the send below makes two unread.
        String threadId = thread(ann, bob);
        send(bob, threadId, "Are you there?");
        // The controller is kept so the dashboard can later be paused and resumed.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = showInbox(controller.get());
        RecyclerView inbox = dashboard.findViewById(R.id.rvMessage);
        await(() -> inbox.getAdapter().getItemCount() == 1);
        assertEquals("2", text(row(inbox, 0), R.id.tvNumber));
        assertEquals("Bob", text(row(inbox, 0), R.id.tvName));
        clickRow(inbox, 0);
        ChatActivity chat = start(awaitStarted(ChatActivity.class));
        RecyclerView list = chat.findViewById(R.id.rvChat);
        // Loading the chat shows both messages and marks them read.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Pausing and resuming the dashboard makes it reload the inbox, where the count is now 0.
        controller.pause().resume();
        await(() -> "0".equals(text(row(inbox, 0), R.id.tvNumber)));
    }

    @Test
    public void chatLoadsSendsEditsAndReceivesOverTheSocketButNotAnEmptyMessage() throws Exception {
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        String threadId = thread(ann, bob);
        ChatActivity chat = start(new Intent(app(), ChatActivity.class).putExtra("threadId", threadId).putExtra("isFrom", "Chat"));
        RecyclerView list = chat.findViewById(R.id.rvChat);
        // The one item is BOB's opening message from thread().
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.tvName)).getText().toString());

        ((TextView) chat.findViewById(R.id.etChat)).setText("   ");
        chat.findViewById(R.id.ivSend).performClick();
        // Advances the main looper half a second so any send the tap started has time to run. The
        // server still holding one message proves the blank text was dropped.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(1, messages(ann, threadId).size());

        ((TextView) chat.findViewById(R.id.etChat)).setText("Hello Bob");
        chat.findViewById(R.id.ivSend).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Hello Bob", last(messages(ann, threadId)).get("message").getAsString());

        // Row 1 is ANN's own message. Its menu opens the edit dialog.
        row(list, 1).findViewById(R.id.ivMore).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.etRequest)).setText("Hello again");
        edit.findViewById(R.id.btnRequest).performClick();
        await(() -> "Hello again".equals(last(messages(ann, threadId)).get("message").getAsString()));
        // The server flags the edited message with message_is_edited "1".
        assertEquals("1", last(messages(ann, threadId)).get("message_is_edited").getAsString());

        await(() -> SocketHandler.INSTANCE.getSocket().connected()); // the chat has joined its room before Bob writes
        send(bob, threadId, "Hi from Bob");
        // The third row arrives over the socket; nothing reloaded the list.
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void pullingTheChatDownLoadsTheOlderPage() throws Exception {
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        String threadId = thread(ann, bob);
        // Twenty messages plus thread()'s opening "Hi" give 21 in all.
        for (int i = 1; i <= 20; i++) {
            send(bob, threadId, "m" + i);
        }
        ChatActivity chat = start(new Intent(app(), ChatActivity.class).putExtra("threadId", threadId));
        RecyclerView list = chat.findViewById(R.id.rvChat);
        // The first load shows the newest 20 of the 21.
        await(() -> list.getAdapter().getItemCount() == 20);
        SwipeRefreshLayout refresh = chat.findViewById(R.id.srlChat);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        await(() -> list.getAdapter().getItemCount() == 21);
        // The older page is put at the front, so the oldest message, "Hi", is now first.
        assertEquals("Hi", ((ChatAdapter) list.getAdapter()).getMMessageList().get(0).getMessage());
    }

    @Test
    public void chatSendsAPickedImageAndAVoiceNote() throws Exception {
        String ann = logIn("ann@example.com");
        String threadId = thread(ann, account("bob@example.com", "Bob"));
        ChatActivity chat = start(new Intent(app(), ChatActivity.class).putExtra("threadId", threadId));
        await(() -> ((RecyclerView) chat.findViewById(R.id.rvChat)).getAdapter().getItemCount() == 1);

        chat.findViewById(R.id.ivAttach).performClick();
        IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The picker's answer is the Uri of a photo file from the test base class.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        await(() -> "image".equals(last(messages(ann, threadId)).get("message_type").getAsString()));
        // The stored message is the uploaded file's URL under the backend's files path.
        assertTrue(last(messages(ann, threadId)).get("message").getAsString().startsWith(backend.baseUrl() + "files/"));

        // Microphone permission is granted before the tap, so recording starts without a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.ivMicrophone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recording panel showing means recording began. Stop, then send, uploads the note.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.clAudio).getVisibility());
        chat.findViewById(R.id.ivStopAudio).performClick();
        chat.findViewById(R.id.ivSendAudio).performClick();
        await(() -> "audio".equals(last(messages(ann, threadId)).get("message_type").getAsString()));
    }

    @Test
    public void blockingTheOtherUserFromTheChatBlocksTheThread() throws Exception {
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        String threadId = thread(ann, bob);
        ChatActivity chat = openChat(threadId);
        // The chat's menu opens the block dialog, and tvAction confirms it.
        chat.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAction).performClick();
        await(chat::isFinishing);
        assertEquals(chat.getString(R.string.user_blocked_successfully), ShadowToast.getTextOfLatestToast());
        // The backend now refuses BOB's message and answers with this text.
        assertEquals("This conversation is blocked", send(bob, threadId, "Still there?").get("message").getAsString());
    }

    @Test
    public void theOpenChatShowsTheCallRowAndHearsTheOtherSideAfterACall() throws Exception {
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        String threadId = thread(ann, bob);
        ChatActivity chat = openChat(threadId);
        RecyclerView list = chat.findViewById(R.id.rvChat);
        click(chat, R.id.ivAudioCAll);
        // Granted before the captured call screen is started, so it starts with microphone access.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity call = start(awaitStarted(AudioCallActivity.class));
        // Placing the call adds a call row to the open chat.
        await(() -> list.getAdapter().getItemCount() == 2);
        click(call, R.id.ivLeaveCall);
        assertEquals("Audio Call", text(row(list, 1), R.id.tvSenderCallType));
        send(bob, threadId, "Call me later");
        // A message sent after the call still reaches the list live.
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void afterAnImageTheChatRowsShowOnlyTheirOwnText() throws Exception {
        String ann = logIn("ann@example.com");
        String threadId = thread(ann, account("bob@example.com", "Bob"));
        ChatActivity chat = openChat(threadId);
        RecyclerView list = chat.findViewById(R.id.rvChat);
        type(chat, R.id.etChat, "Hello Bob");
        click(chat, R.id.ivSend);
        await(() -> list.getAdapter().getItemCount() == 2);
        click(chat, R.id.ivAttach);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo())));
        await(() -> list.getAdapter().getItemCount() == 3 && "image".equals(last(messages(ann, threadId)).get("message_type").getAsString()));
        // Row 1 keeps its text after the image row is added.
        assertEquals("Hello Bob", text(row(list, 1), R.id.tvSenderMsg));
        // The image row's text view is not shown, rather than carrying another row's text.
        assertFalse(row(list, 2).findViewById(R.id.tvSenderMsg).isShown());
    }

    @Test
    public void aBlockedThreadOpensWithoutTheSendBoxAndOnlyItsBlockerUnblocksIt() throws Exception {
        // ANN is only a token here; BOB logs in, so the screens act as BOB.
        String ann = account("ann@example.com", "Ann");
        String bob = logIn("bob@example.com");
        String threadId = thread(ann, bob);
        // ANN blocks BOB on the thread through the API.
        serverCall("PATCH", "api/core/block/user", ann, "{\"thread_id\":\"" + threadId + "\",\"other_user\":\"" + userId(bob) + "\"}");
        ChatActivity chat = openFromTheInbox();
        assertFalse(chat.findViewById(R.id.etChat).isShown());
        // BOB, who did not block, gets neither the send box nor the menu that would unblock.
        assertFalse(chat.findViewById(R.id.ivMore).isShown());

        // Logging in again makes the app act as ANN, the blocker.
        logIn("ann@example.com");
        chat = openFromTheInbox();
        assertFalse(chat.findViewById(R.id.etChat).isShown());
        click(chat, R.id.ivMore);
        // For the blocker the menu offers unblocking.
        assertEquals(chat.getString(R.string.unblock_user), text(ShadowDialog.getLatestDialog(), R.id.tvTitle));
        click(ShadowDialog.getLatestDialog(), R.id.tvAction);
        await(chat::isFinishing);
        // After unblocking, the backend accepts BOB's message again.
        assertEquals("Message sent", send(bob, threadId, "Still there?").get("message").getAsString());
    }

    @Test
    public void notificationCountsDropWhenReadAndTheCategoryListGatesProfilesAndDeletes() throws Exception {
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        serverCall("POST", "api/project/user/send/request", bob, "{\"other_user\":\"" + userId(ann) + "\",\"message\":\"Hi Ann\"}");
        // Kept as a controller so the hub can be resumed to refresh its counts.
        ActivityController<NotificationActivity> hub = Robolectric.buildActivity(NotificationActivity.class).setup();
        TextView requestCount = hub.get().findViewById(R.id.tvMsgRequestCount);
        await(() -> "1".equals(requestCount.getText().toString()));
        hub.get().findViewById(R.id.tvMsgRequest).performClick();
        // The list screen is built from the intent the hub started, so it gets the same extras.
        ActivityController<YourLikeActivity> screen = Robolectric.buildActivity(YourLikeActivity.class, awaitStarted(YourLikeActivity.class)).setup();
        YourLikeActivity requests = screen.get();
        RecyclerView list = requests.findViewById(R.id.rvLike);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);

        clickRow(list, 0); // unpaid: read, but the profile stays behind the premium gate
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // On resume the hub reloads its counts; opening the request marked it read.
        hub.pause().resume();
        await(() -> "0".equals(requestCount.getText().toString()));

        // Membership is set both on the backend and in local prefs, since the screen's gate checks
        // the saved membership.
        backend.setPaid("ann@example.com", true);
        HelperPreferences.get(app()).saveMembership("1");
        // Resuming lets the screen pick up the new membership before the row is tapped again.
        screen.pause().resume();
        clickRow(list, 0);
        assertEquals(userId(bob), awaitStarted(ViewDetailActivity.class).getStringExtra("otherUserId"));

        row(list, 0).findViewById(R.id.ivDelete).performClick();
        // The list hides itself once the last row is deleted.
        await(() -> list.getVisibility() == View.GONE);
        // The backend no longer holds any Request notifications for ANN.
        assertEquals(0, serverCall("GET", "api/project/user/notification/list?type=Request", ann, null).getAsJsonArray("data").size());
    }

    @Test
    public void tribeRequestsAndDateInvitesAreListed() throws Exception {
        String ann = logIn("ann@example.com");
        String bob = account("bob@example.com", "Bob");
        // tribe_auto_join "0" keeps BOB's join as a request for ANN to answer.
        String tribeId = serverCall("POST", "api/project/user/add/tribe", ann, "{\"tribe_title\":\"Hikers\",\"tribe_auto_join\":\"0\"}")
                .getAsJsonObject("data").get("tribe_id").getAsString();
        serverCall("POST", "api/project/user/tribe/join/request", bob, "{\"tribe_id\":\"" + tribeId + "\"}");
        YourRequestActivity tribeRequests = start(new Intent(app(), YourRequestActivity.class));
        await(() -> ((RecyclerView) tribeRequests.findViewById(R.id.rvRequest)).getAdapter().getItemCount() == 1);

        // ANN and BOB are matched before BOB invites ANN on a date.
        match(ann, bob);
        serverCall("POST", "api/project/user/add/date", bob, "{\"date_partner_id\":\"" + userId(ann) + "\",\"date_location\":\"Cafe\","
                + "\"schedules\":[{\"date_day\":\"Friday\",\"date_time\":\"19:00\"}]}");
        InviteDatesActivity invites = start(new Intent(app(), InviteDatesActivity.class));
        await(() -> ((RecyclerView) invites.findViewById(R.id.rvRewards)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void pushesBecomeNotificationsOpeningTheDashboardOrStartTheIncomingCall() throws Exception {
        // Built like the intent FCM delivers to a messaging service, with the push data as extras.
        Intent chatPush = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Bob")
                .putExtra("body", "sent you a message").putExtra("isFrom", "Chat Notification").putExtra("threadId", "12");
        // Creating the service and handing it the intent runs its message handling.
        Robolectric.buildService(MeetsyMessagingService.class, chatPush).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("sent you a message", shadowOf(shown).getContentText().toString());
        // The notification's PendingIntent opens the dashboard and passes on isFrom and threadId.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Chat Notification", open.getStringExtra("isFrom"));
        assertEquals("12", open.getStringExtra("threadId"));

        // An "Incoming" push is a call, not a message.
        Intent callPush = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("isFrom", "Incoming")
                .putExtra("otherUserName", "Bob").putExtra("callType", "video").putExtra("threadId", "12");
        Robolectric.buildService(MeetsyMessagingService.class, callPush).create().startCommand(0, 2);
        // The call push starts the incoming-call service. It maps otherUserName to CALLER_NAME and
        // keeps callType.
        Intent call = shadowOf(app()).getNextStartedService();
        assertEquals(IncomingCallService.class.getName(), call.getComponent().getClassName());
        assertEquals("Bob", call.getStringExtra("CALLER_NAME"));
        assertEquals("video", call.getStringExtra("callType"));
    }

    // ---- helpers ----

    /** b asks a for a conversation and a accepts: a thread holding b's first message. */
    private String thread(String a, String b) {
        // b sends a with a request that opens with "Hi".
        serverCall("POST", "api/project/user/send/request", b, "{\"other_user\":\"" + userId(a) + "\",\"message\":\"Hi\"}");
        // a accepting the request answers with the new thread's id under data.threadId.
        return serverCall("PATCH", "api/project/user/request/action", a, "{\"other_user\":\"" + userId(b) + "\",\"action\":\"Accepted\"}")
                .getAsJsonObject("data").get("threadId").getAsString();
    }

    private JsonObject send(String from, String threadId, String text) {
        // The JSON is built by string joining, so text must contain no quotes or backslashes.
        // Every send uses the client id "c1".
        return serverCall("POST", "api/core/send/message", from, "{\"message_thread_id\":\"" + threadId + "\",\"message\":\"" + text
                + "\",\"message_type\":\"text\",\"m_client_id\":\"c1\"}");
    }

    private JsonArray messages(String account, String threadId) {
        // The thread's messages are read as account, oldest first as the tests index them.
        return serverCall("GET", "api/core/get/messages/" + threadId, account, null).getAsJsonObject("data").getAsJsonArray("messages");
    }

    private static JsonObject last(JsonArray messages) {
        // The newest message; an empty array makes get(-1) throw.
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    private static ChatActivity openChat(String threadId) throws Exception {
        return shown(start(new Intent(app(), ChatActivity.class).putExtra("threadId", threadId)));
    }

    /** Inbox → the only thread → its chat, started with what the inbox hands it. */
    private static ChatActivity openFromTheInbox() throws Exception {
        RecyclerView threads = inbox().findViewById(R.id.rvMessage);
        await(() -> threads.getAdapter().getItemCount() == 1);
        row(threads, 0).performClick();
        return shown(start(awaitStarted(ChatActivity.class)));
    }

    /** The chat, once it shows the thread's first message (and so knows the other user, whom its menu blocks). */
    private static ChatActivity shown(ChatActivity chat) throws Exception {
        // Waits for the chat to show the thread's opening message, the only one thread() creates.
        await(() -> ((RecyclerView) chat.findViewById(R.id.rvChat)).getAdapter().getItemCount() == 1);
        return chat;
    }

    private static DashboardActivity inbox() throws Exception {
        // Builds a fresh dashboard, taken through resume, each time.
        return showInbox(Robolectric.buildActivity(DashboardActivity.class).setup().get());
    }

    private static DashboardActivity showInbox(DashboardActivity dashboard) throws Exception {
        // First runs main-looper work due within the next second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        dashboard.findViewById(R.id.llInbox).performClick();
        // The inbox counts as shown once its request list view exists.
        await(() -> dashboard.findViewById(R.id.rvNewRequests) != null);
        return dashboard;
    }
}
