package com.midevio.phonemannager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.midevio.phonemannager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The first start shows the privacy panel; "agree" and later starts lead to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstRunShowsPrivacyThenAgreeOpensLogin() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_privacy_policy).getVisibility());

        activity.findViewById(R.id.btn_agree).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();

        // A later start with no saved login goes straight to sign-in.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.ll_privacy_policy).getVisibility());
        Intent login = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(false, context.getSharedPreferences("Preference", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true));
    }

    /** Leaving the first start for the privacy policy keeps it, so agree is there on return. */
    @Test
    public void firstRunStaysOpenBehindThePolicy() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        controller.pause().stop();
        assertEquals(false, controller.get().isFinishing());
    }
}
