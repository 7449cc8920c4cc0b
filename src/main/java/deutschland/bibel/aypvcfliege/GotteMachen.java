/*
 * Runs a foreground service whose notification holds a row of six shortcut buttons. Starting the
 * service, from onCreate or any later onStartCommand, builds the channel and the notification
 * once, guarded by foregroundStarted, and records the toolbar as running in Prefs. Each button
 * sends an action string to JungeFurste, which opens the matching screen; tapping the notification
 * body opens SuchteHasse. onDestroy clears the running flag, and removing the task also disables
 * the toolbar.
 */
package deutschland.bibel.aypvcfliege;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import deutschland.bibel.R;
import deutschland.bibel.SuchteHasse;

import helpers.Analytics;
import helpers.Prefs;

public class GotteMachen extends Service {
    private final Prefs prefs;
    private final Analytics analytics;
    public String channelId;
    /**
     * Set only after startForeground succeeds; while it is false, each start attempt rebuilds and
     * reposts the notification.
     */
    private boolean foregroundStarted;

    public GotteMachen() {
        this.prefs = Prefs.INSTANCE;
        this.analytics = Analytics.INSTANCE;
        this.foregroundStarted = false;
    }

    private void showToolbarNotification(Context context) {
        if (!foregroundStarted) {
            // channelId has to be set first because createNotificationChannel reads it.
            channelId = getPackageName() + ".toolbarService";
            createNotificationChannel();

            Intent notificationIntent = new Intent(context, SuchteHasse.class);
            // The button layout is picked by platform level; the three branches cover every level,
            // so the 0 default is never used.
            int layoutVal = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                layoutVal = R.layout.joseph_bluhte;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutVal = R.layout.fragten_darum;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                layoutVal = R.layout.hallen_meinetw;
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutVal);

            Intent notificationIntent1 = new Intent(this, JungeFurste.class);
            Intent notificationIntent2 = new Intent(this, JungeFurste.class);
            Intent notificationIntent3 = new Intent(this, JungeFurste.class);
            Intent notificationIntent4 = new Intent(this, JungeFurste.class);
            Intent notificationIntent5 = new Intent(this, JungeFurste.class);
            Intent notificationIntent6 = new Intent(this, JungeFurste.class);

            // These action strings are the ones JungeFurste switches on; renaming one on either
            // side stops that button from opening its screen.
            final String ACTION_BIBLE = "Bible";
            final String ACTION_FAVORITES = "Favorites";
            final String ACTION_NOTES = "Notes";
            final String ACTION_DAILY = "Daily";
            final String ACTION_RANDOM = "Random";
            final String ACTION_SETTINGS = "Settings";

            notificationIntent1.setAction(ACTION_BIBLE);
            notificationIntent2.setAction(ACTION_FAVORITES);
            notificationIntent3.setAction(ACTION_NOTES);
            notificationIntent4.setAction(ACTION_DAILY);
            notificationIntent5.setAction(ACTION_RANDOM);
            notificationIntent6.setAction(ACTION_SETTINGS);

            // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is added
            // there; FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent.
            int flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

            // Each button gets its own request code, 0 to 5, and its own action, so the six
            // PendingIntents stay distinct and each click reaches JungeFurste with its own action.
            remoteViews.setOnClickPendingIntent(R.id.yzugingTrachte, PendingIntent.getService(this, 0, notificationIntent1, flag));
            remoteViews.setOnClickPendingIntent(R.id.pagyptiKling, PendingIntent.getService(this, 1, notificationIntent2, flag));
            remoteViews.setOnClickPendingIntent(R.id.pzuvorDerer, PendingIntent.getService(this, 2, notificationIntent3, flag));
            remoteViews.setOnClickPendingIntent(R.id.zpfundEntru, PendingIntent.getService(this, 3, notificationIntent4, flag));
            remoteViews.setOnClickPendingIntent(R.id.lfunfmaWahr, PendingIntent.getService(this, 4, notificationIntent5, flag));
            remoteViews.setOnClickPendingIntent(R.id.dlobenSitze, PendingIntent.getService(this, 5, notificationIntent6, flag));

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(getResources().getString(R.string.bmassGehalt))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentIntent(pendingIntent)
                    .setSound(null)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContent(remoteViews)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(getResources()
                                    .getString(R.string.bmassGehalt)));

            Notification notification = builder.build();
            // Using the same RemoteViews for the expanded view keeps the buttons visible when the
            // notification is expanded.
            notification.bigContentView = remoteViews;

            // If startForeground throws, the error is logged and foregroundStarted stays false, so
            // the next onStartCommand tries again.
            try {
                startForeground(1, notification);
                foregroundStarted = true;
            } catch (Exception e) {
                analytics.logEvent(context, "Tool service", "User country", ("Error: " + e));
            }

            // This runs whether or not startForeground succeeded, and the ErdreicBileam service is
            // then stopped.
            prefs.setToolbarRunning(getApplicationContext(), true);
            stopService(new Intent(this, ErdreicBileam.class));
        }
    }

    /**
     * Creates the notification channel.
     */
    public void createNotificationChannel() {
        // Channels exist only from Android 8; IMPORTANCE_LOW posts the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence name = getPackageName() + ".service";
            final NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);

            // Get the notification manager.
            NotificationManager manager = getSystemService(NotificationManager.class);

            // Create the channel.
            if (manager != null)
                manager.createNotificationChannel(channel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showToolbarNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        prefs.setToolbarRunning(getApplicationContext(), false);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showToolbarNotification(this);
        // A null intent means the system restarted the service after killing it; returning
        // START_NOT_STICKY then stops further restarts, while a normal start asks to be restarted.
        return intent == null ? START_NOT_STICKY : START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app away turns the toolbar off in both flags, unlike onDestroy, which clears
        // only the running flag.
        prefs.setToolbarRunning(getApplicationContext(), false);
        prefs.setToolbarEnabled(getApplicationContext(), false);
    }
}
