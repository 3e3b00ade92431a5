package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for androidx's ConstraintLayout (not on Maven Central): a LinearLayout. */
public class ConstraintLayout extends LinearLayout {
    /**
     * Constraint attributes are ignored and children are placed by LinearLayout rules, unlike
     * androidx, which positions each child by its constraints.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
