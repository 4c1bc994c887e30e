/*
 * Robolectric tests that drive the blimp screens: browsing stories from home, my blimps, adding a
 * blimp, and another user's profile. They check each result through direct calls to the backend.
 * Before each test, camera permission is granted and two accounts log in. BOB's blimps are usually
 * made by the publish helper, which calls the upload and publish endpoints without any screen,
 * while the screens act as ANN and are checked against annToken's data. home and browse step from
 * the dashboard to the first story page, and fillIn completes and submits the add form.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.app.meetsy.views.activities.AddBlimpsActivity;
import com.app.meetsy.views.activities.BlimpActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.NewBlimpDetailActivity;
import com.app.meetsy.views.activities.VerificationPaymentActivity;
import com.app.meetsy.views.activities.ViewDetailActivity;
import com.app.meetsy.views.fragments.StoryViewFragment;
import com.google.gson.JsonArray;
import com.yalantis.ucrop.UCropActivity;
import com.google.gson.JsonObject;
import com.google.android.exoplayer2.ui.PlayerView;
import java.io.File;
import java.nio.file.Files;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Blimp jobs through the real screens against the backend stand-in. */
public class BlimpJobsTest extends BackendTest {
    private static final String ANN = "ann@example.com";
    private static final String BOB = "bob@example.com";
    /**
     * Tokens from logIn, passed to serverCall so backend reads and writes are made as that
     * account.
     */
    private String bobToken;
    private String annToken;

    /**
     * JUnit runs this before every test. ANN logs in after BOB, matching the screens acting as
     * ANN.
     */
    @Before
    public void twoAccounts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bobToken = logIn(BOB);
        annToken = logIn(ANN);
    }

    // ---- jobs ----

    @Test
    public void browsingFromHomePlaysAnotherUsersVideoBlimpAndRecordsTheView() throws Exception {
        // BOB's public blimp is the one ANN's story pager will show first.
        String id = publish(bobToken, "Public");
        StoryViewFragment story = browse(false);
        PlayerView video = story.requireView().findViewById(R.id.pvBlimpsVideo);
        await(() -> video.getPlayer() != null);
        // The view list is read with the author's token; one entry means ANN's playback was
        // recorded on the server.
        await(() -> serverCall("GET", "api/project/user/blimp/view/list/" + id, bobToken, null).getAsJsonArray("data").size() == 1);
    }

    @Test
    public void likingABlimpCountsForItsAuthorWhileFlirtingAsksANonMemberToUpgrade() throws Exception {
        String id = publish(bobToken, "Public");
        StoryViewFragment story = browse(false);
        click(story.requireView(), R.id.ivLike);
        // Polled because the like is sent in the background after the click.
        await(() -> serverCall("GET", "api/project/user/blimp/like/list/" + id, bobToken, null).getAsJsonArray("data").size() == 1);
        // The like also produces exactly one notification of type "blimplike" for the author.
        assertEquals(1, notifications(bobToken, "blimplike").size());
        // browse(false) left ANN a non-member, so flirting opens the premium dialog instead of
        // flirting.
        click(story.requireView(), R.id.ivFlirt);
        assertEquals(story.getString(R.string.feature_exclusive_for_premium), text(ShadowDialog.getLatestDialog(), R.id.tvSubTitle2));
        // The feed, read as ANN, still reports is_flirted as the string "false", so nothing was
        // recorded.
        assertEquals("false", blimpsFor(annToken).get(0).getAsJsonObject().get("is_flirted").getAsString());
    }

    @Test
    public void aMemberFlirtsOnABlimpAndItsAuthorIsNotified() throws Exception {
        publish(bobToken, "Public");
        // browse(true) makes ANN a member before opening Home, so the flirt goes through.
        StoryViewFragment story = browse(true);
        click(story.requireView(), R.id.ivFlirt);
        // The notification type is matched exactly as passed, "Flirt", unlike the lowercase
        // "blimplike" above.
        await(() -> notifications(bobToken, "Flirt").size() == 1);
        assertEquals("true", blimpsFor(annToken).get(0).getAsJsonObject().get("is_flirted").getAsString());
    }

    @Test
    public void aMemberRecordsAVideoAndPublishesItAsAPrivateBlimpFromMyBlimps() throws Exception {
        // ANN is made a member first, since the blimp is published as Private.
        home(true);
        BlimpActivity mine = start(new Intent(app(), BlimpActivity.class));
        click(mine, R.id.tvBlimps);
        AddBlimpsActivity add = start(awaitStarted(AddBlimpsActivity.class));
        click(add, R.id.cvImage);
        click(ShadowDialog.getLatestDialog(), R.id.llCameraVideo);
        // Robolectric records the camera intent instead of launching a camera, so the test acts as
        // the camera app.
        IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture is written into the app's Movies folder under the output Uri's last path
        // segment. This is where the screen reads the recording from.
        File video = new File(add.getExternalFilesDir(Environment.DIRECTORY_MOVIES), output.getLastPathSegment());
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Gives the shadow retriever a frame at time 0 for this path, so the screen's thumbnail
        // step gets an 8×8 bitmap.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The result carries no data intent: the recording is found through EXTRA_OUTPUT, not the
        // reply.
        shadowOf(add).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        // The play icon appearing shows the video was accepted as the blimp's media.
        await(() -> add.findViewById(R.id.ivPlay).getVisibility() == View.VISIBLE);
        await(() -> ReflectionHelpers.getField(add, "thumbnailFile") != null); // the video's thumbnail is made in the background
        fillIn(add, R.id.rbPrivate);
        // The screen finishes once the upload succeeds.
        await(add::isFinishing);
        JsonObject blimp = serverCall("GET", "api/project/user/my/blimp/list", annToken, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("video", blimp.get("blimp_type").getAsString());
        assertEquals("Private", blimp.get("blimp_view_type").getAsString());
        // The thumbnail field holding a URL shows the generated thumbnail was uploaded as well.
        assertTrue(blimp.get("blimp_thumbnail").getAsString().startsWith("http"));
    }

    @Test
    public void aPhotoTakenWhileAddBlimpsIsRecreatedStillGoesToTheCrop() throws Exception {
        home(true);
        // Kept as a controller so the screen can be recreated while the camera intent is
        // outstanding.
        ActivityController<AddBlimpsActivity> add = Robolectric.buildActivity(AddBlimpsActivity.class).setup();
        click(add.get(), R.id.cvImage);
        click(ShadowDialog.getLatestDialog(), R.id.llCameraPhoto);
        IntentForResult camera = shadowOf(add.get()).getNextStartedActivityForResult();
        // A new activity instance replaces the old one. The capture Uri must come back from saved
        // state, as keepCaptureUri in BaseActivity arranges.
        add.recreate();
        // The camera's answer is delivered to the recreated instance's result registry under the
        // original request code.
        add.get().getActivityResultRegistry().dispatchResult(camera.requestCode, Activity.RESULT_OK, null);
        // The next launch being UCropActivity shows the photo went on to cropping despite the
        // recreation.
        assertEquals(UCropActivity.class.getName(), shadowOf(add.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aFailedNextPageOfBlimpsIsAskedForAgain() throws Exception {
        // Three published blimps give the pager more than its first item.
        for (int i = 0; i < 3; i++) {
            publish(bobToken, "Public");
        }
        NewBlimpDetailActivity blimps = (NewBlimpDetailActivity) browse(false).requireActivity();
        // With the backend stopped, the request made after the pager moves fails.
        backend.stop();
        ((ViewPager2) blimps.findViewById(R.id.vpBlimps)).setCurrentItem(1, false);
        // After the failure, the footer loader is hidden and the loading flag cleared. The page
        // counter stays at 1, so the same page is requested again rather than skipped.
        await(() -> blimps.findViewById(R.id.loadMore).getVisibility() == View.GONE);
        assertFalse(blimps.isLoading());
        assertEquals(1, blimps.getPage());
    }

    @Test
    public void myBlimpsShowLikersAndViewersAndDelete() throws Exception {
        String id = publish(annToken, "Public");
        // BOB views and then likes ANN's blimp through the API, giving one liker and one viewer.
        serverCall("PATCH", "api/project/user/blimp/view/" + id, bobToken, "{}");
        serverCall("PATCH", "api/project/user/blimp/action/" + id, bobToken, "{}");
        BlimpActivity mine = start(new Intent(app(), BlimpActivity.class));
        RecyclerView list = mine.findViewById(R.id.rvBlimps);
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        // Each counter opens a dialog listing people. The test waits until that list shows exactly
        // BOB and is visible.
        for (int control : new int[] {R.id.tvLike, R.id.tvView}) {
            click(row, control);
            RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest);
            await(() -> people.getAdapter().getItemCount() == 1 && people.getVisibility() == View.VISIBLE);
        }
        // The latest dialog is the viewers' one from the last loop pass. Its single row's profile
        // button opens BOB's profile.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest), 0), R.id.tvViewProfile);
        assertEquals(userId(bobToken), awaitStarted(ViewDetailActivity.class).getStringExtra("otherUserId"));
        row.performClick();
        // A row tap opens the viewer marked as coming from "My", the user's own blimps.
        assertEquals("My", awaitStarted(NewBlimpDetailActivity.class).getStringExtra("isFrom"));
        click(row, R.id.tvDelete);
        // tvAction confirms the delete dialog.
        click(ShadowDialog.getLatestDialog(), R.id.tvAction);
        // The empty-state layout appearing means the list was reloaded with no rows.
        await(() -> mine.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, serverCall("GET", "api/project/user/my/blimp/list", annToken, null).getAsJsonArray("data").size());
    }

    @Test
    public void anotherUsersBlimpsOpenFromTheirProfile() throws Exception {
        String id = publish(bobToken, "Public");
        // BOB's profile is opened by user id, as the app passes it in otherUserId.
        ViewDetailActivity profile = start(new Intent(app(), ViewDetailActivity.class).putExtra("otherUserId", userId(bobToken)));
        click(profile, R.id.tvBlimps);
        RecyclerView blimps = profile.findViewById(R.id.rvGallery);
        await(() -> blimps.getAdapter().getItemCount() == 1);
        row(blimps, 0).performClick();
        Intent opened = awaitStarted(NewBlimpDetailActivity.class);
        // The gallery tile opens the viewer with the tapped blimp's id.
        assertEquals(id, opened.getStringExtra("blimpId"));
        NewBlimpDetailActivity viewer = start(opened);
        ViewPager2 pager = viewer.findViewById(R.id.vpBlimps);
        // Started from a profile tile, the pager holds just that one blimp.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);
    }

    // ---- gates ----

    @Test
    public void anUnverifiedAccountIsSentToTheVerificationPaymentToCreateABlimp() throws Exception {
        // home(false) leaves ANN unpaid, so creating a blimp is gated.
        home(false);
        BlimpActivity mine = start(new Intent(app(), BlimpActivity.class));
        click(mine, R.id.tvBlimps);
        // The gate dialog's verify button leads to the verification payment screen, tagged as
        // opened from "Home".
        click(ShadowDialog.getLatestDialog(), R.id.btnVerify);
        assertEquals("Home", awaitStarted(VerificationPaymentActivity.class).getStringExtra("isFrom"));
    }

    @Test
    public void aPrivateBlimpIsRefusedToANonMember() throws Exception {
        // home(true) is not called here, so the backend was not told ANN is paid.
        AddBlimpsActivity add = start(new Intent(app(), AddBlimpsActivity.class));
        click(add, R.id.cvImage);
        click(ShadowDialog.getLatestDialog(), R.id.llGalleryPhoto);
        pickAndCrop(add);
        // The delete icon appears once a cropped image is attached.
        await(() -> add.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
        fillIn(add, R.id.rbPrivate);
        // Choosing Private as a non-member shows the premium dialog instead of uploading.
        assertEquals(add.getString(R.string.be_premium_for_pvt_blimps), text(ShadowDialog.getLatestDialog(), R.id.tvSubTitle2));
        // ANN's own list stays empty, so nothing was sent.
        assertEquals(0, serverCall("GET", "api/project/user/my/blimp/list", annToken, null).getAsJsonArray("data").size());
    }

    // ---- helpers ----

    /** Opens Home as Ann (made a member first when paid) and waits for its profile load. */
    private DashboardActivity home(boolean paid) throws Exception {
        // The paid flag is set before the dashboard is built, so its first profile load already
        // sees the membership.
        if (paid) {
            backend.setPaid(ANN, true);
        }
        // setup() takes the activity through create, start and resume.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> dashboard.findViewById(R.id.llNotificationCount).getVisibility() == View.VISIBLE);
        return dashboard;
    }

    /** Home → Blimps: lets the splash video end, then returns the story page of the first blimp. */
    private StoryViewFragment browse(boolean paid) throws Exception {
        DashboardActivity dashboard = home(paid);
        click(dashboard, R.id.tvBlimps);
        NewBlimpDetailActivity blimps = start(awaitStarted(NewBlimpDetailActivity.class));
        // Robolectric does not play the splash VideoView, so its completion listener is fired by
        // hand; it is given no player.
        shadowOf((android.widget.VideoView) blimps.findViewById(R.id.vvBlimp)).getOnCompletionListener().onCompletion(null);
        ViewPager2 pager = blimps.findViewById(R.id.vpBlimps);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        // A one-slot array, because the lambda below can only write to an effectively final
        // variable.
        Fragment[] page = new Fragment[1];
        await(() -> {
            // Laid out on every poll: the pager creates its page fragments only when it is
            // measured and laid out.
            layOut(blimps.getWindow().getDecorView());
            // FragmentStateAdapter tags each page fragment "f" plus its item id. With default ids,
            // "f0" is the first page.
            page[0] = blimps.getSupportFragmentManager().findFragmentByTag("f0");
            // Resumed is the state of the page currently shown.
            return page[0] != null && page[0].isResumed();
        });
        return (StoryViewFragment) page[0];
    }

    /** Picks the first category, ticks the audience button and publishes. */
    private static void fillIn(AddBlimpsActivity add, int audience) throws Exception {
        // a user opens the sheet once the screen has its categories (a sheet opened earlier stays empty)
        await(() -> !ReflectionHelpers.<java.util.List<?>>getField(add, "mCategoryList").isEmpty());
        // Opens the category bottom sheet.
        click(add, R.id.tvSelectCategory);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView categories = sheet.findViewById(R.id.rvCategory);
        await(() -> categories.getAdapter().getItemCount() > 0);
        // Laying out gives the RecyclerView child views, so getChildAt(0) is not null.
        layOut(categories);
        categories.getChildAt(0).performClick();
        layOut(categories);
        // Runs the work the selection posted to the main thread before the audience is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.RadioButton) add.findViewById(audience)).setChecked(true);
        // Submits the form; for a member this starts the upload.
        click(add, R.id.btnUpload);
    }

    /** Uploads a video blimp and publishes it with these settings as the account does from AddBlimps; returns its id. */
    private String publish(String token, String viewType) {
        // A multipart form holding a small video/mp4 file named clip.mp4, marked as a blimp of
        // content type video.
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "clip.mp4", RequestBody.create(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}, MediaType.get("video/mp4")))
                .addFormDataPart("type", "blimp").addFormDataPart("contentType", "video").build();
        // The upload answers with the new blimp's id under data.blimps_id.
        String id = serverCall("POST", "api/core/add/files", token, file).getAsJsonObject("data").get("blimps_id").getAsString();
        // A second call publishes the uploaded blimp: seen by Everyone, with the given audience
        // type, and the published flag set to 1.
        serverCall("PATCH", "api/project/user/update/blimp/thumbnail", token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("blimps_id", id).addFormDataPart("blimp_seen_by", "Everyone")
                .addFormDataPart("blimp_view_type", viewType).addFormDataPart("blimp_is_published", "1").build());
        return id;
    }

    private JsonArray blimpsFor(String token) {
        // The feed is paged. It asks for page 1 with an empty id, and the items sit in data.data.
        return serverCall("GET", "api/project/user/blimp/list?page=1&id=", token, null).getAsJsonObject("data").getAsJsonArray("data");
    }

    private JsonArray notifications(String token, String type) {
        // The type query filters notifications; the tests pass "blimplike", "Flirt" and so on.
        return serverCall("GET", "api/project/user/notification/list?type=" + type, token, null).getAsJsonArray("data");
    }

    private static void layOut(View root) {
        // Measures at exactly 1080×1920 and lays out at the origin, giving the tree a phone-sized
        // frame so pagers and lists create children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
