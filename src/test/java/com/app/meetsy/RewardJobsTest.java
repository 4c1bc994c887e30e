/*
 * Runs the rewards, date registration and lucky draw flows end to end, with screens driven through
 * Robolectric and state read back from the backend. Setup creates two accounts, matches them and
 * grants the permissions and media playback the screens need. Most tests seed data through
 * serverCall with an account's token, log in as one account, open a screen and wait for it to
 * reflect the backend. Several tests check that screens sharing the SocketHandler socket register
 * each event listener exactly once, however often they are resumed or reopened.
 */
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
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.viewmodels.LoginRegisterViewModel;
import com.app.meetsy.views.activities.ChooseDatingLocationActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.InviteDatesActivity;
import com.app.meetsy.views.activities.LuckyDrawActivity;
import com.app.meetsy.views.activities.MyMatchesActivity;
import com.app.meetsy.views.activities.MyRewardsActivity;
import com.app.meetsy.views.activities.MyRewardsListActivity;
import com.app.meetsy.views.activities.ShareDatingHistoryActivity;
import com.app.meetsy.views.utils.SocketHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Rewards, dates and the lucky draw, run against the backend stand-in with two or more accounts. */
public class RewardJobsTest extends BackendTest {
    /**
     * Tokens returned by account, passed to serverCall to act as that user.
     */
    private String ann;
    private String bob;

    @Before
    public void twoMatchedAccounts() throws Exception {
        // Granted up front so the camera, gallery and location steps proceed without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION);
        // the phone plays the app's raw sounds (the draw's music)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ann = account("ann@example.com", "Ann Lee");
        bob = account("bob@example.com", "Bob Stone");
        // The date flow only lists matches, so the two accounts must be matched before any test
        // picks a partner.
        match(ann, bob);
    }

    @Test
    public void registeringADateWithAMatchUploadsTwoScreenshotsAndGivesARegistrationNumber() throws Exception {
        logIn("ann@example.com");
        Location fix = new Location(LocationManager.GPS_PROVIDER); // the phone's GPS has a fix in Berlin
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        // Set before the flow starts, so tapping the location field later has a fix to work from.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        Activity rewards = start(new Intent(app(), MyRewardsActivity.class));
        click(rewards, R.id.btnChooseYourDate);
        // awaitStarted yields the Intent the previous screen started and start builds that
        // activity, so each step continues in the screen the app itself opened.
        Activity matches = start(awaitStarted(MyMatchesActivity.class));
        clickRow((RecyclerView) matches.findViewById(R.id.rvMatch), 0);
        click(matches, R.id.btnNext);
        Activity schedule = start(awaitStarted(ChooseDatingLocationActivity.class));
        click(schedule, R.id.tvLocation);
        await(() -> !((TextView) schedule.findViewById(R.id.tvLocation)).getText().toString().isEmpty());
        click(schedule, R.id.tvDay);
        Dialog days = ShadowDialog.getLatestDialog();
        // The sixth row of the day list; the assertion below expects it to be saved as Saturday.
        clickRow((RecyclerView) days.findViewById(R.id.rvDays), 5);
        days.findViewById(R.id.btnSave).performClick();
        // The time picker is then accepted with whatever time it opens on; the test does not check
        // the time.
        click(schedule, R.id.tvTime);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(schedule, R.id.btnNext);
        Activity share = start(awaitStarted(ShareDatingHistoryActivity.class));
        uploadScreenshot(share, R.id.tvScreenshot1);
        uploadScreenshot(share, R.id.tvScreenshot2);
        click(share, R.id.btnNext);
        // The confirmation is told apart by its btnContinue, because the day picker, time picker
        // and photo sheets were shown earlier and one of them may still be the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue) != null);
        // First entry of Ann's invites is the only date created in this test.
        JsonObject date = dates(ann, "myDateInvites").get(0).getAsJsonObject();
        assertEquals("Saturday", date.get("date_day").getAsString());
        // The dialog must quote the registration number the server assigned, not one made up on
        // the client.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvSubTitle).contains(date.get("date_reg_number").getAsString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        awaitStarted(DashboardActivity.class);
    }

    @Test
    public void aDateWithoutScreenshotsIsNotSent() throws Exception {
        logIn("ann@example.com");
        // Opens the share screen directly with date data whose two screenshot lists are empty,
        // skipping the steps before it.
        Activity share = start(new Intent(app(), ShareDatingHistoryActivity.class).putExtra("addDateData",
                new com.app.meetsy.repository.models.rewards.PojoAddDate(userId(bob), "52.5", "13.4", "Cafe", List.of(), List.of())));
        click(share, R.id.btnNext);
        assertEquals("Please upload both screenshots", ShadowToast.getTextOfLatestToast());
        // The toast alone is not enough; the server list confirms no invite was created.
        assertEquals(0, dates(ann, "myDateInvites").size());
    }

    @Test
    public void anAcceptedInvitationShowsInBothLists() throws Exception {
        // Ann is the author, so the date reaches Bob as an invitation.
        String reg = addDate(ann, bob);
        logIn("bob@example.com");
        Activity invites = start(new Intent(app(), InviteDatesActivity.class));
        RecyclerView list = invites.findViewById(R.id.rvRewards);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Invited By : Ann Lee", text(row(list, 0), R.id.tvInvitedBy));
        row(list, 0).findViewById(R.id.tvAccept).performClick();
        // Waits first for the server to store Accepted and then for the row to show it, so the
        // second wait checks the screen and not a request still in flight.
        await(() -> dates(bob, "myDates").get(0).getAsJsonObject().get("date_status").getAsString().equals("Accepted"));
        await(() -> text(row(list, 0), R.id.tvAccept).equals("Accepted"));
        logIn("ann@example.com");
        Activity mine = start(new Intent(app(), MyRewardsListActivity.class));
        RecyclerView rewards = mine.findViewById(R.id.rvRewards);
        await(() -> rewards.getAdapter().getItemCount() == 1);
        // The row in Ann's list must carry the registration number that addDate got back from the
        // server.
        assertEquals("Reg. No : " + reg, text(row(rewards, 0), R.id.tvTitle));
    }

    @Test
    public void homeLearnsTheDrawOverTheSocketAndTheTrophyOpensIt() throws Exception {
        String drawId = acceptedDate(ann, bob);
        logIn("ann@example.com");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The click is repeated inside the wait because the dashboard learns the draw over the
        // socket at some point after setup; until then a tap starts no activity carrying this
        // drawDateId.
        await(() -> {
            dashboard.findViewById(R.id.ivTrophy).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && drawId.equals(next.getStringExtra("drawDateId"));
        });
    }

    @Test
    public void homeListensForTheDrawOnceHoweverOftenItResumes() throws Exception {
        logIn("ann@example.com");
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        // ViewModelProvider returns the instance already held by the fragment in flDashBoard, so
        // this LiveData is the one the home screen fills.
        LiveData<?> profile = new ViewModelProvider(dashboard.get().getSupportFragmentManager().findFragmentById(R.id.flDashBoard))
                .get(LoginRegisterViewModel.class).onGetProfileSuccess();
        await(() -> profile.getValue() != null);
        Object first = profile.getValue();
        // Pausing and resuming makes the screen fetch the profile again; the wait for a different
        // value object shows the resume work has run before the listener count is checked.
        dashboard.pause().resume();
        await(() -> profile.getValue() != first);
        // Exactly one receive_date listener after a second resume means the screen does not add
        // another one each time it resumes.
        assertEquals(1, SocketHandler.INSTANCE.getSocket().listeners("receive_date").size());
    }

    @Test
    public void theDrawShowsDetailsAndLiveComments() throws Exception {
        String drawId = acceptedDate(ann, bob);
        logIn("bob@example.com");
        // The draw screen opens straight from the draw id, as the trophy would pass it.
        Activity draw = start(new Intent(app(), LuckyDrawActivity.class).putExtra("drawDateId", drawId));
        // days to go until Sunday's draw
        await(() -> text(draw, R.id.tvTimer).matches("\\d+:\\d\\d:\\d\\d") && !text(draw, R.id.tvTimer).equals("00:00:00"));
        ((TextView) draw.findViewById(R.id.etComment)).setText("Good luck!");
        // The list is awaited to be both non-empty and visible before its row is read.
        click(draw, R.id.ivSend);
        RecyclerView comments = draw.findViewById(R.id.rvLiveComments);
        await(() -> comments.getAdapter().getItemCount() == 1 && comments.getVisibility() == View.VISIBLE);
        // texts joins every text in the row, so the check does not depend on which child view
        // holds the comment; the row's toString is the failure message.
        assertTrue(row(comments, 0).toString(), texts(row(comments, 0)).contains("Good luck!"));
    }

    @Test
    public void aDrawClosedAndOpenedAgainListensOnceOnTheSharedSocket() throws Exception {
        String drawId = acceptedDate(ann, bob);
        logIn("bob@example.com");
        Intent open = new Intent(app(), LuckyDrawActivity.class).putExtra("drawDateId", drawId);
        // The first screen runs its whole lifecycle through destroy before a second one opens with
        // the same intent.
        Robolectric.buildActivity(LuckyDrawActivity.class, open).setup().pause().stop().destroy();
        start(open);
        // Each of the six draw events must have exactly one listener on the shared socket, so the
        // destroyed screen left none of its own behind.
        for (String event : new String[] {"receive_timer", "show_rotation", "receive_current_users", "receive_hearts", "receive_reward_comment", "error"}) {
            assertEquals(event, 1, SocketHandler.INSTANCE.getSocket().listeners(event).size());
        }
    }

    @Test
    public void theWheelShowsTheWinnerTheServerDrew() throws Exception {
        String drawId = acceptedDate(ann, bob);
        // Schedules the backend's draw so it happens while the screen below is waiting.
        backend.drawIn(1500);
        logIn("ann@example.com");
        Activity draw = start(new Intent(app(), LuckyDrawActivity.class).putExtra("drawDateId", drawId));
        await(() -> draw.findViewById(R.id.clWheel).getVisibility() == View.VISIBLE);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The winner is read from the server after the dialog shows, so the wheel is checked
        // against the server's result and not a pick made on the client.
        JsonArray winners = serverCall("GET", "api/project/user/active/date/info/" + drawId, ann, null)
                .getAsJsonObject("data").getAsJsonArray("winnerData");
        assertEquals(winners.get(0).getAsJsonObject().get("u2_user_name").getAsString(), text(ShadowDialog.getLatestDialog(), R.id.tvUserName));
    }

    // ---- helpers ----

    /** Taps the screenshot control, picks a photo from the gallery and crops it, as the phone hands them back. */
    private static void uploadScreenshot(Activity screen, int control) throws Exception {
        click(screen, control);
        click(ShadowDialog.getLatestDialog(), R.id.tvGallery);
        pickAndCrop(screen);
        // The control's text changing to the uploaded_successfully string is taken as the end of
        // the upload.
        await(() -> text(screen, control).equals(screen.getString(R.string.uploaded_successfully)));
    }

    /** Registers a date (as ShareDatingHistory sends it, with two screenshots); returns its registration number. */
    private String addDate(String author, String partner) throws Exception {
        String shots = "";
        for (int i = 0; i < 2; i++) {
            // Builds the quoted id list: the first pass adds "a" and the second ,"b", giving
            // "a","b" for the JSON array below.
            shots += (i == 0 ? "\"" : ",\"") + serverCall("POST", "api/core/add/screenshot", author, upload("screenshot", "s.jpg"))
                    .getAsJsonObject("data").get("screenshot_id").getAsString() + "\"";
        }
        // One Friday 19:00 schedule at a fixed place; the registration number comes back under
        // data.date.
        return serverCall("POST", "api/project/user/add/date", author, "{\"date_partner_id\":\"" + userId(partner) + "\",\"date_lat\":\"52.5\","
                + "\"date_lng\":\"13.4\",\"date_location\":\"Cafe Blau\",\"schedules\":[{\"date_day\":\"Friday\",\"date_time\":\"19:00\"}],"
                + "\"screenshot_ids\":[" + shots + "]}").getAsJsonObject("data").getAsJsonObject("date").get("date_reg_number").getAsString();
    }

    /** A date the partner accepted; returns the draw it entered. */
    private String acceptedDate(String author, String partner) throws Exception {
        addDate(author, partner);
        // Takes the first of the partner's dates, which relies on addDate having created the only
        // one.
        String id = dates(partner, "myDates").get(0).getAsJsonObject().get("date_id").getAsString();
        // Accepting returns date_room_id, which the tests pass on as drawDateId.
        return serverCall("PATCH", "api/project/user/update/date", partner, "{\"date_id\":\"" + id + "\",\"date_status\":\"Accepted\"}")
                .getAsJsonObject("data").get("date_room_id").getAsString();
    }

    private JsonArray dates(String token, String which) {
        // which is the query flag set to 1, myDateInvites or myDates, choosing the list the server
        // returns.
        return serverCall("GET", "api/project/user/date/list?" + which + "=1", token, null).getAsJsonArray("data");
    }

    /** All texts in a row. */
    private static String texts(View view) {
        // A TextView gives its own text; a ViewGroup gives each child's texts followed by '|'; any
        // other view gives "". For a row holding TextViews "Ann" and "Good luck!" the result is
        // "Ann|Good luck!|".
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }
}
