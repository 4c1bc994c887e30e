/*
 * Robolectric tests of the discover feed, the profile detail, photo preview, matching, favourites,
 * reports, message requests, greetings, the Matches tab and the crush zone, each run against the
 * server that serverCall reaches. person creates an account, fills its profile with a name,
 * gender, age 30, position and country IN, and stores its token in tokens. me does the same for ME
 * and also logs in, setting token, which mine reads. Members-only actions are checked with
 * assertPremiumGate. becomeMember then marks ME as paid and reloads Home, so the saved membership
 * is "1" before the screens are rebuilt.
 */
package com.app.meetsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.app.meetsy.backend.MeetsyBackend;
import com.app.meetsy.utils.HelperPreferences;
import com.app.meetsy.viewmodels.HomeViewModel;
import com.app.meetsy.views.activities.AboutMeActivity;
import com.app.meetsy.views.activities.ChatActivity;
import com.app.meetsy.views.activities.CrushZoneActivity;
import com.app.meetsy.views.activities.DashboardActivity;
import com.app.meetsy.views.activities.ImagePreviewActivity;
import com.app.meetsy.views.activities.MatchActivity;
import com.app.meetsy.views.activities.MyFavoritesActivity;
import com.app.meetsy.views.activities.PlayVideoActivity;
import com.app.meetsy.views.activities.UpgradePremiumActivity;
import com.app.meetsy.views.activities.ViewDetailActivity;
import com.app.meetsy.views.adapters.CardStackAdapter;
import com.app.meetsy.views.dialgofragments.FilterBottomSheetFragment;
import com.app.meetsy.views.fragments.FeedFragment;
import com.app.meetsy.views.fragments.MatchFragment;
import com.app.meetsy.views.utils.CardSwipeCount;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Discover, profiles and matches, run against the backend stand-in. */
public class DiscoverJobsTest extends BackendTest {
    /**
     * The account logged in by me(); setPaid and becomeMember both act on it.
     */
    private static final String ME = "me@example.com";
    /**
     * Latitude and longitude pairs. NEAR differs from HERE by hundredths of a degree, FAR by
     * several degrees, so only FAR drops out under the distance of 50 set in the filter test.
     */
    private static final String[] HERE = {"12.9716", "77.5946"}, NEAR = {"12.98", "77.60"}, FAR = {"19.07", "72.87"};
    /**
     * Maps each email that person handled to its token; tokenOf returns null for an email that was
     * never passed to person.
     */
    private final java.util.Map<String, String> tokens = new java.util.HashMap<>();
    /**
     * ME's login token, set by me() and used by mine. Before me() runs it is null.
     */
    private String token;
    /**
     * Bob's id, set only by onBobsProfile; tests that read this field call that helper first.
     */
    private String bob;

    /** A fresh app process: no position remembered from an earlier test (the feed then takes the profile's). */
    @org.junit.Before
    public void forgetPosition() {
        // The current position is kept in top-level Kotlin properties that outlive each test's
        // activities in the same JVM, so both are reset to 0.0 before every test.
        com.app.meetsy.views.fragments.CurrentLocationKt.setCurrentLat(0.0);
        com.app.meetsy.views.fragments.CurrentLocationKt.setCurrentLong(0.0);
    }

    // ---- feed ----

    @Test
    public void feedCardsLikeFavouriteRewindAndReject() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        String cat = person("cat@example.com", "Cat", "Female", NEAR);
        me();
        // Paid, so the free-swipe limit cannot block the four actions below.
        backend.setPaid(ME, true);
        RecyclerView cards = cards(feed(home()));
        await(() -> cards.getAdapter().getItemCount() == 2);

        // A Like removes Bob's card (2 cards become 1) and adds one Like row to my matches.
        clickCard(cards, bob, R.id.ivLike);
        await(() -> mine("my/matches?like_status=Like").size() == 1);
        assertEquals(1, cards.getAdapter().getItemCount());
        clickCard(cards, cat, R.id.ivFavorite);
        await(() -> mine("profile/my/favs").size() == 1);
        // After Bob's like, the rewind brings his card back, so the count returns to 2.
        clickCard(cards, cat, R.id.ivRewind);
        assertEquals(2, cards.getAdapter().getItemCount());
        clickCard(cards, cat, R.id.ivDislike);
        await(() -> mine("my/matches?like_status=Reject").size() == 1);
        // Cat's card is gone from the adapter's list after the Reject, so position gives -1.
        assertEquals(-1, position(cards, cat));
        // The rewind restored only Bob's card, not his server state: the single Like row still
        // names Bob.
        assertEquals(bob, id(mine("my/matches?like_status=Like").get(0)));
    }

    @Test
    public void profileRejectedOnItsDetailScreenLeavesTheFeed() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        me();
        DashboardActivity dashboard = home();
        RecyclerView cards = cards(feed(dashboard));
        await(() -> cards.getAdapter().getItemCount() == 1);
        clickCard(cards, bob, R.id.ivView);
        // ivView opens the detail for a result, and the intent carries Bob's id as "otherUserId".
        Intent open = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(bob, open.getStringExtra("otherUserId"));

        ViewDetailActivity detail = Robolectric.buildActivity(ViewDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.ivDislike).performClick();
        await(detail::isFinishing);
        // Hands the detail's result back to the Dashboard, as the system would when the detail
        // finishes, so the feed can drop Bob's card.
        shadowOf(dashboard).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        await(() -> cards.getAdapter().getItemCount() == 0);
        assertEquals("Reject", mine("my/matches?like_status=Reject").get(0).get("likes_status").getAsString());
    }

    @Test
    public void unpaidAccountSwipesOnlyItsFreeSwipesOfTheDay() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        String cat = person("cat@example.com", "Cat", "Female", NEAR);
        me();
        // Runs FREE_SWIPES_PER_DAY − 1 rejects through the server: with 10 free swipes, nine
        // rejects are sent and one swipe is left. The await below expects exactly that count of 1.
        for (int i = 1; i < MeetsyBackend.FREE_SWIPES_PER_DAY; i++) {
            serverCall("PATCH", "api/project/user/profile/action", token, "{\"action\":\"Reject\",\"otherUser\":\"" + bob + "\"}");
        }
        RecyclerView cards = cards(feed(home()));
        await(() -> cards.getAdapter().getItemCount() == 2 && CardSwipeCount.INSTANCE.getUserSwipeCount() == 1);

        // This last free swipe still goes through and is recorded as a Like.
        clickCard(cards, bob, R.id.ivLike);
        await(() -> mine("my/matches?like_status=Like").size() == 1);
        // The next swipe is over the limit: a dialog with btnVerify shows, and Cat's card stays at
        // position 0.
        clickCard(cards, cat, R.id.ivLike);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNotNull(popup.findViewById(R.id.btnVerify));
        assertEquals(0, position(cards, cat));
        popup.dismiss();

        backend.setPaid(ME, true); // a paid account swipes on
        // A newly built Dashboard reloads the profile, so the paid flag set above can take effect.
        RecyclerView paid = cards(feed(home()));
        // Waits until the reloaded profile has set userPaid to "1" and Cat's card is present
        // again.
        await(() -> CardSwipeCount.INSTANCE.getUserPaid().equals("1") && position(paid, cat) != -1);
        clickCard(paid, cat, R.id.ivLike);
        await(() -> mine("my/matches?like_status=Like").size() == 2);
    }

    // ---- filters, nearby / all ----

    @Test
    public void filtersSavedFromTheSheetNarrowTheFeedAndAllWidensItToTheCountry() throws Exception {
        // Bob is male and near, Cat female and near, Dee female and far. With no filter saved, all
        // three cards show.
        person("bob@example.com", "Bob", "Male", NEAR);
        String cat = person("cat@example.com", "Cat", "Female", NEAR);
        String dee = person("dee@example.com", "Dee", "Female", FAR);
        me();
        DashboardActivity dashboard = home();
        RecyclerView cards = cards(feed(dashboard));
        await(() -> cards.getAdapter().getItemCount() == 3);

        dashboard.findViewById(R.id.ivFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is added to the home tab's child fragment manager under an empty tag. The idle
        // above lets that transaction commit before the lookup.
        FilterBottomSheetFragment sheet = (FilterBottomSheetFragment) tab(dashboard).getChildFragmentManager().findFragmentByTag("");
        View view = sheet.requireView();
        // The sheet fills in the country from the profile asynchronously, so the wait ensures its
        // fields are loaded before they are changed.
        await(() -> view.<android.widget.TextView>findViewById(R.id.tvSelectLocation).getText().toString().equals("IN"));
        view.findViewById(R.id.llFemale).performClick();
        // Female plus distance 50 leaves Cat alone: Bob fails on gender and Dee on distance, which
        // gives the count of 1 awaited below.
        view.<SeekBar>findViewById(R.id.seekBar).setProgress(50);
        view.findViewById(R.id.btnContinue).performClick();
        await(() -> cards.getAdapter().getItemCount() == 1 && position(cards, cat) == 0);
        // The sheet saved the filter on the server, and the user info returns it as strings.
        JsonObject saved = serverCall("GET", "api/v2/core/user/info", token, null).getAsJsonObject("data");
        assertEquals("Female", saved.get("user_selected_gender").getAsString());
        assertEquals("50", saved.get("user_selected_distance").getAsString());

        // "All" on Cat's card drops the distance limit for the country, so Dee comes back while
        // Bob stays out by gender: 2 cards.
        clickCard(cards, cat, R.id.tvAll);
        await(() -> cards.getAdapter().getItemCount() == 2 && position(cards, dee) != -1);
    }

    // ---- profile, photo preview and like ----

    @Test
    public void profileGalleryOpensThePreviewWhereAPhotoIsLikedAndExpanded() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        // Bob uploads one best picture, so the gallery is expected to hold exactly one row.
        serverCall("POST", "api/core/add/files", tokenOf("bob@example.com"), upload("best_pics", "pic.jpg"));
        me();
        ViewDetailActivity detail = detail(bob);
        RecyclerView gallery = detail.findViewById(R.id.rvGallery);
        await(() -> gallery.getAdapter().getItemCount() == 1);
        row(gallery, 0).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Opening Bob's profile gives him one Viewprofile notification.
        assertEquals(1, theirs("bob@example.com", "Viewprofile").size());

        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        RecyclerView pager = screen.findViewById(R.id.rvImage);
        // The like button on the pager's first page sends Bob an Imagelike notification.
        click(row(pager, 0), R.id.ivLike);
        await(() -> theirs("bob@example.com", "Imagelike").size() == 1);
        click(row(pager, 0), R.id.ivExpand);
        shadowOf(Looper.getMainLooper()).idle();
        // Expand adds a fragment tagged "1", which the idle above lets commit.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("1"));
        screen.finish();
    }

    // ---- like → match ----

    @Test
    public void mutualLikeMakesOneMatchAndItsScreenOpensTheChatOnlyForMembers() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        String meId = me();
        // Bob likes me first, so my tap on ivMatch completes the pair and opens MatchActivity with
        // a thread id.
        like(tokenOf("bob@example.com"), meId);
        ViewDetailActivity detail = detail(bob);
        detail.findViewById(R.id.ivMatch).performClick();
        Intent match = awaitStarted(MatchActivity.class);
        String thread = match.getStringExtra("threadId");
        assertFalse(thread.isEmpty());
        // A second Like from me after the match still leaves exactly one Matched row on each side.
        like(token, bob);
        assertEquals(1, mine("my/matches?like_status=Matched").size());
        assertEquals(1, serverCall("GET", "api/project/user/my/matches?like_status=Matched", tokenOf("bob@example.com"), null)
                .getAsJsonArray("data").size());

        MatchActivity screen = Robolectric.buildActivity(MatchActivity.class, match).setup().get();
        screen.findViewById(R.id.btnHello).performClick();
        // Without membership, Hello shows the premium gate instead of opening the chat.
        assertPremiumGate(screen);
        becomeMember();
        // The match screen is rebuilt after becomeMember so that it reads the saved membership of
        // "1".
        screen = Robolectric.buildActivity(MatchActivity.class, match).setup().get();
        screen.findViewById(R.id.btnHello).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(thread, chat.getStringExtra("threadId"));
    }

    // ---- favourites ----

    @Test
    public void favouriteFromProfileIsListedAndItsProfileOpensOnlyForMembers() throws Exception {
        ViewDetailActivity detail = onBobsProfile();
        detail.findViewById(R.id.ivLike).performClick();
        // On the detail, ivLike makes Bob a favourite and sends him a Fav notification.
        await(() -> theirs("bob@example.com", "Fav").size() == 1);

        MyFavoritesActivity favourites = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rvLike);
        await(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0), R.id.tvViewProfile);
        assertPremiumGate(favourites);
        becomeMember();
        favourites = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        RecyclerView memberList = favourites.findViewById(R.id.rvLike);
        await(() -> memberList.getAdapter().getItemCount() == 1);
        click(row(memberList, 0), R.id.tvViewProfile);
        assertEquals(bob, shadowOf(favourites).getNextStartedActivity().getStringExtra("otherUserId"));

        // Tapping the same control again removes the favourite, leaving my list empty.
        detail.findViewById(R.id.ivLike).performClick();
        await(() -> mine("profile/my/favs").isEmpty());
    }

    // ---- report ----

    @Test
    public void reportNeedsAReasonAndIsSentWithIt() throws Exception {
        ViewDetailActivity detail = onBobsProfile();
        detail.findViewById(R.id.ivReport).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with an empty reason shows a toast. The reason is then typed and sent.
        dialog.findViewById(R.id.btnRequest).performClick();
        assertEquals(detail.getString(R.string.please_enter_report_reason), ShadowToast.getTextOfLatestToast());
        dialog.<EditText>findViewById(R.id.etRequest).setText("Fake photos");
        dialog.findViewById(R.id.btnRequest).performClick();
        // ViewModelProvider scoped to the detail returns the same HomeViewModel instance the
        // activity posts to, so its LiveData shows the report result.
        HomeViewModel model = new ViewModelProvider(detail).get(HomeViewModel.class);
        await(() -> model.onReportUserSuccess().getValue() != null);
        assertEquals("Fake photos", model.onReportUserSuccess().getValue().getData().getReport_reason());
    }

    // ---- message request ----

    @Test
    public void messageRequestFromProfileNeedsMembershipAndReachesTheOtherUser() throws Exception {
        ViewDetailActivity detail = onBobsProfile();
        detail.findViewById(R.id.ivSendMessage).performClick();
        assertPremiumGate(detail);

        becomeMember();
        // The detail is rebuilt after becomeMember, so the message button opens the request dialog
        // instead of the gate.
        detail = detail(bob);
        detail.findViewById(R.id.ivSendMessage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.etRequest).setText("Hi Bob");
        dialog.findViewById(R.id.btnRequest).performClick();
        // The request is expected to arrive in Bob's request list.
        await(() -> serverCall("GET", "api/project/user/request/list", tokenOf("bob@example.com"), null).getAsJsonArray("data").size() == 1);
    }

    // ---- about me and greetings ----

    @Test
    public void greetingsPlayOnlyForMembers() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        serverCall("POST", "api/core/add/files", tokenOf("bob@example.com"), upload("video_greeting", "hello.mp4"));
        me();
        // Loading Home first saves my non-member membership before the greeting is tried.
        home();
        ViewDetailActivity detail = detail(bob);
        detail.findViewById(R.id.ivView).performClick();
        Intent about = shadowOf(detail).getNextStartedActivity();
        AboutMeActivity screen = Robolectric.buildActivity(AboutMeActivity.class, about).setup().get();
        // One second of idle time lets the about screen load before Play is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.tvPlayVideo).performClick();
        assertPremiumGate(screen);

        becomeMember();
        AboutMeActivity member = Robolectric.buildActivity(AboutMeActivity.class, about).setup().get();
        // Play is tapped repeatedly until it starts an activity, since the member screen may still
        // be loading. peek leaves the intent in place for the get below.
        await(() -> {
            member.findViewById(R.id.tvPlayVideo).performClick();
            return shadowOf(member).peekNextStartedActivity() != null;
        });
        Intent video = shadowOf(member).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertFalse(video.getStringExtra("videoUrl").isEmpty());
    }

    // ---- matches, crush zone ----

    @Test
    public void matchesTabListsAMatchAndUnmatchRemovesIt() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        String meId = me();
        like(tokenOf("bob@example.com"), meId);
        // Likes in both directions make a Matched pair, so the Matches tab lists one row.
        like(token, bob);
        DashboardActivity dashboard = home();
        dashboard.findViewById(R.id.llMatches).performClick();
        await(() -> tab(dashboard) instanceof MatchFragment);
        RecyclerView list = tab(dashboard).requireView().findViewById(R.id.rvMatch);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The row's ivLike opens Bob's profile by id.
        click(row(list, 0), R.id.ivLike);
        assertEquals(bob, shadowOf(dashboard).getNextStartedActivity().getStringExtra("otherUserId"));

        click(row(list, 0), R.id.ivCross);
        // ivCross asks for confirmation, and tvAction confirms the unmatch. The list hides once it
        // is empty, and no Matched rows remain.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAction).performClick();
        await(() -> list.getVisibility() == View.GONE);
        assertTrue(mine("my/matches?like_status=Matched").isEmpty());
    }

    @Test
    public void crushZoneListsWhoLikedAndViewedMeAndOpensThemOnlyForMembers() throws Exception {
        String bob = person("bob@example.com", "Bob", "Male", NEAR);
        String meId = me();
        like(tokenOf("bob@example.com"), meId);
        // Bob fetching my profile records a profile view of me, which the crush zone's views list
        // shows.
        serverCall("GET", "api/core/user/other/profile/" + meId, tokenOf("bob@example.com"), null);
        home();
        // With isFrom "Like", the zone opens on the list of who liked me.
        CrushZoneActivity zone = Robolectric.buildActivity(CrushZoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrushZoneActivity.class).putExtra("isFrom", "Like")).setup().get();
        RecyclerView list = zone.findViewById(R.id.rvView);
        await(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        assertPremiumGate(zone);
        // Opening the row marks my Like notification as Seen on the server, even though the gate
        // stops the profile from opening.
        await(() -> serverCall("GET", "api/project/user/notification/list?type=Like", token, null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("notification_status").getAsString().equals("Seen"));

        // tvViews switches the same list to who viewed me, which holds Bob's one row.
        zone.findViewById(R.id.tvViews).performClick();
        await(() -> list.getAdapter().getItemCount() == 1 && list.getVisibility() == View.VISIBLE);
        becomeMember();
        // Rebuilt without isFrom after becomeMember; its list is expected to show one row, and a
        // tap opens Bob's profile.
        zone = Robolectric.buildActivity(CrushZoneActivity.class).setup().get();
        RecyclerView views = zone.findViewById(R.id.rvView);
        await(() -> views.getAdapter().getItemCount() == 1);
        clickRow(views, 0);
        assertEquals(bob, shadowOf(zone).getNextStartedActivity().getStringExtra("otherUserId"));
    }

    // ---- helpers ----

    /** The membership dialog shows, its button leads to the premium upgrade, and nothing else was opened. */
    /** The screen a dialog shows on (its context wraps it): a late dialog of another screen is not this one's gate. */
    private static Context shownOn(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    private static void assertPremiumGate(Activity screen) {
        // The tap must not have started any activity before the gate is checked.
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
        // Keeps the last shown dialog whose context unwraps to this screen. get throws when no
        // such dialog exists, which fails the test.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> shownOn(d.getContext()) == screen).reduce((a, b) -> b).get();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnContinue).performClick();
        // Continue on the gate must open the premium upgrade screen.
        assertEquals(UpgradePremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Makes me a member as only a purchase does, and lets Home read the profile that says so. */
    private void becomeMember() throws Exception {
        backend.setPaid(ME, true);
        home();
        // Membership is saved as "1" only once the new Home has read the paid profile, so screens
        // built after this wait see it.
        await(() -> "1".equals(HelperPreferences.get(RuntimeEnvironment.getApplication()).getMembership()));
    }

    /** Bob made, me logged in, on Bob's profile. */
    private ViewDetailActivity onBobsProfile() throws Exception {
        bob = person("bob@example.com", "Bob", "Male", NEAR);
        me();
        return detail(bob);
    }

    /** Logs me in (at HERE, in India, with a name); returns my id. */
    private String me() throws Exception {
        String id = person(ME, "Me", "Female", HERE);
        token = logIn(ME);
        return id;
    }

    /** Another account made through the stand-in's REST, with a profile the feed shows; returns its id. */
    private String person(String email, String name, String gender, String[] at) {
        // verified creates the account and returns its token, which every later call for this
        // email uses.
        tokens.put(email, verified(backend, email));
        serverCall("PATCH", "api/core/user/update/profile", tokenOf(email), "{\"user_name\":\"" + name + "\",\"user_gender\":\"" + gender
                + "\",\"user_age\":\"30\",\"user_lat\":\"" + at[0] + "\",\"user_lng\":\"" + at[1] + "\",\"user_country_code\":\"IN\"}");
        return userId(tokenOf(email));
    }

    private String tokenOf(String email) {
        return tokens.get(email);
    }

    private void like(String token, String otherId) {
        serverCall("PATCH", "api/project/user/profile/action", token, "{\"action\":\"Like\",\"otherUser\":\"" + otherId + "\"}");
    }

    /** My rows of api/project/user/PATH. */
    private java.util.List<JsonObject> mine(String path) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        // Copies the "data" array into a list of JsonObjects so callers can use size, get and
        // isEmpty.
        serverCall("GET", "api/project/user/" + path, token, null).getAsJsonArray("data").forEach(r -> rows.add(r.getAsJsonObject()));
        return rows;
    }

    private JsonArray theirs(String email, String type) {
        return serverCall("GET", "api/project/user/notification/list?type=" + type, tokenOf(email), null).getAsJsonArray("data");
    }

    private static String id(JsonObject row) {
        // Rows of my matches name the other account in likes_other_user.
        return row.get("likes_other_user").getAsString();
    }

    private DashboardActivity home() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits until the saved membership is non-null and the home tab's FeedFragment exists, so
        // callers can read cards at once.
        await(() -> HelperPreferences.get(dashboard).getMembership() != null && feed(dashboard) != null);
        return dashboard;
    }

    private static FeedFragment feed(DashboardActivity dashboard) {
        Fragment home = tab(dashboard);
        // The feed lives in the home tab's flHome container. null is returned while no tab is
        // attached.
        return home == null ? null : (FeedFragment) home.getChildFragmentManager().findFragmentById(R.id.flHome);
    }

    private static RecyclerView cards(FeedFragment feed) {
        return feed.requireView().findViewById(R.id.csvFeed);
    }

    private static int position(RecyclerView cards, String userId) {
        // Reads the adapter's backing list, not the laid-out views, so a card removed by a swipe
        // is already absent here.
        java.util.List<?> list = ((CardStackAdapter) cards.getAdapter()).getMHomeDataList();
        for (int i = 0; i < list.size(); i++) {
            if (((com.app.meetsy.repository.models.home.NewHomeUserList) list.get(i)).getUser_id().equals(userId)) return i;
        }
        return -1;
    }

    private static void clickCard(RecyclerView cards, String userId, int control) {
        click(cards, position(cards, userId), control);
    }

    /** Binds a row of the list and taps its control (0: the row itself). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void click(RecyclerView list, int position, int control) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder for the position instead of finding an attached view,
        // so any row can be tapped whatever has been laid out. The idle then runs work that the
        // click posted.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        (control == 0 ? row.itemView : row.itemView.findViewById(control)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewDetailActivity detail(String otherId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewDetailActivity.class).putExtra("otherUserId", otherId);
        ViewDetailActivity detail = Robolectric.buildActivity(ViewDetailActivity.class, intent).setup().get();
        // Waits until the other user's details have loaded into the activity's HomeViewModel
        // before returning.
        await(() -> new ViewModelProvider(detail).get(HomeViewModel.class).onGetOtherUserDetailSuccess().getValue() != null);
        return detail;
    }
}
