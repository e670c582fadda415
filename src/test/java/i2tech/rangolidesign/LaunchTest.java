package i2tech.rangolidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher intent opens the splash screen, which opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentShowsSplashThenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplicationClass);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, launch).setup().get();

        // The splash waits two seconds on its own thread, then opens home and finishes.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.ibStart).isShown());
    }
}
