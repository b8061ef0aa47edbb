/*
 * A concrete StatusBase that adds nothing, so its three fields stay as the base sets them.
 */
package app.loyalty

class DefaultStatus : StatusBase() {

}
