/*
 * Runs on the UI thread for EraseDismissTask2 and hides the erase activity's drawing view.
 */
package photoeditor.jarvis.photoshop.Activity;

final class EraseHideRunnable implements Runnable {
    private EraseDismissTask2 task;

    EraseHideRunnable(EraseDismissTask2 dismissTask) {
        task = dismissTask;
    }

    @Override
    public final void run() {
        EraseActivity.getDrawingView(task.activity).hide();
    }
}
