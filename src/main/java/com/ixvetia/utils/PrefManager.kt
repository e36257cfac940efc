/*
 * Keeps session data in one private SharedPreferences file: plain values are stored directly,
 * while User, Group, SummaryResponse and generic lists are turned into JSON with Gson and parsed
 * back on read. init must run before any other call, because every method reads the lateinit
 * prefs. Most writes go through edit {}, which applies in the background; saveList alone commits
 * synchronously. clear() wipes every key, including the first-launch flag.
 */
package com.ixvetia.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.google.gson.Gson
import com.ixvetia.data.models.Group
import com.ixvetia.data.models.auth.User
import com.ixvetia.data.models.group.SummaryResponse
import java.lang.reflect.Type

object PrefManager {

    private const val PREF_NAME = "wamu_prefs"
    private const val KEY_AUTH_TOKEN = "auth_token"
    private const val KEY_USER = "user"
    private const val KEY_GROUP = "group"
    private const val KEY_STATE = "state"
    private const val KEY_BIOMETRIC = "biometric"
    private const val KEY_THEME_MODE = "theme_mode"
    private const val KEY_IDENTITY = "identity"
    /**
     * These keys are public so callers can pass them to saveList and getList.
     */
    const val KEY_MEMBERS = "members"
    const val KEY_ROLES = "member_roles"
    const val KEY_INTERVAL = "group_intervals"
    const val KEY_CONTRIBUTIONS = "contributions"
    const val KEY_TRANSACTIONS = "transactions"
    private const val KEY_GROUP_SUMMARY = "group_summary"
    private const val KEY_LANGUAGE = "language"
    private const val KEY_FIRST_LAUNCH = "first_launch"


    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun saveToken(token: String) {
        prefs.edit { putString(KEY_AUTH_TOKEN, token) }
    }

    fun getToken(): String? {
        return prefs.getString(KEY_AUTH_TOKEN, null)
    }

    fun saveUser(user: User) {
        val json = Gson().toJson(user)
        prefs.edit { putString(KEY_USER, json) }
    }

    fun saveGroup(group: Group) {
        val json = Gson().toJson(group)
        prefs.edit { putString(KEY_GROUP, json) }
    }


    fun saveState(state: LOGIN_STATE) {
        prefs.edit { putString(KEY_STATE, state.toString()) }
    }

    fun getState(): String {
        // Falls back to ACTIVE when no state is saved; the result is the enum name, so compare it
        // with LOGIN_STATE.X.toString().
        return prefs.getString(KEY_STATE, LOGIN_STATE.ACTIVE.toString()).toString()
    }

    fun setBiometric(state: Boolean) {
        prefs.edit { putBoolean(KEY_BIOMETRIC, state) }
    }

    fun isBiometric(): Boolean {
        return prefs.getBoolean(KEY_BIOMETRIC, false)
    }

    fun getUser(): User? {
        val json = prefs.getString(KEY_USER, null)
        return if (json != null) Gson().fromJson(json, User::class.java) else null
    }

    fun getGroup(): Group? {
        val json = prefs.getString(KEY_GROUP, null)
        return if (json != null) Gson().fromJson(json, Group::class.java) else null
    }

    fun clear() {
        prefs.edit { clear() }
    }

    fun isLoggedIn(): Boolean {
        // Login is judged only by whether a token key exists, not by its content.
        return getToken() != null
    }

    enum class LOGIN_STATE {
        ACTIVE, PASSWORD
    }

    fun setThemeMode(mode: Int) {
        prefs.edit { putInt(KEY_THEME_MODE, mode) }
    }

    fun getThemeMode(): Int {
        return prefs.getInt(KEY_THEME_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    fun saveIdentity(identity: String) {
        prefs.edit { putString(KEY_IDENTITY, identity) }
    }

    fun getIdentity(): String {
        return prefs.getString(KEY_IDENTITY, "").toString()
    }

    fun <T> saveList(key: String, list: List<T>) {
        val json = Gson().toJson(list)
        // commit = true blocks until the list is written to disk, so a getList right after sees it
        // even if the process dies.
        prefs.edit(commit = true) { putString(key, json) }
    }

    /**
     * The caller must pass the full generic Type, since List<T> is erased at runtime; a missing
     * key yields an empty list rather than null.
     */
    fun <T> getList(key: String, type: Type): List<T> {
        val json = prefs.getString(key, null) ?: return emptyList()
        return Gson().fromJson(json, type)
    }

    fun saveSummary(summary: SummaryResponse) {
        val json = Gson().toJson(summary)
        prefs.edit { putString(KEY_GROUP_SUMMARY, json) }
    }

    fun getSummary(): SummaryResponse? {
        val json = prefs.getString(KEY_GROUP_SUMMARY, null)
        return if (json != null) Gson().fromJson(json, SummaryResponse::class.java) else null
    }

    fun isAdmin(): Boolean{
        // Throws if no user is saved; a roleId below 5 counts as admin, so 4 gives true and 5
        // gives false.
        return getUser()!!.roleId < 5
    }

    fun isFirstLaunch(): Boolean {
        val first = prefs.getBoolean(KEY_FIRST_LAUNCH, true)
        // Reading flips the flag, so only the first call returns true; after clear() the next call
        // returns true again.
        if (first) prefs.edit { putBoolean(KEY_FIRST_LAUNCH, false) }
        return first
    }

    fun saveLanguage(language: String) {
        prefs.edit { putString(KEY_LANGUAGE, language) }
    }

    fun getLanguage(): String {
        // Falls back to "en" when no language is saved.
        return prefs.getString(KEY_LANGUAGE, "en").toString()
    }

}
