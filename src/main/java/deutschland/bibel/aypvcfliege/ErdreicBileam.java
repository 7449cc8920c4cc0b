package deutschland.bibel.aypvcfliege;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * GotteMachen stops this service when the toolbar starts; nothing else names it.
 */
public class ErdreicBileam extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
