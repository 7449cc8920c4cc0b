package deutschland.bibel.teufelgegrun;

import android.os.Bundle;

import deutschland.bibel.BaseActivity;
import deutschland.bibel.aypvcfliege.VerflGestra;

/**
 * Remember: the highlighted verses.
 */
public class TempelEinerle extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(VerflGestra.getInstance().highUri, "v_text");
    }
}
