/*
 * Handles taps on the toolbar notification buttons on a worker thread. It logs and stores the
 * incoming action, then, unless a required verification is still pending, maps the action to the
 * activity it opens, adding the stored daily verse as extras for Daily. When verification is
 * required and not yet done, GebarenBerechj is opened instead, carrying the action.
 */
package deutschland.bibel.aypvcfliege;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import deutschland.bibel.SuchteHasse;
import deutschland.bibel.teufelgegrun.GebarenBerechj;
import deutschland.bibel.teufelgegrun.HbyvuGekauft;
import deutschland.bibel.teufelgegrun.JedermaVornah;
import deutschland.bibel.teufelgegrun.TempelEinerle;
import deutschland.bibel.teufelgegrun.WillstMitnich;

import java.util.ArrayList;

import helpers.Analytics;
import helpers.Prefs;

public class JungeFurste extends IntentService {
    private final Analytics analytics;
    private final Prefs prefs;

    public JungeFurste() {
        super("notificationIntentService");
        this.analytics = Analytics.INSTANCE;
        this.prefs = Prefs.INSTANCE;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        Intent actionIntent = null;
        String action = null;

        if (intent != null) {
            action = intent.getAction();
            analytics.logEvent(context,"Toolbar","Action", action);
        }

        // The action is saved even when null; with SharedPreferences, putting a null string
        // removes the ExtraData key.
        prefs.getPreferences(context).edit().putString("ExtraData", action).apply();

        if (action != null) {
            if (!prefs.isVerified(context) && prefs.isVerificationRequired(context)) {
                // Route through GebarenBerechj first, passing the requested action along
                actionIntent = new Intent(context, GebarenBerechj.class);
                actionIntent.putExtra("Action", action);
            } else {
                switch (action) {
                    case "Daily":
                        actionIntent = new Intent(context, HbyvuGekauft.class);
                        // The daily verse is a flat list read by position: entries 0, 1, 2, 3, 4,
                        // 5 and 7 become ChapQuant, v_text, b_id, b_name, v_number, c_number and
                        // imgBg, and entry 6 is not read. A non-empty list needs at least eight
                        // entries, with numbers at 0, 2, 4, 5 and 7, or get or parseInt throws.
                        final ArrayList<String> dailyVerse = prefs.getStringList(context, "dailyVerse");
                        if (!dailyVerse.isEmpty()) {
                            int chapQuant = Integer.parseInt(dailyVerse.get(0));
                            String vText = dailyVerse.get(1);
                            int bId = Integer.parseInt(dailyVerse.get(2));
                            String bName = dailyVerse.get(3);
                            int vNum = Integer.parseInt(dailyVerse.get(4));
                            int cNum = Integer.parseInt(dailyVerse.get(5));
                            int bgColour = Integer.parseInt(dailyVerse.get(7));

                            actionIntent.putExtra("ChapQuant", chapQuant);
                            actionIntent.putExtra("v_text", vText);
                            actionIntent.putExtra("b_name", bName);
                            actionIntent.putExtra("v_number", vNum);
                            actionIntent.putExtra("c_number", cNum);
                            actionIntent.putExtra("b_id", bId);
                            actionIntent.putExtra("imgBg", bgColour);
                            actionIntent.putExtra("vpjsuoGzsxp", "Daily");
                        }
                        break;
                    // Random opens the same screen as Daily but with no extras; an empty
                    // dailyVerse list leaves Daily in that state too.
                    case "Random":
                        actionIntent = new Intent(context, HbyvuGekauft.class);
                        break;
                    case "Remember":
                        actionIntent = new Intent(context, TempelEinerle.class);
                        break;
                    case "Notes":
                        actionIntent = new Intent(context, JedermaVornah.class);
                        break;
                    case "Favorites":
                        actionIntent = new Intent(context, WillstMitnich.class);
                        break;
                    case "Settings":
                        actionIntent = new Intent(context, TaugteFriede.class);
                        break;
                    case "Bible":
                        actionIntent = new Intent(context, SuchteHasse.class);
                        break;
                }
            }

            if (actionIntent != null) {
                // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP reuses
                // an existing instance of the target by closing the activities above it. Any other
                // action leaves actionIntent null, so nothing opens.
                actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(actionIntent);
            }
        }
    }
}
