/*
 * Supplies the migration source for legacy user data by handing back the given empty source
 * unchanged.
 */
package network

import app.legacy.EmptyMigrationSource
import app.legacy.MigrationSource

abstract class LegacyUserDataExtractors {

  companion object {
    @JvmStatic
    fun provideLegacyUserDataExtractor(noOpLegacyUserDataExtractor: EmptyMigrationSource): MigrationSource {
      return noOpLegacyUserDataExtractor
    }
  }
}
