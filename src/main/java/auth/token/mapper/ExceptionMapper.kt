/*
 * Contract for turning one throwable into another, which may be the same instance.
 */
package auth.token.mapper

interface ExceptionMapper {
    fun map(throwable: Throwable): Throwable
}
