/*
 * Finds walking routes through a venue's one-way graph of nav nodes and edges, and shapes them for
 * the directions list and for live guidance. filterNavEdges narrows the edges by accessibility and
 * by the selected security lanes, and calculateCacheKeyForNavEdgesFiltered turns those same two
 * choices into a string key. The nearest-node helpers pick graph nodes for a location, and
 * NavPathCalculator runs Dijkstra on transit times. Further helpers split a path into per-level
 * segments, test whether the user has strayed from it, and drop the part already walked.
 */
package com.dorvomex.sdk.llprivate

import android.util.Log
import java.util.PriorityQueue

/** Marks the SDK's functions that an app must not call. */
@Retention(AnnotationRetention.BINARY)
annotation class LlSdkInternalUseOnly

/** The id of the queue type whose subtypes are the security lanes. */
internal const val QUEUE_TYPE_SECURITY_LANE = "SecurityLane"

/** The id of the general (everyone's) security lane. */
internal const val QUEUE_SUBTYPE_SECURITY_LANE_GENERAL = "General"

/** A route is recalculated once the user is further than this (metres) from it. */
internal const val NAV_PATH_DISTANCE_THRESHOLD_METERS = 15.0

/** Shortest paths by transit time (Dijkstra) from one node to each destination; an unreachable one gets EMPTY_NAV_PATH. */
class NavPathCalculator {
    /**
     * Dijkstra without decrease-key: a node may sit in the queue several times, and only its
     * cheapest entry counts. Example: with A->B 10, A->C 3 and C->B 4, B is first queued at 10,
     * then at 7 through C. (B,7) is polled first, and the stale (B,10) is skipped once B is done.
     */
    fun calculateNavPaths(navNodes: List<NavNode>, navEdges: List<NavEdge>, origin: NavNode, destinations: List<NavNode>): Map<NavNode, NavPath> {
        // Edges are one-way, so only outgoing edges are needed, looked up by origin node.
        val edgesByOrigin = navEdges.groupBy { it.originNavNode }
        // The best time found so far per node; a node that is missing counts as unreachable
        // (Double.MAX_VALUE below).
        val transitTimes = hashMapOf(origin to 0.0)
        // The last edge of the best path into each node; the paths are rebuilt from this.
        val edgeInto = hashMapOf<NavNode, NavEdge>()
        val done = hashSetOf<NavNode>()
        val queue = PriorityQueue<Pair<NavNode, Double>>(compareBy { it.second })
        queue.add(origin to 0.0)
        while (queue.isNotEmpty()) {
            val (node, time) = queue.poll()!!
            // add returns false for a node already settled, so stale duplicate entries are skipped
            // here.
            if (!done.add(node)) continue
            for (edge in edgesByOrigin[node].orEmpty()) {
                val next = edge.destinationNavNode
                val nextTime = time + edge.transitTime
                // The comparison is strict, so on equal times the first edge found is kept.
                if (next !in done && nextTime < (transitTimes[next] ?: Double.MAX_VALUE)) {
                    transitTimes[next] = nextTime
                    edgeInto[next] = edge
                    queue.add(next to nextTime)
                }
            }
        }
        // Duplicate destinations collapse into one map key.
        return destinations.associateWith { destination ->
            if (destination != origin && destination !in edgeInto) {
                EMPTY_NAV_PATH
            } else {
                val edges = mutableListOf<NavEdge>()
                var node = destination
                // Walks back from the destination to the origin, putting each edge in front. This
                // ends because each node in edgeInto was reached from the origin.
                while (node != origin) {
                    val edge = edgeInto.getValue(node)
                    edges.add(0, edge)
                    node = edge.originNavNode
                }
                NavPath(edges)
            }
        }
    }
}

/**
 * startTimeMillis must come from System.currentTimeMillis for the difference to be in
 * milliseconds.
 */
internal fun reportTimeTaken(what: String, startTimeMillis: Long) {
    Log.d("dorvomex", "$what took ${System.currentTimeMillis() - startTimeMillis} ms")
}

/** The nav node nearest to a location, on its level. */
private fun nearestNavNode(navNodes: List<NavNode>, location: LLLocation): NavNode? =
    navNodes.filter { it.level.id == location.level.id }.minByOrNull { it.latLng.distanceTo(location.latLng) }

/**
 * Uses straight-line distance to nodes on the same level id. Returns null when no node is on that
 * level.
 */
internal fun determineOriginNavNode(navNodes: List<NavNode>, origin: LLLocation): NavNode? = nearestNavNode(navNodes, origin)

internal fun determineDestinationNavNode(navNodes: List<NavNode>, destination: LatLngLevel): NavNode? = nearestNavNode(navNodes, destination)

/**
 * Entries and subtype ids are sorted, so map and list order don't change the key. Example:
 * SecurityLane with [Priority, General] and Direct gives "SecurityLane=General,Priority|Direct".
 */
internal fun calculateCacheKeyForNavEdgesFiltered(
    selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
    accessibilityType: NavAccessibilityType
): String = selectedQueueSubtypes.entries.sortedBy { it.key.id }
    .joinToString(";") { (queueType, subtypes) -> queueType.id + "=" + subtypes.map { it.id }.sorted().joinToString(",") } +
    "|" + accessibilityType.name

/**
 * The edges a route may use: an accessible route takes no stairs or escalators, and a security lane
 * is passed only if it is one of the selected queue subtypes.
 */
internal fun filterNavEdges(
    navEdges: List<NavEdge>,
    selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
    accessibilityType: NavAccessibilityType
): List<NavEdge> {
    // Ids are pooled across all queue types, so an edge's lane matches whichever type selected it.
    val selectedIDs = selectedQueueSubtypes.values.flatten().map { it.id }.toSet()
    // For Direct every edge passes the first test; for Accessible, stairs and escalators are
    // dropped. An edge with no lane is always kept.
    return navEdges.filter { edge ->
        (accessibilityType == NavAccessibilityType.Direct || edge.isAccessible) &&
            (edge.queueSubtypeID == null || edge.queueSubtypeID in selectedIDs)
    }
}

/**
 * Null and empty are both false.
 */
internal fun navSegmentsExist(navSegments: List<NavSegment>?): Boolean = !navSegments.isNullOrEmpty()

/**
 * An empty map gives false.
 */
internal fun navSegmentsExistForAtLeastOneAccessibilityType(navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>): Boolean =
    navSegmentsByNavAccessibilityType.values.any { navSegmentsExist(it) }

/**
 * Without its own JVM name, this extension would compile to the same static signature as the
 * function above.
 */
@JvmName("navSegmentsExistForAtLeastOneAccessibilityTypeOf")
internal fun Map<NavAccessibilityType, List<NavSegment>>.navSegmentsExistForAtLeastOneAccessibilityType(): Boolean =
    navSegmentsExistForAtLeastOneAccessibilityType(this)

/**
 * True if any path, for any type, contains a checkpoint edge.
 */
internal fun aNavPathGoesThroughSecurityCheckpoint(navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>): Boolean =
    navPathsByNavAccessibilityType.values.any { navPath -> navPath.navEdges.any { it.isSecurityCheckpoint } }

internal fun queueTypeTypeSecurityLane(queueTypes: List<QueueType>): QueueType? =
    queueTypes.firstOrNull { it.id == QUEUE_TYPE_SECURITY_LANE }

internal fun queueTypeTypeSecurityLaneGeneral(queueTypes: List<QueueType>): QueueSubtype? =
    queueTypeTypeSecurityLane(queueTypes)?.queueSubtypes?.firstOrNull { it.id == QUEUE_SUBTYPE_SECURITY_LANE_GENERAL }

/**
 * Requires a loaded venue (throws otherwise); each queue type maps to all of its subtypes.
 */
internal fun allQueueSubtypesByType(llState: LLState): Map<QueueType, List<QueueSubtype>> =
    llState.venue!!.queueTypes.associateWith { it.queueSubtypes }

/** Splits each path into its runs on one level; a type without a path gets no segments. */
internal fun deriveNavSegmentsFromNavPaths(
    origin: LLLocation,
    destination: LLLocation,
    navAccessibilityTypes: List<NavAccessibilityType>,
    navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>
): Map<NavAccessibilityType, List<NavSegment>> = navAccessibilityTypes.associateWith { navAccessibilityType ->
    val navEdges = navPathsByNavAccessibilityType[navAccessibilityType]?.navEdges.orEmpty()
    // An edge joins the current run only if it ends on the run's last level and starts on the
    // run's first level. Example: L1->L1, L1->L1, L1->L2, L2->L2 gives three runs: the first two
    // edges, the stairs edge alone, and the last edge. An empty path gives no runs.
    val runs = mutableListOf<MutableList<NavEdge>>()
    for (edge in navEdges) {
        val run = runs.lastOrNull()
        if (run != null && run.last().destinationNavNode.level.id == edge.destinationNavNode.level.id &&
            run.first().originNavNode.level.id == edge.originNavNode.level.id) {
            run.add(edge)
        } else {
            runs.add(mutableListOf(edge))
        }
    }
    // The first segment carries the origin and the last one the destination; a single run gets
    // both. For n edges there are n+1 latLngs.
    runs.mapIndexed { index, run ->
        NavSegment(
            if (index == 0) origin else null,
            if (index == runs.lastIndex) destination else null,
            run.first().originNavNode.level,
            run,
            listOf(run.first().originNavNode.latLng) + run.map { it.destinationNavNode.latLng }
        )
    }
}

/**
 * Measures only to the path's nodes on the user's level, not to the lines between them.
 */
internal fun isDistanceFromCurrentLocationToNavPathGreaterThanThreshold(currentLocation: LLLocation, navPath: NavPath?): Boolean {
    val nodes = navPath?.navEdges?.flatMap { listOf(it.originNavNode, it.destinationNavNode) }
        ?.filter { it.level.id == currentLocation.level.id }.orEmpty()
    // No path, an empty path, or no node on the user's level all count as too far.
    val nearest = nodes.minOfOrNull { it.latLng.distanceTo(currentLocation.latLng) } ?: return true
    // Strictly greater: exactly 15 m does not trigger. Example: on a 40 m edge, halfway along is
    // 20 m from both ends, so this returns true.
    return nearest > NAV_PATH_DISTANCE_THRESHOLD_METERS
}

/** Drops the edges before the one nearest to the user (on the user's level), for each path. */
internal fun removeNavEdgesThatHaveAlreadyBeenWalkedAndTrimNavPathsToCurrentLocation(
    navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
    currentLocation: LLLocation
): Map<NavAccessibilityType, NavPath> = navPathsByNavAccessibilityType.mapValues { (_, navPath) ->
    val nearestIndex = navPath.navEdges.withIndex()
        .filter { it.value.originNavNode.level.id == currentLocation.level.id }
        .minByOrNull { it.value.originNavNode.latLng.distanceTo(currentLocation.latLng) }?.index
    // The nearest edge itself is kept; with index 3 of 10 edges, 7 remain. If no edge starts on
    // the user's level, the path is unchanged.
    if (nearestIndex == null) navPath else NavPath(navPath.navEdges.drop(nearestIndex))
}
