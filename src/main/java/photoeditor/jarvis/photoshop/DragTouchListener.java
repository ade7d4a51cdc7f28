/*
 * All gesture state lives in fields of the DraggableLayout, not in the listener. ACTION_DOWN
 * snapshots the finger, the layout's position, rotation and scale, and its centre on screen. Each
 * ACTION_MOVE then computes absolute values from those snapshots rather than from the previous
 * move, so rounding does not build up. The touched view decides the gesture: the layout itself
 * drags, and any other view carrying this listener rotates and scales.
 */
package photoeditor.jarvis.photoshop;

import android.view.MotionEvent;
import android.view.View;

/**
 * On the sticker a touch drags it; on its scale button a touch rotates and scales it about the
 * sticker's centre.
 */
final class DragTouchListener implements View.OnTouchListener {
    private DraggableLayout owner;

    DragTouchListener(DraggableLayout viewGroup) {
        this.owner = viewGroup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DraggableLayout layout = this.owner;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            layout.downX = event.getRawX();
            layout.downY = event.getRawY();
            layout.startX = layout.getX();
            layout.startY = layout.getY();
            layout.startRotation = layout.getRotation();
            layout.startScale = layout.getScaleX();
            int[] parent = new int[2];
            ((View) layout.getParent()).getLocationOnScreen(parent);
            // The centre adds the parent's screen origin to the layout's x and y, putting it in
            // the same raw screen coordinates as the events.
            layout.centerX = parent[0] + layout.getX() + layout.getWidth() / 2.0;
            layout.centerY = parent[1] + layout.getY() + layout.getHeight() / 2.0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (view == layout) {
                layout.setX(layout.startX + event.getRawX() - layout.downX);
                layout.setY(layout.startY + event.getRawY() - layout.downY);
            } else {
                // The rotation is the angle swept about the centre since the down point. For
                // example, a finger moving from right of centre to directly below it gives +90
                // degrees, because screen y grows downward.
                double startAngle = Math.atan2(layout.downY - layout.centerY, layout.downX - layout.centerX);
                double angle = Math.atan2(event.getRawY() - layout.centerY, event.getRawX() - layout.centerX);
                layout.setRotation(layout.startRotation + (float) Math.toDegrees(angle - startAngle));
                // Scale follows the ratio of the two getLength values from the centre, e.g. 150
                // now over 100 at down gives 1.5 times the start scale.
                float scale = layout.startScale
                        * (float) (layout.getLength(layout.centerX, layout.centerY, event.getRawX(), event.getRawY())
                        / layout.getLength(layout.centerX, layout.centerY, layout.downX, layout.downY));
                layout.setScaleX(scale);
                layout.setScaleY(scale);
            }
        }
        return true;
    }
}
