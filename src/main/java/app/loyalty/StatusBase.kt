/*
 * Abstract base for status types that declares three private String fields, each set at
 * construction.
 */
package app.loyalty

abstract class StatusBase {

    private val valueOne: String = ""
    private val valueTwo: String = ""
    private val valueThree: String = ""
}
