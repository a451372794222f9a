/*
 * Walks the app from launch to the main screen twice against a running WalkieServer and saves a
 * PNG of every screen it reaches. run starts the splash with a launcher intent and builds each
 * activity from the intent the one before it started. It gives each screen window focus, lets 300
 * ms pass and renders it, then supplies the wizard input and waits up to 30 s for the next start.
 * Nothing is reset between the two passes, so the second begins with whatever the first stored.
 */
package masih.vahida.privatewalkietalkie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1_2;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_2;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_3;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import walkieserver.WalkieServer;

/** The start command: the stand-in server, then the Android host's part - launch, follow each screen, PNG of each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        // The server is stopped in finally, even if a pass throws.
        WalkieServer server = TestSupport.startServer();
        try {
            TestSupport.prepareDevice();
            run("first-run");
            run("second-run");
        } finally {
            server.stop();
        }
    }

    /** Launches the splash as the launcher does and follows the started screens until the main screen. */
    private static void run(String label) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("masih.vahida.privatewalkietalkie", SplashActivity.class.getName());
        // At most 11 screens per pass. The loop also ends when no further activity was started,
        // because the intent then becomes null.
        for (int step = 1; intent != null && step < 12; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controller.windowFocusChanged(true);
            Activity activity = controller.get();
            TestSupport.pump(300);
            // The file name holds the pass label, the step number and the screen class, e.g.
            // "first-run-1-SplashActivity".
            save(activity, label + "-" + step + "-" + type.getSimpleName());
            System.out.println(label + ": " + type.getSimpleName());
            // The main screen ends the pass; it gets no input.
            if (activity instanceof MainActivity) return;
            userInput(activity);
            Activity current = activity;
            // The result is ignored: on a 30 s timeout getNextStartedActivity returns null and the
            // pass ends quietly.
            TestSupport.waitFor(() -> Shadows.shadowOf(current).peekNextStartedActivity() != null, 30000);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The minimal input a user gives on each wizard page: its own accept / next buttons, a name, an age box. */
    private static void userInput(Activity activity) {
        // Each check matches one wizard screen. Screens not listed here get no input and must
        // start the next screen by themselves.
        if (activity instanceof First_Setting_Activity_1 a) a.continueButton.performClick();
        if (activity instanceof First_Setting_Activity_1_2 a) a.acceptButton.performClick();
        if (activity instanceof First_Setting_Activity_2 a) {
            a.nameField.setText("Walker");
            a.nextButton.performClick();
        }
        if (activity instanceof First_Setting_Activity_3 a) {
            a.young18To25Box.performClick();
            a.nextButton.performClick();
        }
        if (activity instanceof First_Setting_Activity_4 a) a.nextButton.performClick();
    }

    private static void save(Activity activity, String name) throws Exception {
        // Lays the decor view out at a fixed 720x1280 before drawing, so every PNG has the same
        // size whatever display is emulated.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs does nothing if the folder
        // already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
