package com.midevio.phonemannager.ui.main.page.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.FakeCallLogProvider;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contacts tab lists the phone's contacts by pinyin initial; a contact's number dials. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void contactsAreSortedByPinyinAndANumberTapDials() {
        TestSupport.reset();
        TestSupport.signIn("13900000045", "123456", true);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE);
        FakeCallLogProvider.Contacts.install(new Object[]{"张三", "13800000004"}, new Object[]{"李四", "13800000003"},
                new Object[]{"Alice", "13800000002"}, new Object[]{"张三", "13800000001"}, new Object[]{"123", "13800000005"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cy_phone).performClick();
        View view = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactsFragment).findFirst().get().getView();
        RecyclerView list = layout(view.findViewById(R.id.recyclerview));

        // A..Z by the name's pinyin initial, names without a letter ("#") last.
        String[] names = {"Alice", "李四", "张三", "张三", "123"};
        String[] letters = {"A", "L", "Z", "Z", "#"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(list, i, R.id.name));
            assertEquals(letters[i], text(list, i, R.id.letter));
        }
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.letter).getVisibility());

        list.getChildAt(2).findViewById(R.id.user).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), open.getComponent().getClassName());
        UserActivity user = Robolectric.buildActivity(UserActivity.class, open).setup().get();
        RecyclerView numbers = layout(user.findViewById(R.id.userNumberRecyclerView));
        assertEquals(2, numbers.getAdapter().getItemCount());
        assertEquals("13800000001", text(numbers, 0, R.id.number));
        assertEquals("13800000004", text(numbers, 1, R.id.number));

        numbers.getChildAt(1).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000004", call.getDataString());
    }

    @Test
    public void aLongPressHidesTheContact() {
        TestSupport.reset();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        FakeCallLogProvider.Contacts.install(new Object[]{"张三", "13800000004"}, new Object[]{"李四", "13800000003"},
                new Object[]{"Alice", "13800000002"}, new Object[]{"张三", "13800000001"}, new Object[]{"123", "13800000005"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cy_phone).performClick();
        View view = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactsFragment).findFirst().get().getView();
        RecyclerView list = layout(view.findViewById(R.id.recyclerview));

        list.getChildAt(0).findViewById(R.id.user).performLongClick();
        shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.buttonDelete).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("李四", text(layout(list), 0, R.id.name));
    }
}
