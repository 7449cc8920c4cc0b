package deutschland.bibel.teufelgegrun;

import android.os.Bundle;

import deutschland.bibel.BaseActivity;
import deutschland.bibel.aypvcfliege.VerflGestra;

/**
 * Favorites: the favorite verses.
 */
public class WillstMitnich extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(VerflGestra.getInstance().favsUri, "v_text");
    }
}
