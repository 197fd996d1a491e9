/*
 * main runs the single test in this class through JUnitCore, so RobolectricTestRunner sets up the
 * Android environment; it prints each failure's trace and exits with 0 on success, 1 otherwise.
 * start builds HomeActivity through Robolectric's activity controller and drains the main looper
 * in timed passes so server answers can land. It then walks the window's decor view to print the
 * visible texts and renders the same view into a PNG. NATIVE graphics mode makes Bitmap and Canvas
 * draw real pixels instead of Robolectric's shadowed drawing.
 */
package host;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalritor.app.ui.activities.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, at its launcher HomeActivity (with the link in
 * the system property app.link, if any, as an ACTION_VIEW intent), lets the app work for a few
 * seconds against the server that jalritor.server points at, then prints the texts the screen
 * shows and draws the screen into target/home.png. Run it with `mvn -q test-compile exec:exec`
 * (see README); it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // An unset or empty app.link gives no intent at all, rather than an ACTION_VIEW with an
        // empty URI.
        String link = System.getProperty("app.link", "");
        Intent intent = link.isEmpty() ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // decor view is attached and laid out before it is read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Answers from the server arrive on background threads and are handed to the main looper.
        for (int i = 0; i < 50; i++) {
            // Each idle runs what is queued on the paused main looper at that moment, and the
            // sleep gives background threads time to post more; 50 passes of 100 ms allow about
            // five seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View screen = home.getWindow().getDecorView();
        System.out.println("HomeActivity shows:");
        printTexts(screen);
        // A view that was never laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // since FileOutputStream does not create folders.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + png.getPath());
    }

    /**
     * Depth-first in child order, so texts print in tree order; isShown is false when this view or
     * any ancestor is not VISIBLE, so a hidden subtree is skipped whole.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
