package auth.error

/**
 * The class of a failed call, as an ErrorTypeMapper sees it: a request blocked by the bot
 * protection, an unreachable service, or another network error.
 */
sealed class ErrorType(open val throwable: Throwable) {
    data class AkamaiFailure(override val throwable: Throwable) : ErrorType(throwable)
    data class Failure(override val throwable: Throwable) : ErrorType(throwable)
    data class Network(override val throwable: Throwable) : ErrorType(throwable)
}
