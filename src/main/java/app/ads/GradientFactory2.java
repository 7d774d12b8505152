/*
 * Supplies a ShapeDrawable with a vertical linear gradient through the given colours, rebuilt to
 * the drawable's height on each resize.
 */
package app.ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientFactory2 extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public GradientFactory2(int[] colors) {
        this.colors = colors;
    }

    @Override
    public final Shader resize(int width, int height) {
        // Null positions spread the colours evenly from y 0 to y height. CLAMP repeats the edge
        // colours outside that range.
        return new LinearGradient(0, 0, 0, height, this.colors, null,
                Shader.TileMode.CLAMP);
    }
}
