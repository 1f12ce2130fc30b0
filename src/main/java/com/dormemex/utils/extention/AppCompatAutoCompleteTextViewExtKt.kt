/*
 * Extensions turn an AppCompatAutoCompleteTextView into a dropdown picker with no typing cursor.
 * Each one hides the cursor, shows the starting item's text unless a hint is wanted, attaches the
 * adapter and opens the list on a plain click. A click on an item clears any error and stores the
 * clicked item as the selection, and two of the overloads also pass it to a callback. Each returns
 * only the starting selection, because later clicks change just the captured local.
 */
package com.dormemex.utils.extention

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

fun <T> AppCompatAutoCompleteTextView.setMyAdapter(
    keys: List<T>,
    defaultItemText: List<String>,
    arrayAdapter: ArrayAdapter<T>,
    hasHint: Boolean? = false,
    index: Int? = 0,
    onItemSelected: (T) -> Unit
): T {
    // A null or out-of-range index throws here, before the view is touched, and defaultItemText is
    // read at the same index, so it must line up with keys.
    var selection: T = keys[index!!]
    isCursorVisible = false
    if (!hasHint!!)
        setText(defaultItemText[index])
    setAdapter(arrayAdapter)
    onItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, clickedView: View, position: Int, id: Long) {
            showDropDown()
            error = null
            // The item comes from the adapter at the clicked position, not from keys, so keys sets
            // only the starting value.
            selection = parent.getItemAtPosition(position) as T
            onItemSelected(selection)
        }
    }
    setOnClickListener {
        showDropDown()
    }
    // Returns the initial selection; later picks are reported through onItemSelected
    return selection

}

fun AppCompatAutoCompleteTextView.setMyAdapter(
    keys: List<*>,
    arrayAdapter: ArrayAdapter<*>,
    hasHint: Boolean? = false,
    index: Int? = 0,
    onItemSelected: (String) -> Unit
): String {
    // A key that is not a String makes this cast throw.
    var selection: String = keys[index!!] as String
    isCursorVisible = false
    if (!hasHint!!)
        setText(selection)
    setAdapter(arrayAdapter)
    onItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, clickedView: View, position: Int, id: Long) {
            showDropDown()
            error = null
            selection = parent.getItemAtPosition(position) as String
            onItemSelected(selection)
        }
    }
    setOnClickListener {
        showDropDown()
    }
    return selection
}

fun AppCompatAutoCompleteTextView.setMyAdapter(
    keys: List<*>,
    arrayAdapter: ArrayAdapter<*>,
    isHint: Boolean? = false,
    index: Int? = 0
): String {
    var selection: String = keys[index!!] as String
    isCursorVisible = false
    if (!isHint!!)
        setText(selection)
    setAdapter(arrayAdapter)
    onItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, clickedView: View, position: Int, id: Long) {
            showDropDown()
            error = null
            selection = parent.getItemAtPosition(position) as String
        }
    }
    setOnClickListener {
        showDropDown()
    }
    return selection
}
