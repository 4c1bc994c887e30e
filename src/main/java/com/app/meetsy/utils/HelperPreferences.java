/*
 * Reads and writes the signed-in user's fields in one private SharedPreferences file. get() builds
 * a new wrapper on each call, but every wrapper opens the same file, so a value saved through one
 * wrapper is seen by the others. Each save goes through saveString or saveBoolean with apply(),
 * which updates memory at once and writes to disk in the background. clear() removes every key,
 * tokens included.
 */
package com.app.meetsy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's saved state. Java on purpose: Kotlin callers use both the property form
 * (userId, membership, ...) and the getter form (getUserId(), getMembership(), ...) of the same value.
 */
public class HelperPreferences {

    /**
     * Every key below lives in this one file; renaming the file strands the values already saved.
     */
    private static final String PREFERENCES_NAME = "app.preferences";
    private static final String KEY_USER_ID = "app.user_id";
    private static final String KEY_USER_NAME = "app.user_name";
    private static final String KEY_USER_EMAIL = "app.user_email";
    private static final String KEY_USER_PHONE = "app.user_phone";
    private static final String KEY_USER_PIC = "app.user_pic";
    private static final String KEY_USER_GENDER = "app.user_gender";
    private static final String KEY_MEMBERSHIP = "app.membership";
    private static final String KEY_INTEREST = "app.interest";
    private static final String KEY_SESSION_ID = "app.session_id";
    private static final String KEY_ACCESS_TOKEN = "app.access_token";
    private static final String KEY_REFRESH_TOKEN = "app.refresh_token";

    private final SharedPreferences mPreferences;

    /**
     * MODE_PRIVATE keeps the file readable by this app alone.
     */
    private HelperPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static HelperPreferences get(Context context) {
        return new HelperPreferences(context);
    }

    /**
     * The generic accessors take any key, so callers can store flags alongside the fixed keys.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * apply() returns before the disk write finishes, but a read right after still sees the new
     * value.
     */
    public void saveBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Used by UserPrefsManager to drop the session; after a clear, every getter returns null.
     */
    public void clear() {
        mPreferences.edit().clear().apply();
    }

    /**
     * Each getter returns null when its key was never saved or has been cleared.
     */
    public String getUserId() {
        return mPreferences.getString(KEY_USER_ID, null);
    }

    public void saveUserId(String userId) {
        saveString(KEY_USER_ID, userId);
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, null);
    }

    public void saveUserName(String userName) {
        saveString(KEY_USER_NAME, userName);
    }

    public String getUserEmail() {
        return mPreferences.getString(KEY_USER_EMAIL, null);
    }

    public void saveUserEmail(String email) {
        saveString(KEY_USER_EMAIL, email);
    }

    public void saveUserPhone(String phone) {
        saveString(KEY_USER_PHONE, phone);
    }

    public String getUserProfilePic() {
        return mPreferences.getString(KEY_USER_PIC, null);
    }

    public void saveUserPic(String picUrl) {
        saveString(KEY_USER_PIC, picUrl);
    }

    public String getUserGender() {
        return mPreferences.getString(KEY_USER_GENDER, null);
    }

    public void saveUserGender(String gender) {
        saveString(KEY_USER_GENDER, gender);
    }

    /** "1" while the user has a premium membership, else "0" (null before the first profile load). */
    public String getMembership() {
        return mPreferences.getString(KEY_MEMBERSHIP, null);
    }

    public void saveMembership(String membership) {
        saveString(KEY_MEMBERSHIP, membership);
    }

    public void saveInterest(String interest) {
        saveString(KEY_INTEREST, interest);
    }

    public String get_Session_id() {
        return mPreferences.getString(KEY_SESSION_ID, null);
    }

    public void save_Session_id(String sessionId) {
        saveString(KEY_SESSION_ID, sessionId);
    }

    /**
     * Read by ApplicationGlobal.onCreate into its accessToken field, and by bearer() on every
     * request.
     */
    public String get_access_token() {
        return mPreferences.getString(KEY_ACCESS_TOKEN, null);
    }

    /**
     * Written by ApplicationGlobal.onSaveInPreference together with the refresh token.
     */
    public void save_access_token(String accessToken) {
        saveString(KEY_ACCESS_TOKEN, accessToken);
    }

    public String get_refresh_token() {
        return mPreferences.getString(KEY_REFRESH_TOKEN, null);
    }

    public void save_refresh_token(String refreshToken) {
        saveString(KEY_REFRESH_TOKEN, refreshToken);
    }
}
