// Stand-in for the app's server: a small HTTP server on this machine (JDK HttpServer) answering ApiService from its data file server-data.json and what it is sent.
package api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class ApiServer private constructor(private val http: HttpServer, private val data: JsonObject) {

    private class Account(val userId: String, val userName: String, val userType: Int) {
        var accessToken = ""
        var vipExpiryDate = 0L
        var roleId = 1
    }

    private class Order(val orderId: String, val userId: String, val product: JsonObject, val payType: Int) {
        var paid = false
    }

    private class BadRequest(msg: String) : Exception(msg)

    private val gson = Gson()
    private val seq = AtomicInteger(1000)
    private val accounts = ConcurrentHashMap<String, Account>()
    private val feedbacks = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val exhibits = ConcurrentHashMap<Int, AtomicInteger>()
    private val clicks = ConcurrentHashMap<Int, AtomicInteger>()
    val uploads = CopyOnWriteArrayList<JsonObject>()

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun exhibitCount(adId: Int): Int = exhibits[adId]?.get() ?: 0

    fun clickCount(adId: Int): Int = clicks[adId]?.get() ?: 0

    /** For tests only: the payment arrived, the order is paid and its user VIP for the product's days, of the product's kind (roleId). */
    fun markOrderPaid(orderId: String) {
        val order = orders[orderId] ?: throw IllegalArgumentException("no order $orderId")
        order.paid = true
        val account = accounts.values.first { it.userId == order.userId }
        val from = maxOf(account.vipExpiryDate, System.currentTimeMillis())
        account.vipExpiryDate = from + order.product.get("days").asLong * 24 * 3600 * 1000
        account.roleId = order.product.get("roleId").asInt
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val params = readParams(ex)
            val data: JsonElement? = when (ex.requestURI.path) {
                "/app/protocol" -> data.get("protocol")
                "/app/adConfig" -> data.get("adConfig")
                "/app/version" -> data.get("appVersion")
                "/ui/upload" -> upload(params)
                "/ad/exhibit" -> count(exhibits, params)
                "/ad/click" -> count(clicks, params)
                "/user/login" -> login(params)
                "/user/info" -> userOf(ex)?.let { userJson(it) } ?: return answer(ex, 200, 1000, "not logged in", null)
                "/user/logout" -> JsonPrimitive(logout(params.require("accessToken")))
                "/user/sync" -> JsonPrimitive(deleteAccount(params.require("accessToken")))
                "/feedback/submit" -> submitFeedback(ex, params) ?: return answer(ex, 200, 1000, "not logged in", null)
                "/feedback/list" -> userOf(ex)?.let { JsonArray().apply { feedbacks[it.userId]?.forEach(::add) } }
                    ?: return answer(ex, 200, 1000, "not logged in", null)
                "/product/list" -> JsonArray().apply { data.getAsJsonArray("products").forEach { add(productJson(it.asJsonObject)) } }
                "/order/create" -> createOrder(ex, params) ?: return answer(ex, 200, 1000, "not logged in", null)
                "/order/check" -> {
                    val order = orders[params.require("orderId")] ?: return answer(ex, 200, 4, "no such order", null)
                    JsonPrimitive(order.paid)
                }
                else -> return answer(ex, 404, 404, "no such call: ${ex.requestURI.path}", null)
            }
            answer(ex, 200, 0, "ok", data)
        } catch (e: BadRequest) {
            answer(ex, 400, 400, e.message, null)
        } catch (e: Exception) {
            answer(ex, 500, 500, e.toString(), null)
        }
    }

    private fun answer(ex: HttpExchange, status: Int, code: Int, msg: String?, data: JsonElement?) {
        val body = JsonObject().apply {
            addProperty("code", code)
            addProperty("msg", msg)
            add("data", data)
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun readParams(ex: HttpExchange): Map<String, String> {
        val query = ex.requestURI.rawQuery ?: ""
        val body = ex.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
        return (query.split('&') + body.split('&')).filter { it.isNotEmpty() }.associate {
            val name = it.substringBefore('=')
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun Map<String, String>.require(name: String): String =
        this[name]?.takeIf { it.isNotEmpty() } ?: throw BadRequest("$name missing")

    private fun Map<String, String>.requireInt(name: String): Int =
        require(name).toIntOrNull() ?: throw BadRequest("$name is not a number")

    private fun userOf(ex: HttpExchange): Account? {
        val token = ex.requestHeaders.getFirst("token") ?: return null
        return accounts.values.firstOrNull { token.isNotEmpty() && it.accessToken == token }
    }

    private fun userJson(a: Account) = JsonObject().apply {
        addProperty("userId", a.userId)
        addProperty("userName", a.userName)
        addProperty("avatarUrl", "")
        addProperty("userType", a.userType)
        addProperty("isVip", a.vipExpiryDate > System.currentTimeMillis())
        addProperty("roleId", a.roleId)
        addProperty("vipExpiryDate", a.vipExpiryDate)
        addProperty("accessToken", a.accessToken)
    }

    private fun login(params: Map<String, String>): JsonElement {
        // QQ sends its openid and access token; WeChat sends the authorisation code in accessToken.
        val key = when (params.requireInt("loginType")) {
            1 -> "qq:" + params.require("openId").also { params.require("accessToken") }
            2 -> "wx:" + params.require("accessToken")
            else -> throw BadRequest("unknown login type")
        }
        val account = accounts.getOrPut(key) {
            val id = seq.incrementAndGet()
            val type = params.getValue("loginType").toInt()
            Account("u$id", (if (type == 1) "QQ user " else "WeChat user ") + id, type)
        }
        account.accessToken = UUID.randomUUID().toString().replace("-", "")
        return userJson(account)
    }

    private fun logout(token: String): Boolean {
        val account = accounts.values.firstOrNull { it.accessToken == token } ?: return false
        account.accessToken = ""
        return true
    }

    private fun deleteAccount(token: String): Boolean {
        val entry = accounts.entries.firstOrNull { it.value.accessToken == token } ?: return false
        accounts.remove(entry.key)
        feedbacks.remove(entry.value.userId)
        return true
    }

    private fun submitFeedback(ex: HttpExchange, params: Map<String, String>): JsonElement? {
        val content = params.require("content")
        val account = userOf(ex) ?: return null
        feedbacks.getOrPut(account.userId) { CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("content", content)
            addProperty("feedbackTimeStamp", System.currentTimeMillis())
            addProperty("reply", "")
            addProperty("replyTimeStamp", 0L)
        })
        return JsonPrimitive(true)
    }

    private fun count(counts: ConcurrentHashMap<Int, AtomicInteger>, params: Map<String, String>): JsonElement =
        JsonPrimitive(counts.getOrPut(params.requireInt("id")) { AtomicInteger() }.incrementAndGet())

    private fun upload(params: Map<String, String>): JsonElement {
        val configs = JsonParser.parseString(params.require("configs")).asJsonArray
        val names = JsonParser.parseString(params.require("names")).asJsonArray
        val orientations = JsonParser.parseString(params.require("orientations")).asJsonArray
        if (configs.size() != names.size() || configs.size() != orientations.size()) throw BadRequest("lists differ in length")
        for (i in 0 until configs.size()) {
            uploads.add(JsonObject().apply {
                add("config", configs[i])
                add("name", names[i])
                add("orientation", orientations[i])
            })
        }
        return JsonPrimitive(configs.size())
    }

    private fun productJson(p: JsonObject) = p.deepCopy().apply { remove("days"); remove("roleId") }

    private fun createOrder(ex: HttpExchange, params: Map<String, String>): JsonElement? {
        val goodsId = params.requireInt("goodsId")
        val payType = params.requireInt("payType")
        val account = userOf(ex) ?: return null
        val product = data.getAsJsonArray("products").map { it.asJsonObject }
            .firstOrNull { it.get("productId").asInt == goodsId } ?: throw BadRequest("no product $goodsId")
        val pay = data.getAsJsonObject("pay")
        val order = Order("O" + System.currentTimeMillis() + seq.incrementAndGet(), account.userId, product, payType)
        orders[order.orderId] = order
        // WeChat Pay's client parameters, signed as WeChat asks: MD5 of the sorted pairs and the key.
        val fields = sortedMapOf(
            "appid" to pay.get("wxAppId").asString,
            "noncestr" to UUID.randomUUID().toString().replace("-", ""),
            "package" to "Sign=WXPay",
            "partnerid" to pay.get("partnerId").asString,
            "prepayid" to "wx" + order.orderId,
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
        val query = fields.entries.joinToString("&") { "${it.key}=${it.value}" }
        val sign = MessageDigest.getInstance("MD5").digest("$query&key=${pay.get("signKey").asString}".toByteArray())
            .joinToString("") { "%02X".format(it) }
        return JsonObject().apply {
            addProperty("orderId", order.orderId)
            addProperty("orderParams", "$query&sign=$sign")
            addProperty("appId", fields["appid"])
            addProperty("partnerId", fields["partnerid"])
            addProperty("prepayId", fields["prepayid"])
            addProperty("packageValue", fields["package"])
            addProperty("nonceStr", fields["noncestr"])
            addProperty("timeStamp", fields["timestamp"])
            addProperty("sign", sign)
            add("info", productJson(product))
        }
    }

    companion object {
        const val DEFAULT_PORT = 8787

        /** Starts the server on 127.0.0.1; port 0 takes a free one. */
        @JvmStatic
        fun start(port: Int): ApiServer {
            val data = ApiServer::class.java.getResourceAsStream("server-data.json")!!
                .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = ApiServer(http, data)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool()
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT)
            println("ApiServer (stand-in for the app's server) listening on ${server.baseUrl}")
        }
    }
}
