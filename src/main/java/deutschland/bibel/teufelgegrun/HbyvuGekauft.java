package deutschland.bibel.teufelgegrun;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import deutschland.bibel.BaseActivity;
import deutschland.bibel.R;

import helpers.BibleDatabase;

/**
 * One verse with its reference: the one in the extras over their background colour, else one
 * picked at random.
 */
public class HbyvuGekauft extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vers);
        Intent intent = getIntent();

        if (intent.hasExtra("v_text")) {
            getWindow().getDecorView().setBackgroundColor(intent.getIntExtra("imgBg", 0));
            show(intent.getStringExtra("v_text"), intent.getStringExtra("b_name"),
                    intent.getIntExtra("c_number", 0), intent.getIntExtra("v_number", 0));
        } else {
            BibleDatabase database = BibleDatabase.getInstance(this);
            database.open();
            try (Cursor verse = database.getRandomVerse()) {
                if (verse.moveToFirst())
                    show(verse.getString(0), verse.getString(1), verse.getInt(2), verse.getInt(3));
            }
        }
    }

    private void show(String text, String book, int chapter, int verse) {
        TextView view = findViewById(R.id.vers);
        view.setText(text + "\n" + book + " " + chapter + "," + verse);
    }
}
