// Stand-in for Carbon's LinearLayout (tk.zielony:carbon), which no registry here serves.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plain android.widget.LinearLayout, without Carbon's shadows, rounded corners and ripples.
 */
public class LinearLayout extends android.widget.LinearLayout {

    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
