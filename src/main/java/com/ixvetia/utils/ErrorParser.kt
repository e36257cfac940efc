package com.ixvetia.utils

import com.google.gson.Gson
import com.ixvetia.data.models.ErrorResponse
import okhttp3.ResponseBody

/**
 * The message of the server's ErrorResponse; a missing, empty or unreadable body gives a generic
 * text. Reads the body, so call it once.
 */
fun ResponseBody?.parseErrorMessage(): String = try {
    Gson().fromJson(this?.string(), ErrorResponse::class.java)?.message ?: "Something went wrong"
} catch (e: Exception) {
    "Something went wrong"
}

@JvmName("parseErrorMessageOf")
fun parseErrorMessage(body: ResponseBody?) = body.parseErrorMessage()
