/*
 * Turns a content Uri into a multipart form part by copying its bytes into a cache file named
 * after the content's display name, then calls onDone with that part before returning.
 */
package com.dormemex.utils.extention

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Copies the content behind the Uri into the cache folder and hands it on as form part fileKey. */
fun Uri.convertFile(activity: Activity, fileKey: String, onDone: (MultipartBody.Part) -> Unit) {
    val resolver = activity.contentResolver
    // The name comes from the provider's DISPLAY_NAME column, then the Uri's last path segment,
    // then "upload".
    val name = resolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: lastPathSegment ?: "upload"
    // File(name).name drops any folder parts, so a name like "a/b/photo.jpg" is stored as
    // "photo.jpg" inside cacheDir.
    val file = File(activity.cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "upload")
    resolver.openInputStream(this)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    // A null or unparsable MIME type leaves the body without a content type.
    val body = file.asRequestBody(resolver.getType(this)?.toMediaTypeOrNull())
    onDone(MultipartBody.Part.createFormData(fileKey, file.name, body))
}
