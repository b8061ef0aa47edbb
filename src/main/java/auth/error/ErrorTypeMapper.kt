package auth.error

/**
 * Maps any throwable to one ErrorType classification for callers such as ErrorChecker.
 */
interface ErrorTypeMapper {
    fun map(throwable: Throwable): ErrorType
}
