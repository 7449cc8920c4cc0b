package deutschland.bibel;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import helpers.Prefs;

public class BaseActivity extends AppCompatActivity {
    protected SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = Prefs.INSTANCE.getPreferences(this);
    }

    /**
     * Shows one column of what the provider answers for uri, a row per line.
     */
    protected void showList(Uri uri, String column) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        ListView list = new ListView(this);
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{column}, new int[]{android.R.id.text1}, 0));
        setContentView(list);
    }
}
