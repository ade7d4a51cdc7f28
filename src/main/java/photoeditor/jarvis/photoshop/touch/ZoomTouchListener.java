package photoeditor.jarvis.photoshop.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger pans the touched view; two fingers scale it (and, for stickers, rotate it).
 */
public class ZoomTouchListener implements View.OnTouchListener {
    private boolean rotates;
    private float lastX;
    private float lastY;
    private float startSpacing;
    private float startScale;
    private double startAngle;
    private float startRotation;

    public ZoomTouchListener() {
        this(false);
    }

    protected ZoomTouchListener(boolean rotates) {
        this.rotates = rotates;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(view, event);
                startScale = view.getScaleX();
                startAngle = angle(view, event);
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = startScale * spacing(view, event) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    if (rotates) {
                        view.setRotation(startRotation + (float) Math.toDegrees(angle(view, event) - startAngle));
                    }
                    return true;
                }
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                break;
        }
        // The single finger's last position; after a second finger lifts, panning resumes from here.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /**
     * The two fingers' offset in the parent's coordinates: the event comes in the view's own, which
     * its scale and rotation change with each move.
     */
    private static float[] offset(View view, MotionEvent event) {
        float[] points = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        view.getMatrix().mapPoints(points);
        return new float[] {points[2] - points[0], points[3] - points[1]};
    }

    private static float spacing(View view, MotionEvent event) {
        float[] offset = offset(view, event);
        return (float) Math.hypot(offset[0], offset[1]);
    }

    private static double angle(View view, MotionEvent event) {
        float[] offset = offset(view, event);
        return Math.atan2(offset[1], offset[0]);
    }
}
