package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README: "Start the program"): the backend replacement, then the launcher
 * activity under Robolectric, its host. Prints which screen it reached. Not a test: surefire's
 * default patterns leave it out, and `-Dtest=StartProgram` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        Backend.ensureStarted();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        StringBuilder screen = new StringBuilder("Reached: StartActivity");
        if (activity.findViewById(R.id.ll_privacy_policy).getVisibility() == View.VISIBLE) {
            screen.append(" with the privacy panel (agree / disagree); agree");
            activity.findViewById(R.id.btn_agree).performClick();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            screen.append(", which opened ").append(next.getComponent().getShortClassName());
            Activity shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
            ShadowLooper.idleMainLooper();
            screen.append(shown.isFinishing() ? " (closed again)" : " (showing)");
        }
        System.out.println(screen);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
