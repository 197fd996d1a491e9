// Stand-in for Carbon's FrameLayout (tk.zielony:carbon), which no registry here serves.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plain android.widget.FrameLayout, without Carbon's shadows, rounded corners and ripples.
 */
public class FrameLayout extends android.widget.FrameLayout {

    public FrameLayout(Context context) {
        super(context);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
