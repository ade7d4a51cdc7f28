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
        // Each tap creates a new panel and a new sticker, and textPanel1 and toolItem then point
        // at the newest ones.
        this.screen.textPanel1 = new ImageSticker(this.screen);
        this.screen.integerSlotOne = (Integer) this.screen.stickerItems.get(position);
        this.screen.textPanel1.setImage(this.screen.integerSlotOne.intValue());
        this.screen.pendingList.add(this.screen.textPanel1);
        this.screen.toolItem = new ImageSticker(this.screen);
        this.screen.toolItem.setImage(this.screen.integerSlotOne.intValue());
        this.screen.selectedItems.add(this.screen.toolItem);
        // The interstitialAd call runs only on the first add while enabledFlagOne is set. Clearing
        // the flag keeps later adds from repeating it.
        if (this.screen.enabledFlagOne) {
            this.screen.interstitialAd.show();
            this.screen.enabledFlagOne = false;
        }
        // The last element is the sticker just appended, so it is the one added to mainFrame and
        // historyFour. No MultiTouchListener is attached here.
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.historyFour.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.historyFour.size()));
    }
}
