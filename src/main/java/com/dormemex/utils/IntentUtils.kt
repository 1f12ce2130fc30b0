/*
 * Opens other apps through implicit intents. Mail uses a mailto: URI and calls use a tel: URI.
 * WhatsApp and the social links go through openUrl as ACTION_VIEW. Sharing wraps an ACTION_SEND in
 * a chooser, and maps use a geo: URI. If no installed app handles an intent, startActivity throws
 * ActivityNotFoundException to the caller.
 */
package com.dormemex.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {

    fun openEmailIntent(email: String, context: Context) {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    fun callNumberIntent(context: Context, number: String) {
        // ACTION_DIAL only fills in the dialer and places no call, so it needs no call permission.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    fun openWhatsappIntent(number: String, context: Context) {
        openUrl(context, "https://wa.me/$number")
    }

    // The social links are web addresses; the installed app, if any, claims them itself.
    fun openFacebookIntent(context: Context, url: String) = openUrl(context, url)

    fun openTwitterIntent(context: Context, url: String) = openUrl(context, url)

    fun openInstagramIntent(context: Context, url: String) = openUrl(context, url)

    fun openSnapAppIntent(context: Context, url: String) = openUrl(context, url)

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun shareUrl(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun openMapIntent(context: Context, lat: String, lng: String) {
        // The q= part puts a marker on the same point the map centres on.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng")))
    }
}
