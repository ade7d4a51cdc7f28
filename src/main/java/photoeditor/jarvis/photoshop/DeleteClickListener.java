/*
 * Removes the owning draggable layout from its parent view when clicked, as the delete button of
 * each sticker does.
 */
package photoeditor.jarvis.photoshop;

import android.view.View;
import android.view.ViewGroup;

final class DeleteClickListener implements View.OnClickListener {
    private DraggableLayout owner;

    DeleteClickListener(DraggableLayout viewGroup) {
        this.owner = viewGroup;
    }

    @Override
    public final void onClick(View v) {
        // A layout that is already detached has no parent, so a later click does nothing.
        if(this.owner.getParent() != null)
            ((ViewGroup)this.owner.getParent()).removeView(this.owner);   
    }
}
