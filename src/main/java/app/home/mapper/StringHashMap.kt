/*
 * An open HashMap from String to String, with an empty companion object.
 */
package app.home.mapper

open class StringHashMap : HashMap<String, String>() {

    companion object
}
