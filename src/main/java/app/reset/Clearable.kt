/*
 * Contract for clearing state through a synchronous call that returns nothing.
 */
package app.reset

interface Clearable {

  fun clear()
}
