/*
 * Applies the saved night mode, logs that settings were opened from a notification, then opens
 * TaugteFriede and closes itself.
 */
package deutschland.bibel.aypvcfliege;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import deutschland.bibel.BaseActivity;

import helpers.Analytics;

public class WerfeEherne extends BaseActivity {
    int modType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // modType falls back to MODE_NIGHT_NO when no value is saved.
        modType = preferences.getInt("modType", AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(modType);

        Analytics.INSTANCE.logEvent(this, "Settings", "Open", "From notification");

        Intent intent = new Intent(this, TaugteFriede.class);
        // NO_HISTORY keeps TaugteFriede off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
