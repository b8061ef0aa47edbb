/*
 * Runnable that reports a settings failure by calling onSettingsError on the task's listener, cast
 * to SettingsErrorHandler.
 */
package unnamed;

public final class SettingsFailureTask implements Runnable {
    public final RegistrationLookupTask.SettingsCallback owner;

    public SettingsFailureTask(RegistrationLookupTask.SettingsCallback settingsCallback) {
        this.owner = settingsCallback;
    }

    @Override
    public final void run() {
        ((SettingsErrorHandler) this.owner.task.listener).onSettingsError();
    }
}
