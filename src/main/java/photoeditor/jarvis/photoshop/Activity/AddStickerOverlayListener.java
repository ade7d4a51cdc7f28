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
        // This follows the text overlay sequence but uses capItems, historyOne and enabledFlagTwo.
        // Each tap adds a new sticker, and toolItem then points at it.
        this.screen.textPanel2 = new ImageSticker(this.screen);
        this.screen.integerSlotTwo = (Integer) this.screen.capItems.get(position);
        this.screen.textPanel2.setImage(this.screen.integerSlotTwo.intValue());
        this.screen.historyOne.add(this.screen.textPanel2);
        this.screen.toolItem = new ImageSticker(this.screen);
        this.screen.toolItem.setImage(this.screen.integerSlotTwo.intValue());
        this.screen.selectedItems.add(this.screen.toolItem);
        // Clearing enabledFlagTwo limits the interstitialAd call to the first add while the flag
        // is set.
        if (this.screen.enabledFlagTwo) {
            this.screen.interstitialAd.show();
            this.screen.enabledFlagTwo = false;
        }
        ((ImageSticker) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1)).setOnTouchListener(new MultiTouchListener());
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.historyFour.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.historyFour.size()));
    }
}
