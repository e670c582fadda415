package i2tech.rangolidesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import utils.Constants;

/**
 * Runs the app's AsyncTasks on the calling thread, and does what a user's finger does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Also points the app's folder, fixed when Constants first loads, and FileProvider's cached
     * roots at this test's external storage.
     */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReflectionHelpers.setStaticField(Constants.class, "storageDirectory",
                Environment.getExternalStorageDirectory() + File.separator + "RangoliDesign");
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap on the row of that adapter position, through the RecyclerView's touch events.
     */
    static void tapRow(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        idle();
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Taps the speed dial's item with that index, as laid out from its menu.
     */
    static void clickSpeedDial(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.fab_speed_dial)).getChildAt(index).performClick();
        idle();
    }

    /**
     * Clicks a button of the latest AlertDialog, such as AlertDialog.BUTTON_POSITIVE.
     */
    static void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The intent a chooser was opened with.
     */
    static Intent chosen(Intent chooser) {
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
