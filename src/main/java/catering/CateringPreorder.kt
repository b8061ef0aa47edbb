package catering

/**
 * Pairs a catering link with its kind, pre-order or pre-selection.
 */
data class CateringPreorder(
    val url: String, //url for the pre-order/pre-selection
    val type: CateringPreorderType //type for the pre-order/pre-selection
)
