/*
 * Sets the drawing view's size to the seek bar position plus 10, so 0 gives 10 and 40 gives 50,
 * then invalidates the view so the new size is redrawn at once.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.widget.SeekBar;

final class EraseSizeListener implements SeekBar.OnSeekBarChangeListener {

    private EraseActivity activity;

    EraseSizeListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EraseActivity.getDrawingView(activity).setSize(progress + 10);
        EraseActivity.getDrawingView(activity).invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
