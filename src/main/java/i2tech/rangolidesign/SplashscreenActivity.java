/*
 * Shows the splash layout, waits two seconds on a background thread, then opens MainActivity and
 * finishes.
 */
package i2tech.rangolidesign;

import android.content.Intent;
import android.os.Bundle;

public class SplashscreenActivity extends FBAdUtilsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splashscreen);

        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the activity is already finishing after the wait, MainActivity is not started.
            if (!isFinishing()) {
                startActivity(new Intent(SplashscreenActivity.this, MainActivity.class));
                finish();
            }
        }).start();
    }
}
