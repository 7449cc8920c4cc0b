package deutschland.bibel.aypvcfliege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import helpers.BibleDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerflGestraTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final VerflGestra uris = VerflGestra.getInstance();

    /** This test's database: the singleton outlives the app of an earlier test. */
    public static SQLiteDatabase freshDatabase() throws ReflectiveOperationException {
        Field instance = BibleDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return BibleDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private List<String> column(Uri uri, String selection, String sortOrder, String column) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(uri, null, selection, null, sortOrder)) {
            while (cursor.moveToNext())
                values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        return values;
    }

    @Test
    public void answersEachPath() throws Exception {
        SQLiteDatabase database = freshDatabase();
        database.execSQL("INSERT INTO verses VALUES (1, 1, 1, 'Im Anfang'), (1, 2, 2, 'Zweiter'),"
                + " (1, 2, 1, 'Erster'), (43, 3, 16, 'Also hat Gott die Welt geliebt')");
        database.execSQL("INSERT INTO favorites VALUES (43, 3, 16)");
        database.execSQL("INSERT INTO notes VALUES (1, 1, 1, 'Schöpfung')");
        database.execSQL("INSERT INTO highlights VALUES (1, 2, 1, 255)");

        assertEquals(66, column(uris.booksUri, null, null, "b_name").size());
        assertEquals(List.of("1", "2"), column(uris.chapsUri, null, "1", "c_number"));
        assertEquals(List.of("3"), column(uris.chapsUri, null, "43", "c_number"));
        assertEquals(List.of("Erster", "Zweiter"), column(uris.versUri, "2", "1", "v_text"));
        assertEquals(List.of("Also hat Gott die Welt geliebt"), column(uris.favsUri, null, null, "v_text"));
        assertEquals(List.of("Schöpfung"), column(uris.notsUri, null, null, "n_text"));
        assertEquals(List.of("Im Anfang"), column(uris.notsUri, null, null, "v_text"));
        assertEquals(List.of("Erster"), column(uris.highUri, null, null, "v_text"));
        assertNull(app.getContentResolver().query(Uri.parse(uris.baseUri + "/psalmen"), null, null, null, null));
    }

    @Test
    public void splitsTheTestamentsAfterMaleachi() {
        List<String> old = column(uris.booksOldUri, null, null, "b_name");
        List<String> neu = column(uris.booksNewUri, null, null, "b_name");
        assertEquals("39 1. Mose-Maleachi", old.size() + " " + old.get(0) + "-" + old.get(38));
        assertEquals("27 Matthäus-Offenbarung", neu.size() + " " + neu.get(0) + "-" + neu.get(26));
    }

    @Test(expected = NumberFormatException.class)
    public void chaptersNeedANumericBook() {
        app.getContentResolver().query(uris.chapsUri, null, null, null, "Johannes");
    }
}
