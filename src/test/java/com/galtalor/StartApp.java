/*
 * Runs the app once on a simulated 360 by 640 dp screen against the backend stub and reports where
 * it ends up. After seeding host state it builds the launcher activity. It then repeatedly idles
 * the main looper and builds whatever activity the current one started, passing that activity its
 * intent. Once no new activity appears before the deadline, it prints the last screen's class and
 * visible texts and saves a PNG of its window.
 */
package com.galtalor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtalor.stub.BackendStub;
import com.galtalor.ui.SplashActivity;
import com.galtalor.utils.PrefsUtils;
import com.galtalor.utils.constant.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (README): the host's part only. It starts the backend stand-in,
 * launches the launcher activity, follows the activities the app starts until it settles, then
 * prints that screen's class and texts and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void run() throws Exception {
        // The port comes from -Dgaltalor.stub.port and defaults to 0 when unset; the origin
        // property is set before any activity is built, so launch code that reads it sees the
        // stub's URL.
        BackendStub server = BackendStub.start(Integer.getInteger("galtalor.stub.port", 0));
        System.setProperty("galtalor.api.origin", server.url());
        // The host's state: the user grants what the app asks, and the guide was passed before
        // unless -Dgaltalor.firstLaunch=true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!Boolean.getBoolean("galtalor.firstLaunch")) PrefsUtils.put(AppConstants.FIRST_LAUNCH_KEY, false);
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first hop gets 15 seconds, and every new activity resets the deadline to 5 seconds
        // from then; if the splash starts an advert at 3 s, the run ends at 8 s unless another
        // activity starts.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Building from the started intent carries its extras over; only the newest
                // activity is followed from here on.
                current = Robolectric.buildActivity(cls, next).setup().get();
                end = System.currentTimeMillis() + 5000;
            }
            // The real-time pause keeps the loop from spinning and gives other threads, such as
            // requests to the stub, time to finish.
            Thread.sleep(50);
        }
        View root = current.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen: " + current.getClass().getName());
        System.out.println("Texts:" + texts);
        // The bitmap takes the laid-out decor size, about 720 by 1280 pixels for 360 by 640 dp at
        // xhdpi's two pixels per dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        server.stop();
    }

    /**
     * Walks the tree depth-first, skipping any view that is not visible along with all its
     * children, and any empty text. Each remaining text goes on its own line, indented by two
     * spaces.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("\n  ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
