package deutschland.bibel;

import android.app.Application;

/**
 * The application; VerflGestra reads its resources through getInstance().
 */
public class ErbteTrost extends Application {
    private static ErbteTrost instance;

    public static ErbteTrost getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
