package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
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
import com.app.meetsy.utils.HelperPreferences;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Tribes (jobs I1–I13): an owner and a member, run against the backend stand-in. */
public class TribeJobsTest extends BackendTest {
    private String[] owner;
    private String[] member;

    @Before
    public void twoAccounts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        member = account("mia@example.com");
        owner = account("otto@example.com");
    }

    @Test
    public void createFromTheTribeTabPrivateNeedsPremium() throws Exception {
        TribeFragmentScreen tab = tribeTab();
        click(tab.view(), R.id.ivCreate);
        Intent create = started(tab.dashboard, EditTribeActivity.class);
        assertNull(create.getStringExtra("tribeId"));
        EditTribeActivity screen = Robolectric.buildActivity(EditTribeActivity.class, create).setup().get();
        click(screen.findViewById(android.R.id.content), R.id.ivCamera);
        choosePhoto(screen);
        ((TextView) screen.findViewById(R.id.etTitle)).setText("Hikers");
        ((TextView) screen.findViewById(R.id.etDescription)).setText("Walks on Sundays");
        await(() -> {
            click(screen.findViewById(android.R.id.content), R.id.tvSelectCategory);
            return ShadowPopupMenu.getLatestPopupMenu().getMenu().size() > 0;
        });
        PopupMenu categories = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(categories).getOnMenuItemClickListener().onMenuItemClick(categories.getMenu().getItem(0));
        ((CompoundButton) screen.findViewById(R.id.rbPrivate)).setChecked(true);
        click(screen.findViewById(android.R.id.content), R.id.btnUpdate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, tribes(owner, "").size());
        ShadowDialog.getLatestDialog().dismiss();
        ((CompoundButton) screen.findViewById(R.id.rbPublic)).setChecked(true);
        click(screen.findViewById(android.R.id.content), R.id.btnUpdate);
        await(() -> tribes(owner, "").size() == 1);
        assertEquals("Hikers", tribes(owner, "").get(0).getAsJsonObject().get("tribe_title").getAsString());
    }

    @Test
    public void browseAndSearch() throws Exception {
        tribe("Hikers", "1");
        tribe("Bakers", "1");
        use(member);
        TribeFragmentScreen tab = tribeTab();
        RecyclerView list = tab.view().findViewById(R.id.rvTribe);
        await(() -> list.getAdapter().getItemCount() == 2);
        ((TextView) tab.view().findViewById(R.id.etSearch)).setText("hik");
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void joiningAnAutoJoinTribeAdmitsAtOnceOthersWaitForTheOwner() throws Exception {
        String open = tribe("Open", "1");
        String closed = tribe("Closed", "0");
        use(member);
        TribeFragmentScreen tab = tribeTab();
        RecyclerView list = tab.view().findViewById(R.id.rvTribe);
        await(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            row(list, i).performClick();
            click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btnContinue);
            int joined = i;
            await(() -> rest(member, "GET", "api/project/user/tribe/list?page=1&query=", null).getAsJsonObject("data")
                    .getAsJsonArray("data").toString().split("\"Join\"").length == 2 - joined);
        }
        assertEquals("Joined", joinStatus(member, open));
        assertEquals("Pending", joinStatus(member, closed));
    }

    @Test
    public void ownerAcceptsAndBlocksRequestsABlockedMemberCannotRejoin() throws Exception {
        String tribe = tribe("Closed", "0");
        String[] other = account("olga@example.com");
        for (String[] who : new String[][] {member, other}) {
            rest(who, "POST", "api/project/user/tribe/join/request", "{\"tribe_id\":\"" + tribe + "\"}");
        }
        use(owner);
        YourRequestActivity screen = Robolectric.buildActivity(YourRequestActivity.class).setup().get();
        for (int id : new int[] {R.id.tvBlock, R.id.tvAccept}) {
            RecyclerView notifications = screen.findViewById(R.id.rvRequest);
            await(() -> notifications.getAdapter().getItemCount() == 2);
            row(notifications, 0).findViewById(R.id.ivView).performClick();
            RecyclerView requests = ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest);
            int pending = id == R.id.tvBlock ? 2 : 1;
            await(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == pending);
            row(requests, 0).findViewById(id).performClick();
            await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSubTitle) != null);
        }
        String first = joinStatus(member, tribe);
        String second = joinStatus(other, tribe);
        assertTrue(first + second, first.equals("Joined") && second.equals("Blocked") || first.equals("Blocked") && second.equals("Joined"));
        String[] blocked = first.equals("Blocked") ? member : other;
        JsonObject again = rest(blocked, "POST", "api/project/user/tribe/join/request", "{\"tribe_id\":\"" + tribe + "\"}");
        assertFalse(again.get("status").getAsBoolean());
        assertEquals("Blocked", joinStatus(blocked, tribe));
    }

    @Test
    public void editFromTheTribeTab() throws Exception {
        String id = tribe("Hikers", "1");
        TribeFragmentScreen tab = tribeTab();
        RecyclerView list = tab.view().findViewById(R.id.rvTribe);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        Intent edit = started(tab.dashboard, EditTribeActivity.class);
        assertEquals(id, edit.getStringExtra("tribeId"));
        EditTribeActivity screen = Robolectric.buildActivity(EditTribeActivity.class, edit).setup().get();
        TextView title = screen.findViewById(R.id.etTitle);
        await(() -> title.getText().toString().equals("Hikers"));
        title.setText("Hill walkers");
        click(screen.findViewById(android.R.id.content), R.id.btnUpdate);
        await(() -> rest(owner, "GET", "api/project/user/tribe/detail/" + id + "?page=1", null).getAsJsonObject("data")
                .getAsJsonObject("tribe").get("tribe_title").getAsString().equals("Hill walkers"));
    }

    @Test
    public void deleteFromTheTribeTab() throws Exception {
        tribe("Hikers", "1");
        TribeFragmentScreen tab = tribeTab();
        RecyclerView list = tab.view().findViewById(R.id.rvTribe);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btnDelete);
        await(() -> tribes(owner, "").size() == 0);
    }

    @Test
    public void aMemberPostsAPhotoLikesItSeesTheLikersAndDeletesIt() throws Exception {
        String id = joinedTribe();
        NewTribeChatActivity screen = memberFeed(id);
        click(screen.findViewById(android.R.id.content), R.id.ivAddPost);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.llGalleryPhoto);
        shadowOf(screen).receiveResult(forResult(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        await(() -> posts(id).size() == 1);
        RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rvChat)).getChildAt(0);
        await(() -> pages.getAdapter().getItemCount() == 1);
        row(pages, 0).findViewById(R.id.ivReaction).performClick();
        await(() -> posts(id).get(0).getAsJsonObject().get("likeCount").getAsString().equals("1"));
        row(pages, 0).findViewById(R.id.tvLikeCount).performClick();
        RecyclerView likers = fragment(screen, TribePostLikedUserListBSFragment.class).getView().findViewById(R.id.rvRequest);
        await(() -> likers.getAdapter().getItemCount() == 1);
        row(pages, 0).findViewById(R.id.ivDeletePost).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tvAction);
        await(() -> posts(id).size() == 0);
    }

    @Test
    public void aCommentReachesTheOtherMembersSocketAnEmptyOneIsNotSent() throws Exception {
        String id = joinedTribe();
        rest(owner, "PATCH", "api/project/user/tribe/send/message/" + id, "{\"message\":\"Summit!\",\"message_type\":\"text\"}");
        List<Object> received = new CopyOnWriteArrayList<>();
        Socket ownerSocket = IO.socket(backend.socketUrl(), IO.Options.builder().setAuth(Map.of("token", owner[0])).build());
        ownerSocket.on("receive_tribe_comment", a -> received.add(a[0])).on(Socket.EVENT_CONNECT, a -> ownerSocket.emit("join_tribe", id));
        ownerSocket.connect();
        try {
            NewTribeChatActivity screen = memberFeed(id);
            RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rvChat)).getChildAt(0);
            await(() -> pages.getAdapter().getItemCount() == 1 && ownerSocket.connected());
            row(pages, 0).findViewById(R.id.llComment).performClick();
            TribeCommentBSFragment sheet = fragment(screen, TribeCommentBSFragment.class);
            Thread.sleep(500);
            click(sheet.getView(), R.id.ivSend);
            ((TextView) sheet.getView().findViewById(R.id.etChat)).setText("Nice view");
            click(sheet.getView(), R.id.ivSend);
            await(() -> received.size() == 1);
            assertEquals("Nice view", ((JSONObject) received.get(0)).getString("comment_text"));
            String post = posts(id).get(0).getAsJsonObject().get("tc_id").getAsString();
            assertEquals(1, rest(owner, "GET", "api/project/user/tribe/comment/list/updated/" + post, null).getAsJsonArray("data").size());
        } finally {
            ownerSocket.close();
        }
    }

    @Test
    public void aCommentsLikeCountOpensItsLikers() throws Exception {
        String id = joinedTribe();
        rest(owner, "PATCH", "api/project/user/tribe/send/message/" + id, "{\"message\":\"Summit!\",\"message_type\":\"text\"}");
        NewTribeChatActivity screen = memberFeed(id);
        RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rvChat)).getChildAt(0);
        await(() -> pages.getAdapter().getItemCount() == 1);
        row(pages, 0).findViewById(R.id.llComment).performClick();
        TribeCommentBSFragment sheet = fragment(screen, TribeCommentBSFragment.class);
        await(() -> SocketHandler.INSTANCE.getSocket().connected());
        ((TextView) sheet.getView().findViewById(R.id.etChat)).setText("Nice view");
        click(sheet.getView(), R.id.ivSend);
        RecyclerView comments = sheet.getView().findViewById(R.id.rvComment);
        await(() -> comments.getAdapter().getItemCount() == 1);
        click(row(comments, 0), R.id.ivLove);
        await(() -> row(comments, 0).findViewById(R.id.tvLoveCount).getVisibility() == View.VISIBLE);
        click(row(comments, 0), R.id.tvLoveCount);
        RecyclerView likers = sheet.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvRequest);
        await(() -> likers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aMemberLeavesFromTheFeed() throws Exception {
        String id = joinedTribe();
        NewTribeChatActivity screen = memberFeed(id);
        click(screen.findViewById(android.R.id.content), R.id.tvLeaveTribe);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tvAction);
        await(screen::isFinishing);
        assertEquals("Join", joinStatus(member, id));
    }

    @Test
    public void theOlderCommentScreenSendsAndShowsComments() throws Exception {
        String id = tribe("Hikers", "1");
        String post = rest(owner, "PATCH", "api/project/user/tribe/send/message/" + id, "{\"message\":\"Summit!\",\"message_type\":\"text\"}")
                .getAsJsonObject("data").get("tc_id").getAsString();
        TribeCommentActivity screen = Robolectric.buildActivity(TribeCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TribeCommentActivity.class).putExtra("tribeId", id).putExtra("postId", post)
                        .putExtra("postTime", String.valueOf(System.currentTimeMillis()))).setup().get();
        RecyclerView comments = screen.findViewById(R.id.rvComment);
        Thread.sleep(500);
        ((TextView) screen.findViewById(R.id.etChat)).setText("Great climb");
        await(() -> {
            click(screen.findViewById(android.R.id.content), R.id.ivSend);
            return comments.getAdapter().getItemCount() == 1;
        });
        assertEquals(1, rest(owner, "GET", "api/project/user/tribe/comment/list/" + post, null).getAsJsonArray("data").size());
    }

    @Test
    public void myTribesOpenTheGroupChatWhereAMessageIsSentAndRequestsAreAccepted() throws Exception {
        String id = tribe("Hikers", "0");
        rest(member, "POST", "api/project/user/tribe/join/request", "{\"tribe_id\":\"" + id + "\"}");
        use(owner);
        TribeFragmentScreen tab = tribeTab();
        click(tab.view(), R.id.tvMyTribes);
        MyTribeActivity mine = Robolectric.buildActivity(MyTribeActivity.class, started(tab.dashboard, MyTribeActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyTribe);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent chat = started(mine, TribeChatActivity.class);
        assertEquals(id, chat.getStringExtra("tribeId"));
        TribeChatActivity screen = Robolectric.buildActivity(TribeChatActivity.class, chat).setup().get();
        ((TextView) screen.findViewById(R.id.etChat)).setText("Hello tribe");
        click(screen.findViewById(android.R.id.content), R.id.ivSend);
        RecyclerView messages = screen.findViewById(R.id.rvChat);
        await(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Hello tribe", posts(id).get(0).getAsJsonObject().get("tc_message").getAsString());
        click(screen.findViewById(android.R.id.content), R.id.tvLeaveTribe);
        RecyclerView requests = ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest);
        await(() -> requests.getAdapter().getItemCount() == 1);
        row(requests, 0).findViewById(R.id.tvAccept).performClick();
        await(() -> joinStatus(member, id).equals("Joined"));
    }

    @Test
    public void myRequestsOpenFromTheProfileTab() throws Exception {
        String id = tribe("Closed", "0");
        rest(member, "POST", "api/project/user/tribe/join/request", "{\"tribe_id\":\"" + id + "\"}");
        use(member);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.llProfile).performClick();
        await(() -> dashboard.findViewById(R.id.tvRequest) != null);
        dashboard.findViewById(R.id.tvRequest).performClick();
        MyRequestActivity screen = Robolectric.buildActivity(MyRequestActivity.class, started(dashboard, MyRequestActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvRequest);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    // ---- helpers ----

    /** Signs the account up through the stand-in; returns {access token, user id}; the app is logged in as it. */
    private String[] account(String email) throws Exception {
        DashboardTest.logIn(backend, email);
        String[] who = {HelperPreferences.get(RuntimeEnvironment.getApplication()).get_access_token(), ""};
        who[1] = rest(who, "GET", "api/v2/core/user/info", null).getAsJsonObject("data").get("user_id").getAsString();
        use(who);
        return who;
    }

    private static void use(String[] who) {
        HelperPreferences preferences = HelperPreferences.get(RuntimeEnvironment.getApplication());
        preferences.save_access_token(who[0]);
        preferences.saveUserId(who[1]);
    }

    private JsonObject rest(String[] who, String method, String path, String json) {
        Request request = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + who[0])
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The owner makes a public tribe for everyone; returns its id. */
    private String tribe(String title, String autoJoin) {
        return rest(owner, "POST", "api/project/user/add/tribe", "{\"tribe_image\":\"1\",\"tribe_title\":\"" + title
                + "\",\"tribe_category_id\":\"1\",\"tribe_description\":\"About " + title + "\",\"tribe_seen_by\":\"Everyone\","
                + "\"tribe_auto_join\":\"" + autoJoin + "\",\"tribe_view_type\":\"Public\"}").getAsJsonObject("data").get("tribe_id").getAsString();
    }

    private JsonArray tribes(String[] who, String query) {
        return rest(who, "GET", "api/project/user/tribe/list?page=1&query=" + query, null).getAsJsonObject("data").getAsJsonArray("data");
    }

    private String joinStatus(String[] who, String tribe) {
        for (var row : tribes(who, "")) {
            if (row.getAsJsonObject().get("tribe_id").getAsString().equals(tribe)) return row.getAsJsonObject().get("join_status").getAsString();
        }
        throw new AssertionError("no tribe " + tribe);
    }

    private JsonArray posts(String tribe) {
        return rest(owner, "GET", "api/project/user/tribe/detail/" + tribe + "?page=1", null).getAsJsonObject("data").getAsJsonArray("message");
    }

    /** An auto-join tribe of the owner's that the member has joined; returns its id. */
    private String joinedTribe() {
        String id = tribe("Hikers", "1");
        rest(member, "POST", "api/project/user/tribe/join/request", "{\"tribe_id\":\"" + id + "\"}");
        return id;
    }

    /** The tribe's feed as the member opens it from the Tribe tab. */
    private NewTribeChatActivity memberFeed(String tribe) {
        use(member);
        return Robolectric.buildActivity(NewTribeChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTribeChatActivity.class)
                .putExtra("tribeId", tribe).putExtra("tribeAuthorId", owner[1])).setup().get();
    }

    /** The Dashboard on its Tribe tab. */
    private static final class TribeFragmentScreen {
        final DashboardActivity dashboard;

        TribeFragmentScreen(DashboardActivity dashboard) {
            this.dashboard = dashboard;
        }

        View view() {
            return dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashBoard).getView();
        }
    }

    private static TribeFragmentScreen tribeTab() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.llTribe).performClick();
        await(() -> dashboard.findViewById(R.id.rvTribe) != null);
        return new TribeFragmentScreen(dashboard);
    }


    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the app starts for a result (a picker, the crop screen). */
    private static Intent forResult() throws Exception {
        Intent[] found = new Intent[1];
        await(() -> found[0] != null || (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    private static File photo() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return photo;
    }

    /** Picks a gallery photo in the sheet and crops it, handing results back as the phone would, until it is uploaded. */
    private static void choosePhoto(Activity screen) throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tvGallery);
        forResult();
        File photo = photo();
        shadowOf(screen).callOnActivityResult(11223, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Uri output = forResult().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new File(output.getPath()).getParentFile().mkdirs();
        Files.write(new File(output.getPath()).toPath(), Files.readAllBytes(photo.toPath()));
        shadowOf(screen).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        await(() -> new ViewModelProvider((ViewModelStoreOwner) screen).get(ImageViewModel.class).onUploadTribeImagesSuccess().getValue() != null);
    }
}
