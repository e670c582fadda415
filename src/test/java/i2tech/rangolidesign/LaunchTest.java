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

        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(5 + 1, ((android.view.ViewGroup) main.findViewById(R.id.ibStart).getParent()).getChildCount());
    }
}
