// Stand-in server's pictures: captcha digits, a user's QR code and placeholder images, as PNG.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

class Images {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** Segments a-g of each digit, drawn as strokes so that no font is needed. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] captcha(String digits, Random random) throws IOException {
        BufferedImage img = new BufferedImage(40 + 36 * digits.length(), 70, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setStroke(new BasicStroke(1));
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(random.nextInt(160) + 60, random.nextInt(160) + 60, random.nextInt(160) + 60));
            g.drawLine(random.nextInt(img.getWidth()), random.nextInt(70), random.nextInt(img.getWidth()), random.nextInt(70));
        }
        g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < digits.length(); i++) {
            int s = SEGMENTS[digits.charAt(i) - '0'];
            int x = 22 + 36 * i, y = 12 + random.nextInt(8), w = 20, h = 20;
            g.setColor(new Color(random.nextInt(80), random.nextInt(80), random.nextInt(120)));
            int[][] lines = {{x, y, x + w, y}, {x + w, y, x + w, y + h}, {x + w, y + h, x + w, y + 2 * h}, {x, y + 2 * h, x + w, y + 2 * h},
                    {x, y + h, x, y + 2 * h}, {x, y, x, y + h}, {x, y + h, x + w, y + h}};
            for (int k = 0; k < 7; k++) if ((s >> k & 1) == 1) g.drawLine(lines[k][0], lines[k][1], lines[k][2], lines[k][3]);
        }
        g.dispose();
        return png(img);
    }

    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(120 + (h & 0x7F), 120 + (h >> 8 & 0x7F), 120 + (h >> 16 & 0x7F)));
        g.fillRect(0, 0, 240, 240);
        g.setColor(new Color(255, 255, 255, 120));
        g.fillOval(60, 60, 120, 120);
        g.dispose();
        return png(img);
    }

    /** A user's QR code, made by ZXing (the library the app's scanner reads codes with). */
    static byte[] qr(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 264, 264);
            BufferedImage img = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) img.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return png(img);
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
