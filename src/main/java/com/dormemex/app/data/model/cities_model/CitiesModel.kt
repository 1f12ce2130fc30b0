/*
 * Wraps a list of CityItem records under a single records field.
 */
package com.dormemex.app.data.model.cities_model

data class CitiesModel(val records: List<CityItem>)
