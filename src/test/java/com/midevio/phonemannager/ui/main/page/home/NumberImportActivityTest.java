package com.midevio.phonemannager.ui.main.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.business.CustomerActivity;
import com.midevio.phonemannager.ui.main.MainActivity;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Numbers from Excel, a picked image (OCR) and pasted text, deduplicated, into the customers. */
@RunWith(RobolectricTestRunner.class)
public class NumberImportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn("13800000025", "123456", true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks an entry of a screen's "+" menu by its name. */
    static void menu(Activity activity, String name) {
        activity.findViewById(R.id.ry_add).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.rv_add_pop);
        items.measure(0, 0);
        items.layout(0, 0, 600, 2000);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i).findViewById(R.id.tv_type);
            if (row != null && name.contentEquals(((TextView) row).getText())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** Answers the file or image request the last click made with the given file. */
    static void pick(Activity activity, File file) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A file outside the cache (the screens copy picked files there). */
    public static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    public static File image(String name, String... lines) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(640, 80 + 70 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 30, 80 + 70 * i);
        }
        g.dispose();
        File file = file(name);
        ImageIO.write(img, "png", file);
        return file;
    }

    @Test
    public void excelAndPhotoNumbersDeduplicatedBecomeCustomers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cy_customer_list).performClick();
        CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        menu(customers, "导入数据");
        Intent next = shadowOf(customers).getNextStartedActivity();
        assertEquals(NumberImportActivity.class.getName(), next.getComponent().getClassName());
        NumberImportActivity screen = Robolectric.buildActivity(NumberImportActivity.class, next).setup().get();

        File xlsx = file("numbers.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = new FileOutputStream(xlsx)) {
            XSSFSheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("13812345678");
            sheet.createRow(1).createCell(0).setCellValue("张三");
            sheet.getRow(1).createCell(1).setCellValue(13912345678d);
            sheet.createRow(2).createCell(1).setCellValue("138 1234 5678");
            book.write(out);
        }
        screen.findViewById(R.id.excelImportBtn).performClick();
        pick(screen, xlsx);
        TestSupport.await(() -> text(screen, R.id.countTextView).equals("共 3 个号码"));

        screen.findViewById(R.id.cameraImportBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        pick(screen, image("photo.png", "Tel: 137-0000-1111"));
        TestSupport.await(() -> text(screen, R.id.countTextView).equals("共 4 个号码"));

        screen.findViewById(R.id.clearDuplicatesBtn).performClick();
        assertEquals("13812345678\n13912345678\n13700001111", text(screen, R.id.numbersEditText));

        screen.findViewById(R.id.confirmBtn).performClick();
        TestSupport.await(screen::isFinishing);
        RecyclerView list = customers.findViewById(R.id.mRecyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("导入成功，共导入3条，重复0条", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyBoxIsRefusedAndPastedTextKeepsOnlyNumbers() {
        NumberImportActivity screen = Robolectric.buildActivity(NumberImportActivity.class).setup().get();
        screen.findViewById(R.id.confirmBtn).performClick();
        assertEquals("请先导入号码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // An empty box takes the clipboard: numbers with spaces, dashes, +86 and area codes are
        // kept, dates, amounts and order numbers dropped, two numbers on one line split.
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("",
                "张三 +86 138-1234-5678，订单 20240101 金额 300\n李四 (0755) 1234 5678 13912345678 13800001111"
                        + "\n客服 400-800-8686 编号 1381234567890123"));
        screen.findViewById(R.id.getPhoneNumBtn).performClick();
        assertEquals("13812345678\n075512345678\n13912345678\n13800001111\n4008008686",
                text(screen, R.id.numbersEditText));
        assertEquals("共 5 个号码", text(screen, R.id.countTextView));

        screen.findViewById(R.id.clearAllBtn).performClick();
        assertEquals("共 0 个号码", text(screen, R.id.countTextView));
    }

    @Test
    public void weChatFileIsReadByWhatItHolds() throws Exception {
        NumberImportActivity screen = Robolectric.buildActivity(NumberImportActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.numbersEditText)).setText("13600000000");
        File txt = file("微信文件");
        Files.write(txt.toPath(), "张三\t13812345678\r\n李四\t13912345678\r\n".getBytes("GBK"));
        screen.findViewById(R.id.wechatImportBtn).performClick();
        pick(screen, txt);
        TestSupport.await(() -> text(screen, R.id.countTextView).equals("共 3 个号码"));
        assertEquals("13600000000\n13812345678\n13912345678", text(screen, R.id.numbersEditText));
    }

    /** A photo taken with the camera is read even when the screen was recreated while the camera was in front. */
    @Test
    public void cameraPhotoIsReadAfterTheScreenIsRecreated() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<NumberImportActivity> controller = Robolectric.buildActivity(NumberImportActivity.class).setup();
        controller.get().findViewById(R.id.cameraImportBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent
                .getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        controller.recreate();
        // the camera app writes the photo where the FileProvider uri points
        Files.copy(image("shot.png", "Tel: 137-0000-1111").toPath(),
                new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath());
        shadowOf(controller.get()).callOnActivityResult(NumberImportActivity.REQUEST_CAMERA, Activity.RESULT_OK, null);
        TestSupport.await(() -> text(controller.get(), R.id.countTextView).equals("共 1 个号码"));
    }
}
