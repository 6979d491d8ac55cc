// Stand-in for the support library's Palette, which no registry reached here serves: the dark vibrant colour
// is the most common colour with HSL lightness at most 0.45 and saturation at least 0.35.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class Palette {
    private final Integer mDarkVibrantColor;

    private Palette(Integer darkVibrantColor) {
        mDarkVibrantColor = darkVibrantColor;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public int getDarkVibrantColor(int defaultColor) {
        return mDarkVibrantColor != null ? mDarkVibrantColor : defaultColor;
    }

    public static class Builder {
        private final Bitmap mBitmap;

        Builder(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        /**
         * Scans every pixel of the full-size bitmap and counts exact colours; the library's
         * Palette instead quantizes a downscaled copy and scores swatches by saturation, lightness
         * and population.
         */
        public Palette generate() {
            Map<Integer, Integer> counts = new HashMap<>();
            Integer best = null;
            for (int x = 0; x < mBitmap.getWidth(); x++) {
                for (int y = 0; y < mBitmap.getHeight(); y++) {
                    int color = mBitmap.getPixel(x, y) | 0xFF000000;
                    int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
                    float max = Math.max(r, Math.max(g, b)) / 255f, min = Math.min(r, Math.min(g, b)) / 255f;
                    float lightness = (max + min) / 2;
                    float saturation = max == min ? 0 : (max - min) / (1 - Math.abs(2 * lightness - 1));
                    if (lightness <= 0.45f && saturation >= 0.35f
                            && counts.merge(color, 1, Integer::sum) > counts.getOrDefault(best, 0)) {
                        best = color;
                    }
                }
            }
            return new Palette(best);
        }
    }
}
