/*
 * Turns the seek bar position into a signed strength for the drawing view by subtracting 300, so
 * position 100 gives -200 and 450 gives 150, then invalidates the view so it redraws.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.widget.SeekBar;

final class EraseStrengthListener implements SeekBar.OnSeekBarChangeListener {

    private EraseActivity activity;

    EraseStrengthListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // the bar's middle (300) maps to zero
        EraseActivity.getDrawingView(activity).setStrength(progress - 300);
        EraseActivity.getDrawingView(activity).invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
