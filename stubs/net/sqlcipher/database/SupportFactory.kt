// Stand-in for SQLCipher's open-helper factory: the native cipher cannot be loaded on the host,
// so the database is opened by the framework's SQLite (Robolectric's), unencrypted; the key it is built
// with is not used.
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(@Suppress("UNUSED_PARAMETER") passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
