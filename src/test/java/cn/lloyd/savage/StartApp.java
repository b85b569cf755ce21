/*
 * Renders the app's main screen to a PNG file. It builds MainActivity under native graphics at
 * 360×640 dp, xhdpi, and idles the looper. It then draws the window's decor view into a bitmap of
 * the same size. The output path comes from the screen.file system property, or target/screen.png
 * when that is unset.
 */
package cn.lloyd.savage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvatia.singlead.page.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Starts the app: launches MainActivity under Robolectric and saves what it shows to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted work, such as layout and hiding the splash, before the screen is
        // drawn.
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size. At xhdpi, 2 px per dp, a full 360×640 dp window
        // measures 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screen.file", "target/screen.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + out.getAbsolutePath());
    }
}
