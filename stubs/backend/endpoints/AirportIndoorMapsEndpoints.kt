// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the indoor-maps vendor's server
// that the SDK (com.dorvomex.sdk) downloads its venues from, for any account id:
// - GET v5/{account}/venueList: the venues (by lower-case IATA code) with their asset version and
//   the server path of each file;
// - GET v5/{account}/{venue}/{version}/keyList: the asset keys of that venue version;
// - GET v5/{account}/{venue}/{version}/{key}: one file of it: venueData (the terminal's levels and the
//   security queue types), pois, nav (the walking graph), style, theme, the background ({venue}), a
//   level ({venue}-L0, {venue}-L1), spritesheet.png / spritesheet.json; 404 for an unknown venue,
//   version or key;
// - POST v5/{account}/analytics: a usage event (kept in `events`), 204.
// Every venue is built from this file's data the same way, at its own place: a terminal with the
// landside on level 0 (entrance, check-in; stairs and an elevator up) and the airside on level 1,
// reached only through the security checkpoint's lanes (General, the default, or FastLane); piers A
// and B run from the airside hub with their gates in a row (Gate A1.., POI id {venue}-A1..).
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

object AirportIndoorMapsEndpoints : Endpoints {

    private const val ASSET_VERSION = "1"

    /** The venues and where their terminal lies (lat, lng). */
    private val venues = linkedMapOf(
        "fra" to (50.0500 to 8.5700),
        "muc" to (48.3537 to 11.7750),
        "zrh" to (47.4502 to 8.5618),
        "vie" to (48.1103 to 16.5697),
    )

    /** The gates of each pier. */
    private val piers = linkedMapOf("A" to 20, "B" to 30)

    private val spriteCategories = listOf("gate", "security", "services", "transit")

    /** The usage events posted, in order. */
    val events: MutableList<String> = CopyOnWriteArrayList()

    private class Node(val id: String, val level: String, val lat: Double, val lng: Double)
    private class Edge(val from: String, val to: String, val type: String, val seconds: Int, val poi: String? = null, val lane: String? = null)
    private class Poi(val id: String, val name: String, val category: String, val node: Node, val queueType: String? = null)

    private class Venue(val id: String, val nodes: List<Node>, val edges: List<Edge>, val pois: List<Poi>)

    /** The venue's graph: each corridor both ways, the security lanes one way (landside to airside). */
    private fun venue(id: String): Venue? {
        val (lat, lng) = venues[id] ?: return null
        val step = 0.0004
        fun node(name: String, level: String, x: Double, y: Double) = Node("$id-n-$name", level, lat + y * step, lng + x * step)
        val entrance = node("entrance", "L0", 0.0, 0.0)
        val checkin = node("checkin", "L0", 0.0, 1.0)
        val stairs0 = node("stairs0", "L0", 1.0, 1.0)
        val lift0 = node("lift0", "L0", -1.0, 1.0)
        val stairs1 = node("stairs1", "L1", 1.0, 1.0)
        val lift1 = node("lift1", "L1", -1.0, 1.0)
        val landside = node("landside", "L1", 0.0, 2.0)
        val general = node("security-general", "L1", -0.5, 3.0)
        val fastLane = node("security-fastlane", "L1", 0.5, 3.0)
        val hub = node("hub", "L1", 0.0, 4.0)
        val nodes = mutableListOf(entrance, checkin, stairs0, lift0, stairs1, lift1, landside, general, fastLane, hub)
        val edges = mutableListOf<Edge>()
        fun corridor(a: Node, b: Node, type: String, seconds: Int) {
            edges += Edge(a.id, b.id, type, seconds)
            edges += Edge(b.id, a.id, type, seconds)
        }
        corridor(entrance, checkin, "Ground", 60)
        corridor(checkin, stairs0, "Ground", 20)
        corridor(checkin, lift0, "Ground", 25)
        corridor(stairs0, stairs1, "Stairs", 30)
        corridor(lift0, lift1, "Elevator", 60)
        corridor(stairs1, landside, "Ground", 15)
        corridor(lift1, landside, "Ground", 15)
        val securityPoi = "$id-security"
        edges += Edge(landside.id, general.id, "Security", 300, securityPoi, "General")
        edges += Edge(landside.id, fastLane.id, "Security", 90, securityPoi, "FastLane")
        edges += Edge(general.id, hub.id, "Ground", 20)
        edges += Edge(fastLane.id, hub.id, "Ground", 20)
        val pois = mutableListOf(
            Poi("$id-entrance", "Main Entrance", "transit.entrance", entrance),
            Poi("$id-checkin", "Check-in Hall", "services.checkin", checkin),
            Poi(securityPoi, "Security Checkpoint", "security", landside, "SecurityLane"),
        )
        piers.entries.forEachIndexed { p, (pier, gates) ->
            var previous = hub
            for (gate in 1..gates) {
                val gateNode = node("$pier$gate", "L1", (if (p == 0) -1 else 1) * (1.0 + gate), 4.0)
                nodes += gateNode
                corridor(previous, gateNode, "Ground", 30)
                pois += Poi("$id-$pier$gate", "Gate $pier$gate", "gate", gateNode)
                previous = gateNode
            }
        }
        return Venue(id, nodes, edges, pois)
    }

    private val keys = listOf("venueData", "pois", "nav", "style", "theme")

    private fun keyList(venue: String) = keys + listOf(venue, "$venue-L0", "$venue-L1")

    private fun files(account: String, venue: String): Map<String, String> =
        (keyList(venue) + listOf("spritesheet.png", "spritesheet.json")).associateWith { "v5/$account/$venue/$ASSET_VERSION/$it" }

    override fun handle(request: BackendRequest): BackendResponse? {
        val s = request.segments
        if (s.size < 3 || s[0] != "v5") return null
        val account = s[1]
        return when {
            s.size == 3 && s[2] == "venueList" && request.method == "GET" -> ok(Json.obj("venues" to Json.arr(venues.keys.map {
                Json.obj("id" to Json.str(it), "assetVersion" to Json.str(ASSET_VERSION), "files" to Json.strMap(files(account, it)))
            })))
            s.size == 3 && s[2] == "analytics" && request.method == "POST" -> {
                events += request.body
                BackendResponse(204, "")
            }
            s.size == 5 && request.method == "GET" -> {
                val venue = venue(s[2])
                when {
                    venue == null || s[3] != ASSET_VERSION -> notFound("No venue ${s[2]} version ${s[3]}")
                    s[4] == "keyList" -> ok(Json.arr(keyList(venue.id).map(Json::str)))
                    else -> file(venue, s[4]) ?: notFound("No file ${s[4]}")
                }
            }
            else -> null
        }
    }

    private fun ok(body: String) = BackendResponse(200, body)

    private fun notFound(message: String) = BackendResponse(404, Json.error("not_found", message))

    private fun point(lat: Double, lng: Double) = Json.obj("type" to Json.str("Point"), "coordinates" to "[$lng,$lat]")

    private fun file(venue: Venue, key: String): BackendResponse? = when (key) {
        "venueData" -> ok(Json.obj(
            "id" to Json.str(venue.id), "name" to Json.str("${venue.id.uppercase()} Airport"), "defaultOrdinal" to "0",
            "buildings" to Json.arr(listOf(Json.obj(
                "id" to Json.str("${venue.id}-terminal"), "name" to Json.str("Terminal"), "defaultLevelID" to Json.str("${venue.id}-L0"),
                "levels" to Json.arr((0..1).map {
                    Json.obj("id" to Json.str("${venue.id}-L$it"), "name" to Json.str("Level $it"), "ordinal" to "$it")
                })
            ))),
            "queueTypes" to Json.arr(listOf(Json.obj(
                "id" to Json.str("SecurityLane"), "displayText" to Json.str("Security lane"),
                "subtypes" to Json.arr(listOf(
                    Json.obj("id" to Json.str("General"), "displayText" to Json.str("General"), "default" to "true"),
                    Json.obj("id" to Json.str("FastLane"), "displayText" to Json.str("Fast lane"), "default" to "false"),
                ))
            )))
        ))
        "pois" -> ok(Json.arr(venue.pois.map { poi ->
            Json.obj(
                "id" to Json.str(poi.id), "name" to Json.str(poi.name), "category" to Json.str(poi.category),
                "levelID" to Json.str("${venue.id}-${poi.node.level}"), "lat" to "${poi.node.lat}", "lng" to "${poi.node.lng}",
                "keywords" to Json.arr(listOf(Json.str(poi.category.substringBefore('.')))), "queueTypeID" to Json.str(poi.queueType)
            )
        }))
        "nav" -> ok(Json.obj(
            "nodes" to Json.arr(venue.nodes.map {
                Json.obj("id" to Json.str(it.id), "levelID" to Json.str("${venue.id}-${it.level}"), "lat" to "${it.lat}", "lng" to "${it.lng}")
            }),
            "edges" to Json.arr(venue.edges.map {
                Json.obj(
                    "from" to Json.str(it.from), "to" to Json.str(it.to), "type" to Json.str(it.type), "transitTime" to "${it.seconds}",
                    "isSecurityCheckpoint" to "${it.poi != null}", "poiID" to Json.str(it.poi), "queueSubtypeID" to Json.str(it.lane)
                )
            })
        ))
        "style" -> ok(Json.obj("version" to "8", "sources" to "{}", "layers" to Json.arr(listOf(Json.obj(
            "id" to Json.str("poi-icons"), "type" to Json.str("symbol"),
            "metadata" to Json.obj("selection" to Json.arr(listOf(Json.obj(
                "property" to Json.str("icon-opacity"), "selected" to "1", "unselected" to "0.4"
            ))))
        )))))
        "theme" -> ok(Json.obj(
            "light" to Json.obj("background" to Json.obj("background-color" to Json.str("#ffffff"))),
            "dark" to Json.obj("background" to Json.obj("background-color" to Json.str("#202020")))
        ))
        "spritesheet.json" -> ok(Json.obj(*spriteCategories.mapIndexed { i, category ->
            category to Json.obj("x" to "${i * 8}", "y" to "0", "width" to "8", "height" to "8")
        }.toTypedArray()))
        "spritesheet.png" -> BackendResponse(200, "", "image/png", spriteSheet())
        else -> when {
            key == venue.id -> ok(featureCollection(venue.nodes.filter { it.level == "L0" }.take(1).map {
                Json.obj("type" to Json.str("Feature"), "geometry" to point(it.lat, it.lng), "properties" to Json.obj("kind" to Json.str("outline")))
            }))
            key.startsWith("${venue.id}-L") && key.removePrefix("${venue.id}-") in setOf("L0", "L1") -> {
                val level = key.removePrefix("${venue.id}-")
                ok(featureCollection(venue.nodes.filter { it.level == level }.map {
                    Json.obj(
                        "type" to Json.str("Feature"), "geometry" to point(it.lat, it.lng),
                        "properties" to Json.obj("levelID" to Json.str(key), "kind" to Json.str("walkway"))
                    )
                }))
            }
            else -> null
        }
    }

    private fun featureCollection(features: List<String>) = Json.obj("type" to Json.str("FeatureCollection"), "features" to Json.arr(features))

    /** One 8 x 8 square of its own colour per category, side by side. */
    private fun spriteSheet(): ByteArray {
        val image = BufferedImage(8 * spriteCategories.size, 8, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until image.width) for (y in 0 until 8) image.setRGB(x, y, (0xFF shl 24) or ((x / 8 + 1) * 0x3F3F3F and 0xFFFFFF))
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
