package deutschland.bibel.aypvcfliege;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceFragmentCompat;

import deutschland.bibel.BaseActivity;
import deutschland.bibel.R;

/**
 * Settings: the toolbar switch, which starts and stops GotteMachen, and the app's version.
 */
public class TaugteFriede extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new Settings()).commit();
    }

    public static class Settings extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.einstellungen, rootKey);
            findPreference("toolbarEnabled").setOnPreferenceChangeListener((preference, on) -> {
                Context context = requireContext();
                Intent toolbar = new Intent(context, GotteMachen.class);
                if ((Boolean) on)
                    ContextCompat.startForegroundService(context, toolbar);
                else
                    context.stopService(toolbar);
                return true;
            });
        }
    }
}
