package app.http.extensions

import qy.w

/**
 * Set-Cookie may appear several times in one HTTP response, so every value is returned as a list.
 */
fun <T> w<T>.getSetCookieHeaders(): List<String> {
  val headers = e()
  return headers.x("Set-Cookie")
}
