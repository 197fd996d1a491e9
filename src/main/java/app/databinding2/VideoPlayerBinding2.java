/*
 * Holds a view, a MyGifVideoPlayer and a button of a video layout, plus a VideoSharePresenter slot
 * for a subclass; the root goes to the superclass as view2, while the field view takes the
 * separate view3 argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.VideoSharePresenter;
import com.jalritor.app.ui.customView.MyGifVideoPlayer;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {
    public final Button button;
    public final MyGifVideoPlayer videoPlayer;
    public final View view;
    protected VideoSharePresenter mViewModel;
    protected VideoPlayerBinding2(Object obj, View view2, int i, View view3, MyGifVideoPlayer myGifVideoPlayer, Button button2) {
        super(obj, view2, i);
        this.view = view3;
        this.videoPlayer = myGifVideoPlayer;
        this.button = button2;
    }
}
