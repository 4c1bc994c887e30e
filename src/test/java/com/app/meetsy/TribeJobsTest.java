/*
 * Runs the tribe features end to end: creating, browsing, joining, answering requests, editing,
 * deleting, posting, liking, commenting over the socket and leaving. Setup creates a member
 * account and logs in the owner last, so screens opened without another logIn act as the owner.
 * Tests seed tribes, posts and join requests through serverCall with either token, switch the
 * logged-in user with logIn before building a screen, and judge the outcome by querying the
 * backend again. Helpers at the end open the Dashboard's Tribe tab, the member's feed and a post's
 * comment sheet.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.viewmodels.ImageViewModel;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.EditTribeActivity;
import com.app.meetsy.views.activities.MyRequestActivity;
import com.app.meetsy.views.activities.MyTribeActivity;
import com.app.meetsy.views.activities.NewTribeChatActivity;
import com.app.meetsy.views.activities.TribeChatActivity;
import com.app.meetsy.views.activities.TribeCommentActivity;
import com.app.meetsy.views.activities.YourRequestActivity;
import com.app.meetsy.views.dialgofragments.TribeCommentBSFragment;
import com.app.meetsy.views.dialgofragments.TribePostLikedUserListBSFragment;
import com.app.meetsy.views.utils.SocketHandler;
import com.google.gson.JsonArray;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Tribes: an owner and a member, run against the backend stand-in. */
public class TribeJobsTest extends BackendTest {
    /**
     * Tokens returned by logIn and account, used with serverCall to act as each user.
     */
    private String owner;
    private String member;

    @Before
    public void twoAccounts() throws Exception {
        // Granted up front so the photo steps reach the gallery without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        member = account("mia@example.com", "Mia");
        // The owner logs in after the member's account exists, leaving the app signed in as the
        // owner.
        owner = logIn("otto@example.com");
    }

    @Test
    public void createFromTheTribeTabPrivateNeedsPremium() throws Exception {
        TribeFragmentScreen tab = tribeTab();
        click(tab.view(), R.id.ivCreate);
        Intent create = awaitStarted(EditTribeActivity.class);
        // No tribeId means the edit screen opens to create a tribe; the edit test below gets one.
        assertNull(create.getStringExtra("tribeId"));
        EditTribeActivity screen = Robolectric.buildActivity(EditTribeActivity.class, create).setup().get();
        click(screen, R.id.ivCamera);
        // The camera control opens the photo sheet that choosePhoto answers.
        choosePhoto(screen);
        ((TextView) screen.findViewById(R.id.etTitle)).setText("Hikers");
        ((TextView) screen.findViewById(R.id.etDescription)).setText("Walks on Sundays");
        // The category control is tapped again until its popup has items, since the first taps may
        // show an empty menu.
        await(() -> {
            click(screen, R.id.tvSelectCategory);
            return ShadowPopupMenu.getLatestPopupMenu().getMenu().size() > 0;
        });
        PopupMenu categories = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the first category, as a tap on that item
        // would.
        shadowOf(categories).getOnMenuItemClickListener().onMenuItemClick(categories.getMenu().getItem(0));
        ((CompoundButton) screen.findViewById(R.id.rbPrivate)).setChecked(true);
        click(screen, R.id.btnUpdate);
        // A private tribe is refused with a dialog while the owner lacks premium, and the server
        // confirms nothing was created.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, tribes(owner, "").size());
        // Dismissed so the next check does not see this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ((CompoundButton) screen.findViewById(R.id.rbPublic)).setChecked(true);
        click(screen, R.id.btnUpdate);
        await(() -> tribes(owner, "").size() == 1);
        assertEquals("Hikers", tribes(owner, "").get(0).getAsJsonObject().get("tribe_title").getAsString());
    }

    @Test
    public void browseAndSearch() throws Exception {
        // "1" is the auto-join flag, so both tribes are open to join at once.
        tribe("Hikers", "1");
        tribe("Bakers", "1");
        logIn("mia@example.com");
        TribeFragmentScreen tab = tribeTab();
        RecyclerView list = tab.view().findViewById(R.id.rvTribe);
        await(() -> list.getAdapter().getItemCount() == 2);
        ((TextView) tab.view().findViewById(R.id.etSearch)).setText("hik");
        // Moves the main looper clock on by 600 ms so any search posted with a delay can run
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void joiningAClosedTribeFromTheTabLeavesTheRequestPending() throws Exception {
        // "0" turns off auto-join, so a join only files a request for the owner.
        tribe("Closed", "0");
        logIn("mia@example.com");
        RecyclerView list = tribeTab().view().findViewById(R.id.rvTribe);
        clickRow(list, 0);
        click(ShadowDialog.getLatestDialog(), R.id.btnContinue);
        await(() -> ShadowDialog.getLatestDialog().isShowing() && text(ShadowDialog.getLatestDialog(), R.id.tvSubTitle)
                .equals(app().getString(R.string.you_have_joined_this_tribe_successfully)));
        // A freshly built tab reloads the list, so the row's tvJoin reflects the server's pending
        // request.
        RecyclerView again = tribeTab().view().findViewById(R.id.rvTribe);
        await(() -> again.getAdapter().getItemCount() == 1 && text(row(again, 0), R.id.tvJoin).equals("Pending"));
    }

    @Test
    public void ownerAcceptsAndBlocksRequests() throws Exception {
        String tribe = tribe("Closed", "0");
        String other = account("olga@example.com", "Olga");
        // Both accounts file a request against the closed tribe before the owner opens the
        // requests screen.
        for (String who : new String[] {member, other}) {
            serverCall("POST", "api/project/user/tribe/join/request", who, "{\"tribe_id\":\"" + tribe + "\"}");
        }
        logIn("otto@example.com");
        YourRequestActivity screen = Robolectric.buildActivity(YourRequestActivity.class).setup().get();
        // The first pass blocks one request and the second accepts the other, reopening the
        // request dialog from the notification row each time.
        for (int id : new int[] {R.id.tvBlock, R.id.tvAccept}) {
            RecyclerView notifications = screen.findViewById(R.id.rvRequest);
            await(() -> notifications.getAdapter().getItemCount() == 2);
            row(notifications, 0).findViewById(R.id.ivView).performClick();
            RecyclerView requests = ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest);
            // Both requests are pending on the first pass; after the block only one is left, so
            // the second pass expects 1.
            int pending = id == R.id.tvBlock ? 2 : 1;
            await(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == pending);
            row(requests, 0).findViewById(id).performClick();
            // A dialog with a subtitle is taken as the server's answer to the tap.
            await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSubTitle) != null);
        }
        String first = joinStatus(member, tribe);
        String second = joinStatus(other, tribe);
        // Row order is not fixed, so either account may be the one accepted; the failure message
        // joins both statuses.
        assertTrue(first + second, first.equals("Joined") && second.equals("Blocked") || first.equals("Blocked") && second.equals("Joined"));
    }

    @Test
    public void editFromTheTribeTab() throws Exception {
        String id = tribe("Hikers", "1");
        TribeFragmentScreen tab = tribeTab();
        RecyclerView list = tab.view().findViewById(R.id.rvTribe);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        Intent edit = awaitStarted(EditTribeActivity.class);
        // The edit intent carries the tapped tribe's id.
        assertEquals(id, edit.getStringExtra("tribeId"));
        EditTribeActivity screen = Robolectric.buildActivity(EditTribeActivity.class, edit).setup().get();
        TextView title = screen.findViewById(R.id.etTitle);
        // The form is changed only after it shows the title loaded from the server.
        await(() -> title.getText().toString().equals("Hikers"));
        title.setText("Hill walkers");
        click(screen, R.id.btnUpdate);
        // The server's tribe detail is polled until it returns the new title.
        await(() -> serverCall("GET", "api/project/user/tribe/detail/" + id + "?page=1", owner, null).getAsJsonObject("data")
                .getAsJsonObject("tribe").get("tribe_title").getAsString().equals("Hill walkers"));
    }

    @Test
    public void deleteFromTheTribeTab() throws Exception {
        tribe("Hikers", "1");
        TribeFragmentScreen tab = tribeTab();
        RecyclerView list = tab.view().findViewById(R.id.rvTribe);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btnDelete);
        // Deletion is checked on the server, not by the row leaving the list.
        await(() -> tribes(owner, "").size() == 0);
    }

    @Test
    public void aMemberPostsAPhotoLikesItSeesTheLikersAndDeletesIt() throws Exception {
        String id = joinedTribe();
        NewTribeChatActivity screen = memberFeed(id);
        click(screen, R.id.ivAddPost);
        click(ShadowDialog.getLatestDialog(), R.id.llGalleryPhoto);
        // Answers the gallery request the screen started for a result with the photo's file Uri,
        // as the picker would.
        shadowOf(screen).receiveResult(awaitForResult(screen).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        await(() -> posts(id).size() == 1);
        // rvChat's first child is itself a RecyclerView that holds the posts, so rows are read
        // from it.
        RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rvChat)).getChildAt(0);
        await(() -> pages.getAdapter().getItemCount() == 1);
        row(pages, 0).findViewById(R.id.ivReaction).performClick();
        // The server reports likeCount as a string, so the check compares "1".
        await(() -> posts(id).get(0).getAsJsonObject().get("likeCount").getAsString().equals("1"));
        row(pages, 0).findViewById(R.id.tvLikeCount).performClick();
        // The likers sheet is found among the activity's own fragments.
        RecyclerView likers = fragment(screen, TribePostLikedUserListBSFragment.class).getView().findViewById(R.id.rvRequest);
        await(() -> likers.getAdapter().getItemCount() == 1);
        row(pages, 0).findViewById(R.id.ivDeletePost).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvAction);
        await(() -> posts(id).size() == 0);
    }

    @Test
    public void aCommentReachesTheOtherMembersSocketAnEmptyOneIsNotSent() throws Exception {
        String id = joinedTribe();
        List<Object> received = new CopyOnWriteArrayList<>();
        // A second socket.io client, authenticated with the owner's token, stands in for the other
        // member; on each connect it joins the tribe's room and collects every
        // receive_tribe_comment payload.
        Socket ownerSocket = IO.socket(backend.socketUrl(), IO.Options.builder().setAuth(Map.of("token", owner)).build());
        ownerSocket.on("receive_tribe_comment", a -> received.add(a[0])).on(Socket.EVENT_CONNECT, a -> ownerSocket.emit("join_tribe", id));
        ownerSocket.connect();
        try {
            await(ownerSocket::connected);
            TribeCommentBSFragment sheet = commentSheet(id);
            Thread.sleep(500);
            // The first tap sends with an empty field; receiving exactly one payload later shows
            // it was not sent.
            click(sheet.getView(), R.id.ivSend);
            ((TextView) sheet.getView().findViewById(R.id.etChat)).setText("Nice view");
            click(sheet.getView(), R.id.ivSend);
            await(() -> received.size() == 1);
            // The first event argument arrives as a JSONObject, from which comment_text is read.
            assertEquals("Nice view", ((JSONObject) received.get(0)).getString("comment_text"));
            String post = posts(id).get(0).getAsJsonObject().get("tc_id").getAsString();
            // The server also stored exactly one comment on the post.
            assertEquals(1, serverCall("GET", "api/project/user/tribe/comment/list/updated/" + post, owner, null).getAsJsonArray("data").size());
        } finally {
            // Closed in finally so this extra connection does not outlive a failing test.
            ownerSocket.close();
        }
    }

    @Test
    public void aCommentsLikeCountOpensItsLikers() throws Exception {
        TribeCommentBSFragment sheet = commentSheet(joinedTribe());
        // The comment goes out over the shared socket, so it must be connected before sending.
        await(() -> SocketHandler.INSTANCE.getSocket().connected());
        type(sheet, R.id.etChat, "Nice view");
        click(sheet.getView(), R.id.ivSend);
        RecyclerView comments = sheet.getView().findViewById(R.id.rvComment);
        await(() -> comments.getAdapter().getItemCount() == 1);
        click(row(comments, 0), R.id.ivLove);
        // The love count is shown once the comment has a like, and only then can it be tapped.
        await(() -> row(comments, 0).findViewById(R.id.tvLoveCount).getVisibility() == View.VISIBLE);
        click(row(comments, 0), R.id.tvLoveCount);
        // The likers sheet here is a child of the comment sheet, not of the activity, so it is
        // taken from the sheet's child fragment manager.
        RecyclerView likers = sheet.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvRequest);
        await(() -> likers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aDismissedCommentSheetNoLongerListensOnTheSocket() throws Exception {
        TribeCommentBSFragment sheet = commentSheet(joinedTribe());
        assertTrue(SocketHandler.INSTANCE.getSocket().hasListeners("receive_tribe_comment"));
        sheet.dismiss();
        // Runs the dismissal's queued lifecycle work on the main looper before the listeners are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Every listener the sheet registered must be gone, including error.
        for (String event : new String[] {"receive_tribe_comment", "receive_tribe_comment_reply", "receieve_tribe_comment_like", "receieve_tribe_reply_like", "error"}) {
            assertFalse(event, SocketHandler.INSTANCE.getSocket().hasListeners(event));
        }
    }

    @Test
    public void aMemberLeavesFromTheFeed() throws Exception {
        String id = joinedTribe();
        NewTribeChatActivity screen = memberFeed(id);
        click(screen, R.id.tvLeaveTribe);
        click(ShadowDialog.getLatestDialog(), R.id.tvAction);
        await(screen::isFinishing);
        // After leaving, the member's status for the tribe goes back to Join.
        assertEquals("Join", joinStatus(member, id));
    }

    @Test
    public void theOlderCommentScreenSendsAndShowsComments() throws Exception {
        String id = tribe("Hikers", "1");
        String post = serverCall("PATCH", "api/project/user/tribe/send/message/" + id, owner, "{\"message\":\"Summit!\",\"message_type\":\"text\"}")
                .getAsJsonObject("data").get("tc_id").getAsString();
        // Opened directly with the tribe, the post and the current time in milliseconds as
        // postTime.
        TribeCommentActivity screen = Robolectric.buildActivity(TribeCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TribeCommentActivity.class).putExtra("tribeId", id).putExtra("postId", post)
                        .putExtra("postTime", String.valueOf(System.currentTimeMillis()))).setup().get();
        RecyclerView comments = screen.findViewById(R.id.rvComment);
        Thread.sleep(500);
        ((TextView) screen.findViewById(R.id.etChat)).setText("Great climb");
        // The send control is tapped again until the list shows the comment; the server count of 1
        // afterwards shows the repeated taps stored only one.
        await(() -> {
            click(screen, R.id.ivSend);
            return comments.getAdapter().getItemCount() == 1;
        });
        assertEquals(1, serverCall("GET", "api/project/user/tribe/comment/list/" + post, owner, null).getAsJsonArray("data").size());
    }

    @Test
    public void myTribesOpenTheGroupChatWhereAMessageIsSentAndRequestsAreAccepted() throws Exception {
        // A closed tribe with one pending request from the member, so the owner has a request to
        // accept from the chat.
        String id = tribe("Hikers", "0");
        serverCall("POST", "api/project/user/tribe/join/request", member, "{\"tribe_id\":\"" + id + "\"}");
        logIn("otto@example.com");
        TribeFragmentScreen tab = tribeTab();
        click(tab.view(), R.id.tvMyTribes);
        MyTribeActivity mine = Robolectric.buildActivity(MyTribeActivity.class, awaitStarted(MyTribeActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyTribe);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the row is expected to open the group chat for that tribe.
        row(list, 0).performClick();
        Intent chat = awaitStarted(TribeChatActivity.class);
        assertEquals(id, chat.getStringExtra("tribeId"));
        TribeChatActivity screen = Robolectric.buildActivity(TribeChatActivity.class, chat).setup().get();
        ((TextView) screen.findViewById(R.id.etChat)).setText("Hello tribe");
        click(screen, R.id.ivSend);
        RecyclerView messages = screen.findViewById(R.id.rvChat);
        await(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Hello tribe", posts(id).get(0).getAsJsonObject().get("tc_message").getAsString());
        // On the owner's chat this control opens a dialog listing pending requests.
        click(screen, R.id.tvLeaveTribe);
        RecyclerView requests = ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest);
        await(() -> requests.getAdapter().getItemCount() == 1);
        row(requests, 0).findViewById(R.id.tvAccept).performClick();
        await(() -> joinStatus(member, id).equals("Joined"));
    }

    @Test
    public void myRequestsOpenFromTheProfileTab() throws Exception {
        String id = tribe("Closed", "0");
        serverCall("POST", "api/project/user/tribe/join/request", member, "{\"tribe_id\":\"" + id + "\"}");
        logIn("mia@example.com");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.llProfile).performClick();
        // The request control exists only after the profile tab has loaded.
        await(() -> dashboard.findViewById(R.id.tvRequest) != null);
        dashboard.findViewById(R.id.tvRequest).performClick();
        MyRequestActivity screen = Robolectric.buildActivity(MyRequestActivity.class, awaitStarted(MyRequestActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvRequest);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    // ---- helpers ----

    /** The owner makes a public tribe for everyone; returns its id. */
    private String tribe(String title, String autoJoin) {
        // autoJoin is sent as the string given; the tests use "1" to join at once and "0" for a
        // request the owner must answer. Image and category are both fixed at "1".
        return serverCall("POST", "api/project/user/add/tribe", owner, "{\"tribe_image\":\"1\",\"tribe_title\":\"" + title
                + "\",\"tribe_category_id\":\"1\",\"tribe_description\":\"About " + title + "\",\"tribe_seen_by\":\"Everyone\","
                + "\"tribe_auto_join\":\"" + autoJoin + "\",\"tribe_view_type\":\"Public\"}").getAsJsonObject("data").get("tribe_id").getAsString();
    }

    private JsonArray tribes(String who, String query) {
        // Reads the first page only; the tests pass an empty query, which lists every tribe the
        // user can see.
        return serverCall("GET", "api/project/user/tribe/list?page=1&query=" + query, who, null).getAsJsonObject("data").getAsJsonArray("data");
    }

    private String joinStatus(String who, String tribe) {
        // Scans the user's list for the tribe and returns the join_status the server gives that
        // user.
        for (var row : tribes(who, "")) {
            if (row.getAsJsonObject().get("tribe_id").getAsString().equals(tribe)) return row.getAsJsonObject().get("join_status").getAsString();
        }
        // Reached when the tribe is not in that user's list.
        throw new AssertionError("no tribe " + tribe);
    }

    private JsonArray posts(String tribe) {
        // Posts are read as the owner, from data.message on the first page.
        return serverCall("GET", "api/project/user/tribe/detail/" + tribe + "?page=1", owner, null).getAsJsonObject("data").getAsJsonArray("message");
    }

    /** An auto-join tribe of the owner's that the member has joined; returns its id. */
    private String joinedTribe() {
        String id = tribe("Hikers", "1");
        serverCall("POST", "api/project/user/tribe/join/request", member, "{\"tribe_id\":\"" + id + "\"}");
        return id;
    }

    /** The tribe's feed as the member opens it from the Tribe tab. */
    private NewTribeChatActivity memberFeed(String tribe) {
        // Switches the logged-in user to the member before the activity is built; tribeAuthorId is
        // the owner's user id.
        logIn("mia@example.com");
        return Robolectric.buildActivity(NewTribeChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTribeChatActivity.class)
                .putExtra("tribeId", tribe).putExtra("tribeAuthorId", userId(owner))).setup().get();
    }

    /** The Dashboard on its Tribe tab. */
    private static final class TribeFragmentScreen {
        /**
         * The Dashboard built by tribeTab; view() looks up the tab fragment through tab() on each
         * call.
         */
        final DashboardActivity dashboard;

        TribeFragmentScreen(DashboardActivity dashboard) {
            this.dashboard = dashboard;
        }

        View view() {
            return tab(dashboard).getView();
        }
    }

    /**
     * Builds a new Dashboard each call, taps the Tribe tab and waits until its list view exists.
     */
    private static TribeFragmentScreen tribeTab() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.llTribe).performClick();
        await(() -> dashboard.findViewById(R.id.rvTribe) != null);
        return new TribeFragmentScreen(dashboard);
    }


    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) throws Exception {
        // Idles the main looper first so pending fragment transactions have committed.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches only the activity's top-level fragments; the cast follows the isInstance check.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a gallery photo in the sheet and crops it, handing results back as the phone would, until it is uploaded. */
    private static void choosePhoto(Activity screen) throws Exception {
        click(ShadowDialog.getLatestDialog(), R.id.tvGallery);
        pickAndCrop(screen);
        // ViewModelProvider returns the ImageViewModel the screen already holds, so its upload
        // result marks the end of the photo step.
        await(() -> new ViewModelProvider((ViewModelStoreOwner) screen).get(ImageViewModel.class).onUploadTribeImagesSuccess().getValue() != null);
    }

    /** The owner's post in tribe [id], and its comment sheet opened from the member's feed. */
    private TribeCommentBSFragment commentSheet(String id) throws Exception {
        // The owner posts a text message so the member's feed has one post to comment on.
        serverCall("PATCH", "api/project/user/tribe/send/message/" + id, owner, "{\"message\":\"Summit!\",\"message_type\":\"text\"}");
        NewTribeChatActivity screen = memberFeed(id);
        RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rvChat)).getChildAt(0);
        await(() -> pages.getAdapter().getItemCount() == 1);
        row(pages, 0).findViewById(R.id.llComment).performClick();
        // The comment sheet is opened from that post's comment control and found among the feed's
        // fragments.
        return fragment(screen, TribeCommentBSFragment.class);
    }
}
