// Stand-in for the Meetsy backend: its in-memory store of accounts, tokens, uploaded files, contact queries and socket posts.
package com.app.meetsy.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final long ACCESS_TOKEN_MILLIS = 60 * 60 * 1000L;
    static final long REFRESH_TOKEN_MILLIS = 30L * 24 * 60 * 60 * 1000L;
    static final long MEMBERSHIP_MILLIS = 30L * 24 * 60 * 60 * 1000L;

    /** Profile fields the app reads as plain strings, with their value on a new account. */
    private static final String[][] NEW_PROFILE = {
            {"user_name", ""}, {"user_display_name", ""}, {"user_dob", ""}, {"user_age", ""}, {"user_number", ""},
            {"user_gender", ""}, {"user_bio", ""}, {"user_self_description", ""}, {"user_height", ""},
            {"user_ethnicity", ""}, {"user_looking_for", ""}, {"user_match", ""}, {"user_occupation", ""},
            {"user_alcoholic_preference", ""}, {"user_smoking_preference", ""}, {"user_children", ""},
            {"user_love_life", ""}, {"user_school", ""}, {"user_story", ""}, {"user_verification_video", ""},
            {"user_lat", ""}, {"user_lng", ""}, {"user_location", ""}, {"user_state", ""}, {"user_country_code", ""},
            {"user_steps", "0"}, {"user_role", "user"}, {"user_is_member", "0"}, {"user_is_pillow", "0"},
            {"user_pillow_thumbnail", ""}, {"user_is_verified", "0"}, {"user_is_all", ""},
            {"user_is_verification_video_requested", "0"}, {"user_selected_distance", ""},
            {"user_selected_country_code", ""}, {"user_selected_gender", ""}, {"user_selected_min_age", ""},
            {"user_selected_max_age", ""}, {"user_device_token", ""}, {"user_sync", "0"}, {"user_other_interest", ""}};

    static final class Account {
        final String id;
        final String email;
        final Map<String, String> profile = new LinkedHashMap<>();
        final List<String> interestIds = new ArrayList<>();
        /** Ice-breaker answers by question id. */
        final Map<String, Map<String, Object>> answers = new LinkedHashMap<>();
        String salt = "";
        String passwordHash = "";
        boolean emailVerified;
        boolean googleLogin;
        String otp = "";
        String resetOtp = "";
        long paidUntil;
        int coins;
        /** When this account liked or rejected someone while unpaid. */
        final List<Long> swipes = new ArrayList<>();

        Account(String id, String email) {
            this.id = id;
            this.email = email;
            for (String[] field : NEW_PROFILE) profile.put(field[0], field[1]);
            profile.put("user_id", id);
            profile.put("user_email", email);
        }

        boolean isPaid() {
            return paidUntil > System.currentTimeMillis();
        }

        /** Swipes made in the last 24 hours. */
        int swipesToday() {
            long since = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
            return (int) swipes.stream().filter(at -> at > since).count();
        }
    }

    static final class StoredFile {
        final String id;
        final String name;
        final String ownerId;
        final String field;
        final byte[] bytes;
        final String createdAt = now();

        StoredFile(String id, String name, String ownerId, String field, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.ownerId = ownerId;
            this.field = field;
            this.bytes = bytes;
        }
    }

    private static final class Token {
        final String accountId;
        long expiresAt;

        Token(String accountId, long expiresAt) {
            this.accountId = accountId;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private final Map<String, Account> accountsById = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    /** The last code mailed to each address. */
    final Map<String, String> mailedOtps = new HashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final List<Map<String, String>> contactQueries = new ArrayList<>();
    final Map<String, Map<String, Object>> tribeComments = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tribeReplies = new LinkedHashMap<>();
    final List<Map<String, Object>> tribeReacts = new ArrayList<>();
    final List<Map<String, Object>> drawComments = new ArrayList<>();
    /** "comment:<id>" / "reply:<id>" to the ids of the users who like it. */
    final Map<String, List<Integer>> likes = new HashMap<>();
    /** The app's tables, rows in insertion order; keys starting with "_" are internal and never sent. */
    final List<Map<String, Object>> profileActions = new ArrayList<>();
    final List<Map<String, Object>> favourites = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> imageLikes = new ArrayList<>();
    final List<Map<String, Object>> requests = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final List<Map<String, Object>> notifications = new ArrayList<>();
    final List<Map<String, Object>> pillowCalls = new ArrayList<>();
    final List<Map<String, Object>> blimpViews = new ArrayList<>();
    final List<Map<String, Object>> blimpLikes = new ArrayList<>();
    final List<Map<String, Object>> blimpFlirts = new ArrayList<>();
    final List<Map<String, Object>> tribeMembers = new ArrayList<>();
    final List<Map<String, Object>> tribeStars = new ArrayList<>();
    final List<Map<String, Object>> dates = new ArrayList<>();
    final Map<String, Map<String, Object>> threads = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> blimps = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tribes = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tribePosts = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> dateRooms = new LinkedHashMap<>();
    private int nextId = 1;

    /** Timestamps as the app reads them (DateTimeUtils): Unix seconds. */
    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    String nextId() {
        return String.valueOf(nextId++);
    }

    Account account(String email) {
        return email == null ? null : accountsByEmail.get(email.trim().toLowerCase());
    }

    Account accountById(String id) {
        return accountsById.get(id);
    }

    java.util.Collection<Account> accounts() {
        return accountsByEmail.values();
    }

    Account createAccount(String email) {
        Account account = new Account(nextId(), email.trim().toLowerCase());
        accountsByEmail.put(account.email, account);
        accountsById.put(account.id, account);
        return account;
    }

    void deleteAccount(Account account) {
        accountsByEmail.remove(account.email);
        accountsById.remove(account.id);
        accessTokens.values().removeIf(t -> t.accountId.equals(account.id));
        refreshTokens.values().removeIf(t -> t.accountId.equals(account.id));
        files.values().removeIf(f -> f.ownerId.equals(account.id));
    }

    void setPassword(Account account, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        account.salt = HexFormat.of().formatHex(salt);
        account.passwordHash = hash(account.salt, password);
    }

    boolean checkPassword(Account account, String password) {
        return !account.passwordHash.isEmpty() && account.passwordHash.equals(hash(account.salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new 4-digit code, delivered the way a mail server would: on the server log. */
    String newOtp(String email) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        mailedOtps.put(email, otp);
        System.out.println("OTP for " + email + ": " + otp);
        return otp;
    }

    /** New access and refresh tokens for the account: {access, refresh}. */
    String[] issueTokens(Account account) {
        long now = System.currentTimeMillis();
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, new Token(account.id, now + ACCESS_TOKEN_MILLIS));
        refreshTokens.put(refresh, new Token(account.id, now + REFRESH_TOKEN_MILLIS));
        return new String[]{access, refresh};
    }

    Account byAccessToken(String token) {
        return byToken(accessTokens, token);
    }

    /** Uses up a refresh token: its account, or null when the token is unknown or expired. */
    Account takeRefreshToken(String token) {
        Account account = byToken(refreshTokens, token);
        refreshTokens.remove(token);
        return account;
    }

    void expireAccessToken(String token) {
        Token t = accessTokens.get(token);
        if (t != null) t.expiresAt = 0;
    }

    private Account byToken(Map<String, Token> tokens, String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.expiresAt <= System.currentTimeMillis()) return null;
        return accountsById.get(t.accountId);
    }

    String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    StoredFile addFile(Account owner, String field, String originalName, byte[] bytes) {
        String id = nextId();
        String extension = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0) extension = originalName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        StoredFile file = new StoredFile(id, id + "_" + field + extension, owner.id, field, bytes);
        files.put(file.name, file);
        return file;
    }

    /** Removes the owner's file with this id; false when there is none. */
    boolean removeFile(Account owner, String id) {
        for (Iterator<StoredFile> it = files.values().iterator(); it.hasNext(); ) {
            StoredFile file = it.next();
            if (file.id.equals(id) && file.ownerId.equals(owner.id)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    void removeFiles(Account owner, String field) {
        files.values().removeIf(f -> f.ownerId.equals(owner.id) && f.field.equals(field));
    }

    List<StoredFile> files(Account owner, String field) {
        List<StoredFile> result = new ArrayList<>();
        for (StoredFile file : files.values()) {
            if (file.ownerId.equals(owner.id) && file.field.equals(field)) result.add(file);
        }
        return result;
    }

    StoredFile fileById(String id) {
        for (StoredFile file : files.values()) if (file.id.equals(id)) return file;
        return null;
    }

    StoredFile latestFile(Account owner, String field) {
        List<StoredFile> list = files(owner, field);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
