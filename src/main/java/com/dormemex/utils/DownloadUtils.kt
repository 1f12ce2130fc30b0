package com.dormemex.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Hands the file to the system download manager, which saves it in the public Downloads folder. */
fun downloadPdfFile(activity: Activity, url: String, fileName: String?) {
    val name = fileName ?: Uri.parse(url).lastPathSegment ?: "file.pdf"
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(name)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
    (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}
