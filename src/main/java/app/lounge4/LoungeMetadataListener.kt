package app.lounge4

import app.tracking7.AlviTraData

/**
 * Every callback passes the AlviTraData of the item it concerns.
 */
interface LoungeMetadataListener {
  fun onItemSelected(index: Int, listSize: Int, noServicesFound: Boolean, metadata: AlviTraData)

  fun onMetadataClick(metadata: AlviTraData)

  fun onItemBound(index: Int, listSize: Int, metadata: AlviTraData)

  fun onLoungeTypeClick(loungeType: String, metadata: AlviTraData)
}
