/*
 * Walks the profile-completion wizard and the later profile editing screens, one step per test,
 * each started after a fresh sign-up. signUp drives the SignIn and Verify screens and keeps the
 * resulting access token in token, which profile and serverCall then use to read or change what
 * the backend stored. Most tests fill a screen, tap its continue control, wait for the next screen
 * to be started, and then compare the backend's profile fields. Photo steps go through a picker
 * and crop whose results are handed back by pickAndCrop, and a Robolectric geocoder shadow
 * supplies a fixed place for the location step.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.NumberPicker;
import com.app.meetsy.views.activities.AddPillowPictureActivity;
import com.app.meetsy.views.activities.AudioGreetingActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.EditProfileActivity;
import com.app.meetsy.views.activities.EthnicityActivity;
import com.app.meetsy.views.activities.FunnyMeActivity;
import com.app.meetsy.views.activities.GreetingActivity;
import com.app.meetsy.views.activities.HeightActivity;
import com.app.meetsy.views.activities.PlayVideoActivity;
import com.app.meetsy.views.activities.ProfileSettingActivity;
import com.app.meetsy.views.activities.VerifyUserStatusActivity;
import com.app.meetsy.views.activities.VideoGreetingActivity;
import com.app.meetsy.views.dialgofragments.HeightBottomSheetFragment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.viewmodels.LoginRegisterViewModel;
import com.app.meetsy.viewmodels.ImageViewModel;
import com.app.meetsy.views.activities.ChildrenActivity;
import com.app.meetsy.views.activities.CompleteProfileActivity;
import com.app.meetsy.views.activities.CongratulationActivity;
import com.app.meetsy.views.activities.EnableLocationActivity;
import com.app.meetsy.views.activities.GetNerdyActivity;
import com.app.meetsy.views.activities.IdealMatchActivity;
import com.app.meetsy.views.activities.IntoActivity;
import com.app.meetsy.views.activities.LifeStyleChoiceActivity;
import com.app.meetsy.views.activities.LoveLifeActivity;
import com.app.meetsy.views.activities.MadeOfActivity;
import com.app.meetsy.views.activities.OccupationActivity;
import com.app.meetsy.views.activities.SignInActivity;
import com.app.meetsy.views.activities.ThanksActivity;
import com.app.meetsy.views.activities.UnleaseVibesActivity;
import com.app.meetsy.views.activities.VerificationPaymentActivity;
import com.app.meetsy.views.activities.VerifyActivity;
import com.app.meetsy.views.activities.YourStoryActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import com.google.gson.JsonObject;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile wizard and profile editing, run against the backend stand-in. */
@SuppressWarnings("unchecked")
public class ProfileJobsTest extends BackendTest {
    /**
     * Every test signs up with this address, and signUp and loginRoutesTo both rely on it.
     */
    private static final String EMAIL = "ann@example.com";
    /**
     * Set by signUp; tests that never sign up leave it null.
     */
    private String token;

    @Test
    public void basicDetailsWithCroppedPhotoGoOnToIdealMatch() throws Exception {
        signUp();
        // After sign-up the empty profile routes login to the basic details screen.
        CompleteProfileActivity screen = start(loginRoutesTo(CompleteProfileActivity.class));
        choosePhoto(screen, R.id.ivEdit);
        type(screen, R.id.etName, "Ann Smith");
        type(screen, R.id.etDisplayName, "Ann");
        type(screen, R.id.etPhoneNumber, "5551234");
        click(screen, R.id.llFemale);
        click(screen, R.id.tvBirth);
        // Accepting the birth-date dialog with its default date is enough to fill the field.
        positive(ShadowDialog.getLatestDialog());
        // All fields, including the cropped photo, are set, so Next proceeds.
        click(screen, R.id.btnNext);
        Intent next = awaitStarted(IdealMatchActivity.class);
        // The chosen gender is passed on as userGender for the ideal match screen.
        assertEquals("Female", next.getStringExtra("userGender"));
        // The name is also kept locally in preferences, not only on the backend.
        assertEquals("Ann Smith", HelperPreferences.get(screen).getUserName());
    }

    @Test
    public void basicDetailsWithoutPhotoAreRefusedWithItsMessage() throws Exception {
        signUp();
        CompleteProfileActivity screen = start(loginRoutesTo(CompleteProfileActivity.class));
        type(screen, R.id.etName, "Ann Smith");
        // A name alone is not enough; the missing photo is reported first.
        click(screen, R.id.btnNext);
        assertEquals(screen.getString(R.string.empty_profile_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idealMatchIsSavedAndInterestsFollow() throws Exception {
        signUp();
        IdealMatchActivity screen = start(new Intent(app(), IdealMatchActivity.class).putExtra("userGender", "Female"));
        // Next with no match selected is refused with its toast.
        click(screen, R.id.btnNext);
        assertEquals(screen.getString(R.string.empty_ideal_match), ShadowToast.getTextOfLatestToast());
        clickRow(screen.findViewById(R.id.rvMatches), 0);
        click(screen, R.id.btnNext);
        awaitStarted(IntoActivity.class);
        assertEquals("71", profile(token).get("user_match").getAsString()); // the first term, "Adventurous"
        // With userGender "Female" the saved user_looking_for is "Male".
        assertEquals("Male", profile(token).get("user_looking_for").getAsString());
    }

    @Test
    public void interestsAreSavedAndOccupationFollows() throws Exception {
        signUp();
        IntoActivity screen = start(new Intent(app(), IntoActivity.class));
        clickRow(screen.findViewById(R.id.rvChoice), 0);
        click(screen, R.id.btnContinue);
        awaitStarted(OccupationActivity.class);
        // The first interest row is saved as the profile's first interest term, "Travel".
        assertEquals("Travel", profile(token).getAsJsonArray("interest").get(0).getAsJsonObject().get("term_name").getAsString());
    }

    @Test
    public void occupationIsSavedAndBestPicturesFollow() throws Exception {
        signUp();
        OccupationActivity screen = start(new Intent(app(), OccupationActivity.class));
        type(screen, R.id.etJob, "Nurse");
        click(screen, R.id.btnContinue);
        awaitStarted(UnleaseVibesActivity.class);
        assertEquals("Nurse", profile(token).get("user_occupation").getAsString());
    }

    @Test
    public void bestPicturesNeedFourThenTheNextEmptyStepFollows() throws Exception {
        signUp();
        UnleaseVibesActivity screen = start(new Intent(app(), UnleaseVibesActivity.class));
        // Four photos are added one row at a time, each waiting for its upload to finish.
        for (int i = 0; i < 4; i++) {
            clickInRow(screen, i, R.id.cvImage);
            choosePhotoFromSheet(screen);
        }
        // Deleting the fourth leaves three, one below the minimum.
        clickInRow(screen, 3, R.id.ivDelete);
        // The delete must finish on the backend before Next checks the count.
        await(() -> images(screen).onDeleteImagesSuccess().getValue() != null);
        click(screen, R.id.btnNext);
        assertEquals(screen.getString(R.string.st_min_image_validation), ShadowToast.getTextOfLatestToast());
        // Adding a fourth photo again makes four, and Next goes on.
        clickInRow(screen, 3, R.id.cvImage);
        choosePhotoFromSheet(screen);
        click(screen, R.id.btnNext);
        awaitStarted(LifeStyleChoiceActivity.class);
    }

    @Test
    public void lifestyleChildrenLoveLifeAndEducationEachSaveAndLeadOn() throws Exception {
        signUp();
        LifeStyleChoiceActivity lifestyle = start(new Intent(app(), LifeStyleChoiceActivity.class));
        // The first term of each list is chosen, which the assertions below name.
        clickRow(lifestyle.findViewById(R.id.rvSmoking), 0);
        clickRow(lifestyle.findViewById(R.id.rvAlcoholic), 0);
        click(lifestyle, R.id.btnContinue);
        awaitStarted(ChildrenActivity.class);
        // Each step is started afresh rather than from the intent its predecessor launched.
        ChildrenActivity children = start(new Intent(app(), ChildrenActivity.class));
        clickRow(children.findViewById(R.id.rvChildren), 0);
        click(children, R.id.btnContinue);
        awaitStarted(LoveLifeActivity.class);
        LoveLifeActivity loveLife = start(new Intent(app(), LoveLifeActivity.class));
        clickRow(loveLife.findViewById(R.id.rvLoveLife), 0);
        click(loveLife, R.id.btnContinue);
        awaitStarted(GetNerdyActivity.class);
        GetNerdyActivity education = start(new Intent(app(), GetNerdyActivity.class));
        clickRow(education.findViewById(R.id.rvEducation), 0);
        click(education, R.id.btnContinue);
        awaitStarted(YourStoryActivity.class);
        JsonObject saved = profile(token); // each list's first term
        assertEquals("Non-smoker", saved.get("user_smoking_preference").getAsString());
        assertEquals("Never", saved.get("user_alcoholic_preference").getAsString());
        assertEquals("No kids", saved.get("user_children").getAsString());
        assertEquals("Long-term relationship", saved.get("user_love_life").getAsString());
        assertEquals("High School", saved.get("user_school").getAsString());

        // reopened from the profile settings, Update without a tap keeps the stored choices
        LifeStyleChoiceActivity edit = start(new Intent(app(), LifeStyleChoiceActivity.class).putExtra("isFrom", "Smoking"));
        // ViewModelProvider on the activity returns the same ViewModel instance the screen uses,
        // so the test sees when its profile has loaded.
        LoginRegisterViewModel stored = new ViewModelProvider(edit).get(LoginRegisterViewModel.class);
        await(() -> stored.onGetProfileSuccess().getValue() != null);
        row(edit.findViewById(R.id.rvSmoking), 0); // both lists show the stored choices
        row(edit.findViewById(R.id.rvAlcoholic), 0);
        click(edit, R.id.btnContinue);
        // Opened with isFrom, the screen saves and finishes instead of moving to the next wizard
        // step.
        await(edit::isFinishing);
        assertEquals("Non-smoker", profile(token).get("user_smoking_preference").getAsString());
        assertEquals("Never", profile(token).get("user_alcoholic_preference").getAsString());
    }

    @Test
    public void storyIsSavedAndTheVerificationVideoFollows() throws Exception {
        signUp();
        YourStoryActivity screen = start(new Intent(app(), YourStoryActivity.class));
        // The story text is saved as user_story exactly as typed.
        type(screen, R.id.etDescribe, "I like long walks and short queues.");
        click(screen, R.id.btnContinue);
        awaitStarted(MadeOfActivity.class);
        assertEquals("I like long walks and short queues.", profile(token).get("user_story").getAsString());
    }

    @Test
    public void verificationVideoFromGalleryIsUploadedAndPaymentCanBeSkipped() throws Exception {
        signUp();
        MadeOfActivity screen = start(new Intent(app(), MadeOfActivity.class));
        click(screen, R.id.btnContinue);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        IntentForResult pick = awaitForResult(screen);
        File video = File.createTempFile("clip", ".mp4");
        // Eight bytes are written so the picked video is a non-empty file to upload.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The result goes back under the picker's own request code, which the screen matches.
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent payment = awaitStarted(VerificationPaymentActivity.class);
        VerificationPaymentActivity pay = start(payment);
        // Skipping payment moves on to the location step.
        click(pay, R.id.tvSkip);
        awaitStarted(EnableLocationActivity.class);
    }

    @Test
    public void thanksSavesTheLoginAndLeadsToCongratulation() throws Exception {
        // This step needs no sign-up; it only writes the local login flag and shows a dialog.
        ThanksActivity screen = start(new Intent(app(), ThanksActivity.class));
        click(screen, R.id.btnGo);
        assertTrue(HelperPreferences.get(screen).getBoolean("app.is_login", false));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        awaitStarted(CongratulationActivity.class);
    }

    @Test
    public void loginRoutesToTheFirstStepTheStoredProfileLacks() throws Exception {
        signUp();
        // each row adds to the stored profile (a JSON update or N uploads of a field); Login then opens the screen
        Object[][] rows = {
            {"{\"user_name\":\"Ann\"}", CompleteProfileActivity.class}, // no photo yet: basic details first
            {"profile_image*1", IdealMatchActivity.class}, {"{\"user_looking_for\":\"Male\"}", IntoActivity.class},
            {"{\"interest_ids\":[\"31\"]}", OccupationActivity.class}, {"{\"user_occupation\":\"Nurse\"}", UnleaseVibesActivity.class},
            {"best_pics*3", UnleaseVibesActivity.class}, {"best_pics*1", LifeStyleChoiceActivity.class},
            {"{\"user_smoking_preference\":\"No\",\"user_alcoholic_preference\":\"No\"}", ChildrenActivity.class},
            {"{\"user_children\":\"None\"}", LoveLifeActivity.class}, {"{\"user_love_life\":\"Single\"}", GetNerdyActivity.class},
            {"{\"user_school\":\"College\"}", YourStoryActivity.class}, {"{\"user_story\":\"Hi\"}", MadeOfActivity.class},
            {"verification*1", VerificationPaymentActivity.class}, {"{\"user_lat\":\"51.5\"}", DashboardActivity.class},
        };
        for (Object[] row : rows) {
            String change = (String) row[0];
            // A row that starts with "{" is a JSON profile update; any other row is a field name
            // and count.
            if (change.startsWith("{")) {
                serverCall("PATCH", "api/core/user/update/profile", token, change);
            }
            // For "best_pics*3" the count is 3, giving three uploads; a JSON row starts the loop
            // at 0 and uploads nothing.
            for (int i = change.startsWith("{") ? 0 : Integer.parseInt(change.split("\\*")[1]); i > 0; i--) {
                // Each upload adds one file of the named field, so the counts add up across rows,
                // e.g. three best pictures and then one more make four.
                serverCall("POST", "api/core/add/files", token, upload(change.split("\\*")[0], "f.jpg"));
            }
            // Rows build on each other: each login sees all earlier changes and must open the next
            // missing step.
            loginRoutesTo((Class<? extends Activity>) row[1]);
        }
    }

    @Test
    @Config(shadows = ProfileJobsTest.KnownPlaceGeocoder.class)
    public void locationFromTheDeviceIsSavedWithItsPlaceAndThanksFollows() throws Exception {
        signUp();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        // The simulated GPS fix is what the screen reads once the permission is granted.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        EnableLocationActivity screen = start(new Intent(app(), EnableLocationActivity.class));
        // The screen has a country code only after the geocoder has answered, so Allow is tapped
        // only then.
        await(() -> !screen.getCurrentCountryCode().isEmpty());
        click(screen, R.id.btnAllow);
        awaitStarted(ThanksActivity.class);
        JsonObject profile = profile(token);
        assertEquals("51.5", profile.get("user_lat").getAsString());
        // The saved place joins locality, admin area and country name from KnownPlaceGeocoder with
        // ", ".
        assertEquals("London, England, United Kingdom", profile.get("user_location").getAsString());
        assertEquals("GB", profile.get("user_country_code").getAsString());
    }

    @Test
    public void profileSettingOpensEachSectionAndAnEditedSectionReturns() throws Exception {
        signUp();
        ProfileSettingActivity settings = start(new Intent(app(), ProfileSettingActivity.class));
        // Each pair is a settings entry and the screen it must start.
        Object[][] sections = {{R.id.tvGallery, UnleaseVibesActivity.class}, {R.id.tvIdealMatch, IdealMatchActivity.class},
            {R.id.tvInterests, IntoActivity.class}, {R.id.tvEthnicity, EthnicityActivity.class}, {R.id.tvSmoking, LifeStyleChoiceActivity.class},
            {R.id.tvHeight, HeightActivity.class}, {R.id.tvEducation, GetNerdyActivity.class}, {R.id.tvLoveLife, LoveLifeActivity.class},
            {R.id.tvCareer, OccupationActivity.class}};
        for (Object[] section : sections) {
            click(settings, (Integer) section[0]);
            // Each click must start its own screen; the started intents are taken in order.
            awaitStarted((Class<? extends Activity>) section[1]);
        }
        // With isFrom "Occupation" the screen saves and finishes instead of going on to the
        // best-pictures step.
        OccupationActivity career = start(new Intent(app(), OccupationActivity.class).putExtra("isFrom", "Occupation"));
        type(career, R.id.etJob, "Pilot");
        click(career, R.id.btnContinue);
        await(career::isFinishing);
        assertEquals("Pilot", profile(token).get("user_occupation").getAsString());
    }

    @Test
    public void ethnicityIsAskedForWhenItMattersThenSavedAndTheScreenReturns() throws Exception {
        signUp();
        EthnicityActivity screen = start(new Intent(app(), EthnicityActivity.class).putExtra("isFrom", "Ethnicity"));
        // Answering yes makes the ethnicity text required, so an empty field is refused.
        click(screen, R.id.tvYes);
        click(screen, R.id.btnContinue);
        assertEquals(screen.getString(R.string.empty_ethnicity), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.etEthnicity, "Irish");
        click(screen, R.id.btnContinue);
        await(screen::isFinishing);
        assertEquals("Irish", profile(token).get("user_ethnicity").getAsString());
    }

    @Test
    public void heightPickedFromTheSheetIsSavedAndTheScreenReturns() throws Exception {
        signUp();
        HeightActivity screen = start(new Intent(app(), HeightActivity.class).putExtra("isFrom", "Height"));
        LoginRegisterViewModel stored = new ViewModelProvider(screen).get(LoginRegisterViewModel.class);
        // The stored height must have loaded first, or it could overwrite the picked value.
        await(() -> stored.onGetProfileSuccess().getValue() != null); // the screen has shown the stored height
        click(screen, R.id.tvSelectHeight);
        // The bottom sheet is the activity's only fragment, so it is taken from index 0.
        View sheet = ((HeightBottomSheetFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().get(0)).requireView();
        ((NumberPicker) sheet.findViewById(R.id.npHeight)).setValue(18);
        sheet.findViewById(R.id.btnSave).performClick();
        // Idling lets the sheet's result reach the screen before Continue is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, R.id.btnContinue);
        await(screen::isFinishing);
        assertEquals("5'6\"", profile(token).get("user_height").getAsString());
    }

    @Test
    public void idDocumentsFrontAndBackAreUploadedThenLocationFollows() throws Exception {
        signUp();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Adds shared external storage, which the screen needs for the reduced photo.
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, where the app keeps the reduced photo
        VerifyUserStatusActivity screen = start(new Intent(app(), VerifyUserStatusActivity.class));
        click(screen, R.id.btnNext);
        // The toast text is compared exactly, trailing space included.
        assertEquals("Please upload document front ", ShadowToast.getTextOfLatestToast());
        // Each pair is a side's upload control and the icon that hides once that side is uploaded.
        for (int[] side : new int[][] {{R.id.llUpload, R.id.ivUpload}, {R.id.llUploadBack, R.id.ivUploadBack}}) {
            click(screen, side[0]);
            click(ShadowDialog.getLatestDialog(), R.id.tvGallery);
            pickAndCrop(screen);
            // The upload icon hides when the side's upload succeeds, so the next side or Next
            // waits for it.
            await(() -> screen.findViewById(side[1]).getVisibility() == View.GONE);
        }
        click(screen, R.id.btnNext);
        awaitStarted(EnableLocationActivity.class);
    }

    @Test
    public void editProfileShowsTheStoredDetailsAndSavesChangesWithANewPhoto() throws Exception {
        signUp();
        // The stored number includes the country code; the screen splits it off, as checked below.
        serverCall("PATCH", "api/core/user/update/profile", token, "{\"user_name\":\"Ann Smith\",\"user_display_name\":\"Ann\",\"user_number\":\"+445551234\","
                + "\"user_dob\":\"01/02/1990\",\"user_gender\":\"Female\"}");
        EditProfileActivity screen = start(new Intent(app(), EditProfileActivity.class));
        // The form becomes visible only once the stored profile has loaded.
        await(() -> screen.findViewById(R.id.svEdit).getVisibility() == View.VISIBLE);
        assertEquals("5551234", text(screen, R.id.etPhone));
        choosePhoto(screen, R.id.ivCamera);
        type(screen, R.id.etName, "Ann Jones");
        click(screen, R.id.btnSave);
        await(screen::isFinishing);
        JsonObject profile = profile(token);
        assertEquals("Ann Jones", profile.get("user_name").getAsString());
        // Saving rebuilds the full number from the country code and the shown digits.
        assertEquals("+445551234", profile.get("user_number").getAsString());
        // The new photo makes the profile image URL non-empty.
        assertFalse(profile.getAsJsonObject("profileImage").get("image").getAsString().isEmpty());
    }

    @Test
    public void funnyMeAnswersAreShownAndSaved() throws Exception {
        signUp();
        FunnyMeActivity screen = start(new Intent(app(), FunnyMeActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvQuestion);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The first question is answered "No"; it is saved with question_id "1".
        click(row(list, 0), R.id.tvNo);
        click(screen, R.id.btnSave);
        await(screen::isFinishing);
        JsonObject answer = profile(token).getAsJsonArray("question").get(0).getAsJsonObject();
        assertEquals("1", answer.get("question_id").getAsString());
        assertEquals("No", answer.get("answer_text").getAsString());
    }

    @Test
    public void audioGreetingIsRecordedPlayedUploadedAndDeleted() throws Exception {
        signUp();
        GreetingActivity greeting = start(new Intent(app(), GreetingActivity.class));
        click(greeting, R.id.tvAudioGreeting);
        AudioGreetingActivity screen = start(awaitStarted(AudioGreetingActivity.class));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(screen, R.id.btnRecord);
        click(screen, R.id.ivStopAudio);
        // Registers the recorded file's path so Robolectric's player will play it.
        playable(screen.getExternalCacheDir().getAbsolutePath() + "/audioFile.mp3");
        click(screen, R.id.ivPlayAudio1);
        // Playing starts at once, and later advancing time brings it to completion.
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState(screen));
        await(() -> playerState(screen) == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        click(screen, R.id.ivSendAudio);
        await(() -> screen.findViewById(R.id.ivDeleteAudio).getVisibility() == View.VISIBLE);
        // After upload the greeting is played from its backend URL, which must be registered as
        // well.
        String url = profile(token).getAsJsonObject("audioGreeting").get("image").getAsString();
        playable(url);
        click(screen, R.id.ivPlayAudio);
        await(() -> playerState(screen) == ShadowMediaPlayer.State.STARTED);
        click(screen, R.id.ivDeleteAudio);
        await(() -> screen.findViewById(R.id.ivDeleteAudio).getVisibility() == View.GONE);
        // After deletion the greeting object no longer has an author_id.
        assertTrue(profile(token).getAsJsonObject("audioGreeting").get("author_id") == null);
    }

    @Test
    public void videoGreetingIsRecordedUploadedPlayedAndDeleted() throws Exception {
        signUp();
        GreetingActivity greeting = start(new Intent(app(), GreetingActivity.class));
        click(greeting, R.id.tvVideoGreeting);
        VideoGreetingActivity screen = start(awaitStarted(VideoGreetingActivity.class));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(screen, R.id.btnRecordNewVideo);
        IntentForResult capture = awaitForResult(screen);
        // The capture intent carries the URI the camera would write to.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is made at that URI's last path segment in the app's movies directory, where
        // the screen expects the recording.
        File video = new File(screen.getExternalFilesDir(Environment.DIRECTORY_MOVIES), output.getLastPathSegment());
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // A null result data is enough, because the screen reads the file it asked the camera to
        // write.
        shadowOf(screen).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        await(() -> screen.findViewById(R.id.btnPlayVideo).getVisibility() == View.VISIBLE);
        click(screen, R.id.btnPlayVideo);
        assertEquals(profile(token).getAsJsonObject("videGreeting").get("image").getAsString(),
                awaitStarted(PlayVideoActivity.class).getStringExtra("videoUrl"));
        click(screen, R.id.ivDeleteVideo);
        await(() -> screen.findViewById(R.id.btnPlayVideo).getVisibility() == View.GONE);
    }

    @Test
    public void pillowPictureIsUploadedThenDeleted() throws Exception {
        signUp();
        AddPillowPictureActivity screen = start(new Intent(app(), AddPillowPictureActivity.class));
        click(screen, R.id.btnUpload);
        // Upload without media is refused with this exact toast.
        assertEquals("Please upload image or video", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.cvImage);
        click(ShadowDialog.getLatestDialog(), R.id.llGalleryPhoto);
        pickAndCrop(screen);
        // The upload control hides once the pillow picture has been uploaded.
        await(() -> screen.findViewById(R.id.llUpload).getVisibility() == View.GONE);
        assertEquals("pillow_image", profile(token).getAsJsonObject("pillow").get("type").getAsString());
        click(screen, R.id.ivDelete);
        await(() -> screen.findViewById(R.id.ivDelete).getVisibility() == View.GONE);
        // After deletion the pillow URL is either gone or empty.
        assertTrue(profile(token).getAsJsonObject("pillow").get("url") == null || profile(token).getAsJsonObject("pillow").get("url").getAsString().isEmpty());
    }

    // ---- helpers ----

    /** Lets the phone's player open the file or URL (Robolectric's player plays only sources it is told of). */
    private static void playable(String source) {
        // MediaInfo(1000, 0) gives a one-second duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static ShadowMediaPlayer.State playerState(Activity screen) {
        // The player is read from the activity's private mediaPlayer field, so the check follows
        // the field's name.
        return shadowOf((android.media.MediaPlayer) ReflectionHelpers.getField(screen, "mediaPlayer")).getState();
    }

    /** The phone's geocoder, which knows the place the tests stand at. */
    @Implements(Geocoder.class)
    public static class KnownPlaceGeocoder {
        /**
         * Replaces Geocoder's listener-based getFromLocation, answering every lookup with one
         * fixed UK place whatever the coordinates or max.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address place = new Address(Locale.UK);
            place.setLocality("London");
            place.setAdminArea("England");
            place.setCountryName("United Kingdom");
            place.setCountryCode("GB");
            // The result list is passed as a mutable ArrayList holding the single address.
            listener.onGeocode(new java.util.ArrayList<>(java.util.List.of(place)));
        }
    }

    /**
     * Runs before every test, so camera-gated photo controls open their sheets without a
     * permission prompt.
     */
    @org.junit.Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Signs up as a new user does (SignIn, then Verify with the mailed code), leaving the app logged in. */
    private void signUp() throws Exception {
        SignInActivity signIn = start(new Intent(app(), SignInActivity.class));
        type(signIn, R.id.etEmail, EMAIL);
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnSignUp);
        VerifyActivity verify = start(awaitStarted(VerifyActivity.class));
        type(verify, R.id.otpBox, backend.otpFor(EMAIL));
        click(verify, R.id.btnProceed);
        // Waits for a non-empty access token, the sign of a finished verification.
        await(() -> HelperPreferences.get(app()).get_access_token() != null && !HelperPreferences.get(app()).get_access_token().isEmpty());
        // Kept for serverCall and profile, which act as this account.
        token = HelperPreferences.get(app()).get_access_token();
    }

    /** Logs in on the Login screen; returns the screen its routing opens. */
    private Intent loginRoutesTo(Class<? extends Activity> expected) throws Exception {
        // The password matches the one signUp uses.
        logInOnScreen(EMAIL, "secret1");
        return awaitStarted(expected);
    }

    /** Taps the photo control, grants the camera, picks from the gallery and crops, handing results back as the phone would. */
    private void choosePhoto(Activity screen, int control) throws Exception {
        // The tapped control must be one that opens the photo source sheet.
        click(screen, control);
        choosePhotoFromSheet(screen);
    }

    private void choosePhotoFromSheet(Activity screen) throws Exception {
        click(ShadowDialog.getLatestDialog(), R.id.tvGallery);
        // The current value is remembered so the wait below can tell a new upload result from an
        // earlier one.
        Object before = images(screen).onUploadImageSuccess().getValue();
        pickAndCrop(screen);
        // The comparison is by reference, so it ends when the LiveData holds a new result object.
        await(() -> images(screen).onUploadImageSuccess().getValue() != before);
    }

    private static ImageViewModel images(Activity screen) {
        // Returns the screen's own ImageViewModel, the one its uploads and deletes report through.
        return new ViewModelProvider((ViewModelStoreOwner) screen).get(ImageViewModel.class);
    }

    /** Taps a control of a best-picture row of the laid-out list (cvImage to add, ivDelete to remove). */
    private static void clickInRow(Activity screen, int position, int control) throws Exception {
        // The row must already be laid out, or row cannot return it.
        click(row(screen.findViewById(R.id.rvPics), position), control);
    }

    private static void positive(Dialog dialog) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's click handling before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
