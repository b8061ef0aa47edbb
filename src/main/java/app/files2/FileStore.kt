/*
 * Wraps a FileStorage behind dagger Lazy and declares an empty companion object.
 */
package app.files2

import app.core.FileStorage
import dagger.Lazy

class FileStore(
    private val fileUtil: Lazy<FileStorage>,
) {
    companion object
}
