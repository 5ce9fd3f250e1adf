// Stand-in server's pictures: captcha digits, a user's QR code (version 2-L, byte mode) and placeholder images, as PNG.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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

    /** QR code of up to 32 bytes of text: version 2, error correction L, mask 0. */
    static byte[] qr(String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32) throw new IllegalArgumentException("too long for a version 2 code");
        int size = 25;
        boolean[][] dark = new boolean[size][size], fixed = new boolean[size][size];
        for (int[] c : new int[][]{{3, 3}, {size - 4, 3}, {3, size - 4}}) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx, y = c[1] + dy, dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < size && y >= 0 && y < size) set(dark, fixed, x, y, dist != 2 && dist != 4);
                }
            }
        }
        for (int i = 0; i < size; i++) {
            if (!fixed[6][i]) set(dark, fixed, i, 6, i % 2 == 0);
            if (!fixed[i][6]) set(dark, fixed, 6, i, i % 2 == 0);
        }
        for (int dy = -2; dy <= 2; dy++) for (int dx = -2; dx <= 2; dx++) set(dark, fixed, 18 + dx, 18 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        int format = 1 << 3, rem = format;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (format << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(dark, fixed, 8, i, (bits >>> i & 1) == 1);
        set(dark, fixed, 8, 7, (bits >>> 6 & 1) == 1);
        set(dark, fixed, 8, 8, (bits >>> 7 & 1) == 1);
        set(dark, fixed, 7, 8, (bits >>> 8 & 1) == 1);
        for (int i = 9; i < 15; i++) set(dark, fixed, 14 - i, 8, (bits >>> i & 1) == 1);
        for (int i = 0; i < 8; i++) set(dark, fixed, size - 1 - i, 8, (bits >>> i & 1) == 1);
        for (int i = 8; i < 15; i++) set(dark, fixed, 8, size - 15 + i, (bits >>> i & 1) == 1);
        set(dark, fixed, 8, size - 8, true);

        byte[] data = new byte[34];
        int bit = 0;
        bit = put(data, bit, 0b0100, 4);
        bit = put(data, bit, bytes.length, 8);
        for (byte b : bytes) bit = put(data, bit, b & 0xFF, 8);
        bit = put(data, bit, 0, Math.min(4, 34 * 8 - bit));
        bit = (bit + 7) / 8 * 8;
        for (int pad = 0xEC; bit < 34 * 8; pad ^= 0xEC ^ 0x11) bit = put(data, bit, pad, 8);
        byte[] all = new byte[44];
        System.arraycopy(data, 0, all, 0, 34);
        System.arraycopy(reedSolomon(data, 10), 0, all, 34, 10);

        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (fixed[y][x]) continue;
                    boolean on = i < all.length * 8 && (all[i >>> 3] >>> (7 - (i & 7)) & 1) == 1;
                    dark[y][x] = on ^ ((x + y) % 2 == 0);
                    i++;
                }
            }
        }
        int scale = 8, quiet = 4;
        BufferedImage img = new BufferedImage((size + 2 * quiet) * scale, (size + 2 * quiet) * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) if (dark[y][x]) g.fillRect((x + quiet) * scale, (y + quiet) * scale, scale, scale);
        g.dispose();
        return png(img);
    }

    private static void set(boolean[][] dark, boolean[][] fixed, int x, int y, boolean on) {
        dark[y][x] = on;
        fixed[y][x] = true;
    }

    private static int put(byte[] data, int bit, int value, int len) {
        for (int k = len - 1; k >= 0; k--, bit++) if ((value >>> k & 1) == 1) data[bit >>> 3] |= (byte) (0x80 >>> (bit & 7));
        return bit;
    }

    private static byte[] reedSolomon(byte[] data, int degree) {
        byte[] divisor = new byte[degree];
        divisor[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                divisor[j] = (byte) mul(divisor[j] & 0xFF, root);
                if (j + 1 < degree) divisor[j] ^= divisor[j + 1];
            }
            root = mul(root, 2);
        }
        byte[] result = new byte[degree];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, degree - 1);
            result[degree - 1] = 0;
            for (int i = 0; i < degree; i++) result[i] ^= (byte) mul(divisor[i] & 0xFF, factor);
        }
        return result;
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= (y >>> i & 1) * x;
        }
        return z;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
