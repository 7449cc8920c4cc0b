package helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Bible's books, verses and the reader's favorites, notes and highlights. Each list has an
 * _id column, so a CursorAdapter can show it.
 */
public class BibleDatabase extends SQLiteOpenHelper {
    private static final String[] BOOKS = {"1. Mose", "2. Mose", "3. Mose", "4. Mose", "5. Mose",
            "Josua", "Richter", "Rut", "1. Samuel", "2. Samuel", "1. Könige", "2. Könige",
            "1. Chronik", "2. Chronik", "Esra", "Nehemia", "Ester", "Hiob", "Psalmen", "Sprüche",
            "Prediger", "Hoheslied", "Jesaja", "Jeremia", "Klagelieder", "Hesekiel", "Daniel",
            "Hosea", "Joel", "Amos", "Obadja", "Jona", "Micha", "Nahum", "Habakuk", "Zefanja",
            "Haggai", "Sacharja", "Maleachi", "Matthäus", "Markus", "Lukas", "Johannes",
            "Apostelgeschichte", "Römer", "1. Korinther", "2. Korinther", "Galater", "Epheser",
            "Philipper", "Kolosser", "1. Thessalonicher", "2. Thessalonicher", "1. Timotheus",
            "2. Timotheus", "Titus", "Philemon", "1. Petrus", "2. Petrus", "1. Johannes",
            "2. Johannes", "3. Johannes", "Hebräer", "Jakobus", "Judas", "Offenbarung"};
    private static BibleDatabase instance;
    private SQLiteDatabase database;

    private BibleDatabase(Context context) {
        super(context, "bibel.db", null, 1);
    }

    public static synchronized BibleDatabase getInstance(Context context) {
        if (instance == null)
            instance = new BibleDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE books(b_id INTEGER PRIMARY KEY, b_name TEXT)");
        db.execSQL("CREATE TABLE verses(b_id INTEGER, c_number INTEGER, v_number INTEGER, v_text TEXT)");
        db.execSQL("CREATE TABLE favorites(b_id INTEGER, c_number INTEGER, v_number INTEGER)");
        db.execSQL("CREATE TABLE notes(b_id INTEGER, c_number INTEGER, v_number INTEGER, n_text TEXT)");
        db.execSQL("CREATE TABLE highlights(b_id INTEGER, c_number INTEGER, v_number INTEGER, colour INTEGER)");
        for (int i = 0; i < BOOKS.length; i++)
            db.execSQL("INSERT INTO books VALUES (?, ?)", new Object[]{i + 1, BOOKS[i]});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    public void open() {
        database = getWritableDatabase();
    }

    /** Books from and to, both inclusive, by b_id. */
    public Cursor getBooks(int from, int to) {
        return query("SELECT b_id AS _id, * FROM books WHERE b_id BETWEEN ? AND ? ORDER BY b_id", from, to);
    }

    /** The chapter numbers that book has verses in. */
    public Cursor getChapters(int book) {
        return query("SELECT DISTINCT c_number AS _id, c_number FROM verses WHERE b_id = ? ORDER BY c_number", book);
    }

    public Cursor getVerses(int book, int chapter) {
        return query("SELECT rowid AS _id, * FROM verses WHERE b_id = ? AND c_number = ? ORDER BY v_number", book, chapter);
    }

    public Cursor getFavorites() {
        return marked("favorites");
    }

    public Cursor getNotes() {
        return marked("notes");
    }

    public Cursor getHighlights() {
        return marked("highlights");
    }

    /** One verse picked at random, with its book's name; no row when there are no verses. */
    public Cursor getRandomVerse() {
        return query("SELECT v_text, b_name, c_number, v_number FROM verses JOIN books USING (b_id)"
                + " ORDER BY RANDOM() LIMIT 1");
    }

    /** A table of marked verses, each row with its verse's text. */
    private Cursor marked(String table) {
        return query("SELECT m.rowid AS _id, m.*, v.v_text FROM " + table
                + " m LEFT JOIN verses v USING (b_id, c_number, v_number) ORDER BY m.rowid");
    }

    private Cursor query(String sql, int... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++)
            values[i] = String.valueOf(args[i]);
        return database.rawQuery(sql, values);
    }
}
