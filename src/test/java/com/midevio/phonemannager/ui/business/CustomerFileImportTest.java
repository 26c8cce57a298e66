package com.midevio.phonemannager.ui.business;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The file import on the customer screen: a picked image or spreadsheet goes to api/task/AppBatchImportByFile. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFileImportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pickedImageIsReadByTheServerIntoCustomers() throws Exception {
        TestSupport.reset();
        TestSupport.signIn("13800000125", "123456", true);
        String userid = MyApplication.getInstance().getLoginRequest(app).getUserid();
        CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class).setup().get();

        File png = NumberImportActivityTest.image("card.png", "Wang 13566667777");
        shadowOf(customers).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.await(() -> "导入成功，共导入1条，重复0条".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject page = TestSupport.post("api/task/GetPageData", map("userid", userid)).getAsJsonObject("data");
        JsonObject row = page.getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("13566667777", row.get("telphone").getAsString());
        assertEquals("Wang", row.get("name").getAsString());
    }

    @Test
    public void pickedSpreadsheetIsImported() throws Exception {
        TestSupport.reset();
        TestSupport.signIn("13800000126", "123456", true);
        CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class).setup().get();

        File xlsx = NumberImportActivityTest.file("customers.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = new FileOutputStream(xlsx)) {
            book.createSheet().createRow(0).createCell(0).setCellValue("13566668888");
            book.write(out);
        }
        shadowOf(customers).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xlsx)));
        TestSupport.await(() -> "导入成功，共导入1条，重复0条".equals(ShadowToast.getTextOfLatestToast()));
    }
}
