// Stands in for the OpenAI-style AI chat-completions server, which can't be had here (own code, written
// from AiInterface's calls). POST /v1/chat/completions on loopback: the answer is made from the last user
// message and the number of messages received; a context longer than maxContextChars is refused with
// 400 and error.code "context_length_exceeded".
package com.zenvilix.erspdf.host

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class AiStandInServer(private val port: Int, private val maxContextChars: Int = 2000) {
    private val gson = Gson()
    private var server: HttpServer? = null

    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/v1/chat/completions") { handle(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * Headers are never read, so no API key is needed, unlike the public chat-completions service,
     * which refuses requests without one.
     */
    private fun handle(exchange: HttpExchange) {
        exchange.use {
            if (it.requestMethod != "POST") return send(it, 405, error("method_not_allowed", "POST only"))
            val messages = try {
                val request = gson.fromJson(it.requestBody.reader(Charsets.UTF_8).readText(), JsonObject::class.java)
                request.getAsJsonArray("messages").map { m -> m.asJsonObject }
            } catch (e: Exception) {
                return send(it, 400, error("invalid_request", "unreadable request: $e"))
            }
            val contents = messages.map { m -> m["content"]?.takeIf { c -> c.isJsonPrimitive }?.asString ?: "" }
            val length = contents.sumOf { c -> c.length }
            if (length > maxContextChars) {
                return send(it, 400, error("context_length_exceeded", "context of $length chars passes $maxContextChars"))
            }
            val last = messages.indices.lastOrNull { i -> messages[i]["role"]?.asString == "user" }
            val answer = "关于「${last?.let { i -> contents[i] } ?: ""}」：这是第${messages.size}条消息的回答。"
            // The body holds only choices[0].message; the public API also returns id, model, usage
            // and finish_reason.
            send(it, 200, mapOf("choices" to listOf(mapOf("message" to mapOf("role" to "assistant", "content" to answer)))))
        }
    }

    private fun error(code: String, message: String) = mapOf("error" to mapOf("code" to code, "message" to message))

    private fun send(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
