/*
 * Mirrors a sticker's content horizontally when clicked by toggling its rotation around the Y
 * axis, then redraws it and asks for a new layout.
 */
package photoeditor.jarvis.photoshop;

import android.util.Log;
import android.view.View;

final class FlipClickListener implements View.OnClickListener {
    private DraggableLayout owner;

    FlipClickListener(DraggableLayout viewGroup) {
        owner = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        Log.v("com.example.MainStriker", "flip the view");
        View contentView = this.owner.getContentView();
        // Any rotation other than exactly -180 becomes -180, so a first click mirrors and a second
        // click returns to 0.
        contentView.setRotationY( contentView.getRotationY() == -180.0F?0.0F:-180.0F);
        contentView.invalidate();
        this.owner.requestLayout();
    }
}
