package deutschland.bibel.teufelgegrun;

import android.os.Bundle;

import deutschland.bibel.BaseActivity;
import deutschland.bibel.aypvcfliege.VerflGestra;

/**
 * Notes: the reader's notes.
 */
public class JedermaVornah extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(VerflGestra.getInstance().notsUri, "n_text");
    }
}
