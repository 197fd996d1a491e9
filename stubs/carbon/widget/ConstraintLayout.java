// Stand-in for Carbon's ConstraintLayout (tk.zielony:carbon), which no registry here serves.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plain androidx.constraintlayout.widget.ConstraintLayout, without Carbon's shadows, rounded
 * corners and ripples.
 */
public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
