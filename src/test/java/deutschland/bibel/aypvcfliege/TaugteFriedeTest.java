package deutschland.bibel.aypvcfliege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import helpers.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaugteFriedeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void toolbarSwitchStartsAndStopsTheToolbar() {
        TaugteFriede screen = Robolectric.buildActivity(TaugteFriede.class).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat)
                screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(2, settings.getListView().getChildCount());
        assertEquals(GeschalGesandt.class, settings.findPreference("version").getClass());
        SwitchPreferenceCompat toolbar = settings.findPreference("toolbarEnabled");

        toolbar.performClick();
        assertTrue(Prefs.INSTANCE.isToolbarEnabled(app));
        assertEquals(GotteMachen.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        toolbar.performClick();
        assertFalse(Prefs.INSTANCE.isToolbarEnabled(app));
        assertEquals(GotteMachen.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void werfeEherneAppliesTheSavedNightModeAndOpensTheSettings() {
        Prefs.INSTANCE.getPreferences(app).edit().putInt("modType", AppCompatDelegate.MODE_NIGHT_YES).apply();
        WerfeEherne trampoline = Robolectric.buildActivity(WerfeEherne.class).setup().get();
        assertTrue(trampoline.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TaugteFriede.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }
}
