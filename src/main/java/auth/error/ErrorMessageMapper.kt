package auth.error

import java.io.IOException

/**
 * Turns a throwable into an optional message; implementations may throw IOException.
 */
interface ErrorMessageMapper {
    @Throws(IOException::class)
    fun toMessage(throwable: Throwable): String?
}
