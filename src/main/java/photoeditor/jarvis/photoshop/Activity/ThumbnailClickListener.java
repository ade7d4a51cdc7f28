package photoeditor.jarvis.photoshop.Activity;

import com.bumptech.glide.Glide;

import it.sephiroth.android.library.widget.u;
import photoeditor.jarvis.photoshop.model.EffectItem;

final class ThumbnailClickListener implements u {
    private Image_Edit_Screen screen;


    ThumbnailClickListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(int position) {

        // position indexes overlayItems and must be in range. The item's photo resource is what
        // gets loaded into bikeView.
        int photo = ((EffectItem) this.screen.overlayItems.get(position)).getPhoto();
        Glide.with(this.screen.getApplicationContext()).load(Integer.valueOf(photo)).thumbnail(0.5f).crossFade().into(this.screen.bikeView);
    }
}
