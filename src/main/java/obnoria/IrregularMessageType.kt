/*
 * Lists the irregular message types, each tied to a documentPath string.
 */
package obnoria

enum class IrregularMessageType(val documentPath: String) {
    TECHNICAL(documentPath="technicalProblems"),
    TRAVEL_INFO(documentPath="travelIrregularities")
}
