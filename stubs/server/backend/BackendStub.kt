/*
 * Stand-in for the app maker's server (its content, config and store-activity APIs), which cannot be had here.
 * Serves the routes of network.ApiService and s0.BaseApi on 127.0.0.1 (a free port) from the JSON files in
 * stubs/server/data/, and data/media/<name>, data/page/<name> as they are. Each answer is computed from the request;
 * "{base}" in a data file becomes url(). Answers are {"code":200,"msg":"ok","data":...}; bad parameters give 400.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BackendStub private constructor(private val server: HttpServer, private val dataDir: File) {
    private val overrides = ConcurrentHashMap<String, String>()
    private val uploads = CopyOnWriteArrayList<String>()

    fun url() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    /** JSON bodies received on store/upload, oldest first. */
    fun uploads(): List<String> = uploads.toList()

    /** Replaces a data file (e.g. "updates.json") in memory for this server. */
    fun put(dataFile: String, json: String) {
        overrides[dataFile] = json
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.substring(1)
        val q = (ex.requestURI.rawQuery ?: "").split("&").filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        fun need(name: String) = q[name] ?: throw IllegalArgumentException("missing $name")
        fun records(rows: List<JsonObject>) = JsonObject().apply {
            add("records", JsonArray().apply { rows.forEach(::add) })
            addProperty("total", rows.size)
        }
        try {
            if (path.startsWith("media/") || path.startsWith("page/")) {
                val file = File(dataDir, path)
                if (".." in path || !file.isFile) return send(ex, 404, null)
                return send(ex, 200, file.readBytes())
            }
            val data: Any? = when (path) {
                "ring/list" -> load("rings.json").where("type", q["type"])
                "ring/search" -> need("keyword").lowercase().let { k ->
                    load("rings.json").filter { r -> listOf("song", "singer").any { r.text(it).lowercase().contains(k) } }
                }
                "ring/types" -> load("ring_types.json")
                "video/page" -> load("videos.json").where("format", need("format")).page(need("page"), need("size"))
                "wallpaper/page" -> load("wallpapers.json").where("format", need("format"))
                    .where("screen", need("screen")).page(need("page"), need("size"))
                "config/list" -> records(load("configs.json").where("appId", need("appId")).where("channel", need("channel")))
                "update/info" -> {
                    // The newest version, with status 1 when it is newer than the caller's versionCode and 0 otherwise.
                    val latest = load("updates.json").where("appId", need("appId")).where("platform", need("platform"))
                        .maxByOrNull { it["versionCode"].asInt }
                    records(listOfNotNull(latest?.apply {
                        addProperty("status", if (get("versionCode").asInt > need("versionCode").toInt()) 1 else 0)
                    }))
                }
                "activity/list" -> records(load("activities.json").where("appId", need("appId")).where("platform", need("platform")))
                "activity/records" -> records(load("activity_records.json").where("activity_id", need("activityId")))
                "store/upload" -> {
                    require(ex.requestMethod == "POST") { "POST only" }
                    val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                    require(JsonParser.parseString(body).isJsonObject) { "body is not an object" }
                    uploads.add(body)
                    null
                }
                else -> return send(ex, 404, null)
            }
            send(ex, 200, data)
        } catch (e: IllegalArgumentException) {
            send(ex, 400, null, e.message)
        } finally {
            ex.close()
        }
    }

    private fun load(name: String): List<JsonObject> =
        JsonParser.parseString((overrides[name] ?: File(dataDir, name).readText()).replace("{base}", url()))
            .asJsonArray.map { it.asJsonObject }

    private fun send(ex: HttpExchange, code: Int, data: Any?, msg: String? = null) {
        val body = data as? ByteArray ?: Gson().toJson(mapOf("code" to code, "msg" to (msg ?: "ok"), "data" to data))
            .toByteArray()
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }

    companion object {
        /** Starts a server on a free loopback port; data from ${basedir or working dir}/stubs/server/data. */
        @JvmStatic
        fun start(): BackendStub {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val base = System.getProperty("basedir", System.getProperty("user.dir"))
            return BackendStub(server, File(base, "stubs/server/data")).also {
                server.createContext("/", it::handle)
                server.start()
            }
        }
    }
}

private fun JsonObject.text(key: String) = get(key)?.takeUnless(JsonElement::isJsonNull)?.asString ?: ""

/** Rows whose key equals value; a null or empty value keeps all. */
private fun List<JsonObject>.where(key: String, value: String?) =
    if (value.isNullOrEmpty()) this else filter { it.text(key) == value }

/** Page "page" (1-based) of "size" rows; past the end gives an empty list. */
private fun List<JsonObject>.page(page: String, size: String): List<JsonObject> {
    val p = page.toInt()
    val s = size.toInt()
    require(p >= 1 && s >= 1) { "page and size start at 1" }
    return drop((p - 1) * s).take(s)
}
