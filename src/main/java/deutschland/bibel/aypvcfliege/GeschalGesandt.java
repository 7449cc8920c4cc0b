/*
 * A Preference that adds no behaviour of its own: each of its three constructors passes its
 * arguments straight to the matching Preference constructor.
 */
package deutschland.bibel.aypvcfliege;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class GeschalGesandt extends Preference {
    public GeschalGesandt(Context context) {
        super(context);
    }

    public GeschalGesandt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeschalGesandt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
