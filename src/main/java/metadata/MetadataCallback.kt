/*
 * Receives metadata as a map from string keys to string values.
 */
package metadata

interface MetadataCallback {
    fun onMetadata(metadata: Map<String, String>)
}
