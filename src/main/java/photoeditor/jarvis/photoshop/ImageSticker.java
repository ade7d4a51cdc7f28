/*
 * Sticker that shows a drawable as its content, with a tint and an opacity that can be changed
 * only while its controls are shown.
 */
package photoeditor.jarvis.photoshop;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

public final class ImageSticker extends DraggableLayout {
    public ImageSticker(Context context) {
        super(context);
    }

    private ImageView imageView;
    
    @Override
    public final View getContentView() {
        // The DraggableLayout constructor calls this before this class's fields are set, so the
        // view is created lazily here and the same instance is returned afterwards.
        if (this.imageView == null) {
                this.imageView = new ImageView(this.getContext());
                this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        
        return this.imageView;
    }

    public final void setImage(int drawableId) {
        // Relies on getContentView having already run, which the superclass constructor does.
        this.imageView.setImageResource(drawableId);
        imageView.setOnTouchListener(new ShowControlsTouchListener(this));
    }

	public final void setTint(int color) {
        // Tint and opacity calls are ignored while the controls are hidden.
        if(this.isControlsVisible())
              this.imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);    
	}

    /**
     * The value goes to ImageView.setAlpha(int), whose range is 0 to 255.
     */
    public final void setOpacity(int opacity) {
        if(this.isControlsVisible())
                this.imageView.setAlpha(opacity);
    }
}
