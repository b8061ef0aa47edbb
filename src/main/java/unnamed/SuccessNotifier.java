/*
 * Runnable that passes a cab data task's data and query to that task's success callback, reading
 * both when it runs.
 */
package unnamed;

public final class SuccessNotifier implements Runnable {
    public final CabDataTask task;

    public SuccessNotifier(CabDataTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        CabDataTask updateTask = task;
        updateTask.callback.onSuccess(updateTask.cabData, updateTask.query);
    }
}
