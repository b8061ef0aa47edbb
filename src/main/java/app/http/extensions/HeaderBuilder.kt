/*
 * OkHttp builder extension that adds a header only when the condition is true.
 */
package app.http.extensions

import okhttp3.Request

fun Request.Builder.addHeaderIf(
  name: String, value: String, condition: Boolean): Request.Builder {
  if (condition) this.addHeader(name, value)
  return this
}
