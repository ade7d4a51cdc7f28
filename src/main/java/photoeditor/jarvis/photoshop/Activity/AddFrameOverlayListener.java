package photoeditor.jarvis.photoshop.Activity;

import android.util.Log;
import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;
import photoeditor.jarvis.photoshop.ImageSticker;
import photoeditor.jarvis.photoshop.gesture.MultiTouchListener;

final class AddFrameOverlayListener implements AdapterView.OnItemClickListener {
    private Image_Edit_Screen screen;


    AddFrameOverlayListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This follows the sticker sequence but uses mutchItems, historyTwo and enabledFlagFour.
        // toolItem ends up pointing at the newest sticker.
        this.screen.textPanel3 = new ImageSticker(this.screen);
        this.screen.integerSlotThree = (Integer) this.screen.mutchItems.get(position);
        this.screen.textPanel3.setImage(this.screen.integerSlotThree.intValue());
        this.screen.historyTwo.add(this.screen.textPanel3);
        this.screen.toolItem = new ImageSticker(this.screen);
        this.screen.toolItem.setImage(this.screen.integerSlotThree.intValue());
        this.screen.selectedItems.add(this.screen.toolItem);
        // Only the first add while enabledFlagFour is set makes the interstitialAd call.
        if (this.screen.enabledFlagFour) {
            this.screen.interstitialAd.show();
            this.screen.enabledFlagFour = false;
        }
        ((ImageSticker) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1)).setOnTouchListener(new MultiTouchListener());
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.historyFour.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.historyFour.size()));
    }
}
