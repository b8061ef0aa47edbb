// Stand-in for the app's backend (the real services can't be reached): a small HTTP server on
// localhost that the runner and the tests start, with the app's base-URL setting
// (AppConfigInitializer.BASE_URL, read into ConfigStrings.baseUrl) pointed at it. Every answer is
// computed from the request and the stand-in's own data (BackendData); an unknown path or item gets
// the error the real service would give (404 with a JSON error body). For clients that take https only
// (AppAuth's token request), [BackendServer.httpsUrl] serves the same endpoints over TLS, with a key made
// for 127.0.0.1 by the JDK's keytool; a client trusts it through [BackendServer.tls].
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** One request as the endpoints see it. */
class BackendRequest(
    val method: String,
    /** The path below the server's root, without a leading slash, e.g. "mds/v2/airports/". */
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** The requests this server was asked before this one (its own record; each server has its own). */
    val earlier: List<BackendRequest> = emptyList()
) {
    /** The path's segments, without empty ones. */
    val segments: List<String> get() = path.split('/').filter(String::isNotEmpty)
}

/** An answer: text in [body], or, when [bytes] is set, those bytes as they are (a file; [body] is then unused). */
class BackendResponse(
    val status: Int,
    val body: String,
    val contentType: String = "application/json",
    val bytes: ByteArray? = null,
    /** Further response headers (e.g. Set-Cookie). */
    val headers: Map<String, String> = emptyMap()
)

/** A group of endpoints: answers a request it serves, or null to let the next group try. */
interface Endpoints {
    fun handle(request: BackendRequest): BackendResponse?
}

class BackendServer private constructor(private val server: HttpServer) : AutoCloseable {

    /** The requests served so far, in order (for tests that check what the app asked). */
    val requests: MutableList<BackendRequest> = CopyOnWriteArrayList()

    /** The base URL to give the app's setting: http://127.0.0.1:<port> (no trailing slash). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    private fun serve(exchange: HttpExchange) {
        exchange.use { ex ->
            val raw = ex.requestURI
            val request = BackendRequest(
                method = ex.requestMethod,
                path = raw.rawPath.removePrefix("/").let { URLDecoder.decode(it, "UTF-8") },
                query = parseQuery(raw.rawQuery),
                headers = ex.requestHeaders.mapValues { it.value.joinToString(",") },
                body = ex.requestBody.readBytes().toString(Charsets.UTF_8),
                earlier = requests.toList()
            )
            requests += request
            val response = try {
                Router.route(request)
            } catch (e: Exception) {
                BackendResponse(500, Json.error("internal", e.toString()))
            }
            val bytes = response.bytes ?: response.body.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add(
                "Content-Type",
                if (response.bytes != null) response.contentType else "${response.contentType}; charset=utf-8"
            )
            response.headers.forEach { (name, value) -> ex.responseHeaders.add(name, value) }
            ex.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
        }
    }

    private var tlsServer: HttpsServer? = null

    /** The same endpoints over TLS (opened on first use): https://127.0.0.1:<port>, its certificate [tls]'s. */
    val httpsUrl: String by lazy {
        val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        https.httpsConfigurator = HttpsConfigurator(tls)
        https.createContext("/") { serve(it) }
        https.executor = server.executor
        https.start()
        tlsServer = https
        "https://127.0.0.1:${https.address.port}"
    }

    override fun close() {
        server.stop(0)
        tlsServer?.stop(0)
    }

    companion object {
        private const val pass = "stand-in"

        /** The TLS listener's key and certificate (alias "backend"), made once a process. */
        @JvmStatic
        val store: KeyStore by lazy {
            val file = File.createTempFile("backend-stand-in", ".p12").apply { delete(); deleteOnExit() }
            ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "backend",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "3650",
                "-storetype", "PKCS12", "-keystore", file.path, "-storepass", pass, "-keypass", pass)
                .inheritIO().start().waitFor()
            KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, pass.toCharArray()) } }
        }

        /** The TLS listener's key ([store]) and a trust in its certificate, for a client to use (the default
         *  provider's TLS: under Robolectric Conscrypt's, as the JDK's fails there on Conscrypt's EC parameters). */
        @JvmStatic
        val tls: SSLContext by lazy {
            SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance("SunX509").apply { init(store, pass.toCharArray()) }.keyManagers,
                    TrustManagerFactory.getInstance("PKIX").apply { init(store) }.trustManagers, null)
            }
        }

        /** Starts a server on a free port of the loopback interface. */
        @JvmStatic
        fun start(): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val backend = BackendServer(http)
            http.createContext("/") { backend.serve(it) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            http.start()
            return backend
        }

        private fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter(String::isNotEmpty).associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}
