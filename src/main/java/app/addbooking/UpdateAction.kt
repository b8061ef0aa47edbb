/*
 * Names the only update action, GET_UPDATE, defined in this package.
 */
package app.addbooking

enum class UpdateAction { GET_UPDATE }
