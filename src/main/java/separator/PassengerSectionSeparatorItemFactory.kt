/*
 * Creates separator items and gives each an identifier hashed from the pair of model id and type.
 * One id with different types therefore usually yields distinct identifiers.
 */
package separator

class PassengerSectionSeparatorItemFactory {
    fun createItem(uiModelId: Long, type: SeparatorType) =
        PassengerSectionSeparatorItem(type)
            .withIdentifier((uiModelId to type).hashCode().toLong())

    /**
     * The hash code is used as the model id.
     */
    fun createHeader(uiModelHashCode: Long) = createItem(uiModelHashCode, SeparatorType.HEADER)
}
