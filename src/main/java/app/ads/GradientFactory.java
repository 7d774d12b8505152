/*
 * Builds the shader for a ShapeDrawable each time its size changes, so the gradient spans the
 * current bounds. Styles 0 and 1 are vertical linear gradients over the full height with the same
 * five stops and different colors. Any other style is a radial gradient centered in the shape.
 */
package app.ads;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientFactory extends ShapeDrawable.ShaderFactory {
    public final int style;
    public final Object owner;

    public GradientFactory(Object owner, int style) {
        this.style = style;
        this.owner = owner;
    }

    @Override
    public final Shader resize(int width, int height) {
        switch (this.style) {
            case 0:
                return new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, new int[]{-10908144, -6372760, -8343745, -8343745, -10908144}, new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
            case 1:
                return new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, new int[]{-14408668, -10000280, -12763586, -12763586, -14408668}, new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
            default:
                // The center uses integer halves but the radius a float half: width 101 gives
                // center x 50 and radius 50.5.
                return new RadialGradient((float) (width / 2), (float) (height / 2), width / 2.0f, new int[]{-1593835521, 1358954495, 687865855, 150994943, 16777215}, new float[]{0.0f, 0.3f, 0.56f, 0.82f, 1.0f}, Shader.TileMode.CLAMP);
        }
    }
}
