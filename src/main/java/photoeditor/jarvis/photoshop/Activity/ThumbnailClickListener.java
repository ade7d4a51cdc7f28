/*
 * On a tap, loads the photo resource of the EffectItem at that position into bikeView through
 * Glide, showing a half-size thumbnail first and cross-fading in.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.view.View;

import com.bumptech.glide.Glide;

import it.sephiroth.android.library.widget.AdapterView;
import photoeditor.jarvis.photoshop.model.EffectItem;

final class ThumbnailClickListener implements AdapterView.OnItemClickListener {
    private Image_Edit_Screen screen;


    ThumbnailClickListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int photo = ((EffectItem) this.screen.overlayItems.get(position)).getPhoto();
        // Using the application context ties the load to the app's lifetime rather than to the
        // activity's.
        Glide.with(this.screen.getApplicationContext()).load(Integer.valueOf(photo)).thumbnail(0.5f).crossFade().into(this.screen.bikeView);
    }
}
