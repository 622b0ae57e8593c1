/*
 * Static colour helpers operating on packed ARGB ints: alpha compositing of two colours and
 * replacing a colour's alpha.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    static {
        new ThreadLocal<>();
    }

    /**
     * Composites color2 over color1. The result alpha is 255 - (255-a2)(255-a1)/255; for example,
     * an opaque color1 gives 255 whatever color2's alpha is. Each channel is then weighted by both
     * alphas.
     */
    public static int blendColors(int color1, int color2) {
        int alpha1 = Color.alpha(color2);
        int inverseAlpha1 = 255 - alpha1;
        int alpha2 = Color.alpha(color1);
        int r = 255 - (inverseAlpha1 * (255 - alpha2)) / 255;
        return Color.argb(r, blendChannel(Color.red(color1), alpha2, Color.red(color2), alpha1, r), blendChannel(Color.green(color1), alpha2, Color.green(color2), alpha1, r), blendChannel(Color.blue(color1), alpha2, Color.blue(color2), alpha1, r));
    }

    public static int blendChannel(int color1, int alpha1, int color2, int alpha2, int alpha_res) {
        // A fully transparent result would divide by zero, so the channel becomes 0.
        if (alpha_res == 0) {
            return 0;
        }
        return (((255 - alpha1) * (color2 * alpha2)) + ((color1 * 255) * alpha1)) / (alpha_res * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask keeps the low 24 RGB bits and the shift places alpha in the top byte, so
        // withAlpha(0xFF112233, 0x80) gives 0x80112233.
        return (16777215 & color) | (alpha << 24);
    }
}
