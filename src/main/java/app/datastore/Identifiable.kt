/*
 * Supplies the id that KeyedItemStore uses to find and filter stored items.
 */
package app.datastore

interface Identifiable<ID> {
    val id: ID
}
