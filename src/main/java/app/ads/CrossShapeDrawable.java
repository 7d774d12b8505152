/*
 * Fills an oval shape and then draws an X across it, using the Paint stored at construction rather
 * than the one passed to onDraw.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

public final class CrossShapeDrawable extends ShapeDrawable {
    public final Paint paint;

    public CrossShapeDrawable(OvalShape shape, Paint paint) {
        super(shape);
        this.paint = paint;
    }

    @Override
    public final void onDraw(Shape shape, Canvas canvas, Paint paint) {
        // The base fill is drawn first so that the two lines land on top of it.
        super.onDraw(shape, canvas, paint);
        // Draws an X over the shape, inset by 30% of its size on each side.
        int insetX = (int) (shape.getWidth() * 0.3f);
        // Worked example: a 50 by 40 shape gives insetX 15, right 35, insetY 12 and bottom 28. The
        // lines then run from (15,12) to (35,28) and from (15,28) to (35,12).
        int right = ((int) shape.getWidth()) - insetX;
        int insetY = (int) (shape.getHeight() * 0.3f);
        int bottom = ((int) shape.getHeight()) - insetY;
        canvas.drawLine(insetX, insetY, right, bottom, this.paint);
        canvas.drawLine(insetX, bottom, right, insetY, this.paint);
    }
}
