/*
 * True only for a Retrofit HttpException whose status code equals code.
 */
package app.errors

import retrofit2.HttpException

fun Throwable.hasStatusCode(code: Int): Boolean =
    this is HttpException && this.code() == code
