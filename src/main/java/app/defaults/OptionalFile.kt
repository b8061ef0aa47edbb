/*
 * Wraps a file reference that may be null, so absence travels as a value.
 */
package app.defaults

import java.io.File

data class OptionalFile(val file: File?)
