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
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                startAngle = angle(event);
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = startScale * spacing(event) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    if (rotates) {
                        view.setRotation(startRotation + (float) Math.toDegrees(angle(event) - startAngle));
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

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static double angle(MotionEvent event) {
        return Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }
}
