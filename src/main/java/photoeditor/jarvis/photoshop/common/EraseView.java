/*
 * Two ARGB copies of the shared bitmap are kept: original stays read-only as the restore source,
 * and picture is edited in place. onDraw fits picture into the view with one matrix. Each touch is
 * shifted up by strength and mapped back through that matrix's inverse into picture pixels. A DOWN
 * event pushes a copy of picture onto the undo stack and empties the redo stack, so a stroke is
 * every event from one DOWN on. Undo and redo swap the current picture with the top of the other
 * stack.
 */
package photoeditor.jarvis.photoshop.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws BitmapHolder.bitmap and erases it under the brush: manual (1) clears the picture, auto
 * (2) clears colours like the touched one, restore (4) paints the original back; zoom (0) leaves
 * touches alone. Each stroke can be undone (show) and redone (hide).
 */
public class EraseView extends View {
    private Bitmap original;
    private Bitmap picture;
    /**
     * One full-size bitmap per stroke; nothing removes entries except undo, redo and the redo
     * clear on a new stroke.
     */
    private ArrayList<Bitmap> undoStack = new ArrayList<>();
    private ArrayList<Bitmap> redoStack = new ArrayList<>();
    private Matrix matrix = new Matrix();
    private Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Any nonzero mode other than 2 and 4 clears pixels just as 1 does, because paintAt only tests
     * for 4.
     */
    private int mode = 1;
    /**
     * While false, onTouchEvent returns false, so the touch is not consumed and goes on to other
     * handlers.
     */
    private boolean eraseEnabled;
    private int size = 30;
    private int intensity = 30;
    private int strength;
    /**
     * -1 means no touch yet, so onDraw draws no brush ring.
     */
    private float brushX = -1;
    private float brushY = -1;

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.RED);
        if (BitmapHolder.bitmap != null) {
            original = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, false);
            picture = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEraseEnabled(boolean enabled) {
        this.eraseEnabled = enabled;
    }

    /** The brush radius, in picture pixels. */
    public void setSize(int size) {
        this.size = size;
    }

    /** How far a colour may be from the touched one and still be cleared in auto mode. */
    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    /** The brush sits this far above the finger. */
    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getSeekValue() {
        return strength;
    }

    /** Undoes the last stroke. */
    public void show() {
        swap(undoStack, redoStack);
    }

    /** Redoes the last undone stroke. */
    public void hide() {
        swap(redoStack, undoStack);
    }

    /**
     * Does nothing when from is empty, e.g. an undo before any stroke; otherwise the current
     * picture moves onto to and from's top becomes current.
     */
    private void swap(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (!from.isEmpty()) {
            to.add(picture);
            picture = from.remove(from.size() - 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picture == null) {
            return;
        }
        // Uniform fit-centre scale. For example, a 1000x500 picture in a 500x500 view gives 0.5,
        // which leaves a 125-pixel margin above and below.
        float scale = Math.min((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - picture.getWidth() * scale) / 2, (getHeight() - picture.getHeight() * scale) / 2);
        canvas.drawBitmap(picture, matrix, null);
        if (brushX >= 0) {
            // The radius is the brush size scaled to view pixels, so the ring covers the area that
            // paintAt or clearSimilar changes.
            canvas.drawCircle(brushX, brushY, size * scale, ring);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!eraseEnabled || mode == 0 || picture == null) {
            return false;
        }
        // The ring is placed at the offset point in view coordinates before the point is mapped
        // into picture pixels.
        float[] point = {event.getX(), event.getY() - strength};
        brushX = point[0];
        brushY = point[1];
        Matrix inverse = new Matrix();
        // Before the first draw the matrix is still identity, so touches map one to one.
        matrix.invert(inverse);
        inverse.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The snapshot is taken on DOWN only, so the MOVE events of a stroke add none.
            undoStack.add(picture.copy(Bitmap.Config.ARGB_8888, true));
            redoStack.clear();
        }
        if (mode == 2) {
            clearSimilar((int) point[0], (int) point[1]);
        } else {
            paintAt(point[0], point[1]);
        }
        invalidate();
        return true;
    }

    /** Manual clears the picture under the brush; restore paints the original there. */
    private void paintAt(float x, float y) {
        // Both bitmaps share the same size and the shader is unmapped, so restore paints each
        // covered pixel with its own original value.
        if (mode == 4) {
            brush.setXfermode(null);
            brush.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            brush.setShader(null);
            // CLEAR makes every covered pixel fully transparent.
            brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        brush.setStyle(Paint.Style.FILL);
        new Canvas(picture).drawCircle(x, y, size, brush);
    }

    /** Clears the pixels within the brush whose colour is within intensity of the touched one. */
    private void clearSimilar(int x, int y) {
        // Points outside the picture, e.g. a brush lifted above the top edge by strength, change
        // nothing.
        if (x < 0 || y < 0 || x >= picture.getWidth() || y >= picture.getHeight()) {
            return;
        }
        int seed = picture.getPixel(x, y);
        // The box is the brush square clipped to the picture. For example, x=10 with size 30 on a
        // 500-wide picture gives left 0 and width 41.
        int left = Math.max(0, x - size);
        int top = Math.max(0, y - size);
        int width = Math.min(picture.getWidth(), x + size + 1) - left;
        int height = Math.min(picture.getHeight(), y + size + 1) - top;
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, left, top, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // The box is read row by row, so i % width is the column and i / width the row, both
            // made relative to the touch point.
            int dx = left + i % width - x;
            int dy = top + i / width - y;
            int c = pixels[i];
            // Colour distance is the sum of the red, green and blue differences, from 0 to 765,
            // with alpha ignored. For example, seed (200,100,50) and pixel (190,105,50) differ by
            // 15, which intensity 30 clears.
            if (dx * dx + dy * dy <= size * size
                    && Math.abs(Color.red(c) - Color.red(seed)) + Math.abs(Color.green(c) - Color.green(seed))
                    + Math.abs(Color.blue(c) - Color.blue(seed)) <= intensity) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        picture.setPixels(pixels, 0, width, left, top, width, height);
    }
}
