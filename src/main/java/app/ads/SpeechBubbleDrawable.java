/*
 * Paints the whole canvas with a repeating striped tile and then fills a curved path in the banner
 * colour on top. The tile is built once in the constructor. The path is rebuilt in setBounds, so
 * draw relies on setBounds having run first to create it.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class SpeechBubbleDrawable extends Drawable {
    public final Paint shaderPaint;
    public final Paint fillPaint;
    public final DensityMetrics metrics;
    public Path path;

    public SpeechBubbleDrawable(int backgroundColor, int lineColor,
                         BannerConfig config, DensityMetrics metrics) {
        this.metrics = metrics;
        // Example: if dpToPx(4) returns 8 px, the tile is 8 by 8 and each stripe is 1.6 px wide.
        int size = Dimens.dpToPx(4.0f);
        Bitmap bitmap = Bitmap.createBitmap(size, size,
                Bitmap.Config.ARGB_8888);
        Paint linePaint = new Paint();
        linePaint.setColor(lineColor);
        float strokeWidth = size / 5.0f;
        linePaint.setStrokeWidth(strokeWidth);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        float half = size;
        float corner = 0;
        // Diagonal stripes that tile seamlessly when repeated
        canvas.drawLine(corner, half, half, corner, linePaint);
        // The lines through the top-left corner (x + y = 0) and the bottom-right corner (x + y = 2
        // * size) draw the parts of neighbouring stripes that fall inside this tile. Without them,
        // the stripe ends would leave gaps at the tile corners.
        canvas.drawLine(-half, half, half, -half, linePaint);
        canvas.drawLine(corner, half * 2.0f, half * 2.0f, 0, linePaint);
        shaderPaint = new Paint();
        Shader.TileMode tile = Shader.TileMode.REPEAT;
        this.shaderPaint.setShader(
                new BitmapShader(bitmap,
                        tile,
                        tile)
        );
        fillPaint = new Paint(
                Paint.ANTI_ALIAS_FLAG
        );
        // The fill colour comes from the config's settings, which must be a BannerSettings or the
        // cast throws ClassCastException.
        fillPaint.setColor(((BannerSettings) config.settings).color);
    }

    @Override
    public final void draw(Canvas canvas) {
        // drawPaint covers the entire canvas clip with stripes, not just the bounds, and the
        // filled path is drawn over part of it.
        canvas.drawPaint(shaderPaint);
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    /**
     * Alpha and colour filters are ignored, and the paints keep their own settings.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // A new path is built on every bounds change, so the shape follows the current size.
        path = new Path();
        float leftX = (float) left;
        float bottomY = (float) bottom;
        path.moveTo(leftX, bottomY);
        Path path = this.path;
        RectF rect = new RectF();
        DensityMetrics metrics = this.metrics;
        float spread = 30.0f;
        // The oval reaches 30 dp past each side and 50 dp above the top, converted through
        // metrics.
        rect.left = leftX - metrics.toPx(spread);
        float topArc = 50.0f;
        rect.top = (float) top - metrics.toPx(topArc);
        float rightX = (float) right;
        rect.right = rightX + metrics.toPx(spread);
        int bottomDiff = bottom - top;
        // Example: a top of 0 and a bottom of 90 put the oval's lower edge at 60. Integer division
        // truncates, so a height of 100 gives 66.
        rect.bottom = ((float) ((bottomDiff * 2 / 3) + top));
        // Starting at 180 degrees with a negative sweep traces the oval's lower half from its left
        // point to its right point. arcTo joins it to the bottom-left start with a straight line.
        path.arcTo(rect, 180.0f, -180.0f);
        // From the arc's right end, the path goes to the bottom-right corner and back along the
        // bottom edge to the start.
        this.path.lineTo(rightX, bottomY);
        this.path.lineTo(leftX, bottomY);
    }
}
