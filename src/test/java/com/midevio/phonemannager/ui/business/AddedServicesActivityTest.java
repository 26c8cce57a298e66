package com.midevio.phonemannager.ui.business;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.page.mine.MineFragment;
import com.midevio.phonemannager.ui.main.page.mine.MineFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Value-added services: pick one, read its page, send the request. */
@RunWith(RobolectricTestRunner.class)
public class AddedServicesActivityTest {

    @Test
    public void requestingAServiceSendsItsName() {
        TestSupport.reset();
        TestSupport.signIn("13800000050", "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MineFragmentTest.openMine(main);
        MineFragmentTest.tap(mine, R.id.cy_addeddservices);
        AddedServicesActivity services = MineFragmentTest.follow(main, AddedServicesActivity.class);

        services.findViewById(R.id.cy_become_agent).performClick();
        AddedServicesDetailsActivity details = MineFragmentTest.follow(services, AddedServicesDetailsActivity.class);
        assertEquals("成为代理", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());

        details.findViewById(R.id.ry_submit).performClick();
        TestSupport.await(details::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject request = TestSupport.post("test/valueAddedServices", map())
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("成为代理", request.get("type").getAsString());
        assertTrue(request.get("userid").getAsString().length() > 0);
    }
}
