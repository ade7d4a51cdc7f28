package photoeditor.jarvis.photoshop.Activity;

import android.util.Log;
import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;
import photoeditor.jarvis.photoshop.ImageSticker;
import photoeditor.jarvis.photoshop.gesture.MultiTouchListener;

final class AddStickerOverlayListener implements AdapterView.OnItemClickListener {
    private Image_Edit_Screen screen;


    AddStickerOverlayListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This follows the text overlay sequence but uses capItems, capHistory and capAdPending.
        // Each tap adds a new sticker, and activeSticker then points at it.
        this.screen.lastCap = new ImageSticker(this.screen);
        this.screen.capDrawable = (Integer) this.screen.capItems.get(position);
        this.screen.lastCap.setImage(this.screen.capDrawable.intValue());
        this.screen.capHistory.add(this.screen.lastCap);
        this.screen.activeSticker = new ImageSticker(this.screen);
        this.screen.activeSticker.setImage(this.screen.capDrawable.intValue());
        this.screen.selectedItems.add(this.screen.activeSticker);
        // Clearing capAdPending limits the interstitialAd call to the first add while the flag
        // is set.
        if (this.screen.capAdPending) {
            this.screen.interstitialAd.show();
            this.screen.capAdPending = false;
        }
        ((ImageSticker) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1)).setOnTouchListener(new MultiTouchListener());
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.addedViews.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.addedViews.size()));
    }
}
