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
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.utils.HelperPreferences;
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
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile wizard and profile editing (jobs B1–B23), run against the backend stand-in. */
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
    public void loginRoutesToTheFirstStepNotDone() throws Exception {
        signUp();
        IdealMatchActivity ideal = start(new Intent(app(), IdealMatchActivity.class).putExtra("userGender", "Male"));
        clickRow(ideal, "rvMatches", 0);
        click(ideal, "btnNext");
        awaitStarted(IntoActivity.class);
        // No profile photo yet: the basic details come first, whatever later step is done
        logIn(CompleteProfileActivity.class);
    }

    // ---- helpers ----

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
        IntentForResult pick = awaitForResult(screen);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = awaitForResult(screen);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(output.getPath()).toPath(), Files.readAllBytes(photo.toPath()));
        Object before = images(screen).onUploadImageSuccess().getValue();
        shadowOf(screen).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        await(() -> images(screen).onUploadImageSuccess().getValue() != before);
    }

    private static ImageViewModel images(Activity screen) {
        return new ViewModelProvider((ViewModelStoreOwner) screen).get(ImageViewModel.class);
    }

    /** Taps a best-picture row's control (cvImage to add, ivDelete to remove). */
    private static void clickInRow(Activity screen, int position, int control) throws Exception {
        RecyclerView list = (RecyclerView) view(screen, "rvPics");
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the app starts the given screen; returns the intent it was started with. */
    static Intent awaitStarted(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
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

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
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
