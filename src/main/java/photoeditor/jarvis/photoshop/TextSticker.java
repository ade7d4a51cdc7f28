/*
 * Sticker whose content is a single-line, centred LabelView with a very large text size; it has no
 * flip control.
 */
package photoeditor.jarvis.photoshop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class TextSticker extends DraggableLayout {
    private LabelView label;

    protected TextSticker(Context context) {
        super(context);
    }

    @Override
    public final View getContentView() {
        if(this.label != null) 
                return this.label;
        else {
            // The first call happens inside the DraggableLayout constructor, while the label field
            // is still null.
            this.label = new LabelView(this.getContext());
            this.label.setGravity(Gravity.CENTER);
            this.label.setTextSize(400.0F);
            this.label.setMaxLines(1);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            this.label.setLayoutParams(params);
            // The flip button already exists when the superclass asks for content, so text
            // stickers hide it with GONE, which also gives up its space.
            if(super.getFlipTarget() != null) 
                   super.getFlipTarget().setVisibility(View.GONE);
           return this.label;
        }
    }
}
