package unnamed;

/**
 * Reports a settings failure through the request's listener, which must be a SettingsErrorHandler.
 */
public final class SettingsFailureTask implements Runnable {
    public final MobileSettingsRequest.SettingsCallback owner;

    public SettingsFailureTask(MobileSettingsRequest.SettingsCallback settingsCallback) {
        this.owner = settingsCallback;
    }

    @Override
    public final void run() {
        ((SettingsErrorHandler) this.owner.task.listener).onSettingsError();
    }
}
