package photoeditor.jarvis.photoshop.Activity;

import android.util.Log;
import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;
import photoeditor.jarvis.photoshop.ImageSticker;

final class AddTextOverlayListener implements AdapterView.OnItemClickListener {
    private Image_Edit_Screen screen;


    AddTextOverlayListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap creates a new panel and a new sticker, and lastSticker and activeSticker then
        // point at the newest ones.
        this.screen.lastSticker = new ImageSticker(this.screen);
        this.screen.stickerDrawable = (Integer) this.screen.stickerItems.get(position);
        this.screen.lastSticker.setImage(this.screen.stickerDrawable.intValue());
        this.screen.stickerHistory.add(this.screen.lastSticker);
        this.screen.activeSticker = new ImageSticker(this.screen);
        this.screen.activeSticker.setImage(this.screen.stickerDrawable.intValue());
        this.screen.selectedItems.add(this.screen.activeSticker);
        // The interstitialAd call runs only on the first add while stickerAdPending is set.
        // Clearing the flag keeps later adds from repeating it.
        if (this.screen.stickerAdPending) {
            this.screen.interstitialAd.show();
            this.screen.stickerAdPending = false;
        }
        // The last element is the sticker just appended, so it is the one added to mainFrame and
        // addedViews. No MultiTouchListener is attached here.
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.addedViews.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.addedViews.size()));
    }
}
