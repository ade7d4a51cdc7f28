package photoeditor.jarvis.photoshop.Activity;

import com.a.a.f_2;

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
        f_2.b(this.screen.getApplicationContext()).a(Integer.valueOf(photo)).a(0.5f).a().a(this.screen.bikeView);
    }
}
