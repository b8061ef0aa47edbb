package app.lounge4

import app.tracking7.AlviTraData

/**
 * Every callback passes the AlviTraData of the item it concerns.
 */
interface LoungeMetadataListener {
  fun onItemSelected(currentAirportIndex: Int, boundSegmentCount: Int, isEmpty: Boolean, trackingData: AlviTraData)

  fun onMetadataClick(metadata: AlviTraData)

  fun onItemBound(index: Int, listSize: Int, metadata: AlviTraData)

  fun onLoungeTypeClick(loungeType: String, trackingData: AlviTraData)
}
