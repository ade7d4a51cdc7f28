/*
 * Handles a tap on an item list by building ImageSticker overlays from the tapped drawable
 * resource and placing one of them on the edit screen's mainFrame. It writes directly into
 * Image_Edit_Screen fields. mutchItems supplies the resource, and mutchHistory keeps a second
 * sticker built from the same resource. selectedItems and addedViews both gain the sticker that is
 * shown.
 */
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
        // This follows the sticker sequence but uses mutchItems, mutchHistory and mutchAdPending.
        // activeSticker ends up pointing at the newest sticker.
        this.screen.lastMutch = new ImageSticker(this.screen);
        // The element at the tapped position is cast to Integer, so mutchItems must hold drawable
        // resource ids, and a position past its end throws.
        this.screen.mutchDrawable = (Integer) this.screen.mutchItems.get(position);
        this.screen.lastMutch.setImage(this.screen.mutchDrawable.intValue());
        this.screen.mutchHistory.add(this.screen.lastMutch);
        // lastMutch is only recorded in mutchHistory and is never added to a view here. The
        // sticker shown on screen is this second instance.
        this.screen.activeSticker = new ImageSticker(this.screen);
        this.screen.activeSticker.setImage(this.screen.mutchDrawable.intValue());
        this.screen.selectedItems.add(this.screen.activeSticker);
        // Only the first add while mutchAdPending is set makes the interstitialAd call.
        if (this.screen.mutchAdPending) {
            this.screen.interstitialAd.show();
            this.screen.mutchAdPending = false;
        }
        ((ImageSticker) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1)).setOnTouchListener(new MultiTouchListener());
        this.screen.mainFrame.addView((View) this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));
        this.screen.addedViews.add(this.screen.selectedItems.get(this.screen.selectedItems.size() - 1));


        Log.e("mViews.size", String.valueOf(this.screen.addedViews.size()));
    }
}
