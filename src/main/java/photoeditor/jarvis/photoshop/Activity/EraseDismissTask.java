/*
 * Posts EraseShowRunnable to the UI thread to show the drawing view, sleeps 500 ms on the calling
 * thread, then dismisses the progress dialog, even when the sleep is interrupted.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.app.ProgressDialog;

final class EraseDismissTask implements Runnable {

    private ProgressDialog dialog;
    final EraseActivity activity;

    EraseDismissTask(EraseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            this.activity.runOnUiThread(new EraseShowRunnable(this));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
