// Stand-in for com.google.android.libraries.places's AutocompleteSupportFragment (not resolvable
// with this toolchain): a search bar whose typed text is geocoded with android.location.Geocoder;
// the first match is reported as a Place with its LatLng. Its views carry the library's ids
// (declared in res/values/ids_libs.xml) because callers look them up.
package com.google.android.libraries.places.widget

import android.location.Geocoder
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dormemex.alefyapplication.R
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var hint: CharSequence? = null
    private var placeFields: List<Place.Field> = emptyList()
    private var listener: PlaceSelectionListener? = null
    private var input: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bar = LinearLayout(context).apply {
            id = R.id.places_autocomplete_search_bar_container
            orientation = LinearLayout.HORIZONTAL
        }
        val button = ImageView(context).apply {
            id = R.id.places_autocomplete_back_button
            setImageResource(android.R.drawable.ic_menu_search)
            setOnClickListener { search() }
        }
        val edit = EditText(context).apply {
            id = R.id.places_autocomplete_search_input
            hint = this@AutocompleteSupportFragment.hint
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    search()
                    true
                } else false
            }
        }
        input = edit
        bar.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        bar.addView(edit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return bar
    }

    override fun onDestroyView() {
        input = null
        super.onDestroyView()
    }

    fun setHint(hint: CharSequence?): AutocompleteSupportFragment {
        this.hint = hint
        input?.hint = hint
        return this
    }

    fun setPlaceFields(placeFields: List<Place.Field>): AutocompleteSupportFragment {
        this.placeFields = placeFields
        return this
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener?) {
        this.listener = listener
    }

    // Geocoder blocks on the network, so it runs off the main thread; the answer is posted back.
    private fun search() {
        val query = input?.text?.toString()?.trim().orEmpty()
        val view = view ?: return
        if (query.isEmpty()) return
        val geocoder = Geocoder(requireContext())
        Thread {
            val result = try {
                // The stub takes the geocoder's first match for the typed text, while the
                // library's fragment lets the user pick from a list of suggested places. A lookup
                // that fails or finds nothing gives null and ends in onError.
                geocoder.getFromLocationName(query, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            view.post {
                val listener = listener ?: return@post
                if (result == null) {
                    listener.onError(Status(CommonStatusCodes.ERROR, "No place found for \"$query\""))
                    return@post
                }
                val fields = placeFields
                // The id is always null in this stub, even when Place.Field.ID is requested,
                // unlike the library, which fills in the place's id.
                listener.onPlaceSelected(
                    Place(
                        id = null,
                        name = if (Place.Field.NAME in fields) result.featureName ?: query else null,
                        address = if (Place.Field.ADDRESS in fields) result.getAddressLine(0) else null,
                        latLng = if (Place.Field.LAT_LNG in fields) LatLng(result.latitude, result.longitude) else null
                    )
                )
            }
        }.start()
    }
}
