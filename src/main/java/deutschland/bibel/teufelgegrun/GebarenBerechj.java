package deutschland.bibel.teufelgegrun;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import deutschland.bibel.BaseActivity;
import deutschland.bibel.R;
import deutschland.bibel.aypvcfliege.JungeFurste;

import helpers.Prefs;

/**
 * Verification: confirming records it and hands the toolbar's "Action" back to JungeFurste.
 */
public class GebarenBerechj extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button confirm = new Button(this);
        confirm.setText(R.string.bestaetigen);
        confirm.setOnClickListener(v -> {
            Prefs.INSTANCE.setVerified(this, true);
            startService(new Intent(this, JungeFurste.class).setAction(getIntent().getStringExtra("Action")));
            finish();
        });
        setContentView(confirm);
    }
}
