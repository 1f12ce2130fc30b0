// Stand-in for com.github.drjacky:imagepicker's ImageProvider (not served by Maven Central).
package com.github.drjacky.imagepicker.constant

enum class ImageProvider { BOTH }
