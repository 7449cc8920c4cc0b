package deutschland.bibel.aypvcfliege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.ViewGroup;

import deutschland.bibel.R;
import deutschland.bibel.SuchteHasse;
import deutschland.bibel.teufelgegrun.GebarenBerechj;
import deutschland.bibel.teufelgegrun.HbyvuGekauft;
import deutschland.bibel.teufelgegrun.JedermaVornah;
import deutschland.bibel.teufelgegrun.WillstMitnich;

import helpers.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ViewGroup startToolbar() {
        GotteMachen service = Robolectric.buildService(GotteMachen.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.bmassGehalt), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getPackageName() + ".toolbarService", notification.getChannelId());
        return (ViewGroup) notification.contentView.apply(app, null);
    }

    private Intent tap(ViewGroup toolbar, int i) {
        toolbar.getChildAt(i).performClick();
        return handle();
    }

    /** Runs JungeFurste on the intent last sent to it; returns what opens. */
    private Intent handle() {
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(JungeFurste.class.getName(), sent.getComponent().getClassName());
        Robolectric.buildIntentService(JungeFurste.class).create().get().onHandleIntent(sent);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        ViewGroup toolbar = startToolbar();
        Class<?>[] screens = {SuchteHasse.class, WillstMitnich.class, JedermaVornah.class,
                HbyvuGekauft.class, HbyvuGekauft.class, TaugteFriede.class};
        for (int i = 0; i < 6; i++) {
            Intent opened = tap(toolbar, i);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertNull(opened.getExtras());
        }
    }

    @Test
    public void dailyCarriesTheStoredVerse() {
        Prefs.INSTANCE.getPreferences(app).edit().putString("dailyVerse",
                "[\"50\", \"Im Anfang\", \"1\", \"1. Mose\", \"3\", \"2\", \"-\", \"255\"]").apply();
        Intent opened = tap(startToolbar(), 3);
        assertEquals("Im Anfang, 1. Mose 2,3 on 255", opened.getStringExtra("v_text") + ", " + opened.getStringExtra("b_name")
                + " " + opened.getIntExtra("c_number", 0) + "," + opened.getIntExtra("v_number", 0) + " on " + opened.getIntExtra("imgBg", 0));
    }

    @Test
    public void unverifiedTapsGoThroughGebarenBerechj() {
        Prefs.INSTANCE.getPreferences(app).edit().putBoolean("verificationRequired", true).apply();
        Intent opened = tap(startToolbar(), 1);
        assertEquals(GebarenBerechj.class.getName(), opened.getComponent().getClassName());
        assertEquals("Favorites", opened.getStringExtra("Action"));

        GebarenBerechj verify = Robolectric.buildActivity(GebarenBerechj.class, opened).setup().get();
        ((ViewGroup) verify.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(verify.isFinishing());
        assertEquals(WillstMitnich.class.getName(), handle().getComponent().getClassName());
    }

    @Test
    public void stoppingClearsRunningAndRemovingTheTaskDisablesTheToolbar() {
        Prefs.INSTANCE.setToolbarEnabled(app, true);
        ServiceController<GotteMachen> service = Robolectric.buildService(GotteMachen.class).create();
        assertTrue(Prefs.INSTANCE.getPreferences(app).getBoolean("toolbarRunning", false));
        service.destroy();
        assertFalse(Prefs.INSTANCE.getPreferences(app).getBoolean("toolbarRunning", true));
        assertTrue(Prefs.INSTANCE.isToolbarEnabled(app));
        service.get().onTaskRemoved(null);
        assertFalse(Prefs.INSTANCE.isToolbarEnabled(app));
    }
}
