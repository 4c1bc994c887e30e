package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.AddBlimpsActivity;
import com.app.meetsy.views.activities.BlimpActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.NewBlimpDetailActivity;
import com.app.meetsy.views.activities.VerificationPaymentActivity;
import com.app.meetsy.views.activities.ViewDetailActivity;
import com.app.meetsy.views.fragments.StoryViewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Blimp jobs G1–G6 (shared/notes/jobs.md) through the real screens against the backend stand-in. */
public class BlimpJobsTest extends BackendTest {
    private static final String ANN = "ann@example.com";
    private static final String BOB = "bob@example.com";
    private String bobToken;
    private String annToken;

    @Before
    public void twoAccounts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DashboardTest.logIn(backend, BOB);
        bobToken = HelperPreferences.get(app()).get_access_token();
        DashboardTest.logIn(backend, ANN);
        annToken = HelperPreferences.get(app()).get_access_token();
    }

    // ---- jobs ----

    @Test
    public void browsingFromHomePlaysAnotherUsersVideoBlimpAndRecordsTheView() throws Exception {
        String id = publish(bobToken, "Public");
        StoryViewFragment story = browse(false);
        PlayerView video = story.requireView().findViewById(R.id.pvBlimpsVideo);
        await(() -> video.getPlayer() != null);
        await(() -> call(bobToken, "GET", "api/project/user/blimp/view/list/" + id, null).getAsJsonArray("data").size() == 1);
    }

    @Test
    public void likingABlimpCountsForItsAuthorWhileFlirtingAsksANonMemberToUpgrade() throws Exception {
        String id = publish(bobToken, "Public");
        StoryViewFragment story = browse(false);
        click(story.requireView(), R.id.ivLike);
        await(() -> call(bobToken, "GET", "api/project/user/blimp/like/list/" + id, null).getAsJsonArray("data").size() == 1);
        assertEquals(1, notifications(bobToken, "blimplike").size());
        click(story.requireView(), R.id.ivFlirt);
        assertEquals(story.getString(R.string.feature_exclusive_for_premium), dialogText(R.id.tvSubTitle2));
        assertEquals("false", blimpsFor(annToken).get(0).getAsJsonObject().get("is_flirted").getAsString());
    }

    @Test
    public void aMemberFlirtsOnABlimpAndItsAuthorIsNotified() throws Exception {
        publish(bobToken, "Public");
        StoryViewFragment story = browse(true);
        click(story.requireView(), R.id.ivFlirt);
        await(() -> notifications(bobToken, "Flirt").size() == 1);
        assertEquals("true", blimpsFor(annToken).get(0).getAsJsonObject().get("is_flirted").getAsString());
    }

    @Test
    public void aMemberRecordsAVideoAndPublishesItAsAPrivateBlimpFromMyBlimps() throws Exception {
        home(true);
        BlimpActivity mine = start(new Intent(app(), BlimpActivity.class));
        click(mine.getWindow().getDecorView(), R.id.tvBlimps);
        AddBlimpsActivity add = start(awaitStarted(AddBlimpsActivity.class));
        click(add.getWindow().getDecorView(), R.id.cvImage);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.llCameraVideo);
        IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File video = new File(add.getExternalFilesDir(Environment.DIRECTORY_MOVIES), output.getLastPathSegment());
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(add).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        await(() -> add.findViewById(R.id.ivPlay).getVisibility() == View.VISIBLE);
        fillIn(add, R.id.rbPrivate);
        await(add::isFinishing);
        JsonObject blimp = call(annToken, "GET", "api/project/user/my/blimp/list", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("video", blimp.get("blimp_type").getAsString());
        assertEquals("Private", blimp.get("blimp_view_type").getAsString());
        assertTrue(blimp.get("blimp_thumbnail").getAsString().startsWith("http"));
    }

    @Test
    public void myBlimpsShowLikersAndViewersAndDelete() throws Exception {
        String id = publish(annToken, "Public");
        call(bobToken, "PATCH", "api/project/user/blimp/view/" + id, "{}");
        call(bobToken, "PATCH", "api/project/user/blimp/action/" + id, "{}");
        BlimpActivity mine = start(new Intent(app(), BlimpActivity.class));
        RecyclerView list = mine.findViewById(R.id.rvBlimps);
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        for (int control : new int[] {R.id.tvLike, R.id.tvView}) {
            click(row, control);
            RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest);
            await(() -> people.getAdapter().getItemCount() == 1 && people.getVisibility() == View.VISIBLE);
        }
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvRequest), 0), R.id.tvViewProfile);
        assertEquals(bobId(), awaitStarted(ViewDetailActivity.class).getStringExtra("otherUserId"));
        row.performClick();
        assertEquals("My", awaitStarted(NewBlimpDetailActivity.class).getStringExtra("isFrom"));
        click(row, R.id.tvDelete);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvAction);
        await(() -> mine.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, call(annToken, "GET", "api/project/user/my/blimp/list", null).getAsJsonArray("data").size());
    }

    @Test
    public void anotherUsersBlimpsOpenFromTheirProfile() throws Exception {
        String id = publish(bobToken, "Public");
        ViewDetailActivity profile = start(new Intent(app(), ViewDetailActivity.class).putExtra("otherUserId", bobId()));
        click(profile.getWindow().getDecorView(), R.id.tvBlimps);
        RecyclerView blimps = profile.findViewById(R.id.rvGallery);
        await(() -> blimps.getAdapter().getItemCount() == 1);
        row(blimps, 0).performClick();
        Intent opened = awaitStarted(NewBlimpDetailActivity.class);
        assertEquals(id, opened.getStringExtra("blimpId"));
        NewBlimpDetailActivity viewer = start(opened);
        ViewPager2 pager = viewer.findViewById(R.id.vpBlimps);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);
    }

    // ---- gates ----

    @Test
    public void anUnverifiedAccountIsSentToTheVerificationPaymentToCreateABlimp() throws Exception {
        home(false);
        BlimpActivity mine = start(new Intent(app(), BlimpActivity.class));
        click(mine.getWindow().getDecorView(), R.id.tvBlimps);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnVerify);
        assertEquals("Home", awaitStarted(VerificationPaymentActivity.class).getStringExtra("isFrom"));
    }

    @Test
    public void aPrivateBlimpIsRefusedToANonMember() throws Exception {
        AddBlimpsActivity add = start(new Intent(app(), AddBlimpsActivity.class));
        click(add.getWindow().getDecorView(), R.id.cvImage);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.llGalleryPhoto);
        IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(add).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(photo.toPath(), new File(output.getPath()).toPath());
        shadowOf(add).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        await(() -> add.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
        fillIn(add, R.id.rbPrivate);
        assertEquals(add.getString(R.string.be_premium_for_pvt_blimps), dialogText(R.id.tvSubTitle2));
        assertEquals(0, call(annToken, "GET", "api/project/user/my/blimp/list", null).getAsJsonArray("data").size());
    }

    // ---- helpers ----

    /** Opens Home as Ann (made a member first when paid) and waits for its profile load. */
    private DashboardActivity home(boolean paid) throws Exception {
        if (paid) {
            backend.setPaid(ANN, true);
        }
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> dashboard.findViewById(R.id.llNotificationCount).getVisibility() == View.VISIBLE);
        return dashboard;
    }

    /** Home → Blimps: lets the splash video end, then returns the story page of the first blimp. */
    private StoryViewFragment browse(boolean paid) throws Exception {
        DashboardActivity dashboard = home(paid);
        click(dashboard.getWindow().getDecorView(), R.id.tvBlimps);
        NewBlimpDetailActivity blimps = start(awaitStarted(NewBlimpDetailActivity.class));
        shadowOf((android.widget.VideoView) blimps.findViewById(R.id.vvBlimp)).getOnCompletionListener().onCompletion(null);
        ViewPager2 pager = blimps.findViewById(R.id.vpBlimps);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        Fragment[] page = new Fragment[1];
        await(() -> {
            layOut(blimps.getWindow().getDecorView());
            page[0] = blimps.getSupportFragmentManager().findFragmentByTag("f0");
            return page[0] != null && page[0].isResumed();
        });
        return (StoryViewFragment) page[0];
    }

    /** Picks the first category, ticks the audience button and publishes. */
    private static void fillIn(AddBlimpsActivity add, int audience) throws Exception {
        // a user opens the sheet once the screen has its categories (a sheet opened earlier stays empty)
        await(() -> !ReflectionHelpers.<java.util.List<?>>getField(add, "mCategoryList").isEmpty());
        click(add.getWindow().getDecorView(), R.id.tvSelectCategory);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView categories = sheet.findViewById(R.id.rvCategory);
        await(() -> categories.getAdapter().getItemCount() > 0);
        layOut(categories);
        categories.getChildAt(0).performClick();
        layOut(categories);
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.RadioButton) add.findViewById(audience)).setChecked(true);
        click(add.getWindow().getDecorView(), R.id.btnUpload);
    }

    /** Uploads a video blimp and publishes it with these settings as the account does from AddBlimps; returns its id. */
    private String publish(String token, String viewType) {
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "clip.mp4", RequestBody.create(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}, MediaType.get("video/mp4")))
                .addFormDataPart("type", "blimp").addFormDataPart("contentType", "video").build();
        String id = call(token, "POST", "api/core/add/files", file).getAsJsonObject("data").get("blimps_id").getAsString();
        call(token, "PATCH", "api/project/user/update/blimp/thumbnail", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("blimps_id", id).addFormDataPart("blimp_seen_by", "Everyone")
                .addFormDataPart("blimp_view_type", viewType).addFormDataPart("blimp_is_published", "1").build());
        return id;
    }

    private String bobId() {
        return call(bobToken, "GET", "api/v2/core/user/info", null).getAsJsonObject("data").get("user_id").getAsString();
    }

    private JsonArray blimpsFor(String token) {
        return call(token, "GET", "api/project/user/blimp/list?page=1&id=", null).getAsJsonObject("data").getAsJsonArray("data");
    }

    private JsonArray notifications(String token, String type) {
        return call(token, "GET", "api/project/user/notification/list?type=" + type, null).getAsJsonArray("data");
    }

    /** A REST call to the stand-in as the account holding the token (json: a JSON string or a built body). */
    private JsonObject call(String token, String method, String path, Object json) {
        RequestBody body = json instanceof RequestBody ? (RequestBody) json
                : json == null ? null : RequestBody.create((String) json, MediaType.get("application/json"));
        Request request = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + token)
                .method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

}
