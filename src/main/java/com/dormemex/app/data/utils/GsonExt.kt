package com.dormemex.app.data.utils

import android.util.Log
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * string() consumes the body, so call this once per body; a body that is not a JSON object throws
 * JSONException.
 */
fun ResponseBody.handleError(): String {
    val obj = JSONObject(this.string())
    // Errors under "data" take precedence over top-level keys. Each level checks "errors", then
    // "error", then "message", and only the first "errors" entry's value is returned. With none
    // under "data" the top level is read; with none there either, "" (the general error).
    if (obj.has("data")) {
        val data = obj.getJSONObject("data")
        return if (data.has("errors")) {
            val error = data.getJSONArray("errors").getJSONObject(0)
            val errorMessage = error.getString("value")
            Log.e("errorMessage", errorMessage)
            error.getString("key")

            errorMessage
        } else if (data.has("error")) {
            data.getString("error")
        }else if (data.has("message")) {
            data.getString("message")
        } else {
            obj.remove("data")
            obj.toString().toResponseBody().handleError()
        }

    } else {
        return if (obj.has("errors")) {
            val errorMessage = obj.getJSONArray("errors").getJSONObject(0)
            val error = errorMessage.getString("value")
            Log.e("errorMessage", error)
            errorMessage.getString("key")
            error
        } else if (obj.has("error")) {
            obj.getString("error")
        }else if (obj.has("message")) {
            obj.getString("message")
        } else {
            ""
        }
    }
}

@JvmName("handleErrorOf")
fun handleError(body: ResponseBody): String = body.handleError()

/** A 400's message with its field key (the first error's), for the forms that mark that field. */
class FieldError(val key: String?, message: String) : Throwable(message)

fun ResponseBody.fieldError(): FieldError {
    val text = string()
    return FieldError(JSONObject(text).optJSONArray("errors")?.optJSONObject(0)?.optString("key"), text.toResponseBody().handleError())
}
