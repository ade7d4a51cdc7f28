package photoeditor.jarvis.photoshop.Activity;

import android.util.Log;
import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;
import photoeditor.jarvis.photoshop.ImageSticker;

final class AddBorderOverlayListener implements AdapterView.OnItemClickListener {
    private Image_Edit_Screen screen;


    AddBorderOverlayListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This follows the text overlay sequence but uses dadhiItems, historyThree and
        // enabledFlagThree. toolItem ends up pointing at the newest sticker.
        this.screen.textPanel4 = new ImageSticker(this.screen);
        this.screen.integerSlotFour = (Integer) this.screen.dadhiItems.get(position);
        this.screen.textPanel4.setImage(this.screen.integerSlotFour.intValue());
        this.screen.historyThree.add(this.screen.textPanel4);
        this.screen.toolItem = new ImageSticker(this.screen);
        this.screen.toolItem.setImage(this.screen.integerSlotFour.intValue());
        this.screen.selectedItems.add(this.screen.toolItem);
        // Only the first add while enabledFlagThree is set makes the interstitialAd call.
        if (this.screen.enabledFlagThree) {
            this.screen.interstitialAd.show();
            this.screen.enabledFlagThree = false;
        }
        // No MultiTouchListener is attached here, unlike the sticker and frame overlays.
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.historyFour.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.historyFour.size()));
    }
}
