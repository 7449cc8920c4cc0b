/*
 * Exposes the Bible database read-only through content URIs under the deutschland.bibel authority.
 * query matches the URI to a code, opens the database if needed and returns the cursor for books,
 * chapters, verses, favourites, notes, highlights or one of two book ranges split at pageLimit;
 * delete, insert and update change nothing.
 */
package deutschland.bibel.aypvcfliege;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import deutschland.bibel.ErbteTrost;
import deutschland.bibel.R;

import helpers.BibleDatabase;

public class VerflGestra extends ContentProvider {
    private static VerflGestra instance = null;
    public final String authority = "deutschland.bibel";
    public final String baseUri = "content://" + authority;
    public final Uri booksUri = Uri.parse(baseUri + "/" + "books");
    public final Uri chapsUri = Uri.parse(baseUri + "/" + "chaps");
    public final Uri versUri = Uri.parse(baseUri + "/" + "vers");
    public final Uri favsUri = Uri.parse(baseUri + "/" + "favs");
    public final Uri notsUri = Uri.parse(baseUri + "/" + "nots");
    public final Uri highUri = Uri.parse(baseUri + "/" + "high");
    public final Uri booksOldUri = Uri.parse(baseUri + "/" + "books_old");
    public final Uri booksNewUri = Uri.parse(baseUri + "/" + "books_new");
    /**
     * The numeric codes are what query switches on; high uses 8, so a new path needs an unused
     * code and a case in query.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    {
        uriMatcher.addURI(authority, "books", 1);
        uriMatcher.addURI(authority, "chaps", 2);
        uriMatcher.addURI(authority, "vers", 3);
        uriMatcher.addURI(authority, "favs", 4);
        uriMatcher.addURI(authority, "nots", 5);
        uriMatcher.addURI(authority, "high", 8);
        uriMatcher.addURI(authority, "books_old", 6);
        uriMatcher.addURI(authority, "books_new", 7);
    }

    public static int pageLimit;
    BibleDatabase database;

    public static synchronized VerflGestra getInstance() {
        if (instance == null)
            instance = new VerflGestra();
        return instance;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        database = BibleDatabase.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final int uriType = uriMatcher.match(uri);
        // pageLimit is read again from a string resource on every query and kept in a static
        // field; the resource must hold a decimal integer or parseInt throws.
        pageLimit = Integer.parseInt(ErbteTrost.getInstance().getString(R.string.pdaselbUrsache));

        if (database != null) {
            if (!database.isOpen())
                database.open();
        }

        if (database != null) {
            switch (uriType) {
                case 1:
                    return database.getBooks(0, 100);
                case 2:
                    // For chaps and vers the numbers arrive as text in sortOrder, and for vers
                    // also in selection, rather than as an ordering or a filter; each must parse
                    // as an integer.
                    return database.getChapters(Integer.parseInt(sortOrder));
                case 3:
                    return database.getVerses(Integer.parseInt(sortOrder), Integer.parseInt(selection));
                case 4:
                    return database.getFavorites();
                case 5:
                    return database.getNotes();
                case 8:
                    return database.getHighlights();
                case 6:
                    // The two book ranges split at pageLimit: with pageLimit 39, books_old asks
                    // for getBooks(0, 39) and books_new for getBooks(40, 100).
                    return database.getBooks(0, pageLimit);
                case 7:
                    return database.getBooks((pageLimit + 1), 100);
                default:
                    break;
            }
        }

        // An unknown URI, or a database that was never set in onCreate, yields null.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
