/*
 * Assigns the navigator field of a LegacyMigrationDialogFragment. The single setter accepts null
 * without checking.
 */
package zalreren;

import app.navigation5.NavigationController;

public final class DependencyMembersInjector {

  public static void injectDependency(LegacyMigrationDialogFragment instance,
                                      NavigationController navigator) {
    instance.navigator = navigator;
  }
}
