/*
 * Turns stored chat rows or a single template text into a chat-completions request body, sends it
 * asynchronously on a shared OkHttp client, and maps the reply or failure onto Listener calls.
 * Both requestResponse overloads build role/content maps and hand them to post. post puts the
 * optional system prompt in front and enqueues the call. The response callback either picks out
 * the answer or sorts the error into a too-long case or a plain failure, and fail and onMain
 * deliver every listener call on the main thread.
 */
package com.zenvilix.erspdf.ai

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ly.tool.util.PublicUtil
import com.zenvilix.erspdf.database.entity.ChatInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Asks the OpenAI-style chat-completions server named by the manifest setting AI_SERVER_URL.
 * Callbacks run on the main thread: onSucceed then onComplete, or onError then onComplete, or only
 * onToLongError when the server finds the context too long (the caller cuts it and asks again). A
 * refused request with a single message has nothing left to cut, so it is reported through onError.
 */
object AiInterface {
    interface Listener {
        fun onSucceed(data: String)
        fun onError(data: String)
        fun onToLongError()
        fun onComplete()
    }

    /**
     * Model name placed in every request body built by post.
     */
    private const val MODEL = "gpt-3.5-turbo"
    /**
     * One client is shared by all requests and built on first use; the 60-second read timeout lets
     * slow answers finish instead of failing at OkHttp's default of 10 seconds.
     */
    private val client by lazy { OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build() }
    private val gson = Gson()

    /** Chat: the rows in order, role 1 as "user", role 0 as "assistant". */
    fun requestResponse(context: Context, list: ArrayList<ChatInfo>, prompt: String, listener: Listener) {
        // Any role other than 1 is sent as assistant, and the rows keep the list's order, so the
        // caller's order is the conversation order.
        post(prompt, list.map { message(if (it.role == 1) "user" else "assistant", it.content) }, listener)
    }

    /** Template: one user message. */
    fun requestResponse(context: Context, text: String, prompt: String, listener: Listener) {
        post(prompt, listOf(message("user", text)), listener)
    }

    private fun message(role: String, content: String) = mapOf("role" to role, "content" to content)

    private fun post(prompt: String, messages: List<Map<String, String>>, listener: Listener) {
        // With a prompt the system message goes first: prompt "P" plus two messages gives three
        // entries, system and then the two in order, while an empty prompt adds none.
        val all = if (prompt.isEmpty()) messages else listOf(message("system", prompt)) + messages
        val body = gson.toJson(mapOf("model" to MODEL, "messages" to all))
        val request = try {
            // url() throws for a value that is not an HTTP or HTTPS URL, and the catch reports
            // that through fail without sending anything.
            Request.Builder().url(PublicUtil.metadata("AI_SERVER_URL"))
                .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        } catch (e: Exception) {
            fail(listener, e.message ?: e.toString())
            return
        }
        // OkHttp runs these callbacks on its own thread, which is why every listener call below
        // goes through onMain or fail.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                fail(listener, e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val code = response.code
                    // The status code is read first because use closes the response once the body
                    // is read; a missing body becomes an empty string.
                    val text = response.use { it.body?.string().orEmpty() }
                    // A body that is not JSON gives null instead of throwing, so the error branch
                    // can still report the HTTP code.
                    val json = runCatching { gson.fromJson(text, JsonObject::class.java) }.getOrNull()
                    if (response.isSuccessful) {
                        // The answer is choices[0].message.content. A missing field or a non-JSON
                        // success body throws here and ends in the catch below.
                        val answer = json!!.getAsJsonArray("choices")[0].asJsonObject
                            .getAsJsonObject("message")["content"].asString
                        onMain { listener.onSucceed(answer); listener.onComplete() }
                    } else {
                        val error = runCatching { json!!.getAsJsonObject("error") }.getOrNull()
                        val errorCode = runCatching { error!!["code"].asString }.getOrNull()
                        if (errorCode == "context_length_exceeded") {
                            // messages does not include the system prompt, so a template request
                            // or a chat with one row has nothing to shorten and gets the fixed
                            // error text instead.
                            if (messages.size > 1) onMain { listener.onToLongError() } else fail(listener, "问题太长，请缩短后再试")
                        } else {
                            val message = runCatching { error!!["message"].asString }.getOrNull()
                            // A 401 whose error message is "bad key" yields "HTTP 401 bad key";
                            // without a message it is just "HTTP 401".
                            fail(listener, "HTTP $code" + (message?.let { " $it" } ?: ""))
                        }
                    }
                } catch (e: Exception) {
                    fail(listener, "无法读取回答：${e.message ?: e}")
                }
            }
        })
    }

    private fun fail(listener: Listener, reason: String) {
        onMain { listener.onError(reason); listener.onComplete() }
    }

    private fun onMain(block: () -> Unit) {
        // This posts even when already on the main thread, so no listener call ever runs inside
        // requestResponse itself.
        Handler(Looper.getMainLooper()).post { block() }
    }
}
