// Stand-in for the Meetsy backend: the REST API the app calls (repository/networkrequests/API.kt), served in memory
// on 127.0.0.1 with the JDK's HttpServer (socket.io relay: SocketRelay, on the next port). Every answer is the app's
// envelope {status: 1|0, message, data}.
package com.app.meetsy.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MeetsyBackend {

    public static final int DEFAULT_PORT = 8095;
    /** Likes and rejects an account without verification payment may make in a day (the profile's swipeCount). */
    public static final int FREE_SWIPES_PER_DAY = 10;

    /** Fields only the server sets; an update/profile body cannot change them. */
    private static final Set<String> SERVER_FIELDS = Set.of("user_id", "user_email", "user_role", "user_is_member",
            "user_is_verified", "user_is_paid", "user_is_google_login", "user_verification_video", "leftTime",
            "productId", "coinCount", "user_password", "user_otp", "user_reset_otp", "user_email_verified");
    /** Upload fields of which an account keeps one file (a new upload replaces the old one). */
    private static final Set<String> SINGLE_FILE_FIELDS = Set.of("profile_image", "audio_greeting", "video_greeting",
            "verification", "document_front", "document_back");
    /** Upload fields the app reads back as a bare URL (PojoUploadChatImageResponse). */
    private static final Set<String> URL_FIELDS = Set.of("message", "tribe", "verification");
    private static final Map<String, Integer> COIN_PRODUCTS =
            Map.of("meetsy_coins_small", 150, "meetsy_coins_medium", 450, "meetsy_coins_large", 900);
    /** A lucky draw picks up to this many winning dates; the wheel spins and each winner shows for these times. */
    private static final int DRAW_WINNERS = 3;
    private static final long SPIN_MILLIS = 4000, WINNER_SHOWN_MILLIS = 3000;
    /** What a picked-up pillow call costs its caller a started minute. */
    private static final int PILLOW_COINS_PER_MINUTE = 10;
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    private interface Handler {
        Object handle(Call call);
    }

    private record Route(boolean auth, Handler handler) {
    }

    private static final class Call {
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> query;
        Store.Account user;
        /** The last path segment of a ".../{id}" route. */
        String id;
        private JsonObject json;

        Call(HttpExchange exchange, byte[] body, Map<String, String> query) {
            this.exchange = exchange;
            this.body = body;
            this.query = query;
        }

        JsonElement parsed() {
            return body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject json() {
            if (json == null) {
                JsonElement parsed = parsed();
                json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        String str(String key) {
            return text(json().get(key)).trim();
        }
    }

    private final Gson gson = new Gson();
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject terms = data("terms.json");
    /** Blimp and tribe categories (CategoryList rows). */
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<String, Map<String, Object>> questions = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SocketRelay socketRelay;
    /** Runs the lucky draws: each second the open draw's timer, then its rounds (see tickDraws). */
    private final ScheduledExecutorService drawClock = Executors.newSingleThreadScheduledExecutor();

    private MeetsyBackend(int port, int socketPort) throws Exception {
        String loadedAt = Store.now();
        for (JsonElement element : data("questions.json").getAsJsonArray("questions")) {
            JsonObject q = element.getAsJsonObject();
            String id = text(q.get("question_id"));
            List<Object> options = new ArrayList<>();
            for (JsonElement option : q.getAsJsonArray("options")) {
                options.add(Map.of("question_option_id", id + "." + (options.size() + 1), "question_option_relation_id", id,
                        "question_option_text", text(option)));
            }
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("question_id", id);
            question.put("question_text", text(q.get("question_text")));
            question.put("question_type", text(q.get("question_type")));
            question.put("question_author_id", "1");
            question.put("question_created_at", loadedAt);
            question.put("option", options);
            questions.put(id, question);
        }
        for (JsonElement category : data("categories.json").getAsJsonArray("categories")) {
            Map<String, Object> row = new LinkedHashMap<>();
            category.getAsJsonObject().entrySet().forEach(e -> row.put(e.getKey(), text(e.getValue())));
            row.put("category_time", loadedAt);
            categories.add(row);
        }
        route("POST", "api/core/signup", false, this::signUp);
        route("PATCH", "api/core/verifyotp", false, this::verifyOtp);
        route("PATCH", "api/core/resend/otp", false, this::resendOtp);
        route("POST", "api/core/login/v1", false, this::login);
        route("POST", "api/core/google/login/v1", false, this::googleLogin);
        route("PATCH", "api/core/forgot/password/v1", false, this::forgotPassword);
        route("PATCH", "api/core/enter/otp", false, this::resetPassword);
        route("GET", "api/generate/access/token", false, this::refreshToken);
        route("GET", "api/admin/terms/list/v1", false, c -> ok("Terms list", terms));
        route("PATCH", "api/core/user/update/profile", true, this::updateProfile);
        route("GET", "api/v2/core/user/info", true, c -> ok("Profile", profile(c.user)));
        route("POST", "api/core/add/files", true, this::addFiles);
        route("DELETE", "api/project/user/delete/account", true, this::deleteAccount);
        route("POST", "api/core/contact/us", true, this::contactUs);
        route("GET", "api/project/user/question/list", true, c -> ok("Questions", new ArrayList<>(questions.values())));
        route("PATCH", "api/project/user/question/answers", true, this::updateAnswers);
        route("POST", "api/project/user/add/subscription", true, this::validateSubscription);
        route("POST", "api/project/user/add/purchase", true, this::validateCoins);
        route("POST", "api/project/user/add/verfication/purchase", true, this::validateVerification);
        // home, profiles, matches
        route("GET", "api/v1/core/home", true, this::home);
        route("GET", "api/core/user/other/profile/{id}", true, this::otherProfile);
        route("PATCH", "api/project/user/profile/action", true, this::profileAction);
        route("PATCH", "api/project/user/profile/add/fav", true, this::toggleFavourite);
        route("GET", "api/project/user/profile/my/favs", true, c -> ok("Favourites", relations(c.user, store.favourites, "Fav")));
        route("POST", "api/core/report/user", true, this::reportUser);
        route("GET", "api/project/user/my/matches", true,
                c -> ok("Matches", relations(c.user, store.profileActions, c.query.getOrDefault("like_status", "Matched"))));
        route("DELETE", "api/project/user/unmatch/{id}", true, this::unmatch);
        route("POST", "api/project/user/image/like/{id}", true, this::likeImage);
        route("GET", "api/core/pillow/list", true, this::pillowList);
        // messaging
        route("POST", "api/project/user/send/request", true, this::sendRequest);
        route("GET", "api/project/user/request/list", true, c -> ok("Requests", joinAll(newestFirst(where(store.requests,
                r -> s(r, "request_other_user_id").equals(c.user.id) && s(r, "request_status").equals("Pending"))), "request_author_id")));
        route("PATCH", "api/project/user/request/action", true, this::requestAction);
        route("GET", "api/core/my/conversations", true, this::conversations);
        route("GET", "api/core/get/messages/{id}", true, this::messages);
        route("POST", "api/core/send/message", true, this::sendMessage);
        route("PATCH", "api/core/update/message/{id}", true, this::updateMessage);
        route("PATCH", "api/core/block/user", true, this::blockUser);
        // notifications
        route("GET", "api/project/user/notification/count", true, this::notificationCount);
        route("GET", "api/project/user/notification/list", true, c -> ok("Notifications", joinAll(newestFirst(where(store.notifications,
                n -> s(n, "notification_user_id").equals(c.user.id) && allOr(c.query.get("type"), s(n, "notification_type")))),
                "notification_author_id")));
        route("PATCH", "api/project/user/notification/read/{id}", true, c -> {
            Map<String, Object> n = myNotification(c);
            n.put("notification_status", "Seen");
            return ok("Notification read", pub(n));
        });
        route("DELETE", "api/project/user/notification/delete/{id}", true, c -> {
            store.notifications.remove(myNotification(c));
            return ok("Notification deleted", c.id);
        });
        // blimps
        route("PATCH", "api/project/user/update/blimp/thumbnail", true, this::publishBlimp);
        route("PATCH", "api/project/user/update/user/pillow/thumbnail", true, this::pillowThumbnail);
        route("GET", "api/admin/categories/list", true, c -> ok("Categories", where(categories,
                r -> allOr(c.query.get("query"), s(r, "category_type")))));
        route("GET", "api/project/user/blimp/list", true, c -> {
            String category = c.query.getOrDefault("id", "");
            List<Map<String, Object>> rows = blimpRows(c.user, b -> category.isEmpty() || s(b, "blimp_category_id").equals(category));
            return ok("Blimps", counted(rows.size(), page(rows, c, 10, false)));
        });
        route("GET", "api/project/user/my/blimp/list", true, c -> ok("My blimps", blimpRows(c.user, b -> s(b, "blimp_author_id").equals(c.user.id))));
        route("GET", "api/project/user/other/blimp/list/{id}", true, c -> ok("Blimps", blimpRows(c.user, b -> s(b, "blimp_author_id").equals(c.id))));
        route("DELETE", "api/project/user/delete/my/blimp/{id}", true, this::deleteBlimp);
        route("PATCH", "api/project/user/blimp/view/{id}", true, this::viewBlimp);
        route("PATCH", "api/project/user/blimp/action/{id}", true, this::likeBlimp);
        route("GET", "api/project/user/blimp/view/list/{id}", true, c -> blimpUsers(c, store.blimpViews));
        route("GET", "api/project/user/blimp/like/list/{id}", true, c -> blimpUsers(c, store.blimpLikes));
        route("PATCH", "api/project/user/blimp/flirt", true, this::flirt);
        // tribes
        route("POST", "api/project/user/add/tribe", true, this::saveTribe);
        route("PATCH", "api/project/user/update/tribe/{id}", true, this::saveTribe);
        route("GET", "api/project/user/tribe/list", true, this::tribeList);
        route("GET", "api/project/user/my/tribe/list", true, c -> ok("My tribes", tribeRows(c.user,
                t -> s(t, "tribe_author_id").equals(c.user.id))));
        route("GET", "api/project/user/tribe/like/list/{id}", true, this::postLikes);
        route("GET", "api/project/user/my/tribe/status/list", true, this::myTribeRequests);
        route("GET", "api/project/user/tribe/detail/{id}", true, this::tribeDetail);
        route("DELETE", "api/project/user/delete/tribe/post/{id}", true, this::deleteTribePost);
        route("PATCH", "api/project/user/update/tribe/message/{id}", true, this::updateTribePost);
        route("GET", "api/project/user/tribe/notification/list", true, this::tribeNotifications);
        route("GET", "api/project/user/tribe/joined/list/{id}", true, c -> ok("Members", members(tribe(c.id), "Accepted")));
        route("PATCH", "api/project/user/tribe/send/message/{id}", true, this::sendTribePost);
        route("PATCH", "api/project/user/tribe/add/star", true, this::starTribePost);
        route("DELETE", "api/project/user/leave/tribe/{id}", true, this::leaveTribe);
        route("PATCH", "api/project/user/tribe/request/action", true, this::tribeRequestAction);
        route("GET", "api/project/user/tribe/request/list/{id}", true,
                c -> ok("Requests", members(myTribe(c, c.id), c.query.getOrDefault("status", "Pending"))));
        route("POST", "api/project/user/tribe/join/request", true, this::joinTribe);
        route("DELETE", "api/project/user/tribe/delete/{id}", true, this::deleteTribe);
        route("GET", "api/project/user/tribe/comment/list/{id}", true, this::postComments);
        route("GET", "api/project/user/tribe/comment/list/updated/{id}", true, this::postCommentRows);
        route("GET", "api/project/user/comment/like/list/{id}", true, c -> commentLikers(c, "comment:"));
        route("GET", "api/project/user/reply/like/list/{id}", true, c -> commentLikers(c, "reply:"));
        // rewards and dates
        route("POST", "api/core/add/screenshot", true, this::addScreenshot);
        route("POST", "api/project/user/add/date", true, this::addDate);
        route("GET", "api/project/user/date/list", true, this::dateList);
        route("PATCH", "api/project/user/update/date", true, this::updateDate);
        route("GET", "api/project/user/active/date/info/{id}", true, this::drawInfo);
        // calls
        route("GET", "api/project/user/generate/video/token", true, this::callToken);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
        http.start();
        try {
            socketRelay = new SocketRelay(this, store, socketPort);
        } catch (Exception e) {
            http.stop(0);
            executor.shutdownNow();
            throw e;
        }
        drawClock.scheduleAtFixedRate(this::tickDraws, 1, 1, TimeUnit.SECONDS);
    }

    public static MeetsyBackend start() {
        return start(DEFAULT_PORT);
    }

    /** Starts a backend with fresh state: REST on 127.0.0.1:port, socket.io on port + 1 (0 picks free ports). */
    public static MeetsyBackend start(int port) {
        try {
            return new MeetsyBackend(port, port == 0 ? 0 : port + 1);
        } catch (Exception e) {
            throw new IllegalStateException("Meetsy backend could not start on port " + port, e);
        }
    }

    public void stop() {
        drawClock.shutdownNow();
        socketRelay.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socketRelay.port() + "/";
    }

    // ---- test hooks ----

    /** The last code mailed to this address (sign-up or password reset), or null. */
    public String otpFor(String email) {
        synchronized (store) {
            return store.mailedOtps.get(email.trim().toLowerCase());
        }
    }

    /** The only way an account becomes paid: membership and verification payment granted, purchases honoured. Tests only: no start step calls it. */
    public void setPaid(String email, boolean paid) {
        synchronized (store) {
            Store.Account account = store.account(email);
            if (account == null) throw new IllegalArgumentException("No account " + email);
            account.paidUntil = paid ? System.currentTimeMillis() + Store.MEMBERSHIP_MILLIS : 0;
        }
    }

    /** Schedules the open lucky draw (made if there is none) to start in the given time, as its organiser would. */
    public void drawIn(long millis) {
        synchronized (store) {
            Map<String, Object> room = openDateRoom(true);
            room.put("_draw_at", System.currentTimeMillis() + millis);
            room.put("date_room_timer", String.valueOf(((long) room.get("_draw_at")) / 1000));
        }
    }

    /** Gives the account coins (buying them is the purchase flow's; this stands for coins it bought). Tests only, as setPaid. */
    public void setCoins(String email, int coins) {
        synchronized (store) {
            store.account(email).coins = coins;
        }
    }

    public int coins(String email) {
        synchronized (store) {
            return store.account(email).coins;
        }
    }

    /** Makes this access token expired, so the next call with it answers 401. */
    public void expireAccessToken(String accessToken) {
        synchronized (store) {
            store.expireAccessToken(accessToken);
        }
    }

    /** The queries this address sent through the contact form, oldest first. */
    public List<String> contactMessages(String email) {
        synchronized (store) {
            return store.contactQueries.stream().filter(q -> q.get("contact_email").equals(email)).map(q -> q.get("contact_message")).toList();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        MeetsyBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Meetsy backend stand-in on " + backend.baseUrl() + ", socket.io on " + backend.socketUrl());
        Thread.currentThread().join();
    }

    // ---- account ----

    private Object signUp(Call c) {
        String email = c.str("user_email").toLowerCase();
        String password = c.str("user_password");
        if (!EMAIL.matcher(email).matches()) return fail("Please enter a valid email");
        if (password.length() < 4) return fail("Password must be at least 4 characters");
        Store.Account account = store.account(email);
        if (account != null && account.emailVerified) return fail("Email already registered");
        if (account == null) account = store.createAccount(email);
        store.setPassword(account, password);
        account.otp = store.newOtp(account.email);
        Map<String, Object> data = new LinkedHashMap<>(account.profile);
        data.put("user_email_verified", "0");
        data.put("user_password", "");
        data.put("user_otp", "");
        data.put("user_reset_otp", "");
        data.put("user_access_token", "");
        return ok("OTP sent to your email", data);
    }

    private Object verifyOtp(Call c) {
        Store.Account account = store.account(c.str("user_email"));
        if (account == null) return fail("Account not found");
        if (account.otp.isEmpty() || !account.otp.equals(c.str("user_otp"))) return fail("Invalid OTP");
        account.otp = "";
        account.emailVerified = true;
        return ok("Email verified", tokens(account));
    }

    private Object resendOtp(Call c) {
        Store.Account account = store.account(c.str("user_email"));
        if (account == null) return fail("Account not found");
        if (account.emailVerified) return fail("Email already verified");
        account.otp = store.newOtp(account.email);
        return ok("OTP sent to your email", Map.of("user_id", account.id, "user_name", account.profile.get("user_name")));
    }

    private Object login(Call c) {
        Store.Account account = store.account(c.str("user_email"));
        if (account == null) return fail("Account not found");
        if (!store.checkPassword(account, c.str("user_password"))) return fail("Invalid email or password");
        if (!account.emailVerified) {
            account.otp = store.newOtp(account.email);
            return ok("Please verify your email", Map.of("access_token", "", "refresh_token", "", "is_verified", "0"));
        }
        Map<String, Object> data = tokens(account);
        data.put("is_verified", "1");
        return ok("Login successful", data);
    }

    /**
     * Body {"token": idToken}. Google's signature is not checked here: the email is read from a JWT's "email" claim,
     * or, for any other token string, from the email address it contains (e.g. "google-id-token:ann@example.com").
     */
    private Object googleLogin(Call c) {
        String email = emailInGoogleToken(c.str("token"));
        if (email == null) return fail("Invalid Google token");
        Store.Account account = store.account(email);
        if (account == null) {
            account = store.createAccount(email);
            account.googleLogin = true;
        }
        account.emailVerified = true;
        account.otp = "";
        Map<String, Object> data = tokens(account);
        data.put("user_id", Integer.parseInt(account.id));
        return ok("Login successful", data);
    }

    private static String emailInGoogleToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonElement claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                String email = claims.isJsonObject() ? text(claims.getAsJsonObject().get("email")) : "";
                if (EMAIL.matcher(email).matches()) return email.toLowerCase();
            } catch (RuntimeException notAJwt) {
                // fall through to the plain form
            }
        }
        Matcher matcher = EMAIL.matcher(token);
        return matcher.find() ? matcher.group().toLowerCase() : null;
    }

    private Object forgotPassword(Call c) {
        Store.Account account = store.account(c.str("user_email"));
        if (account == null) return fail("Account not found");
        account.resetOtp = store.newOtp(account.email);
        return ok("OTP sent to your email", sqlResult(1, 0));
    }

    private Object resetPassword(Call c) {
        Store.Account account = store.account(c.str("user_email"));
        if (account == null) return fail("Account not found");
        if (account.resetOtp.isEmpty() || !account.resetOtp.equals(c.str("reset_otp"))) return fail("Invalid OTP");
        if (c.str("user_password").length() < 4) return fail("Password must be at least 4 characters");
        store.setPassword(account, c.str("user_password"));
        account.resetOtp = "";
        return ok("Password reset successfully", Map.of("user_name", account.profile.get("user_name"), "user_reset_otp", ""));
    }

    /** Authorization: Bearer <refresh token> gives a new access and refresh token; the old refresh token is used up. */
    private Object refreshToken(Call c) {
        Store.Account account = store.takeRefreshToken(bearer(c.exchange));
        if (account == null) throw new HttpError(401, "Refresh token expired");
        return ok("Token generated", tokens(account));
    }

    private Object deleteAccount(Call c) {
        store.deleteAccount(c.user);
        return ok("Account deleted", Map.of("user_id", c.user.id));
    }

    private Object contactUs(Call c) {
        String message = c.str("message");
        if (message.isEmpty()) return fail("Please enter your query");
        Map<String, String> query = new LinkedHashMap<>();
        query.put("contact_id", store.nextId());
        query.put("contact_user_id", c.user.id);
        query.put("contact_email", c.user.email);
        query.put("contact_message", message);
        query.put("contact_created_at", Store.now());
        store.contactQueries.add(query);
        return ok("Query added successfully", query);
    }

    // ---- profile ----

    /** Body: [{question_id, answer_text}], the account's whole set of ice-breaker answers (empty = unanswered). */
    private Object updateAnswers(Call c) {
        JsonElement body = c.parsed();
        if (body == null || !body.isJsonArray()) return fail("Please send your answers");
        Map<String, Map<String, Object>> answers = new LinkedHashMap<>();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject a = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String questionId = text(a.get("question_id"));
            if (!questions.containsKey(questionId)) return fail("Unknown question " + questionId);
            String text = text(a.get("answer_text")).trim();
            if (text.isEmpty()) continue;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("answer_id", store.nextId());
            answer.put("answer_author_id", c.user.id);
            answer.put("answer_question_id", questionId);
            answer.put("answer_text", text);
            answer.put("answer_created_at", Store.now());
            answers.put(questionId, answer);
        }
        c.user.answers.clear();
        c.user.answers.putAll(answers);
        return ok("Answers saved", new ArrayList<>(answers.values()));
    }

    private Object updateProfile(Call c) {
        for (Map.Entry<String, JsonElement> entry : c.json().entrySet()) {
            String key = entry.getKey();
            if (key.equals("interest_ids")) {
                c.user.interestIds.clear();
                if (entry.getValue().isJsonArray()) entry.getValue().getAsJsonArray().forEach(id -> c.user.interestIds.add(text(id)));
            } else if (!SERVER_FIELDS.contains(key)) {
                c.user.profile.put(key, text(entry.getValue()));
            }
        }
        return ok("Profile updated", accountRow(c.user));
    }

    /** The account's row as an update answers it (PojoCompleteProfileResponse.data). */
    private Map<String, Object> accountRow(Store.Account account) {
        Map<String, Object> data = new LinkedHashMap<>(account.profile);
        Store.StoredFile image = store.latestFile(account, "profile_image");
        data.put("image_id", image == null ? "" : image.id);
        data.put("profile_image", profileImageUrl(account));
        data.put("user_email_verified", account.emailVerified ? "1" : "0");
        data.put("user_otp", "");
        data.put("user_reset_otp", "");
        return data;
    }

    /** The account as PojoGetProfileResponse.data. */
    private Map<String, Object> profile(Store.Account account) {
        Map<String, Object> data = new LinkedHashMap<>(account.profile);
        boolean paid = account.isPaid();
        long daysLeft = paid ? (account.paidUntil - System.currentTimeMillis() + 86_399_999L) / 86_400_000L : 0;
        data.put("user_is_google_login", account.googleLogin ? "1" : "0");
        data.put("user_is_paid", paid ? "1" : "");
        data.put("leftTime", String.valueOf(daysLeft));
        data.put("productId", paid ? "meetsy_gold" : "");
        data.put("coinCount", String.valueOf(account.coins));
        data.put("profileImage", image(account, store.latestFile(account, "profile_image"), "profile_image"));
        List<Object> bestPics = new ArrayList<>();
        for (Store.StoredFile file : store.files(account, "best_pics")) bestPics.add(image(account, file, "best_pics"));
        data.put("bestPics", bestPics);
        List<Object> interests = new ArrayList<>();
        for (JsonElement term : terms.getAsJsonArray("interest")) {
            JsonObject t = term.getAsJsonObject();
            if (account.interestIds.contains(text(t.get("term_id")))) {
                interests.add(Map.of("interest_id", text(t.get("term_id")), "term_name", text(t.get("term_name")), "i_image_url", ""));
            }
        }
        data.put("interest", interests);
        data.put("audioGreeting", image(account, store.latestFile(account, "audio_greeting"), "audio_greeting"));
        data.put("videGreeting", image(account, store.latestFile(account, "video_greeting"), "video_greeting"));
        List<Object> answered = new ArrayList<>();
        for (Map<String, Object> answer : account.answers.values()) {
            Map<String, Object> row = new LinkedHashMap<>(questions.get((String) answer.get("answer_question_id")));
            row.remove("option");
            row.putAll(answer);
            answered.add(row);
        }
        data.put("question", answered);
        data.put("androidv", text(terms.get("android")));
        Store.StoredFile pillow = pillowFile(account);
        data.put("pillow", pillow == null ? Map.of("id", "", "url", "", "type", "")
                : Map.of("id", pillow.id, "url", url(pillow), "type", pillow.field));
        data.put("notificationCount", String.valueOf(unseen(account).size()));
        data.put("activeDate", s(openDateRoom(false), "date_room_id"));
        data.put("swipeCount", paid ? 0 : FREE_SWIPES_PER_DAY - account.swipesToday());
        return data;
    }

    private Store.StoredFile pillowFile(Store.Account account) {
        Store.StoredFile pillow = store.latestFile(account, "pillow_image");
        return pillow == null ? store.latestFile(account, "pillow_video") : pillow;
    }

    String profileImageUrl(Store.Account account) {
        Store.StoredFile image = store.latestFile(account, "profile_image");
        return image == null ? "" : url(image);
    }

    /** An uploaded file in the app's image shape; with no file, author_id and pi_id are absent (the app's "none"). */
    private Map<String, Object> image(Store.Account account, Store.StoredFile file, String field) {
        Map<String, Object> image = new LinkedHashMap<>();
        if (file != null) {
            image.put("author_id", account.id);
            image.put("pi_id", file.id);
        }
        image.put("image", file == null ? "" : url(file));
        image.put("pi_user_id", account.id);
        image.put("type", field);
        return image;
    }

    // ---- files ----

    /** Multipart upload (image + field [+ userStep] | image + type [+ contentType]), or ?to_remove= / ?to_remove_image= id. */
    private Object addFiles(Call c) {
        String removeId = c.query.getOrDefault("to_remove", c.query.get("to_remove_image"));
        if (removeId != null) {
            Store.StoredFile verification = store.latestFile(c.user, "verification");
            if (!store.removeFile(c.user, removeId)) return fail("File not found");
            store.blimps.remove(removeId);
            if (verification != null && verification.id.equals(removeId)) c.user.profile.put("user_verification_video", "");
            return ok("File removed", Map.of("pi_id", removeId));
        }
        Map<String, Part> parts = multipart(c);
        Part upload = parts.get("image");
        if (upload == null || upload.filename == null || upload.data.length == 0) return fail("Please select a file");
        String field = parts.containsKey("field") ? parts.get("field").text() : "";
        String type = parts.containsKey("type") ? parts.get("type").text() : "";
        if (!field.isEmpty()) {
            if (SINGLE_FILE_FIELDS.contains(field)) store.removeFiles(c.user, field);
            Store.StoredFile file = store.addFile(c.user, field, upload.filename, upload.data);
            String step = parts.containsKey("userStep") ? parts.get("userStep").text() : "";
            if (!step.isEmpty()) c.user.profile.put("user_steps", step);
            if (field.equals("verification")) {
                c.user.profile.put("user_verification_video", url(file));
                c.user.profile.put("user_is_verification_video_requested", "0");
            }
            return ok("File uploaded", URL_FIELDS.contains(field) ? url(file) : image(c.user, file, field));
        }
        if (type.isEmpty()) return fail("Please send the file's field or type");
        if (parts.containsKey("contentType")) {
            Store.StoredFile file = store.addFile(c.user, type, upload.filename, upload.data);
            Map<String, Object> blimp = new LinkedHashMap<>();
            blimp.put("blimps_id", file.id);
            blimp.put("blimp_author_id", c.user.id);
            blimp.put("blimp_type", parts.get("contentType").text());
            blimp.put("blimp_url", url(file));
            blimp.put("blimp_created_at", file.createdAt);
            Map<String, Object> draft = new LinkedHashMap<>(blimp);
            for (String column : BLIMP_COLUMNS) draft.put(column, "");
            draft.put("blimp_view_type", "Public");
            draft.put("blimp_is_published", "0");
            draft.put("blimp_status", "Active");
            draft.put("blimp_auto_join", "0");
            store.blimps.put(file.id, draft);
            return ok("File uploaded", blimp);
        }
        if (type.startsWith("pillow_")) {
            store.removeFiles(c.user, "pillow_image");
            store.removeFiles(c.user, "pillow_video");
        }
        Store.StoredFile file = store.addFile(c.user, type, upload.filename, upload.data);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("image_id", file.id);
        image.put("image_author_id", c.user.id);
        image.put("image_relation_id", c.user.id);
        image.put("image_type", type);
        image.put("image_url", url(file));
        return ok("File uploaded", image);
    }

    private String url(Store.StoredFile file) {
        return baseUrl() + "files/" + file.name;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file == null) {
            send(exchange, 404, fail("File not found"));
            return;
        }
        String contentType = URLConnection.guessContentTypeFromName(file.name);
        exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        exchange.sendResponseHeaders(200, file.bytes.length == 0 ? -1 : file.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes);
        }
    }

    private record Part(String name, String filename, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    private static Map<String, Part> multipart(Call c) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String contentType = c.exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = c.body;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            if (name != null) parts.put(name, new Part(name, headerParam(headers, "filename"), data));
            start = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- rows of the app's tables ----

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    private static String s(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** A row as sent: without its internal "_" keys. */
    private static Map<String, Object> pub(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>();
        row.forEach((key, value) -> {
            if (!key.startsWith("_")) copy.put(key, value);
        });
        return copy;
    }

    private static List<Map<String, Object>> where(Collection<Map<String, Object>> rows, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) if (test.test(row)) result.add(row);
        return result;
    }

    private static Map<String, Object> first(Collection<Map<String, Object>> rows, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> found = where(rows, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> newestFirst(List<T> rows) {
        List<T> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /** Page ?page (from 1) of ?limit (default size) items; fromEnd: page 1 holds the newest items, oldest first. */
    private static <T> List<T> page(List<T> list, Call c, int size, boolean fromEnd) {
        int limit = Math.max(1, (int) orElse(number(c.query.get("limit")), size));
        int from = (Math.max(1, (int) orElse(number(c.query.get("page")), 1)) - 1) * limit;
        int to = Math.min(list.size(), from + limit);
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(fromEnd ? list.subList(list.size() - to, list.size() - from) : list.subList(from, to));
    }

    private static Map<String, Object> counted(int count, List<?> data) {
        return row("count", count, "data", data);
    }

    /** A MySQL-style write result, as some answers carry it. */
    private static Map<String, Object> sqlResult(int affectedRows, int insertId) {
        return row("affectedRows", affectedRows, "changedRows", affectedRows, "fieldCount", 0, "info", "", "insertId", insertId,
                "serverStatus", 2, "warningStatus", 0);
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static double orElse(double value, double fallback) {
        return Double.isNaN(value) ? fallback : value;
    }

    /** A list filter: no wanted value (or "") passes everything. */
    private static boolean allOr(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static boolean anyone(String audience) {
        return Set.of("", "everyone", "all", "both").contains(audience.toLowerCase());
    }

    /** Whether the viewer is in an item's audience: seen by (a gender or everyone) and an age range. */
    private static boolean inAudience(Store.Account viewer, String seenBy, String minAge, String maxAge) {
        double age = number(viewer.profile.get("user_age"));
        return (anyone(seenBy) || seenBy.equalsIgnoreCase(viewer.profile.get("user_gender")))
                && !(age < number(minAge)) && !(age > number(maxAge));
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Fails the call (status 0, with the message) unless the condition holds. */
    private static void check(boolean condition, String message) {
        if (!condition) throw new HttpError(200, message);
    }

    private Store.Account account(String id) {
        Store.Account account = id == null ? null : store.accountById(id.trim());
        check(account != null, "User not found");
        return account;
    }

    private static String name(Store.Account account) {
        String display = account.profile.get("user_display_name");
        return display.isEmpty() ? account.profile.get("user_name") : display;
    }

    /** The user columns the app's list rows carry. */
    private Map<String, Object> userColumns(Store.Account account) {
        return row("user_id", account.id, "user_name", account.profile.get("user_name"), "user_display_name",
                account.profile.get("user_display_name"), "user_profile_image", profileImageUrl(account), "user_age",
                account.profile.get("user_age"), "user_email", account.email, "user_role", account.profile.get("user_role"));
    }

    /** Each row joined with the columns of the user in its userKey column; rows of deleted accounts are left out. */
    private List<Map<String, Object>> joinAll(List<Map<String, Object>> rows, String userKey) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Store.Account account = store.accountById(s(row, userKey));
            if (account == null) continue;
            Map<String, Object> joined = pub(row);
            joined.putAll(userColumns(account));
            result.add(joined);
        }
        return result;
    }

    private String bestPic(Store.Account account) {
        List<Store.StoredFile> pics = store.files(account, "best_pics");
        return pics.isEmpty() ? profileImageUrl(account) : url(pics.get(0));
    }

    private String fileUrl(String id) {
        Store.StoredFile file = store.fileById(id);
        return file == null ? "" : url(file);
    }

    /** A notification for toId, replacing an earlier one of the same kind from the same user about the same thing. */
    private Map<String, Object> notify(Store.Account from, String toId, String type, String message, String relationId) {
        Map<String, Object> n = row("notification_id", store.nextId(), "notification_author_id", from.id,
                "notification_user_id", toId, "notification_message", name(from) + " " + message,
                "notification_relation_id", relationId, "notification_status", "Unseen", "notification_type", type,
                "notification_created_at", Store.now());
        if (from.id.equals(toId)) return n;
        unnotify(from, toId, type, relationId);
        store.notifications.add(n);
        return n;
    }

    /** Withdraws the notification, as when a like is taken back. */
    private void unnotify(Store.Account from, String toId, String type, String relationId) {
        store.notifications.removeIf(old -> s(old, "notification_author_id").equals(from.id) && s(old, "notification_user_id").equals(toId)
                && s(old, "notification_type").equals(type) && s(old, "notification_relation_id").equals(relationId));
    }

    private List<Map<String, Object>> unseen(Store.Account account) {
        return where(store.notifications, n -> s(n, "notification_user_id").equals(account.id) && s(n, "notification_status").equals("Unseen"));
    }

    private Map<String, Object> myNotification(Call c) {
        Map<String, Object> n = first(store.notifications,
                r -> s(r, "notification_id").equals(c.id) && s(r, "notification_user_id").equals(c.user.id));
        check(n != null, "Notification not found");
        return n;
    }

    private Object notificationCount(Call c) {
        Map<String, Integer> byType = new HashMap<>();
        List<Map<String, Object>> unseen = unseen(c.user);
        for (Map<String, Object> n : unseen) byType.merge(s(n, "notification_type"), 1, Integer::sum);
        return ok("Notification count", row("addFavCount", byType.getOrDefault("Fav", 0), "blimpLikeCount", byType.getOrDefault("blimplike", 0),
                "messageCount", byType.getOrDefault("Message", 0), "profileViewCount", byType.getOrDefault("Viewprofile", 0),
                "likeCount", byType.getOrDefault("Like", 0), "tribeJoinCount", byType.getOrDefault("Tribe request", 0),
                "totalCount", unseen.size(), "flirtCount", byType.getOrDefault("Flirt", 0), "requestCount", byType.getOrDefault("Request", 0),
                "imageLikeCount", byType.getOrDefault("Imagelike", 0)));
    }

    // ---- home, profiles, likes and matches ----

    private Map<String, Object> profileAction(String fromId, String toId) {
        return first(store.profileActions, r -> s(r, "likes_author_id").equals(fromId) && s(r, "likes_other_user").equals(toId));
    }

    private Map<String, Object> favourite(String fromId, String toId) {
        return first(store.favourites, r -> s(r, "likes_author_id").equals(fromId) && s(r, "likes_other_user").equals(toId));
    }

    /** The like state as cards show it: "" none, "0" rejected, "1" liked, "2" matched. */
    private String likeStatus(String meId, String otherId) {
        int at = List.of("Reject", "Like", "Matched").indexOf(s(profileAction(meId, otherId), "likes_status"));
        return at < 0 ? "" : String.valueOf(at);
    }

    /** Query gender, lat, lng, countryCode, distance (km), minAge, maxAge, page, limit, isAll ("1": country-wide, else nearby). */
    private Object home(Call c) {
        Map<String, String> q = c.query;
        double lat = number(q.get("lat")), lng = number(q.get("lng")), maxKm = number(q.get("distance"));
        double minAge = number(q.get("minAge")), maxAge = number(q.get("maxAge"));
        String gender = q.getOrDefault("gender", ""), country = q.getOrDefault("countryCode", "");
        boolean all = "1".equals(q.get("isAll"));
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Store.Account other : store.accounts()) {
            Map<String, String> p = other.profile;
            if (other.id.equals(c.user.id) || p.get("user_name").isEmpty() || blocked(c.user.id, other.id)) continue;
            double age = number(p.get("user_age"));
            double km = distanceKm(lat, lng, number(p.get("user_lat")), number(p.get("user_lng")));
            if (!anyone(gender) && !gender.equalsIgnoreCase(p.get("user_gender")) || age < minAge || age > maxAge) continue;
            if (all ? !country.isEmpty() && !country.equalsIgnoreCase(p.get("user_country_code"))
                    : !Double.isNaN(lat) && !Double.isNaN(maxKm) && !(km <= maxKm)) continue;
            Map<String, Object> card = new LinkedHashMap<>(p);
            card.put("bestImages", bestPic(other));
            card.put("user_profile_image", profileImageUrl(other));
            card.put("user_is_paid", other.isPaid() ? "1" : "");
            card.put("user_email_verified", other.emailVerified ? "1" : "0");
            card.put("isFavAdded", favourite(c.user.id, other.id) != null);
            card.put("likeStatus", likeStatus(c.user.id, other.id));
            card.put("selectedFilter", all ? "1" : "0");
            card.put("_km", Double.isNaN(km) ? Double.MAX_VALUE : km);
            cards.add(card);
        }
        cards = newestFirst(cards);
        if (!Double.isNaN(lat)) cards.sort(Comparator.comparingDouble(card -> (Double) card.get("_km")));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> card : page(cards, c, 20, false)) data.add(pub(card));
        return ok("Home data", counted(cards.size(), data));
    }

    private Object otherProfile(Call c) {
        Store.Account other = account(c.id);
        Map<String, Object> data = profile(other);
        for (String hidden : List.of("user_device_token", "coinCount", "leftTime", "productId", "user_is_google_login")) data.remove(hidden);
        List<Object> pics = new ArrayList<>();
        for (Object pic : (List<?>) data.get("bestPics")) {
            @SuppressWarnings("unchecked") Map<String, Object> liked = new LinkedHashMap<>((Map<String, Object>) pic);
            liked.put("isLiked", imageLike(c.user.id, s(liked, "pi_id")) != null);
            pics.add(liked);
        }
        data.put("bestPics", pics);
        data.put("questions", data.remove("question"));
        data.put("term_name", "");
        data.put("i_image_url", "");
        for (JsonElement term : terms.getAsJsonArray("ideal")) {
            if (text(term.getAsJsonObject().get("term_id")).equals(other.profile.get("user_match"))) data.put("term_name", text(term.getAsJsonObject().get("term_name")));
        }
        data.put("threadId", s(threadBetween(c.user.id, other.id), "thread_id"));
        data.put("blimpCount", blimpRows(c.user, b -> s(b, "blimp_author_id").equals(other.id)).size());
        data.put("isFavAdded", favourite(c.user.id, other.id) != null);
        data.put("likeStatus", likeStatus(c.user.id, other.id));
        data.put("user_is_online", socketRelay.isOnline(other.id) ? "1" : "0");
        Map<String, Object> view = notify(c.user, other.id, "Viewprofile", "viewed your profile", c.user.id);
        data.put("insert", sqlResult(1, Integer.parseInt(s(view, "notification_id"))));
        return ok("Profile", data);
    }

    /** Like or Reject another user; a Like answering their Like is a match, with a chat thread. */
    private Object profileAction(Call c) {
        String action = c.str("action");
        check(action.equals("Like") || action.equals("Reject"), "Unknown action");
        Store.Account other = account(c.str("otherUser"));
        check(!other.id.equals(c.user.id), "You can't like yourself");
        if (!c.user.isPaid()) {
            check(c.user.swipesToday() < FREE_SWIPES_PER_DAY, "You have used today's free swipes");
            c.user.swipes.add(System.currentTimeMillis());
        }
        Map<String, Object> mine = profileAction(c.user.id, other.id);
        if (mine == null) {
            mine = row("likes_id", store.nextId(), "likes_author_id", c.user.id, "likes_other_user", other.id, "likes_status", "",
                    "likes_created_at", Store.now(), "likes_match_created_at", "");
            store.profileActions.add(mine);
        }
        Map<String, Object> theirs = profileAction(other.id, c.user.id);
        String threadId = "";
        if (action.equals("Reject")) {
            mine.put("likes_status", "Reject");
            if (s(theirs, "likes_status").equals("Matched")) theirs.put("likes_status", "Like");
        } else if (theirs != null && !s(theirs, "likes_status").equals("Reject")) {
            for (Map<String, Object> r : List.of(mine, theirs)) {
                r.put("likes_status", "Matched");
                r.put("likes_match_created_at", Store.now());
            }
            threadId = s(openThread(c.user.id, other.id), "thread_id");
            notify(c.user, other.id, "Matched", "matched with you", c.user.id);
            notify(other, c.user.id, "Matched", "matched with you", other.id);
        } else {
            mine.put("likes_status", "Like");
            notify(c.user, other.id, "Like", "liked your profile", c.user.id);
        }
        return ok(!threadId.isEmpty() ? "It's a match" : action.equals("Like") ? "Profile liked" : "Profile rejected", row("action", action,
                "actionResult", pub(mine),
                "myProfileResult", row("profile_image", profileImageUrl(c.user), "user_name", c.user.profile.get("user_name")),
                "otherUser", row("profile_image", profileImageUrl(other), "user_name", other.profile.get("user_name")),
                "threadId", threadId));
    }

    /** My rows of a likes table with this status, newest first, joined with the other user. */
    private List<Map<String, Object>> relations(Store.Account me, List<Map<String, Object>> table, String status) {
        List<Map<String, Object>> rows = joinAll(newestFirst(where(table,
                r -> s(r, "likes_author_id").equals(me.id) && s(r, "likes_status").equals(status))), "likes_other_user");
        for (Map<String, Object> r : rows) {
            r.put("bestPic", bestPic(store.accountById(s(r, "likes_other_user"))));
            r.put("threadId", s(threadBetween(me.id, s(r, "likes_other_user")), "thread_id"));
        }
        return rows;
    }

    private Object toggleFavourite(Call c) {
        Store.Account other = account(c.str("otherUser"));
        check(!other.id.equals(c.user.id), "You can't favourite yourself");
        Map<String, Object> fav = favourite(c.user.id, other.id);
        if (fav != null) {
            store.favourites.remove(fav);
            unnotify(c.user, other.id, "Fav", c.user.id);
            Map<String, Object> removed = pub(fav);
            removed.remove("likes_status");
            return ok("Removed from favourites", removed);
        }
        fav = row("likes_id", store.nextId(), "likes_author_id", c.user.id, "likes_other_user", other.id, "likes_status", "Fav",
                "likes_created_at", Store.now());
        store.favourites.add(fav);
        notify(c.user, other.id, "Fav", "added you to favourites", c.user.id);
        return ok("Added to favourites", pub(fav));
    }

    private Object reportUser(Call c) {
        Store.Account other = account(c.str("report_user_id"));
        check(!c.str("report_reason").isEmpty(), "Please enter a reason");
        Map<String, Object> report = row("report_id", store.nextId(), "report_author_id", c.user.id, "report_user_id", other.id,
                "report_reason", c.str("report_reason"), "report_created_at", Store.now());
        store.reports.add(report);
        return ok("User reported", report);
    }

    private Object unmatch(Call c) {
        check(s(profileAction(c.user.id, c.id), "likes_status").equals("Matched"), "You are not matched with this user");
        store.profileActions.removeIf(r -> Set.of(c.user.id, c.id).equals(Set.of(s(r, "likes_author_id"), s(r, "likes_other_user"))));
        return ok("Unmatched", null);
    }

    private Map<String, Object> imageLike(String userId, String imageId) {
        return first(store.imageLikes, r -> s(r, "image_like_author_id").equals(userId) && s(r, "image_like_image_id").equals(imageId));
    }

    /** Likes (or, liked already, unlikes) another user's photo. */
    private Object likeImage(Call c) {
        Store.StoredFile image = store.fileById(c.id);
        check(image != null && !image.ownerId.equals(c.user.id), "Image not found");
        Map<String, Object> like = imageLike(c.user.id, image.id);
        if (like != null) {
            store.imageLikes.remove(like);
            unnotify(c.user, image.ownerId, "Imagelike", image.id);
            return ok("Image unliked", like);
        }
        like = row("image_like_id", store.nextId(), "image_like_author_id", c.user.id, "image_like_image_id", image.id,
                "image_like_created_at", Store.now());
        store.imageLikes.add(like);
        notify(c.user, image.ownerId, "Imagelike", "liked your photo", image.id);
        return ok("Image liked", like);
    }

    /** Users in pillow mode; ?query: a gender ("" for all). */
    private Object pillowList(Call c) {
        String gender = c.query.getOrDefault("query", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Account other : store.accounts()) {
            if (other.id.equals(c.user.id) || !"1".equals(other.profile.get("user_is_pillow"))
                    || !anyone(gender) && !gender.equalsIgnoreCase(other.profile.get("user_gender"))) continue;
            Map<String, Object> r = new LinkedHashMap<>(other.profile);
            Store.StoredFile pillow = pillowFile(other);
            r.put("user_profile_image", profileImageUrl(other));
            r.put("user_pillow_id", pillow == null ? "" : pillow.id);
            r.put("pillow_type", pillow == null ? "" : pillow.field);
            r.put("pillow_url", pillow == null ? "" : url(pillow));
            rows.add(r);
        }
        return ok("Pillow list", counted(rows.size(), page(newestFirst(rows), c, 10, false)));
    }

    // ---- messaging ----

    private Map<String, Object> threadBetween(String aId, String bId) {
        return first(store.threads.values(), t -> members(t).contains(aId) && members(t).contains(bId));
    }

    @SuppressWarnings("unchecked")
    private static List<String> members(Map<String, Object> thread) {
        return (List<String>) thread.get("_users");
    }

    private static String otherMember(Map<String, Object> thread, String meId) {
        List<String> users = members(thread);
        return users.get(0).equals(meId) ? users.get(1) : users.get(0);
    }

    private Map<String, Object> openThread(String aId, String bId) {
        Map<String, Object> thread = threadBetween(aId, bId);
        if (thread != null) return thread;
        String now = Store.now();
        thread = row("thread_id", store.nextId(), "thread_created_by", aId, "thread_created_at", now, "thread_last_message", "",
                "thread_sent_by", "", "thread_time", now, "thread_is_blocked", "0", "thread_blocked_by", "", "thread_blocked_user_id", "",
                "_users", List.of(aId, bId));
        store.threads.put(s(thread, "thread_id"), thread);
        return thread;
    }

    private Map<String, Object> myThread(Call c, String id) {
        Map<String, Object> thread = store.threads.get(id);
        check(thread != null && members(thread).contains(c.user.id), "Conversation not found");
        return thread;
    }

    private boolean blocked(String aId, String bId) {
        return s(threadBetween(aId, bId), "thread_is_blocked").equals("1");
    }

    /** Adds a message (with any call columns) to the thread and relays it to the thread's room as "receive_message". */
    private Map<String, Object> addMessage(Map<String, Object> thread, Store.Account author, String text, String type, Object... call) {
        Map<String, Object> message = row("message", text, "message_author_id", author.id, "message_id", store.nextId(),
                "message_status", "Unseen", "message_thread_id", s(thread, "thread_id"), "message_time", Store.now(),
                "message_type", type, "message_is_updated", "0", "message_is_edited", "0", "message_call_started_at", "",
                "message_call_ended_at", "", "message_call_picked_at", "", "message_call_creator_author_id", "",
                "message_call_receiver_author_id", "");
        message.putAll(row(call));
        store.messages.add(message);
        thread.put("thread_last_message", type.equals("text") ? text : type);
        thread.put("thread_sent_by", author.id);
        thread.put("thread_time", message.get("message_time"));
        socketRelay.emit("thread:" + s(thread, "thread_id"), "receive_message", message);
        return message;
    }

    private Object sendRequest(Call c) {
        Store.Account other = account(c.str("other_user"));
        String message = c.str("message");
        check(!message.isEmpty(), "Please enter a message");
        check(!other.id.equals(c.user.id), "You can't message yourself");
        check(threadBetween(c.user.id, other.id) == null, "You already have a conversation with this user");
        check(first(store.requests, r -> s(r, "request_author_id").equals(c.user.id) && s(r, "request_other_user_id").equals(other.id)
                && s(r, "request_status").equals("Pending")) == null, "Request already sent");
        Map<String, Object> request = row("request_id", store.nextId(), "request_author_id", c.user.id, "request_other_user_id", other.id,
                "request_message", message, "request_status", "Pending", "request_created_at", Store.now());
        store.requests.add(request);
        notify(c.user, other.id, "Request", "sent you a message request", s(request, "request_id"));
        return ok("Request sent", request);
    }

    /** Accepted: the request's message opens a conversation. */
    private Object requestAction(Call c) {
        String action = c.str("action");
        check(action.equals("Accepted") || action.equals("Rejected"), "Unknown action");
        Map<String, Object> request = first(store.requests, r -> s(r, "request_author_id").equals(c.str("other_user"))
                && s(r, "request_other_user_id").equals(c.user.id) && s(r, "request_status").equals("Pending"));
        check(request != null, "Request not found");
        request.put("request_status", action);
        Map<String, Object> data = new LinkedHashMap<>(request);
        data.put("threadId", "");
        if (action.equals("Accepted")) {
            Map<String, Object> thread = openThread(c.user.id, s(request, "request_author_id"));
            addMessage(thread, account(s(request, "request_author_id")), s(request, "request_message"), "text");
            data.put("threadId", thread.get("thread_id"));
        }
        return ok("Request " + action.toLowerCase(), data);
    }

    private List<Map<String, Object>> threadMessages(String threadId) {
        return where(store.messages, m -> s(m, "message_thread_id").equals(threadId));
    }

    /** recentMatches: matches without messages yet; updateData: the other conversations, latest first. */
    private Object conversations(Call c) {
        List<Map<String, Object>> threads = where(store.threads.values(), t -> members(t).contains(c.user.id));
        threads.sort(Comparator.comparingLong((Map<String, Object> t) -> threadMessages(s(t, "thread_id")).stream()
                .mapToLong(m -> Long.parseLong(s(m, "message_id"))).max().orElse(Long.parseLong(s(t, "thread_id")))).reversed());
        List<Map<String, Object>> recent = new ArrayList<>(), inbox = new ArrayList<>();
        for (Map<String, Object> thread : threads) {
            String otherId = otherMember(thread, c.user.id);
            List<Map<String, Object>> messages = threadMessages(s(thread, "thread_id"));
            Map<String, Object> match = profileAction(c.user.id, otherId);
            if (messages.isEmpty() && s(match, "likes_status").equals("Matched")) {
                for (Map<String, Object> r : joinAll(List.of(match), "likes_other_user")) {
                    r.put("threadId", thread.get("thread_id"));
                    recent.add(r);
                }
                continue;
            }
            Map<String, Object> joined = new LinkedHashMap<>(thread);
            joined.put("_other", otherId);
            for (Map<String, Object> r : joinAll(List.of(joined), "_other")) {
                r.put("count", where(messages, m -> !s(m, "message_author_id").equals(c.user.id) && s(m, "message_status").equals("Unseen")).size());
                r.put("isData", !messages.isEmpty());
                r.put("lastMessageTime", Long.parseLong(s(thread, "thread_time")));
                inbox.add(r);
            }
        }
        return ok("Conversations", row("recentMatches", recent, "updateData", inbox));
    }

    /** ?page 1 = the latest 20 messages, oldest first; reading marks the other user's messages seen. */
    private Object messages(Call c) {
        Map<String, Object> thread = myThread(c, c.id);
        List<Map<String, Object>> all = threadMessages(c.id);
        for (Map<String, Object> m : all) if (!s(m, "message_author_id").equals(c.user.id)) m.put("message_status", "Seen");
        Store.Account other = account(otherMember(thread, c.user.id));
        Map<String, Object> otherUser = userColumns(other);
        otherUser.putAll(row("thread_count", String.valueOf(all.size()), "tm_id", thread.get("thread_id"), "tm_thread_id", thread.get("thread_id"),
                "tm_user_id", other.id));
        return ok("Messages", row("count", all.size(), "messages", page(all, c, 20, true), "otherUser", otherUser,
                "recentMatches", relations(c.user, store.profileActions, "Matched")));
    }

    private Object sendMessage(Call c) {
        Map<String, Object> thread = myThread(c, c.str("message_thread_id"));
        check(!s(thread, "thread_is_blocked").equals("1"), "This conversation is blocked");
        check(!c.str("message").isEmpty(), "Please enter a message");
        String type = c.str("message_type").isEmpty() ? "text" : c.str("message_type");
        Map<String, Object> message = new LinkedHashMap<>(addMessage(thread, c.user, c.str("message"), type));
        notify(c.user, otherMember(thread, c.user.id), "Message", "sent you a message", s(thread, "thread_id"));
        message.put("m_client_id", c.str("m_client_id"));
        return ok("Message sent", message);
    }

    private Object updateMessage(Call c) {
        Map<String, Object> message = first(store.messages, m -> s(m, "message_id").equals(c.id) && s(m, "message_author_id").equals(c.user.id));
        check(message != null, "Message not found");
        check(!c.str("message").isEmpty(), "Please enter a message");
        message.put("message", c.str("message"));
        if (!c.str("message_type").isEmpty()) message.put("message_type", c.str("message_type"));
        message.put("message_is_edited", "1");
        message.put("message_is_updated", "1");
        return ok("Message updated", message);
    }

    /** Blocks the thread's other user, or unblocks a thread the caller blocked. */
    private Object blockUser(Call c) {
        Map<String, Object> thread = myThread(c, c.str("thread_id"));
        check(otherMember(thread, c.user.id).equals(c.str("other_user")), "User not found");
        boolean unblock = s(thread, "thread_is_blocked").equals("1");
        check(!unblock || s(thread, "thread_blocked_by").equals(c.user.id), "This conversation is blocked");
        thread.put("thread_is_blocked", unblock ? "0" : "1");
        thread.put("thread_blocked_by", unblock ? "" : c.user.id);
        thread.put("thread_blocked_user_id", unblock ? "" : c.str("other_user"));
        return ok(unblock ? "User unblocked" : "User blocked", pub(thread));
    }

    // ---- calls ----

    /**
     * An RTC token (random) for ?channelName. A caller (no messageId) records a call message in ?threadId ("video" or
     * "audiocall" rows); a callee (messageId) marks it picked up. Pillow calls (?pillowId) have no thread.
     */
    private Object callToken(Call c) {
        Map<String, String> q = c.query;
        String channel = q.getOrDefault("channelName", "");
        check(!channel.isEmpty(), "Please send the channel name");
        Map<String, Object> data = row("token", store.randomToken(), "channelName", channel);
        if (q.containsKey("pillowId")) {
            // the callee picking up asks with the call's id; a caller starts a call, which needs coins
            Map<String, Object> call = first(store.pillowCalls, r -> s(r, "pillow_call_id").equals(q.get("pillowId")));
            if (call != null && s(call, "pillow_call_receiver_author_id").equals(c.user.id)) {
                if (s(call, "pillow_call_picked_at").isEmpty()) call.put("pillow_call_picked_at", Store.now());
            } else {
                Store.Account other = account(q.get("otherUser"));
                check(c.user.coins > 0, "You have no coins, purchase coins to call");
                call = row("pillow_call_id", store.nextId(), "pillow_call_creator_author_id", c.user.id,
                        "pillow_call_receiver_author_id", other.id, "pillow_call_type", q.getOrDefault("callType", ""),
                        "pillow_call_started_at", Store.now(), "pillow_call_picked_at", "", "pillow_call_ended_at", "", "pillow_call_coins", "0");
                store.pillowCalls.add(call);
            }
            data.put("pillowId", s(call, "pillow_call_id"));
            return ok("Token generated", data);
        }
        Map<String, Object> thread = myThread(c, q.getOrDefault("threadId", ""));
        String messageId = q.getOrDefault("messageId", "");
        if (messageId.isEmpty()) {
            check(!s(thread, "thread_is_blocked").equals("1"), "This conversation is blocked");
            String type = "video".equals(q.get("callType")) ? "video" : "audiocall";
            messageId = s(addMessage(thread, c.user, channel, type, "message_call_started_at", Store.now(),
                    "message_call_creator_author_id", c.user.id, "message_call_receiver_author_id", otherMember(thread, c.user.id)), "message_id");
        } else {
            String id = messageId;
            Map<String, Object> call = first(threadMessages(s(thread, "thread_id")), m -> s(m, "message_id").equals(id));
            check(call != null, "Call not found");
            if (s(call, "message_call_picked_at").isEmpty()) call.put("message_call_picked_at", Store.now());
        }
        data.put("messageId", messageId);
        return ok("Token generated", data);
    }

    /**
     * A call's end (handle_call_disconnect from either side, pillowId or messageId): a picked-up pillow call costs its
     * caller PILLOW_COINS_PER_MINUTE a started minute (at most what is left); a call nobody picked up that timed out
     * ("No Response") or that its caller ended leaves the callee a missed-call notification, of the type "Favorites"
     * that the app's missed-call list asks for.
     */
    void endCall(Store.Account user, org.json.JSONObject event) {
        boolean pillow = event.has("pillowId");
        String id = event.optString(pillow ? "pillowId" : "messageId");
        String p = pillow ? "pillow_call_" : "message_call_";
        Map<String, Object> call = first(pillow ? store.pillowCalls : store.messages, r -> s(r, pillow ? "pillow_call_id" : "message_id").equals(id));
        Store.Account caller = call == null ? null : store.accountById(s(call, p + "creator_author_id"));
        if (caller == null || !s(call, p + "ended_at").isEmpty()) return;
        call.put(p + "ended_at", Store.now());
        String picked = s(call, p + "picked_at");
        if (picked.isEmpty() && ("No Response".equals(event.optString("type")) || user.id.equals(caller.id))) {
            notify(caller, s(call, p + "receiver_author_id"), "Favorites", "tried to call you", id);
        } else if (pillow && !picked.isEmpty()) {
            long minutes = Math.max(1, (Long.parseLong(Store.now()) - Long.parseLong(picked) + 59) / 60);
            int spent = (int) Math.min(caller.coins, minutes * PILLOW_COINS_PER_MINUTE);
            caller.coins -= spent;
            call.put("pillow_call_coins", String.valueOf(spent));
        }
    }

    // ---- blimps ----

    /** Blimp columns a publish (multipart) sets besides blimps_id. */
    private static final List<String> BLIMP_COLUMNS = List.of("blimp_description", "blimp_category_id", "blimp_seen_by",
            "blimp_age_limit_min", "blimp_age_limit_max", "blimp_view_type", "blimp_is_published", "blimp_thumbnail");

    private boolean matched(String aId, String bId) {
        return s(profileAction(aId, bId), "likes_status").equals("Matched");
    }

    /** Published; the author's own, or in the viewer's audience and public (private ones: for matches only). */
    private boolean visible(Map<String, Object> blimp, Store.Account viewer) {
        String author = s(blimp, "blimp_author_id");
        return s(blimp, "blimp_is_published").equals("1") && (author.equals(viewer.id) || !blocked(author, viewer.id)
                && inAudience(viewer, s(blimp, "blimp_seen_by"), s(blimp, "blimp_age_limit_min"), s(blimp, "blimp_age_limit_max"))
                && (!s(blimp, "blimp_view_type").equals("Private") || matched(author, viewer.id)));
    }

    private static Map<String, Object> mark(List<Map<String, Object>> table, String blimpId, String userId) {
        return first(table, r -> s(r, "bv_blimp_id").equals(blimpId) && s(r, "bv_author_id").equals(userId));
    }

    /** The visible blimps passing the filter, newest first, as BlimpsListResponse rows. */
    private List<Map<String, Object>> blimpRows(Store.Account viewer, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> blimp : newestFirst(new ArrayList<>(store.blimps.values()))) {
            Store.Account author = store.accountById(s(blimp, "blimp_author_id"));
            if (author == null || !visible(blimp, viewer) || !filter.test(blimp)) continue;
            String id = s(blimp, "blimps_id");
            Map<String, Object> r = pub(blimp);
            r.putAll(userColumns(author));
            r.put("category_name", s(first(categories, k -> s(k, "category_id").equals(s(blimp, "blimp_category_id"))), "category_name"));
            r.put("likeCount", String.valueOf(where(store.blimpLikes, v -> s(v, "bv_blimp_id").equals(id)).size()));
            r.put("viewCount", String.valueOf(where(store.blimpViews, v -> s(v, "bv_blimp_id").equals(id)).size()));
            r.put("is_liked", String.valueOf(mark(store.blimpLikes, id, viewer.id) != null));
            r.put("is_flirted", String.valueOf(mark(store.blimpFlirts, id, viewer.id) != null));
            r.put("isViewed", String.valueOf(mark(store.blimpViews, id, viewer.id) != null));
            r.put("like_status", s(profileAction(viewer.id, author.id), "likes_status"));
            rows.add(r);
        }
        return rows;
    }

    private Map<String, Object> visibleBlimp(Call c, String id) {
        Map<String, Object> blimp = store.blimps.get(id);
        check(blimp != null && visible(blimp, c.user), "Blimp not found");
        return blimp;
    }

    private Map<String, Object> myBlimp(Call c, String id) {
        Map<String, Object> blimp = store.blimps.get(id);
        check(blimp != null && s(blimp, "blimp_author_id").equals(c.user.id), "Blimp not found");
        return blimp;
    }

    /** Multipart: blimps_id, the blimp's settings and an optional thumbnail image; publishes the uploaded blimp. */
    private Object publishBlimp(Call c) {
        Map<String, Part> parts = multipart(c);
        Map<String, Object> blimp = myBlimp(c, parts.containsKey("blimps_id") ? parts.get("blimps_id").text() : "");
        Map<String, Object> settings = new LinkedHashMap<>();
        for (String column : BLIMP_COLUMNS) if (parts.containsKey(column)) settings.put(column, parts.get(column).text());
        settings.putIfAbsent("blimp_is_published", "1");
        check(!"Private".equals(settings.get("blimp_view_type")) || c.user.isPaid(), "Private blimps need a premium membership");
        Part thumbnail = parts.get("image");
        if (thumbnail != null && thumbnail.data.length > 0) {
            store.removeFile(c.user, s(blimp, "_thumbnail_id"));
            Store.StoredFile file = store.addFile(c.user, "blimp_thumbnail", thumbnail.filename, thumbnail.data);
            settings.put("_thumbnail_id", file.id);
            settings.put("blimp_thumbnail", url(file));
        }
        blimp.putAll(settings);
        return ok("Blimp published", pub(blimp));
    }

    private Object deleteBlimp(Call c) {
        Map<String, Object> blimp = myBlimp(c, c.id);
        store.blimps.remove(c.id);
        store.removeFile(c.user, c.id);
        store.removeFile(c.user, s(blimp, "_thumbnail_id"));
        for (List<Map<String, Object>> table : List.of(store.blimpViews, store.blimpLikes, store.blimpFlirts)) {
            table.removeIf(r -> s(r, "bv_blimp_id").equals(c.id));
        }
        return ok("Blimp deleted", c.id);
    }

    private Map<String, Object> addMark(List<Map<String, Object>> table, String blimpId, Store.Account user) {
        Map<String, Object> mark = row("bv_id", store.nextId(), "bv_author_id", user.id, "bv_blimp_id", blimpId, "bv_created_at", Store.now());
        table.add(mark);
        return mark;
    }

    private Object viewBlimp(Call c) {
        Map<String, Object> blimp = visibleBlimp(c, c.id);
        if (!s(blimp, "blimp_author_id").equals(c.user.id) && mark(store.blimpViews, c.id, c.user.id) == null) {
            addMark(store.blimpViews, c.id, c.user);
        }
        return ok("Blimp viewed", pub(blimp));
    }

    /** Likes (or, liked already, unlikes) a blimp. */
    private Object likeBlimp(Call c) {
        Map<String, Object> blimp = visibleBlimp(c, c.id);
        Map<String, Object> like = mark(store.blimpLikes, c.id, c.user.id);
        if (like != null) {
            store.blimpLikes.remove(like);
            unnotify(c.user, s(blimp, "blimp_author_id"), "blimplike", c.id);
            return ok("Blimp unliked", pub(blimp));
        }
        addMark(store.blimpLikes, c.id, c.user);
        notify(c.user, s(blimp, "blimp_author_id"), "blimplike", "liked your blimp", c.id);
        return ok("Blimp liked", pub(blimp));
    }

    /** Who viewed / liked one of my blimps, newest first. */
    private Object blimpUsers(Call c, List<Map<String, Object>> table) {
        myBlimp(c, c.id);
        return ok("Users", joinAll(newestFirst(where(table, r -> s(r, "bv_blimp_id").equals(c.id))), "bv_author_id"));
    }

    private Object flirt(Call c) {
        Map<String, Object> blimp = visibleBlimp(c, c.str("blimp_id"));
        String id = s(blimp, "blimps_id");
        check(!s(blimp, "blimp_author_id").equals(c.user.id), "You can't flirt on your own blimp");
        check(mark(store.blimpFlirts, id, c.user.id) == null, "You already flirted on this blimp");
        addMark(store.blimpFlirts, id, c.user);
        return ok("Flirt sent", notify(c.user, s(blimp, "blimp_author_id"), "Flirt", "flirted on your blimp", id));
    }

    /** Multipart image: the video thumbnail of my pillow media. */
    private Object pillowThumbnail(Call c) {
        Part image = multipart(c).get("image");
        check(image != null && image.data.length > 0, "Please select a file");
        store.removeFiles(c.user, "pillow_thumbnail");
        c.user.profile.put("user_pillow_thumbnail", url(store.addFile(c.user, "pillow_thumbnail", image.filename, image.data)));
        return ok("Thumbnail updated", accountRow(c.user));
    }

    // ---- tribes ----

    private static final List<String> TRIBE_COLUMNS = List.of("tribe_image", "tribe_title", "tribe_category_id", "tribe_description",
            "tribe_seen_by", "tribe_auto_join", "tribe_view_type");

    private Map<String, Object> tribe(String id) {
        Map<String, Object> tribe = store.tribes.get(id);
        check(tribe != null, "Tribe not found");
        return tribe;
    }

    private Map<String, Object> myTribe(Call c, String id) {
        Map<String, Object> tribe = tribe(id);
        check(s(tribe, "tribe_author_id").equals(c.user.id), "Only the tribe's creator can do this");
        return tribe;
    }

    private Map<String, Object> membership(String tribeId, String userId) {
        return first(store.tribeMembers, m -> s(m, "tm_relation_id").equals(tribeId) && s(m, "tm_member_id").equals(userId));
    }

    private boolean isMember(Map<String, Object> tribe, String userId) {
        return s(membership(s(tribe, "tribe_id"), userId), "tm_request_status").equals("Accepted");
    }

    private int memberCount(String tribeId) {
        return where(store.tribeMembers, m -> s(m, "tm_relation_id").equals(tribeId) && s(m, "tm_request_status").equals("Accepted")).size();
    }

    /** The tribe as TribeDetail: with its image URL, creator and category name. */
    private Map<String, Object> tribeDetail(Map<String, Object> tribe) {
        Map<String, Object> r = pub(tribe);
        Store.Account author = store.accountById(s(tribe, "tribe_author_id"));
        r.put("image_url", fileUrl(s(tribe, "tribe_image")));
        r.put("user_name", author == null ? "" : author.profile.get("user_name"));
        r.put("user_profile_image", author == null ? "" : profileImageUrl(author));
        r.put("category_name", s(first(categories, k -> s(k, "category_id").equals(s(tribe, "tribe_category_id"))), "category_name"));
        return r;
    }

    /** Tribes passing the filter, newest first, as TribeList rows (join_status: Join, Joined, Pending, Rejected, Blocked). */
    private List<Map<String, Object>> tribeRows(Store.Account viewer, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> tribe : newestFirst(new ArrayList<>(store.tribes.values()))) {
            if (!filter.test(tribe)) continue;
            String id = s(tribe, "tribe_id");
            String status = s(membership(id, viewer.id), "tm_request_status");
            Map<String, Object> r = tribeDetail(tribe);
            r.put("image", r.get("image_url"));
            r.put("member_count", memberCount(id));
            r.put("postCount", where(store.tribePosts.values(), p -> s(p, "tc_tribe_id").equals(id)).size());
            r.put("user_id", tribe.get("tribe_author_id"));
            r.put("join_status", status.isEmpty() ? "Join" : status.equals("Accepted") ? "Joined" : status);
            r.put("tribe_cover_image", tribe.get("tribe_image"));
            r.put("tribe_cover_image_url", r.get("image_url"));
            rows.add(r);
        }
        return rows;
    }

    /** Body: the TRIBE_COLUMNS; add (the creator joins it) or update (the creator only). */
    private Object saveTribe(Call c) {
        Map<String, Object> tribe = c.id == null ? row("tribe_id", store.nextId(), "tribe_author_id", c.user.id, "tribe_is_published", "1",
                "tribe_created_at", Store.now()) : myTribe(c, c.id);
        Map<String, Object> values = new LinkedHashMap<>();
        for (String column : TRIBE_COLUMNS) if (c.id == null || c.json().has(column)) values.put(column, c.str(column));
        check(!s(values, "tribe_title").isEmpty() || c.id != null && !c.json().has("tribe_title"), "Please enter the tribe's title");
        check(!"Private".equals(values.get("tribe_view_type")) || c.user.isPaid(), "Private tribes need a premium membership");
        tribe.putAll(values);
        if (c.id != null) return ok("Tribe updated", tribeDetail(tribe));
        store.tribes.put(s(tribe, "tribe_id"), tribe);
        store.tribeMembers.add(row("tm_id", store.nextId(), "tm_member_id", c.user.id, "tm_relation_id", tribe.get("tribe_id"),
                "tm_request_status", "Accepted", "tm_is_block", "0", "tm_request_message", ""));
        return ok("Tribe created", tribeDetail(tribe));
    }

    /** ?query matches title or description; tribes for another audience are left out. */
    private Object tribeList(Call c) {
        String query = c.query.getOrDefault("query", "").trim().toLowerCase();
        List<Map<String, Object>> rows = tribeRows(c.user, t -> (s(t, "tribe_author_id").equals(c.user.id)
                || inAudience(c.user, s(t, "tribe_seen_by"), "", ""))
                && (s(t, "tribe_title") + "\n" + s(t, "tribe_description")).toLowerCase().contains(query));
        return ok("Tribes", counted(rows.size(), page(rows, c, 10, false)));
    }

    /** My join requests with ?status, joined with their tribes. */
    private Object myTribeRequests(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : newestFirst(where(store.tribeMembers, m -> s(m, "tm_member_id").equals(c.user.id)
                && s(m, "tm_request_status").equals(c.query.getOrDefault("status", "Pending"))))) {
            Map<String, Object> tribe = store.tribes.get(s(m, "tm_relation_id"));
            if (tribe == null || s(tribe, "tribe_author_id").equals(c.user.id)) continue;
            Map<String, Object> r = pub(m);
            r.putAll(tribeDetail(tribe));
            r.putAll(row("image", r.get("image_url"), "image_id", tribe.get("tribe_image"), "image_author_id", tribe.get("tribe_author_id"),
                    "image_relation_id", tribe.get("tribe_id"), "image_type", "tribe"));
            rows.add(r);
        }
        return ok("Requests", rows);
    }

    /** Members of the tribe with a request status, as TribeUsersList / PendingListResponse rows. */
    private List<Map<String, Object>> members(Map<String, Object> tribe, String status) {
        List<Map<String, Object>> rows = joinAll(where(store.tribeMembers, m -> s(m, "tm_relation_id").equals(s(tribe, "tribe_id"))
                && s(m, "tm_request_status").equals(status)), "tm_member_id");
        for (Map<String, Object> r : rows) {
            r.put("tribe_id", tribe.get("tribe_id"));
            r.put("image", r.get("user_profile_image"));
        }
        return rows;
    }

    private Object joinTribe(Call c) {
        Map<String, Object> tribe = tribe(c.str("tribe_id"));
        String id = s(tribe, "tribe_id");
        Map<String, Object> m = membership(id, c.user.id);
        String status = s(m, "tm_request_status");
        check(!status.equals("Accepted"), "You are already a member");
        check(!status.equals("Pending"), "Request already sent");
        check(!status.equals("Blocked"), "You can't join this tribe");
        if (m == null) {
            m = row("tm_id", store.nextId(), "tm_member_id", c.user.id, "tm_relation_id", id, "tm_is_block", "0");
            store.tribeMembers.add(m);
        }
        boolean auto = s(tribe, "tribe_auto_join").equals("1");
        m.put("tm_request_status", auto ? "Accepted" : "Pending");
        m.put("tm_request_message", name(c.user) + " wants to join " + s(tribe, "tribe_title"));
        if (!auto) notify(c.user, s(tribe, "tribe_author_id"), "Tribe request", "wants to join " + s(tribe, "tribe_title"), id);
        return ok(auto ? "Tribe joined" : "Request sent", m);
    }

    /** The creator accepts, rejects or blocks a member (tm_member_id: the user, or the membership's tm_id). */
    private Object tribeRequestAction(Call c) {
        Map<String, Object> tribe = myTribe(c, c.str("tribe_id"));
        String action = c.str("action");
        check(Set.of("Accepted", "Rejected", "Blocked").contains(action), "Unknown action");
        Map<String, Object> m = first(store.tribeMembers, r -> s(r, "tm_relation_id").equals(s(tribe, "tribe_id"))
                && !s(r, "tm_member_id").equals(c.user.id) && Set.of(s(r, "tm_member_id"), s(r, "tm_id")).contains(c.str("tm_member_id")));
        check(m != null, "Request not found");
        m.put("tm_request_status", action);
        m.put("tm_is_block", action.equals("Blocked") ? "1" : "0");
        if (action.equals("Accepted")) {
            notify(c.user, s(m, "tm_member_id"), "Tribe Accepted", "accepted you into " + s(tribe, "tribe_title"), s(tribe, "tribe_id"));
        }
        Map<String, Object> data = new LinkedHashMap<>(m);
        data.put("action", action);
        return ok("Request " + action.toLowerCase(), data);
    }

    private Object leaveTribe(Call c) {
        Map<String, Object> tribe = tribe(c.id);
        check(!s(tribe, "tribe_author_id").equals(c.user.id), "The creator can't leave the tribe");
        Map<String, Object> m = membership(c.id, c.user.id);
        check(s(m, "tm_request_status").equals("Accepted"), "You are not a member");
        store.tribeMembers.remove(m);
        return ok("You left the tribe", sqlResult(1, 0));
    }

    private Object deleteTribe(Call c) {
        myTribe(c, c.id);
        for (Map<String, Object> post : where(store.tribePosts.values(), p -> s(p, "tc_tribe_id").equals(c.id))) removePost(s(post, "tc_id"));
        store.tribes.remove(c.id);
        store.tribeMembers.removeIf(m -> s(m, "tm_relation_id").equals(c.id));
        return ok("Tribe deleted", c.id);
    }

    private Object tribeNotifications(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : joinAll(newestFirst(where(store.notifications, n -> s(n, "notification_user_id").equals(c.user.id)
                && s(n, "notification_type").startsWith("Tribe"))), "notification_author_id")) {
            Map<String, Object> tribe = store.tribes.get(s(r, "notification_relation_id"));
            if (tribe == null) continue;
            r.put("tribe_id", tribe.get("tribe_id"));
            r.put("tribe_title", tribe.get("tribe_title"));
            rows.add(r);
        }
        return ok("Tribe notifications", rows);
    }

    // tribe posts: TribeMessage rows; a post's likes are its stars (the feed's like stars the post), reactions come over the socket relay

    private Map<String, Object> post(String id) {
        Map<String, Object> post = store.tribePosts.get(id);
        check(post != null, "Post not found");
        return post;
    }

    private List<Map<String, Object>> reacts(String postId) {
        return where(store.tribeReacts, r -> s(r, "tc_react_message_id").equals(postId));
    }

    private Map<String, Object> star(String userId, String postId) {
        return first(store.tribeStars, r -> s(r, "tc_star_author_id").equals(userId) && s(r, "tc_star_message_id").equals(postId));
    }

    private Map<String, Object> postRow(Map<String, Object> post, Store.Account viewer) {
        String id = s(post, "tc_id");
        List<Integer> likedBy = new ArrayList<>();
        for (Map<String, Object> star : where(store.tribeStars, r -> s(r, "tc_star_message_id").equals(id))) {
            Integer user = Integer.valueOf(s(star, "tc_star_author_id"));
            if (!likedBy.contains(user)) likedBy.add(user);
        }
        Map<String, Object> r = joinAll(List.of(post), "tc_author_id").stream().findFirst().orElseGet(() -> pub(post));
        r.put("react", reacts(id));
        r.put("likedUser", likedBy);
        r.put("likeCount", String.valueOf(likedBy.size()));
        r.put("commentCount", String.valueOf(where(store.tribeComments.values(), k -> s(k, "comment_message_id").equals(id)).size()));
        r.put("isStar", star(viewer.id, id) != null);
        return r;
    }

    /** The tribe, its member count, and (for members) ?page of its posts: page 1 the latest 10, oldest first. */
    private Object tribeDetail(Call c) {
        Map<String, Object> tribe = tribe(c.id);
        List<Map<String, Object>> posts = new ArrayList<>();
        if (isMember(tribe, c.user.id)) {
            for (Map<String, Object> post : page(where(store.tribePosts.values(), p -> s(p, "tc_tribe_id").equals(c.id)), c, 10, true)) {
                posts.add(postRow(post, c.user));
            }
        }
        return ok("Tribe detail", row("message", posts, "tribe", tribeDetail(tribe), "count", memberCount(c.id)));
    }

    private Object sendTribePost(Call c) {
        Map<String, Object> tribe = tribe(c.id);
        check(isMember(tribe, c.user.id), "Only members can post");
        check(!c.str("message").isEmpty(), "Please enter a message");
        Map<String, Object> post = row("tc_id", store.nextId(), "tc_author_id", c.user.id, "tc_tribe_id", c.id, "tc_message", c.str("message"),
                "tc_message_type", c.str("message_type").isEmpty() ? "text" : c.str("message_type"), "tc_message_created_at", Store.now(),
                "tc_is_edited", "0", "tc_message_is_replied", "0", "tc_replied_message_id", "", "tribe_chat_replied_message", "",
                "replied_message_user_name", "", "replied_message_user_id", "", "tribe_chat_replied_message_type", "", "tc_post_text", "",
                "tc_message_thumbnail", "");
        store.tribePosts.put(s(post, "tc_id"), post);
        return ok("Message sent", pub(post));
    }

    private Object updateTribePost(Call c) {
        Map<String, Object> post = post(c.id);
        check(s(post, "tc_author_id").equals(c.user.id), "You can only edit your own messages");
        check(!c.str("tc_message").isEmpty(), "Please enter a message");
        post.put("tc_message", c.str("tc_message"));
        if (!c.str("tc_message_type").isEmpty()) post.put("tc_message_type", c.str("tc_message_type"));
        post.put("tc_is_edited", "1");
        return ok("Message updated", row("tc_message", post.get("tc_message")));
    }

    private void removePost(String postId) {
        store.tribePosts.remove(postId);
        Set<Object> comments = new java.util.HashSet<>();
        store.tribeComments.values().removeIf(k -> s(k, "comment_message_id").equals(postId) && comments.add(k.get("comment_id")));
        store.tribeReplies.values().removeIf(r -> comments.contains(r.get("comment_reply_comment_id")));
        store.tribeReacts.removeIf(r -> s(r, "tc_react_message_id").equals(postId));
        store.tribeStars.removeIf(r -> s(r, "tc_star_message_id").equals(postId));
    }

    /** The post's author or the tribe's creator deletes a post with its comments. */
    private Object deleteTribePost(Call c) {
        Map<String, Object> post = post(c.id);
        check(s(post, "tc_author_id").equals(c.user.id) || s(store.tribes.get(s(post, "tc_tribe_id")), "tribe_author_id").equals(c.user.id),
                "You can't delete this post");
        removePost(c.id);
        return ok("Post deleted", c.id);
    }

    /** Stars (or, starred already, unstars) a post for me. */
    private Object starTribePost(Call c) {
        Map<String, Object> post = post(c.str("tc_star_message_id"));
        check(isMember(tribe(s(post, "tc_tribe_id")), c.user.id), "Only members can star messages");
        Map<String, Object> star = star(c.user.id, s(post, "tc_id"));
        if (star != null) {
            store.tribeStars.remove(star);
            return ok("Star removed", star);
        }
        star = row("tc_star_id", store.nextId(), "tc_star_author_id", c.user.id, "tc_star_message_id", post.get("tc_id"),
                "tc_star_tribe_id", post.get("tc_tribe_id"), "tc_star_created_at", Store.now());
        store.tribeStars.add(star);
        return ok("Message starred", star);
    }

    private Object postLikes(Call c) {
        post(c.id);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> star : where(store.tribeStars, r -> s(r, "tc_star_message_id").equals(c.id))) {
            rows.add(row("post_like_id", star.get("tc_star_id"), "post_like_author_id", star.get("tc_star_author_id"),
                    "post_like_post_id", c.id, "post_like_tribe_id", star.get("tc_star_tribe_id"),
                    "post_like_created_at", star.get("tc_star_created_at")));
        }
        return ok("Liked by", joinAll(rows, "post_like_author_id"));
    }

    private List<Map<String, Object>> comments(String postId) {
        return where(store.tribeComments.values(), k -> s(k, "comment_message_id").equals(postId));
    }

    private List<Map<String, Object>> replies(Object commentId) {
        return where(store.tribeReplies.values(), r -> r.get("comment_reply_comment_id").equals(commentId));
    }

    private List<Integer> likers(String key) {
        return new ArrayList<>(store.likes.getOrDefault(key, List.of()));
    }

    /** Comments with their replies nested (CommentListResponse). */
    private Object postComments(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> comment : comments(c.id)) {
            Map<String, Object> r = pub(comment);
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> reply : replies(comment.get("comment_id"))) {
                Map<String, Object> nested = pub(reply);
                nested.put("likedUsers", likers("reply:" + reply.get("comment_reply_id")));
                replies.add(nested);
            }
            r.put("replies", replies);
            r.put("likedUsers", likers("comment:" + comment.get("comment_id")));
            rows.add(r);
        }
        return ok("Comments", rows);
    }

    /** Flat rows (CommentListResponseNew): each comment, then its replies as rows with an empty comment_id. */
    private Object postCommentRows(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> comment : comments(c.id)) {
            Map<String, Object> r = pub(comment);
            r.put("likedUsers", likers("comment:" + comment.get("comment_id")));
            r.put("comment_reply_liked_users", List.of());
            rows.add(r);
            for (Map<String, Object> reply : replies(comment.get("comment_id"))) {
                Map<String, Object> flat = pub(reply);
                flat.put("comment_id", "");
                flat.put("likedUsers", List.of());
                flat.put("comment_reply_liked_users", likers("reply:" + reply.get("comment_reply_id")));
                rows.add(flat);
            }
        }
        return ok("Comments", rows);
    }

    /** Users who like a comment / reply (?query "like"; there is no dislike). */
    private Object commentLikers(Call c, String kind) {
        List<Map<String, Object>> users = new ArrayList<>();
        if (c.query.getOrDefault("query", "like").equals("like")) {
            for (Integer id : likers(kind + c.id)) {
                Store.Account a = store.accountById(String.valueOf(id));
                if (a != null) users.add(row("user_id", a.id, "user_name", a.profile.get("user_name"), "user_profile_image", profileImageUrl(a)));
            }
        }
        return ok("Liked by", users);
    }

    // ---- rewards: dates and the lucky draw ----

    private Object addScreenshot(Call c) {
        Part image = multipart(c).get("image");
        check(image != null && image.data.length > 0, "Please select a file");
        return ok("Screenshot uploaded", row("screenshot_id", store.addFile(c.user, "screenshot", image.filename, image.data).id));
    }

    private Map<String, Object> screenshotRow(Store.StoredFile file, String dateId) {
        return row("screenshot_id", file.id, "screenshot_author_id", file.ownerId, "screenshot_date_id", dateId,
                "screenshot_url", url(file), "screenshot_created_at", file.createdAt);
    }

    /** Registers a date with a match: schedules [{date_day, date_time}], screenshot_ids of my uploaded screenshots. */
    private Object addDate(Call c) {
        Store.Account partner = account(c.str("date_partner_id"));
        check(matched(c.user.id, partner.id), "You can only register a date with a match");
        check(!c.str("date_location").isEmpty(), "Please choose a location");
        List<String> days = new ArrayList<>();
        String time = "";
        JsonElement schedules = c.json().get("schedules");
        for (JsonElement schedule : schedules != null && schedules.isJsonArray() ? schedules.getAsJsonArray() : new com.google.gson.JsonArray()) {
            JsonObject slot = schedule.isJsonObject() ? schedule.getAsJsonObject() : new JsonObject();
            if (!days.contains(text(slot.get("date_day")))) days.add(text(slot.get("date_day")));
            if (time.isEmpty()) time = text(slot.get("date_time"));
        }
        check(!days.isEmpty() && !time.isEmpty(), "Please choose the days and time");
        List<Store.StoredFile> screenshots = new ArrayList<>();
        JsonElement ids = c.json().get("screenshot_ids");
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new com.google.gson.JsonArray()) {
            Store.StoredFile file = store.fileById(text(id));
            check(file != null && file.ownerId.equals(c.user.id) && file.field.equals("screenshot"), "Screenshot not found");
            screenshots.add(file);
        }
        String id = store.nextId();
        Map<String, Object> date = row("date_id", id, "date_author_id", c.user.id, "date_partner_id", partner.id, "date_lat", c.str("date_lat"),
                "date_lng", c.str("date_lng"), "date_location", c.str("date_location"), "date_day", String.join(", ", days), "date_time", time,
                "date_status", "Pending", "date_reg_number", String.format("MDR%06d", Integer.parseInt(id)), "date_room_id", "",
                "date_is_winner", "0", "date_created_at", Store.now());
        List<Map<String, Object>> shots = new ArrayList<>();
        for (Store.StoredFile file : screenshots) shots.add(screenshotRow(file, id));
        date.put("_screenshots", shots);
        store.dates.add(date);
        notify(c.user, partner.id, "Date", "invited you on a date", id);
        return ok("Date registered", row("date", pub(date), "screenShots", shots));
    }

    /** ?myDates=1: dates I am invited to, with who invited; ?myDateInvites=1: dates I registered, with my partner. */
    private Object dateList(Call c) {
        boolean invited = "1".equals(c.query.get("myDates"));
        String mine = invited ? "date_partner_id" : "date_author_id", other = invited ? "date_author_id" : "date_partner_id";
        return ok("Dates", joinAll(newestFirst(where(store.dates, d -> s(d, mine).equals(c.user.id))), other));
    }

    /**
     * The open lucky-draw room accepted dates go into (made when create is set and there is none). It draws the coming
     * Sunday at 20:00, or -Dmeetsy.drawDelay milliseconds after it opens.
     */
    private Map<String, Object> openDateRoom(boolean create) {
        Map<String, Object> room = first(store.dateRooms.values(), r -> s(r, "date_room_status").equals("Active"));
        if (room == null && create) {
            long delay = Long.getLong("meetsy.drawDelay", -1);
            long drawAt = delay >= 0 ? System.currentTimeMillis() + delay : ZonedDateTime.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
                    .withHour(20).truncatedTo(ChronoUnit.HOURS).toInstant().toEpochMilli();
            room = row("date_room_id", store.nextId(), "date_room_author_id", "", "date_room_created_at", Store.now(),
                    "date_room_status", "Active", "date_room_timer", String.valueOf(drawAt / 1000), "_draw_at", drawAt);
            store.dateRooms.put(s(room, "date_room_id"), room);
            socketRelay.emit("dates", "receive_date", row("date_id", room.get("date_room_id")));
        }
        return room;
    }

    /** The newest draw (open, running or finished), as Home learns it on joining the date room; null when none yet. */
    String latestDrawId() {
        synchronized (store) {
            String id = null;
            for (String roomId : store.dateRooms.keySet()) id = roomId;
            return id;
        }
    }

    /** receive_timer: milliseconds left until the draw starts (0 once it has). */
    Map<String, Object> drawTimer(String roomId) {
        synchronized (store) {
            Map<String, Object> room = store.dateRooms.get(roomId);
            if (room == null) return null;
            long left = s(room, "date_room_status").equals("Active") ? (long) room.get("_draw_at") - System.currentTimeMillis() : 0;
            return row("room_id", roomId, "remainingTime", (int) Math.max(0, left));
        }
    }

    /** show_rotation: where the draw is (Started while its timer runs, then Running/Stopped per round, Finished). */
    @SuppressWarnings("unchecked")
    Map<String, Object> rotationStatus(String roomId) {
        synchronized (store) {
            Map<String, Object> room = store.dateRooms.get(roomId);
            if (room == null) return null;
            Object current = room.get("_rotation");
            return current != null ? (Map<String, Object>) current : row("date_room_id", roomId, "draw_status", "Started",
                    "draw_current_count", "0", "draw_max_count", String.valueOf(Math.min(DRAW_WINNERS, drawEntries(roomId).size())));
        }
    }

    /** The room's accepted dates not drawn yet. */
    private List<Map<String, Object>> drawEntries(String roomId) {
        return where(store.dates, d -> s(d, "date_room_id").equals(roomId) && s(d, "date_status").equals("Accepted")
                && s(d, "date_is_winner").equals("0"));
    }

    /** Each second: the open draw's room gets its timer; at 0 the draw starts (no more dates join it). */
    private void tickDraws() {
        synchronized (store) {
            for (Map<String, Object> room : store.dateRooms.values()) {
                if (!s(room, "date_room_status").equals("Active")) continue;
                Map<String, Object> timer = drawTimer(s(room, "date_room_id"));
                socketRelay.emit("draw:" + room.get("date_room_id"), "receive_timer", timer);
                if ((int) timer.get("remainingTime") == 0) {
                    room.put("date_room_status", "Running");
                    room.put("_draw_max", Math.min(DRAW_WINNERS, drawEntries(s(room, "date_room_id")).size()));
                    drawClock.execute(() -> drawRound(room, 1));
                }
            }
        }
    }

    /** Round n spins the wheel, then stops on a date picked at random among the participants not drawn yet; then the next round. */
    private void drawRound(Map<String, Object> room, int round) {
        synchronized (store) {
            String max = String.valueOf(room.get("_draw_max"));
            if (round > (int) room.get("_draw_max")) {
                room.put("date_room_status", "Finished");
                rotate(room, row("draw_status", "Finished", "draw_current_count", max, "draw_max_count", max));
                return;
            }
            rotate(room, row("draw_status", "Running", "draw_current_count", String.valueOf(round), "draw_max_count", max));
        }
        drawClock.schedule(() -> {
            synchronized (store) {
                List<Map<String, Object>> entries = drawEntries(s(room, "date_room_id"));
                Map<String, Object> date = entries.get(new java.util.Random().nextInt(entries.size()));
                date.put("date_is_winner", "1");
                date.put("_won_round", round);
                Map<String, Object> winner = drawRow(date);
                winner.putAll(row("draw_status", "Stopped", "draw_current_count", String.valueOf(round),
                        "draw_max_count", String.valueOf(room.get("_draw_max")), "user_name", winner.get("u2_user_name"),
                        "profile_image", winner.get("user2_profile_image"), "country_name", winner.get("user2_country_name")));
                rotate(room, winner);
            }
            drawClock.schedule(() -> drawRound(room, round + 1), WINNER_SHOWN_MILLIS, TimeUnit.MILLISECONDS);
        }, SPIN_MILLIS, TimeUnit.MILLISECONDS);
    }

    private void rotate(Map<String, Object> room, Map<String, Object> status) {
        status.put("date_room_id", room.get("date_room_id"));
        room.put("_rotation", status);
        socketRelay.emit("draw:" + room.get("date_room_id"), "show_rotation", status);
    }

    /** The invited partner accepts (the date enters the open lucky draw) or rejects. */
    private Object updateDate(Call c) {
        Map<String, Object> date = first(store.dates, d -> s(d, "date_id").equals(c.str("date_id")) && s(d, "date_partner_id").equals(c.user.id));
        check(date != null, "Date not found");
        String status = c.str("date_status");
        check(status.equals("Accepted") || status.equals("Rejected"), "Unknown status");
        check(s(date, "date_status").equals("Pending"), "This date was already answered");
        date.put("date_status", status);
        if (status.equals("Accepted")) date.put("date_room_id", openDateRoom(true).get("date_room_id"));
        notify(c.user, s(date, "date_author_id"), "Date", status.toLowerCase() + " your date invitation", s(date, "date_id"));
        return ok("Date " + status.toLowerCase(), pub(date));
    }

    /** A date joined with both users (u1: who registered it, u2: the partner). */
    private Map<String, Object> drawRow(Map<String, Object> date) {
        Map<String, Object> r = pub(date);
        for (String[] user : new String[][]{{"u1_", "user1_", "date_author_id"}, {"u2_", "user2_", "date_partner_id"}}) {
            Store.Account a = store.accountById(s(date, user[2]));
            r.put(user[0] + "user_id", s(date, user[2]));
            r.put(user[0] + "user_email", a == null ? "" : a.email);
            r.put(user[0] + "user_name", a == null ? "" : a.profile.get("user_name"));
            r.put(user[1] + "profile_image", a == null ? "" : profileImageUrl(a));
            r.put(user[1] + "country_name", a == null ? "" : a.profile.getOrDefault("user_country_name", ""));
        }
        return r;
    }

    private Object drawInfo(Call c) {
        Map<String, Object> room = store.dateRooms.get(c.id);
        check(room != null, "Draw not found");
        List<Map<String, Object>> participants = new ArrayList<>(), winners = new ArrayList<>(), recentWinners = new ArrayList<>();
        for (Map<String, Object> date : store.dates) {
            boolean winner = s(date, "date_is_winner").equals("1");
            if (s(date, "date_room_id").equals(c.id) && !winner) participants.add(drawRow(date));
            if (winner) recentWinners.add(0, drawRow(date));
        }
        // the winners in the order the wheel drew them (the screen reveals them one by one)
        List<Map<String, Object>> drawn = where(store.dates, d -> s(d, "date_room_id").equals(c.id) && s(d, "date_is_winner").equals("1"));
        drawn.sort(Comparator.comparingInt(d -> (int) d.getOrDefault("_won_round", 0)));
        for (Map<String, Object> date : drawn) winners.add(drawRow(date));
        participants.addAll(winners);
        return ok("Draw", row("comment", where(store.drawComments, k -> s(k, "comment_room_id").equals(c.id)), "date", pub(room),
                "participant", participants, "winnerData", winners, "recentWinners", recentWinners,
                "activeUserCount", socketRelay.clientCount("draw:" + c.id)));
    }

    // ---- purchases: granted only for an account a test set paid ----

    private Object validateSubscription(Call c) {
        if (!c.user.isPaid()) return fail("Purchase could not be verified");
        c.user.paidUntil = Math.max(c.user.paidUntil, System.currentTimeMillis()) + Store.MEMBERSHIP_MILLIS;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subscription_id", Integer.parseInt(store.nextId()));
        data.put("subscription_author_id", Integer.parseInt(c.user.id));
        data.put("subscription_product_id", c.str("productId"));
        data.put("subscription_time", (int) (System.currentTimeMillis() / 1000));
        return ok("Subscription added", data);
    }

    private Object validateCoins(Call c) {
        if (!c.user.isPaid()) return fail("Purchase could not be verified");
        Integer credits = COIN_PRODUCTS.get(c.str("productId"));
        if (credits == null) return fail("Unknown product");
        c.user.coins += credits;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subscription_id", Integer.parseInt(store.nextId()));
        data.put("subscription_author_id", Integer.parseInt(c.user.id));
        data.put("subscription_product_id", c.str("productId"));
        data.put("subscription_time", (int) (System.currentTimeMillis() / 1000));
        return ok(credits + " credits added", data);
    }

    private Object validateVerification(Call c) {
        if (!c.user.isPaid()) return fail("Purchase could not be verified");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", store.nextId());
        data.put("author_id", c.user.id);
        data.put("package_name", c.str("packageName"));
        data.put("product_id", c.str("productId"));
        data.put("product_name", "Profile verification");
        data.put("status", "1");
        data.put("token", c.str("purchaseToken"));
        data.put("created_at", Store.now());
        return ok("Verification payment added", data);
    }

    // ---- plumbing ----

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("files/")) {
                serveFile(exchange, path.substring(6));
                return;
            }
            Route route = routes.get(method + " " + path);
            String id = null;
            int slash = path.lastIndexOf('/');
            if (route == null && slash > 0) {
                route = routes.get(method + " " + path.substring(0, slash) + "/{id}");
                id = URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8);
            }
            if (route == null) {
                send(exchange, 404, fail("No such endpoint: " + method + " " + path));
                return;
            }
            Call call = new Call(exchange, exchange.getRequestBody().readAllBytes(), query(exchange.getRequestURI().getRawQuery()));
            call.id = id;
            Object result;
            synchronized (store) {
                if (route.auth) {
                    call.user = store.byAccessToken(bearer(exchange));
                    if (call.user == null) throw new HttpError(401, "Session expired");
                }
                result = route.handler.handle(call);
            }
            send(exchange, 200, result);
        } catch (HttpError e) {
            send(exchange, e.code, fail(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, fail(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        header = header.trim();
        return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 1);
        envelope.put("message", message);
        envelope.put("data", data);
        return envelope;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 0);
        envelope.put("message", message);
        return envelope;
    }

    private Map<String, Object> tokens(Store.Account account) {
        String[] tokens = store.issueTokens(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", tokens[0]);
        data.put("refresh_token", tokens[1]);
        return data;
    }

    private static JsonObject data(String name) {
        try (InputStream in = MeetsyBackend.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the classpath");
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            data.remove("_about");
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) return "";
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
