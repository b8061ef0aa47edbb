// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher): its encryption is native code
// built for Android devices only, which the host JVM cannot load. See SupportFactory.
package net.sqlcipher.database

import java.nio.CharBuffer

object SQLiteDatabase {

    /** The key's characters as UTF-8 bytes, the form SupportFactory takes. */
    @JvmStatic
    fun getBytes(data: CharArray): ByteArray {
        val encoded = Charsets.UTF_8.encode(CharBuffer.wrap(data))
        return ByteArray(encoded.remaining()).also { encoded.get(it) }
    }
}
