package unnamed;

/**
 * Passes the finished update's cab data and query to its success callback.
 */
public final class SuccessNotifier implements Runnable {
    public final UpdateTask.Worker task;

    public SuccessNotifier(UpdateTask.Worker task) {
        this.task = task;
    }

    @Override
    public final void run() {
        UpdateTask updateTask = task.task;
        updateTask.callback.onSuccess(updateTask.cabData, updateTask.query);
    }
}
