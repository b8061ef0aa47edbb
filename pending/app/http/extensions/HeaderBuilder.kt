package app.http.extensions

import Fx.C_2

/**
 * Returns the receiver whether or not the header was added, so calls can chain.
 */
fun C_2.a_2.addHeaderIf(
  name: String, value: String, condition: Boolean): C_2.a_2 {
  if (condition) this.a(name, value)
  return this
}
