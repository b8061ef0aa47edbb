/*
 * Contract the component must implement so it can inject a LegacyMigrationDialogFragment.
 */
package zalreren;

public interface Injector {
  void inject(LegacyMigrationDialogFragment fragment);
}
