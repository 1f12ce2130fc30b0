/*
 * Holds one city as a required integer id and a name.
 */
package com.dormemex.app.data.model.cities_model

data class CityItem(val id: Int, val name: String)
