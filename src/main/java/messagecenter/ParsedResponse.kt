package messagecenter

/**
 * A message center item flattened into one key-value map: type, title, message and timestamp,
 * plus the entries of its notification payload.
 */
data class ParsedResponse(val customData: Map<String, String>)
