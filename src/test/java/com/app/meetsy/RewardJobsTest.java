package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.views.activities.ChooseDatingLocationActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.InviteDatesActivity;
import com.app.meetsy.views.activities.LuckyDrawActivity;
import com.app.meetsy.views.activities.MyMatchesActivity;
import com.app.meetsy.views.activities.MyRewardsActivity;
import com.app.meetsy.views.activities.MyRewardsListActivity;
import com.app.meetsy.views.activities.ShareDatingHistoryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Rewards, dates and the lucky draw (jobs J1–J4), run against the backend stand-in with two or more accounts. */
public class RewardJobsTest extends BackendTest {
    private String ann;
    private String bob;

    @Before
    public void twoMatchedAccounts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION);
        // the phone plays the app's raw sounds (the draw's music)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ann = account("ann@example.com", "Ann Lee");
        bob = account("bob@example.com", "Bob Stone");
        match(ann, bob);
    }

    @Test
    public void registeringADateWithAMatchUploadsTwoScreenshotsAndGivesARegistrationNumber() throws Exception {
        logInAs(ann);
        Location fix = new Location(LocationManager.GPS_PROVIDER); // the phone's GPS has a fix in Berlin
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        Activity rewards = start(new Intent(app(), MyRewardsActivity.class));
        click(rewards, R.id.btnChooseYourDate);
        Activity matches = start(awaitStarted(MyMatchesActivity.class));
        clickRow((RecyclerView) matches.findViewById(R.id.rvMatch), 0);
        click(matches, R.id.btnNext);
        Activity schedule = start(awaitStarted(ChooseDatingLocationActivity.class));
        click(schedule, R.id.tvLocation);
        await(() -> !((TextView) schedule.findViewById(R.id.tvLocation)).getText().toString().isEmpty());
        click(schedule, R.id.tvDay);
        Dialog days = ShadowDialog.getLatestDialog();
        clickRow((RecyclerView) days.findViewById(R.id.rvDays), 5);
        days.findViewById(R.id.btnSave).performClick();
        click(schedule, R.id.tvTime);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(schedule, R.id.btnNext);
        Activity share = start(awaitStarted(ShareDatingHistoryActivity.class));
        uploadScreenshot(share, R.id.tvScreenshot1);
        uploadScreenshot(share, R.id.tvScreenshot2);
        click(share, R.id.btnNext);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue) != null);
        JsonObject date = dates(ann, "myDateInvites").get(0).getAsJsonObject();
        assertEquals("Saturday", date.get("date_day").getAsString());
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvSubTitle).contains(date.get("date_reg_number").getAsString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        awaitStarted(DashboardActivity.class);
    }

    @Test
    public void aDateWithoutScreenshotsIsNotSent() throws Exception {
        logInAs(ann);
        Activity share = start(new Intent(app(), ShareDatingHistoryActivity.class).putExtra("addDateData",
                new com.app.meetsy.repository.models.rewards.PojoAddDate(userId(bob), "52.5", "13.4", "Cafe", List.of(), List.of())));
        click(share, R.id.btnNext);
        assertEquals("Please upload both screenshots", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dates(ann, "myDateInvites").size());
    }

    @Test
    public void anAcceptedInvitationShowsInBothLists() throws Exception {
        String reg = addDate(ann, bob);
        logInAs(bob);
        Activity invites = start(new Intent(app(), InviteDatesActivity.class));
        RecyclerView list = invites.findViewById(R.id.rvRewards);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Invited By : Ann Lee", text(row(list, 0), R.id.tvInvitedBy));
        row(list, 0).findViewById(R.id.tvAccept).performClick();
        await(() -> dates(bob, "myDates").get(0).getAsJsonObject().get("date_status").getAsString().equals("Accepted"));
        await(() -> text(row(list, 0), R.id.tvAccept).equals("Accepted"));
        logInAs(ann);
        Activity mine = start(new Intent(app(), MyRewardsListActivity.class));
        RecyclerView rewards = mine.findViewById(R.id.rvRewards);
        await(() -> rewards.getAdapter().getItemCount() == 1);
        assertEquals("Reg. No : " + reg, text(row(rewards, 0), R.id.tvTitle));
    }

    @Test
    public void aRejectedInvitationDoesNotEnterTheDraw() throws Exception {
        addDate(ann, bob);
        logInAs(bob);
        Activity invites = start(new Intent(app(), InviteDatesActivity.class));
        RecyclerView list = invites.findViewById(R.id.rvRewards);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tvReject).performClick();
        await(() -> text(row(list, 0), R.id.tvReject).equals("Rejected"));
        assertEquals("", dates(bob, "myDates").get(0).getAsJsonObject().get("date_room_id").getAsString());
    }

    @Test
    public void homeLearnsTheDrawOverTheSocketAndTheTrophyOpensIt() throws Exception {
        String drawId = acceptedDate(ann, bob);
        logInAs(ann);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> {
            dashboard.findViewById(R.id.ivTrophy).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && drawId.equals(next.getStringExtra("drawDateId"));
        });
    }

    @Test
    public void theDrawShowsDetailsAndLiveComments() throws Exception {
        String drawId = acceptedDate(ann, bob);
        logInAs(bob);
        Activity draw = start(new Intent(app(), LuckyDrawActivity.class).putExtra("drawDateId", drawId));
        // days to go until Sunday's draw
        await(() -> text(draw, R.id.tvTimer).matches("\\d+:\\d\\d:\\d\\d") && !text(draw, R.id.tvTimer).equals("00:00:00"));
        ((TextView) draw.findViewById(R.id.etComment)).setText("Good luck!");
        click(draw, R.id.ivSend);
        RecyclerView comments = draw.findViewById(R.id.rvLiveComments);
        await(() -> comments.getAdapter().getItemCount() == 1 && comments.getVisibility() == View.VISIBLE);
        assertTrue(row(comments, 0).toString(), texts(row(comments, 0)).contains("Good luck!"));
    }

    @Test
    public void theWheelPicksItsWinnerAmongTheParticipants() throws Exception {
        String cat = account("cat@example.com", "Cat Moss");
        String dan = account("dan@example.com", "Dan Reed");
        match(cat, dan);
        String drawId = acceptedDate(ann, bob);
        acceptedDate(cat, dan);
        backend.drawIn(1500);
        logInAs(ann);
        Activity draw = start(new Intent(app(), LuckyDrawActivity.class).putExtra("drawDateId", drawId));
        await(() -> draw.findViewById(R.id.clWheel).getVisibility() == View.VISIBLE);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String winner = text(ShadowDialog.getLatestDialog(), R.id.tvUserName);
        assertTrue(winner, winner.equals("Bob Stone") || winner.equals("Dan Reed"));
        JsonArray winners = serverCall("GET", "api/project/user/active/date/info/" + drawId, ann, null)
                .getAsJsonObject("data").getAsJsonArray("winnerData");
        assertEquals(winner, winners.get(0).getAsJsonObject().get("u2_user_name").getAsString());
    }

    // ---- helpers ----

    /** Taps the screenshot control, picks a photo from the gallery and crops it, as the phone hands them back. */
    private static void uploadScreenshot(Activity screen, int control) throws Exception {
        click(screen, control);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = File.createTempFile("screenshot", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(output.getPath()).toPath(), Files.readAllBytes(photo.toPath()));
        shadowOf(screen).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        await(() -> text(screen, control).equals(screen.getString(R.string.uploaded_successfully)));
    }

    /** A verified account with a name; returns its access token. */
    private String account(String email, String name) throws Exception {
        serverCall("POST", "api/core/signup", null, "{\"user_email\":\"" + email + "\",\"user_password\":\"secret1\"}");
        String token = serverCall("PATCH", "api/core/verifyotp", null, "{\"user_email\":\"" + email + "\",\"user_otp\":\""
                + backend.otpFor(email) + "\"}").getAsJsonObject("data").get("access_token").getAsString();
        serverCall("PATCH", "api/core/user/update/profile", token, "{\"user_name\":\"" + name + "\",\"user_country_name\":\"Germany\"}");
        return token;
    }

    private void match(String one, String other) throws Exception {
        serverCall("PATCH", "api/project/user/profile/action", one, "{\"action\":\"Like\",\"otherUser\":\"" + userId(other) + "\"}");
        serverCall("PATCH", "api/project/user/profile/action", other, "{\"action\":\"Like\",\"otherUser\":\"" + userId(one) + "\"}");
    }

    private String userId(String token) throws Exception {
        return serverCall("GET", "api/v2/core/user/info", token, null).getAsJsonObject("data").get("user_id").getAsString();
    }

    /** Registers a date (as ShareDatingHistory sends it, with two screenshots); returns its registration number. */
    private String addDate(String author, String partner) throws Exception {
        String shots = "";
        for (int i = 0; i < 2; i++) {
            String body = "--b\r\nContent-Disposition: form-data; name=\"image\"; filename=\"s.jpg\"\r\nContent-Type: image/jpeg\r\n\r\njpg\r\n--b--\r\n";
            shots += (i == 0 ? "\"" : ",\"") + serverSend("POST", "api/core/add/screenshot", author, "multipart/form-data; boundary=b", body)
                    .getAsJsonObject("data").get("screenshot_id").getAsString() + "\"";
        }
        return serverCall("POST", "api/project/user/add/date", author, "{\"date_partner_id\":\"" + userId(partner) + "\",\"date_lat\":\"52.5\","
                + "\"date_lng\":\"13.4\",\"date_location\":\"Cafe Blau\",\"schedules\":[{\"date_day\":\"Friday\",\"date_time\":\"19:00\"}],"
                + "\"screenshot_ids\":[" + shots + "]}").getAsJsonObject("data").getAsJsonObject("date").get("date_reg_number").getAsString();
    }

    /** A date the partner accepted; returns the draw it entered. */
    private String acceptedDate(String author, String partner) throws Exception {
        addDate(author, partner);
        String id = dates(partner, "myDates").get(0).getAsJsonObject().get("date_id").getAsString();
        return serverCall("PATCH", "api/project/user/update/date", partner, "{\"date_id\":\"" + id + "\",\"date_status\":\"Accepted\"}")
                .getAsJsonObject("data").get("date_room_id").getAsString();
    }

    private JsonArray dates(String token, String which) {
        try {
            return serverCall("GET", "api/project/user/date/list?" + which + "=1", token, null).getAsJsonArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void logInAs(String token) {
        HelperPreferences preferences = HelperPreferences.get(app());
        preferences.save_access_token(token);
        preferences.saveBoolean("app.is_login", true);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list's row, lays the list out and taps the row. */
    private static void clickRow(RecyclerView list, int position) throws Exception {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** All texts in a row. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }
}
