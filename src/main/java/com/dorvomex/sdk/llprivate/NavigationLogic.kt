/*
 * Computes shortest navigation paths from one origin to several destinations, once for each
 * requested accessibility type. The multi-type function launches one coroutine per type, and each
 * coroutine runs the single-type function. The single-type function gets an edge list filtered for
 * the selected queue subtypes and that type, reusing a keyed cache and handing an extended copy of
 * the cache to cacheFunction on a miss. It then resolves the locations to nav nodes and passes
 * them to the path calculator from llPrivateDI.
 */
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@LlSdkInternalUseOnly
internal suspend fun findShortestPathsForQueueSubtypesAndAccessibilityType(
  navNodes: List<NavNode>,
  navEdges: List<NavEdge>,
  navEdgesFiltered: Map<String, List<NavEdge>>,
  origin: LLLocation,
  destinations: List<LLLocation>,
  selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
  accessibilityType: NavAccessibilityType,
  cacheFunction: (Map<String, List<NavEdge>>) -> Unit
): Map<LLLocation, NavPath> {
  // Edges are filtered per combination of queue subtypes and accessibility type, so a cache hit
  // skips refiltering.
  val navEdgesFilteredFinal = getFilteredNavEdgesAndMaybeCache(navEdges, navEdgesFiltered, selectedQueueSubtypes, accessibilityType, cacheFunction)

  val originNode = determineOriginNavNode(navNodes, origin)
  // destinations without a reachable nav node are dropped
  @Suppress("UNCHECKED_CAST")
  val destinationNodes = destinations.associateWith { it }.mapValues {
    // Each destination must be a LatLngLevel, or this cast throws ClassCastException. Because
    // associateWith builds a map, duplicate destinations collapse into one entry.
    determineDestinationNavNode(navNodes, it.value as LatLngLevel)
  }.filterValues { it != null } as Map<LLLocation, NavNode>

  // return if we can't navigate from origin to destination
  if (originNode == null || destinationNodes.isEmpty()) return EMPTY_LLLOCATION_TO_NAV_PATH

  val navPathCalculator = llPrivateDI().navPathCalculator
  // The calculator's results are keyed by NavNode, so the lookup below maps each destination back
  // through its node. Two destinations resolving to the same node share one path.
  val dijkstraAlgorithmResults = navPathCalculator.calculateNavPaths(navNodes, navEdgesFilteredFinal, originNode, destinationNodes.values.toList())
  @Suppress("UNCHECKED_CAST")
  return destinationNodes.map { it.key to dijkstraAlgorithmResults[it.value] }.toMap() as Map<LLLocation, NavPath>
}

@LlSdkInternalUseOnly
internal suspend fun findShortestPathsForQueueSubtypesAndAccessibilityTypes(
  navAccessibilityTypes: List<NavAccessibilityType>,
  navNodes: List<NavNode>,
  navEdges: List<NavEdge>,
  navEdgesFiltered: Map<String, List<NavEdge>>,
  origin: LLLocation,
  llLocations: List<LLLocation>,
  selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
  cacheFunction: (Map<String, List<NavEdge>>) -> Unit
): Map<NavAccessibilityType, Map<LLLocation, NavPath>> {
  // The start time feeds reportTimeTaken below, so the measurement covers all accessibility types
  // together.
  val functionStartTime = System.currentTimeMillis()

  // since this method is concurrent, the results are collected into a map
  val navAccessibilityTypesToDijkstraAlgorithmResults = mutableMapOf<NavAccessibilityType, Map<LLLocation, NavPath>>()

  // coroutineScope suspends until every launched child has finished, so the map is complete before
  // timing is reported and it is returned.
  coroutineScope {
    // launch one task per accessibility type
    navAccessibilityTypes.forEach { navAccessibilityType ->
      launch(llFaultTolerantCoroutineExceptionHandler) {
        navAccessibilityTypesToDijkstraAlgorithmResults[navAccessibilityType] = findShortestPathsForQueueSubtypesAndAccessibilityType(
          navNodes,
          navEdges,
          navEdgesFiltered,
          origin,
          llLocations,
          selectedQueueSubtypes,
          navAccessibilityType,
          cacheFunction
        )
      }
    }
  }

  reportTimeTaken("Navigation path calculation", functionStartTime)

  return navAccessibilityTypesToDijkstraAlgorithmResults
}

@LlSdkInternalUseOnly
internal fun findUniqueNavNodes(navEdges: List<NavEdge>): List<NavNode> = hashSetOf<NavNode>()
  .apply {
    // The hash set drops nodes shared by several edges. For example, edges A→B and B→C yield A, B
    // and C once each, in no defined order.
    navEdges.forEach {
      add(it.originNavNode)
      add(it.destinationNavNode)
    }
  }
  .toList()

internal fun getFilteredNavEdgesAndMaybeCache(
  navEdges: List<NavEdge>,
  navEdgesFiltered: Map<String, List<NavEdge>>,
  selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
  accessibilityType: NavAccessibilityType,
  cacheFunction: (Map<String, List<NavEdge>>) -> Unit
): List<NavEdge> {
  val cacheKey = calculateCacheKeyForNavEdgesFiltered(selectedQueueSubtypes, accessibilityType)
  val navEdgesFilteredFinal = if (navEdgesFiltered.containsKey(cacheKey))
    navEdgesFiltered.getValue(cacheKey)
  else {
    // A copy is extended rather than the caller's map being changed. cacheFunction receives every
    // earlier entry plus the new one.
    val navEdgesFilteredNoLongerFinal = navEdgesFiltered.toMutableMap()
    val navEdgesFilteredOneTime = filterNavEdges(navEdges, selectedQueueSubtypes, accessibilityType)
    navEdgesFilteredNoLongerFinal[cacheKey] = navEdgesFilteredOneTime
    cacheFunction(navEdgesFilteredNoLongerFinal)
    navEdgesFilteredOneTime
  }
  return navEdgesFilteredFinal
}

@LlSdkInternalUseOnly
internal fun llCurrentLocationName() = llConfig().requireApplicationContext().getString(R.string.ll_current_location)
