// Stand-in for com.google.android.libraries.places's Place (not resolvable with this toolchain).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val latLng: LatLng? = null
) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}
