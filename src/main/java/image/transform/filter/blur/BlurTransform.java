package image.transform.filter.blur;

import android.graphics.Bitmap;

import imaging.transform.bitmap.filter.ImageTransformation;

/**
 * Blurs the bitmap: shrinks it by sampling, then box-blurs it with the radius (in px of the
 * shrunk bitmap), horizontally and vertically.
 */
public class BlurTransform extends ImageTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransform(int radius, int sampling) {
        this.radius = radius;
        // A sampling value below 1 becomes 1, which keeps the division in transform defined.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        // Each side is at least 1 px. For example, 50x30 with sampling 4 gives 12x7.
        int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        // The first pass runs along rows (step 1, rows w apart), and the second runs along columns
        // (step w, columns 1 apart).
        px = pass(px, w, h, 1, w);
        px = pass(px, h, w, w, 1);
        // The result keeps the shrunk size, w by h.
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Averages each pixel with its neighbours along one direction (step), line by line. */
    private int[] pass(int[] in, int length, int lines, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels summed, so with
                // radius 2 the pixel at i = 0 averages 3 pixels.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int c = in[base + k * step];
                    // An unsigned shift keeps alpha from being sign-extended.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                // Each channel is averaged on its own, colour and alpha alike.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
