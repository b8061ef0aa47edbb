package app.legacy

import Qu.b_2
import Qu.l_2

class EmptyMigrationSource : MigrationSource {

    override fun observeMigrationData(): l_2<LegacyMigrationData> {
        return l_2.f()
    }

    /**
     * Returns the same b_2.l() value as the default clearMigrationData.
     */
    override fun deleteMigrationData(): b_2 {
        return b_2.l()
    }
}
