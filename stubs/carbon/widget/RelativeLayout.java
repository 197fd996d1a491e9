// Stand-in for Carbon's RelativeLayout (tk.zielony:carbon), which no registry here serves.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plain android.widget.RelativeLayout, without Carbon's shadows, rounded corners and ripples.
 */
public class RelativeLayout extends android.widget.RelativeLayout {

    public RelativeLayout(Context context) {
        super(context);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
