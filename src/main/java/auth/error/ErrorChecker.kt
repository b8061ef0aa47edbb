/*
 * Classifies a throwable as a failure when the mapper maps it to ErrorType.Failure.
 */
package auth.error

class ErrorChecker(
    private val errorTypeMapper: ErrorTypeMapper
) {
    fun isFailure(throwable: Throwable): Boolean {
        return errorTypeMapper.map(throwable) is ErrorType.Failure
    }
}
