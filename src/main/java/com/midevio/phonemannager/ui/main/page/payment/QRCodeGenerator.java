/*
 * Renders a string as a black-and-white QR code bitmap with ZXing and puts it in an ImageView;
 * generateQRCode always asks encodeAsBitmap for a 500 by 500 image.
 */
package com.midevio.phonemannager.ui.main.page.payment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeGenerator {

    /**
     * Returns null when encoding throws WriterException; the caller then passes that null to the
     * ImageView.
     */
    private static Bitmap encodeAsBitmap(String str, int width, int height) {

        Bitmap bitmap = null;
        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(str, BarcodeFormat.QR_CODE, width, height);
            // The pixel size is read back from the matrix rather than taken from width and height.
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Row-major fill: pixel (x, y) sits at y * w + x, e.g. x 3 on row 2 of a 500-wide
                // image is index 1003.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(pixels, 0, w, w, h,
                    Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void generateQRCode(String content, ImageView imageView) {
        try {
            Bitmap qrCodeBitmap = encodeAsBitmap(content,500,500);
            imageView.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
