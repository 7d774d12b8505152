/*
 * Draws two stroked chevrons in the banner colour. One is fixed by the constructor arguments; the
 * other is a copy moved right by the width of the bounds whenever the bounds change.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends Drawable {
    public final Path path;
    public final Path innerArrow;
    public final Paint paint;

    public ArrowDrawable(ArrowHost arrowHost, int strokeWidth, int tipX, int size, int tipY) {
        super();

        Path path = new Path();
        this.path = path;

        Path innerArrow = new Path();
        this.innerArrow = innerArrow;

        Paint paint = new Paint();
        this.paint = paint;

        paint.setColor(((BannerSettings) arrowHost.settings).color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStyle(Paint.Style.STROKE);
        // The chevron points right with its tip at (tipX, tipY). For tipX 20, tipY 15 and size 10,
        // the points are (10,5), (20,15), (10,25).
        path.moveTo((float) (tipX - size), (float) (tipY - size));
        path.lineTo((float) tipX, (float) tipY);
        path.lineTo((float) (tipX - size), (float) (tipY + size));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
        canvas.drawPath(this.innerArrow, this.paint);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // second arrow is the first one shifted to the right edge of the bounds
        this.path.offset((float) bounds.width(), 0.0F, this.innerArrow);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
