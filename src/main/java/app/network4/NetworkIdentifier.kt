/*
 * Takes an identifier that defaults to "network" and is only a constructor parameter; declares an
 * empty companion object.
 */
package app.network4

class NetworkIdentifier(identifier: String = "network") {

    companion object
}
