/*
 * Closes the My_creation screen on any click, whichever view the listener is attached to.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private My_creation activity;

    FinishClickListener(My_creation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
