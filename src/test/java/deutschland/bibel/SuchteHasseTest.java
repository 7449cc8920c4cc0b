package deutschland.bibel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListView;

import deutschland.bibel.aypvcfliege.GotteMachen;

import helpers.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuchteHasseTest {
    /** The app's start: what the launcher opens, and what it shows, printed. */
    @Test
    public void launcherListsTheBooksAndStartsTheEnabledToolbar() {
        Application app = RuntimeEnvironment.getApplication();
        Prefs.INSTANCE.setToolbarEnabled(app, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SuchteHasse activity = Robolectric.buildActivity(SuchteHasse.class, launch).setup().get();

        ListView books = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < books.getCount(); i++)
            shown.add(((Cursor) books.getItemAtPosition(i)).getString(2));
        System.out.println(activity.getTitle() + ": " + String.join(", ", shown));
        assertEquals(SuchteHasse.class.getName(), launch.getComponent().getClassName());
        assertEquals(66, shown.size());
        assertEquals(GotteMachen.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
