package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** The app's settings, in the default SharedPreferences that the settings screen shares. */
public class Prefs {
    public static final Prefs INSTANCE = new Prefs();

    public SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setToolbarRunning(Context context, boolean running) {
        getPreferences(context).edit().putBoolean("toolbarRunning", running).apply();
    }

    public void setToolbarEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("toolbarEnabled", enabled).apply();
    }

    public boolean isToolbarEnabled(Context context) {
        return getPreferences(context).getBoolean("toolbarEnabled", false);
    }

    public void setVerified(Context context, boolean verified) {
        getPreferences(context).edit().putBoolean("verified", verified).apply();
    }

    public boolean isVerified(Context context) {
        return getPreferences(context).getBoolean("verified", false);
    }

    public boolean isVerificationRequired(Context context) {
        return getPreferences(context).getBoolean("verificationRequired", false);
    }

    /**
     * The list stored under key as a JSON array string; empty when there is none.
     */
    public ArrayList<String> getStringList(Context context, String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getPreferences(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++)
                list.add(array.getString(i));
        } catch (JSONException e) {
            throw new IllegalStateException("Not a JSON array under " + key, e);
        }
        return list;
    }
}
