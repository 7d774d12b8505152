/*
 * Builds a radial shadow centred on the drawable: a translucent black disc whose outer band,
 * innerRadius pixels wide, fades to transparent.
 */
package app.ads;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class RadialShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int innerRadius;

    public RadialShaderFactory(int innerRadius) {
        this.innerRadius = innerRadius;
    }

    @Override
    public final Shader resize(int width, int height) {
        // Example: width 200 gives radius 100, and innerRadius 20 puts the middle stop at 0.8. The
        // disc is solid out to 80 px and fades over the last 20 px. The radius comes from the
        // width alone, so the height does not affect the circle's size.
        float radius = width / 2.0f;
        return new RadialGradient(width / 2, height / 2, radius,
                new int[] {0x90000000, 0x90000000, 0},
                new float[] {0.0f, 1.0f - (innerRadius / radius), 1.0f},
                Shader.TileMode.CLAMP);
    }
}
