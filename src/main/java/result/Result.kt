/*
 * Describes an outcome as a value, an error or no data. The factories return the base type, and
 * the flag properties test the case without a `when`.
 */
package result

sealed class Result<out T> {
    companion object {
        fun <T> success(value: T): Result<T> {
            return Success(value)
        }

        fun <T> failure(exception: Throwable): Result<T> {
            return Failure(exception)
        }

    }

    val isSuccess: Boolean
        get() = this is Success<T>

    val isFailure: Boolean
        get() = this is Failure

    /**
     * Null for both Success and NoData, so null alone does not mean success.
     */
    val exceptionOrNull: Throwable?
        get() = if (this is Failure) exception else null

    val isNoData: Boolean
        get() = this is NoData

    // Classes
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val exception: Throwable) : Result<Nothing>()
    /**
     * One shared instance. Its Nothing type lets it stand in for any Result<T>.
     */
    object NoData : Result<Nothing>()

    /**
     * The sealed hierarchy makes this `when` exhaustive without an else branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success($value)"
            is Failure -> "Failure($exception)"
            is NoData -> "NoData"
        }
    }
}
