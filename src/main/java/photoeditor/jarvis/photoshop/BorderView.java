/*
 * Draws a white three-pixel stroked outline that follows the view's full bounds.
 */
package photoeditor.jarvis.photoshop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The frame line around a sticker.
 */
final class BorderView extends View {
    private Paint paint = new Paint();

    BorderView(DraggableLayout owner, Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Ending at width−1 and height−1 keeps the rectangle on the last pixel column and row,
        // e.g. 0 to 99 for a 100-pixel width.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
