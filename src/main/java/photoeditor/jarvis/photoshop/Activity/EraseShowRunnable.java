/*
 * Runs on the UI thread for EraseDismissTask and shows the erase activity's drawing view.
 */
package photoeditor.jarvis.photoshop.Activity;

final class EraseShowRunnable implements Runnable {

    private EraseDismissTask task;

    EraseShowRunnable(EraseDismissTask dismissTask) {
        task = dismissTask;
    }

    @Override
    public final void run() {
        EraseActivity.getDrawingView(task.activity).show();
    }
}
