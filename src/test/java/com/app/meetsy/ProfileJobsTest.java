package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.app.meetsy.views.activities.LoginActivity;
import com.app.meetsy.views.activities.LoveLifeActivity;
import com.app.meetsy.views.activities.MadeOfActivity;
import com.app.meetsy.views.activities.OccupationActivity;
import com.app.meetsy.views.activities.SignInActivity;
import com.app.meetsy.views.activities.ThanksActivity;
import com.app.meetsy.views.activities.UnleaseVibesActivity;
import com.app.meetsy.views.activities.VerificationPaymentActivity;
import com.app.meetsy.views.activities.VerifyActivity;
import com.app.meetsy.views.activities.YourStoryActivity;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile wizard and profile editing (jobs B1–B23), run against the backend stand-in. */
@SuppressWarnings("unchecked")
public class ProfileJobsTest extends BackendTest {
    private static final String EMAIL = "ann@example.com";

    @Test
    public void basicDetailsWithCroppedPhotoGoOnToIdealMatch() throws Exception {
        signUp();
        CompleteProfileActivity screen = start(logIn(CompleteProfileActivity.class));
        choosePhoto(screen, "ivEdit");
        type(screen, "etName", "Ann Smith");
        type(screen, "etDisplayName", "Ann");
        type(screen, "etPhoneNumber", "5551234");
        click(screen, "llFemale");
        click(screen, "tvBirth");
        positive(ShadowDialog.getLatestDialog());
        click(screen, "btnNext");
        Intent next = awaitStarted(IdealMatchActivity.class);
        assertEquals("Female", next.getStringExtra("userGender"));
        assertEquals("Ann Smith", HelperPreferences.get(screen).getUserName());
    }

    @Test
    public void basicDetailsWithoutPhotoAreRefusedWithItsMessage() throws Exception {
        signUp();
        CompleteProfileActivity screen = start(logIn(CompleteProfileActivity.class));
        type(screen, "etName", "Ann Smith");
        click(screen, "btnNext");
        assertEquals(screen.getString(R.string.empty_profile_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idealMatchIsSavedAndInterestsFollow() throws Exception {
        signUp();
        IdealMatchActivity screen = start(new Intent(app(), IdealMatchActivity.class).putExtra("userGender", "Female"));
        click(screen, "btnNext");
        assertEquals(screen.getString(R.string.empty_ideal_match), ShadowToast.getTextOfLatestToast());
        clickRow(screen, "rvMatches", 0);
        click(screen, "btnNext");
        awaitStarted(IntoActivity.class);
    }

    @Test
    public void interestsAreSavedAndOccupationFollows() throws Exception {
        signUp();
        IntoActivity screen = start(new Intent(app(), IntoActivity.class));
        clickRow(screen, "rvChoice", 0);
        click(screen, "btnContinue");
        awaitStarted(OccupationActivity.class);
    }

    @Test
    public void occupationIsSavedAndBestPicturesFollow() throws Exception {
        signUp();
        OccupationActivity screen = start(new Intent(app(), OccupationActivity.class));
        type(screen, "etJob", "Nurse");
        click(screen, "btnContinue");
        awaitStarted(UnleaseVibesActivity.class);
    }

    @Test
    public void bestPicturesNeedFourThenTheNextEmptyStepFollows() throws Exception {
        signUp();
        UnleaseVibesActivity screen = start(new Intent(app(), UnleaseVibesActivity.class));
        for (int i = 0; i < 4; i++) {
            clickInRow(screen, i, R.id.cvImage);
            choosePhotoFromSheet(screen);
        }
        clickInRow(screen, 3, R.id.ivDelete);
        await(() -> images(screen).onDeleteImagesSuccess().getValue() != null);
        click(screen, "btnNext");
        assertEquals(screen.getString(R.string.st_min_image_validation), ShadowToast.getTextOfLatestToast());
        clickInRow(screen, 3, R.id.cvImage);
        choosePhotoFromSheet(screen);
        click(screen, "btnNext");
        awaitStarted(LifeStyleChoiceActivity.class);
    }

    @Test
    public void lifestyleChildrenLoveLifeAndEducationEachSaveAndLeadOn() throws Exception {
        signUp();
        LifeStyleChoiceActivity lifestyle = start(new Intent(app(), LifeStyleChoiceActivity.class));
        clickRow(lifestyle, "rvSmoking", 0);
        clickRow(lifestyle, "rvAlcoholic", 0);
        click(lifestyle, "btnContinue");
        awaitStarted(ChildrenActivity.class);
        ChildrenActivity children = start(new Intent(app(), ChildrenActivity.class));
        clickRow(children, "rvChildren", 0);
        click(children, "btnContinue");
        awaitStarted(LoveLifeActivity.class);
        LoveLifeActivity loveLife = start(new Intent(app(), LoveLifeActivity.class));
        clickRow(loveLife, "rvLoveLife", 0);
        click(loveLife, "btnContinue");
        awaitStarted(GetNerdyActivity.class);
        GetNerdyActivity education = start(new Intent(app(), GetNerdyActivity.class));
        clickRow(education, "rvEducation", 0);
        click(education, "btnContinue");
        awaitStarted(YourStoryActivity.class);
    }

    @Test
    public void storyIsSavedAndTheVerificationVideoFollows() throws Exception {
        signUp();
        YourStoryActivity screen = start(new Intent(app(), YourStoryActivity.class));
        type(screen, "etDescribe", "I like long walks and short queues.");
        click(screen, "btnContinue");
        awaitStarted(MadeOfActivity.class);
    }

    @Test
    public void verificationVideoFromGalleryIsUploadedAndPaymentCanBeSkipped() throws Exception {
        signUp();
        MadeOfActivity screen = start(new Intent(app(), MadeOfActivity.class));
        click(screen, "btnContinue");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        IntentForResult pick = awaitForResult(screen);
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent payment = awaitStarted(VerificationPaymentActivity.class);
        VerificationPaymentActivity pay = start(payment);
        click(pay, "tvSkip");
        awaitStarted(EnableLocationActivity.class);
    }

    @Test
    public void thanksSavesTheLoginAndLeadsToCongratulation() throws Exception {
        ThanksActivity screen = start(new Intent(app(), ThanksActivity.class));
        click(screen, "btnGo");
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
            if (change.startsWith("{")) {
                call("PATCH", "api/core/user/update/profile", RequestBody.create(change, MediaType.get("application/json")));
            }
            for (int i = change.startsWith("{") ? 0 : Integer.parseInt(change.split("\\*")[1]); i > 0; i--) {
                call("POST", "api/core/add/files", new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("field", change.split("\\*")[0])
                        .addFormDataPart("image", "f.jpg", RequestBody.create(new byte[] {1, 2}, MediaType.get("image/jpeg"))).build());
            }
            logIn((Class<? extends Activity>) row[1]);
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
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        EnableLocationActivity screen = start(new Intent(app(), EnableLocationActivity.class));
        await(() -> !screen.getCurrentCountryCode().isEmpty());
        click(screen, "btnAllow");
        awaitStarted(ThanksActivity.class);
        JsonObject profile = profile();
        assertEquals("51.5", profile.get("user_lat").getAsString());
        assertEquals("London, England, United Kingdom", profile.get("user_location").getAsString());
        assertEquals("GB", profile.get("user_country_code").getAsString());
    }

    @Test
    public void profileSettingOpensEachSectionAndAnEditedSectionReturns() throws Exception {
        signUp();
        ProfileSettingActivity settings = start(new Intent(app(), ProfileSettingActivity.class));
        Object[][] sections = {{"tvGallery", UnleaseVibesActivity.class}, {"tvIdealMatch", IdealMatchActivity.class},
            {"tvInterests", IntoActivity.class}, {"tvEthnicity", EthnicityActivity.class}, {"tvSmoking", LifeStyleChoiceActivity.class},
            {"tvHeight", HeightActivity.class}, {"tvEducation", GetNerdyActivity.class}, {"tvLoveLife", LoveLifeActivity.class},
            {"tvCareer", OccupationActivity.class}};
        for (Object[] section : sections) {
            click(settings, (String) section[0]);
            awaitStarted((Class<? extends Activity>) section[1]);
        }
        OccupationActivity career = start(new Intent(app(), OccupationActivity.class).putExtra("isFrom", "Occupation"));
        type(career, "etJob", "Pilot");
        click(career, "btnContinue");
        await(career::isFinishing);
        assertEquals("Pilot", profile().get("user_occupation").getAsString());
    }

    @Test
    public void ethnicityIsAskedForWhenItMattersThenSavedAndTheScreenReturns() throws Exception {
        signUp();
        EthnicityActivity screen = start(new Intent(app(), EthnicityActivity.class).putExtra("isFrom", "Ethnicity"));
        click(screen, "tvYes");
        click(screen, "btnContinue");
        assertEquals(screen.getString(R.string.empty_ethnicity), ShadowToast.getTextOfLatestToast());
        type(screen, "etEthnicity", "Irish");
        click(screen, "btnContinue");
        await(screen::isFinishing);
        assertEquals("Irish", profile().get("user_ethnicity").getAsString());
    }

    @Test
    public void heightPickedFromTheSheetIsSavedAndTheScreenReturns() throws Exception {
        signUp();
        HeightActivity screen = start(new Intent(app(), HeightActivity.class).putExtra("isFrom", "Height"));
        LoginRegisterViewModel stored = new ViewModelProvider(screen).get(LoginRegisterViewModel.class);
        await(() -> stored.onGetProfileSuccess().getValue() != null); // the screen has shown the stored height
        click(screen, "tvSelectHeight");
        View sheet = ((HeightBottomSheetFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().get(0)).requireView();
        ((NumberPicker) sheet.findViewById(R.id.npHeight)).setValue(18);
        sheet.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, "btnContinue");
        await(screen::isFinishing);
        assertEquals("5'6\"", profile().get("user_height").getAsString());
    }

    @Test
    public void idDocumentsFrontAndBackAreUploadedThenLocationFollows() throws Exception {
        signUp();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, where the app keeps the reduced photo
        VerifyUserStatusActivity screen = start(new Intent(app(), VerifyUserStatusActivity.class));
        click(screen, "btnNext");
        assertEquals("Please upload document front ", ShadowToast.getTextOfLatestToast());
        for (String side : new String[] {"", "Back"}) {
            click(screen, "llUpload" + side);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
            IntentForResult pick = awaitForResult(screen);
            File photo = File.createTempFile("idcard", ".jpg");
            try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            crop(screen, photo);
            await(() -> view(screen, "ivUpload" + side).getVisibility() == View.GONE);
        }
        click(screen, "btnNext");
        awaitStarted(EnableLocationActivity.class);
    }

    @Test
    public void editProfileShowsTheStoredDetailsAndSavesChangesWithANewPhoto() throws Exception {
        signUp();
        call("PATCH", "api/core/user/update/profile", RequestBody.create("{\"user_name\":\"Ann Smith\",\"user_display_name\":\"Ann\",\"user_number\":\"+445551234\","
                + "\"user_dob\":\"01/02/1990\",\"user_gender\":\"Female\"}", MediaType.get("application/json")));
        EditProfileActivity screen = start(new Intent(app(), EditProfileActivity.class));
        await(() -> view(screen, "svEdit").getVisibility() == View.VISIBLE);
        assertEquals("5551234", ((TextView) view(screen, "etPhone")).getText().toString());
        choosePhoto(screen, "ivCamera");
        type(screen, "etName", "Ann Jones");
        click(screen, "btnSave");
        await(screen::isFinishing);
        JsonObject profile = profile();
        assertEquals("Ann Jones", profile.get("user_name").getAsString());
        assertEquals("+445551234", profile.get("user_number").getAsString());
        assertFalse(profile.getAsJsonObject("profileImage").get("image").getAsString().isEmpty());
    }

    @Test
    public void funnyMeAnswersAreShownAndSaved() throws Exception {
        signUp();
        FunnyMeActivity screen = start(new Intent(app(), FunnyMeActivity.class));
        RecyclerView list = (RecyclerView) view(screen, "rvQuestion");
        await(() -> list.getAdapter().getItemCount() > 0);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNo).performClick();
        click(screen, "btnSave");
        await(screen::isFinishing);
        JsonObject answer = profile().getAsJsonArray("question").get(0).getAsJsonObject();
        assertEquals("1", answer.get("question_id").getAsString());
        assertEquals("No", answer.get("answer_text").getAsString());
    }

    @Test
    public void audioGreetingIsRecordedPlayedUploadedAndDeleted() throws Exception {
        signUp();
        GreetingActivity greeting = start(new Intent(app(), GreetingActivity.class));
        click(greeting, "tvAudioGreeting");
        AudioGreetingActivity screen = start(awaitStarted(AudioGreetingActivity.class));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(screen, "btnRecord");
        click(screen, "ivStopAudio");
        playable(screen.getExternalCacheDir().getAbsolutePath() + "/audioFile.mp3");
        click(screen, "ivPlayAudio1");
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState(screen));
        await(() -> playerState(screen) == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        click(screen, "ivSendAudio");
        await(() -> view(screen, "ivDeleteAudio").getVisibility() == View.VISIBLE);
        String url = profile().getAsJsonObject("audioGreeting").get("image").getAsString();
        playable(url);
        click(screen, "ivPlayAudio");
        await(() -> playerState(screen) == ShadowMediaPlayer.State.STARTED);
        click(screen, "ivDeleteAudio");
        await(() -> view(screen, "ivDeleteAudio").getVisibility() == View.GONE);
        assertTrue(profile().getAsJsonObject("audioGreeting").get("author_id") == null);
    }

    @Test
    public void videoGreetingIsRecordedUploadedPlayedAndDeleted() throws Exception {
        signUp();
        GreetingActivity greeting = start(new Intent(app(), GreetingActivity.class));
        click(greeting, "tvVideoGreeting");
        VideoGreetingActivity screen = start(awaitStarted(VideoGreetingActivity.class));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(screen, "btnRecordNewVideo");
        IntentForResult capture = awaitForResult(screen);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File video = new File(screen.getExternalFilesDir(Environment.DIRECTORY_MOVIES), output.getLastPathSegment());
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(screen).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        await(() -> view(screen, "btnPlayVideo").getVisibility() == View.VISIBLE);
        click(screen, "btnPlayVideo");
        assertEquals(profile().getAsJsonObject("videGreeting").get("image").getAsString(),
                awaitStarted(PlayVideoActivity.class).getStringExtra("videoUrl"));
        click(screen, "ivDeleteVideo");
        await(() -> view(screen, "btnPlayVideo").getVisibility() == View.GONE);
    }

    @Test
    public void pillowPictureIsUploadedThenDeleted() throws Exception {
        signUp();
        AddPillowPictureActivity screen = start(new Intent(app(), AddPillowPictureActivity.class));
        click(screen, "btnUpload");
        assertEquals("Please upload image or video", ShadowToast.getTextOfLatestToast());
        click(screen, "cvImage");
        ShadowDialog.getLatestDialog().findViewById(R.id.llGalleryPhoto).performClick();
        File photo = pickFromGallery(screen);
        crop(screen, photo);
        await(() -> view(screen, "llUpload").getVisibility() == View.GONE);
        assertEquals("pillow_image", profile().getAsJsonObject("pillow").get("type").getAsString());
        click(screen, "ivDelete");
        await(() -> view(screen, "ivDelete").getVisibility() == View.GONE);
        assertTrue(profile().getAsJsonObject("pillow").get("url") == null || profile().getAsJsonObject("pillow").get("url").getAsString().isEmpty());
    }

    // ---- helpers ----

    /** Lets the phone's player open the file or URL (Robolectric's player plays only sources it is told of). */
    private static void playable(String source) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static ShadowMediaPlayer.State playerState(Activity screen) {
        return shadowOf((android.media.MediaPlayer) ReflectionHelpers.getField(screen, "mediaPlayer")).getState();
    }

    /** Calls the stand-in as the logged-in user. */
    private void call(String method, String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + path).method(method, body)
                .header("Authorization", "Bearer " + HelperPreferences.get(app()).get_access_token()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    /** The phone's geocoder, which knows the place the tests stand at. */
    @Implements(Geocoder.class)
    public static class KnownPlaceGeocoder {
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address place = new Address(Locale.UK);
            place.setLocality("London");
            place.setAdminArea("England");
            place.setCountryName("United Kingdom");
            place.setCountryCode("GB");
            listener.onGeocode(new java.util.ArrayList<>(java.util.List.of(place)));
        }
    }

    /** The stand-in's stored profile of the logged-in user, as the app reads it. */
    private JsonObject profile() throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + "api/v2/core/user/info")
                .header("Authorization", "Bearer " + HelperPreferences.get(app()).get_access_token()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @org.junit.Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Signs up as a new user does (SignIn, then Verify with the mailed code), leaving the app logged in. */
    private void signUp() throws Exception {
        SignInActivity signIn = start(new Intent(app(), SignInActivity.class));
        type(signIn, "etEmail", EMAIL);
        type(signIn, "etPassword", "secret1");
        click(signIn, "btnSignUp");
        VerifyActivity verify = start(awaitStarted(VerifyActivity.class));
        ((TextView) ((ViewGroup) view(verify, "otpBox")).getChildAt(0)).setText(backend.otpFor(EMAIL));
        click(verify, "btnProceed");
        await(() -> HelperPreferences.get(app()).get_access_token() != null && !HelperPreferences.get(app()).get_access_token().isEmpty());
    }

    /** Logs in on the Login screen; returns the screen its routing opens. */
    private Intent logIn(Class<? extends Activity> expected) throws Exception {
        LoginActivity login = start(new Intent(app(), LoginActivity.class));
        type(login, "etEmail", EMAIL);
        type(login, "etPassword", "secret1");
        click(login, "btnLogin");
        return awaitStarted(expected);
    }

    /** Taps the photo control, grants the camera, picks from the gallery and crops, handing results back as the phone would. */
    private void choosePhoto(Activity screen, String control) throws Exception {
        click(screen, control);
        choosePhotoFromSheet(screen);
    }

    private void choosePhotoFromSheet(Activity screen) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        File photo = pickFromGallery(screen);
        Object before = images(screen).onUploadImageSuccess().getValue();
        crop(screen, photo);
        await(() -> images(screen).onUploadImageSuccess().getValue() != before);
    }

    /** Hands the gallery picker's result back: a photo file the run made. */
    private static File pickFromGallery(Activity screen) throws Exception {
        IntentForResult pick = awaitForResult(screen);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    /** Hands UCrop's result back as the crop screen would: the photo written where the app asked. */
    private static void crop(Activity screen, File photo) throws Exception {
        IntentForResult crop = awaitForResult(screen);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(output.getPath()).toPath(), Files.readAllBytes(photo.toPath()));
        shadowOf(screen).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    private static ImageViewModel images(Activity screen) {
        return new ViewModelProvider((ViewModelStoreOwner) screen).get(ImageViewModel.class);
    }

    /** Taps a control of a best-picture row of the laid-out list (cvImage to add, ivDelete to remove). */
    private static void clickInRow(Activity screen, int position, int control) throws Exception {
        click(row((RecyclerView) view(screen, "rvPics"), position), control);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static IntentForResult awaitForResult(Activity screen) throws Exception {
        IntentForResult[] found = new IntentForResult[1];
        await(() -> {
            IntentForResult next;
            while (found[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                if (next.requestCode >= 0) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View view(Activity screen, String id) {
        View view = screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
        assertNotNull("no view " + id, view);
        return view;
    }

    private static void type(Activity screen, String id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    private static void click(Activity screen, String id) {
        view(screen, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to fill from the server's terms, then taps its row. */
    private static void clickRow(Activity screen, String id, int position) throws Exception {
        RecyclerView list = (RecyclerView) view(screen, id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void positive(Dialog dialog) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
