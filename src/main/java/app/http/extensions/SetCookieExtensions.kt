/*
 * Retrofit response extension that returns a list of strings for Set-Cookie.
 */
package app.http.extensions

import retrofit2.Response

fun <T> Response<T>.getSetCookieHeaders(): List<String> {
  val headers = e()
  return headers.x("Set-Cookie")
}
