/*
 * Draws a translucent black box behind each laid-out line of a text view, then draws the text over
 * it, so each line reads as a strip as wide as its own text rather than one block.
 */
package deutschland.bibel.aypvcfliege;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GesandWeishei extends AppCompatTextView {
    public GesandWeishei(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // Paints a translucent black box behind every line of text
        if (getLayout() != null) {
            int count = getLayout().getLineCount();
            Rect rect = new Rect();
            final Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setAlpha(200);

            for (int i = 0; i < count; i++) {
                rect.top = getLayout().getLineTop(i);
                rect.left = (int) (getLayout().getLineLeft(i) - 10f);
                rect.right = (int) (getLayout().getLineRight(i)) + 10;
                // Above the last line, the extra line spacing is cut off the box so that
                // neighbouring boxes leave a gap; with spacingAdd 8 and a line bottom of 60, the
                // box stops at 52.
                rect.bottom = (int) (getLayout().getLineBottom(i) - ((i+1) >= count ? 0f : getLayout().getSpacingAdd()));

                canvas.drawRect(rect, paint);
            }
        }

        super.draw(canvas);
    }
}
