/*
 * Feeds the seek bar position to the drawing view's intensity, offset by 10, so position 0 gives
 * 10 and 50 gives 60; unlike the size and strength listeners, it doesn't call invalidate.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.widget.SeekBar;

final class EraseIntensityListener implements SeekBar.OnSeekBarChangeListener {

    private EraseActivity activity;

    EraseIntensityListener(EraseActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EraseActivity.getDrawingView(activity).setIntensity(seekBar.getProgress() + 10);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
