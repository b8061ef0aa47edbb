package unnamed;

/**
 * Told when the SDK's mobile settings could not be had.
 */
public interface LookupListener {
    void onSettingsError();
}
