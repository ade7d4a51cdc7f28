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
        // This follows the text overlay sequence but uses dadhiItems, dadhiHistory and
        // dadhiAdPending. activeSticker ends up pointing at the newest sticker.
        this.screen.lastDadhi = new ImageSticker(this.screen);
        this.screen.dadhiDrawable = (Integer) this.screen.dadhiItems.get(position);
        this.screen.lastDadhi.setImage(this.screen.dadhiDrawable.intValue());
        this.screen.dadhiHistory.add(this.screen.lastDadhi);
        this.screen.activeSticker = new ImageSticker(this.screen);
        this.screen.activeSticker.setImage(this.screen.dadhiDrawable.intValue());
        this.screen.selectedItems.add(this.screen.activeSticker);
        // Only the first add while dadhiAdPending is set makes the interstitialAd call.
        if (this.screen.dadhiAdPending) {
            this.screen.interstitialAd.show();
            this.screen.dadhiAdPending = false;
        }
        // No MultiTouchListener is attached here, unlike the sticker and frame overlays.
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.addedViews.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.addedViews.size()));
    }
}
