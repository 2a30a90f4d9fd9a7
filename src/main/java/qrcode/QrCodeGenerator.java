/*
 * Renders a string as a black-and-white QR bitmap using ZXing: from stores the text, withSize
 * optionally replaces the 256 by 256 default, and toBitmap encodes and draws it.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Draws a text as a QR code (with ZXing): {@code QrCodeGenerator.from(text).withSize(w, h).toBitmap()}. */
public class QrCodeGenerator {

    private final String text;
    private int width = 256;
    private int height = 256;

    private QrCodeGenerator(String text) {
        this.text = text;
    }

    public static QrCodeGenerator from(String text) {
        return new QrCodeGenerator(text);
    }

    public QrCodeGenerator withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Bitmap toBitmap() {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            // The array is sized from the matrix the encoder returns, not from the requested width
            // and height.
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Row-major index: in a 256-wide matrix, x 3 on row 2 lands at 2*256+3 = 515.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Encoding failure surfaces as an unchecked exception, so callers need no catch.
            throw new IllegalArgumentException(e);
        }
    }
}
