package deutschland.bibel.teufelgegrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.database.sqlite.SQLiteDatabase;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import deutschland.bibel.R;
import deutschland.bibel.aypvcfliege.GesandWeishei;
import deutschland.bibel.aypvcfliege.VerflGestraTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HbyvuGekauftTest {
    private HbyvuGekauft open(Intent intent) {
        return Robolectric.buildActivity(HbyvuGekauft.class, intent).setup().get();
    }

    private String shown(HbyvuGekauft screen) {
        return ((TextView) screen.findViewById(R.id.vers)).getText().toString();
    }

    @Test
    public void showsTheDailyVerseOverItsColour() {
        HbyvuGekauft screen = open(new Intent().putExtra("v_text", "Im Anfang")
                .putExtra("b_name", "1. Mose").putExtra("c_number", 1).putExtra("v_number", 1)
                .putExtra("imgBg", 0xFF336699));
        assertEquals("Im Anfang\n1. Mose 1,1", shown(screen));
        assertEquals(0xFF336699, ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void withoutExtrasShowsARandomVerse() throws Exception {
        SQLiteDatabase database = VerflGestraTest.freshDatabase();
        assertEquals("", shown(open(new Intent())));
        database.execSQL("INSERT INTO verses VALUES (1, 1, 1, 'Im Anfang'), (43, 3, 16, 'Also hat Gott')");
        String verse = shown(open(new Intent()));
        assertTrue(verse, verse.equals("Im Anfang\n1. Mose 1,1") || verse.equals("Also hat Gott\nJohannes 3,16"));
    }

    @Test
    public void gesandWeisheiBoxesEachLineBeforeItsText() {
        GesandWeishei view = new GesandWeishei(RuntimeEnvironment.getApplication(), null);
        view.setText("eins\nzwei");
        view.setLineSpacing(8, 1);
        int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 300, 300);
        List<String> drawn = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(Rect rect, Paint paint) {
                assertEquals(Color.BLACK, paint.getColor() | 0xFF000000);
                assertEquals(200, paint.getAlpha());
                drawn.add("box " + rect.top + "-" + rect.bottom);
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text.subSequence(start, end).toString());
            }
        });
        Layout layout = view.getLayout();
        assertEquals(List.of("box 0-" + (layout.getLineBottom(0) - 8),
                "box " + layout.getLineTop(1) + "-" + layout.getLineBottom(1), "eins", "zwei"), drawn);
    }
}
