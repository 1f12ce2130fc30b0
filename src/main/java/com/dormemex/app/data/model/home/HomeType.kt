/*
 * Groups the string keys for home section types, product filters, banner targets and product list
 * kinds; a key matches only by its exact string value.
 */
package com.dormemex.app.data.model.home

object HomeType {
    const val BANNER = "banner"
    const val SLIDER = "slider"
    const val PRODUCTS = "products"
    /**
     * The name differs from the value: this key matches "twoBanners", not "banners".
     */
    const val BANNERS = "twoBanners"
    const val BRANDS = "brands"
   const val CAT = "categories"
    const val IMAGE = "image"

    object Filter {
        const val NAME = "name"
        const val CAT_ID = "category"
        /**
         * "productsCollection" and "specials" recur across nested objects, so a raw value alone
         * does not tell which group it belongs to.
         */
        const val COLLECTION = "productsCollection"
        const val SPECIALS = "specials"
        const val MOST_WATCHED = "totalViews"
        const val BEST_SELLER = "bestSeller"
    }
   object Banner {
       const val LINK = "link"
       const val IMAGE = "image"
       const val PRODUCT = "product"
       const val CATEGORY = "category"
       const val SPECIALS = "specials"
       const val COLLECTION = "productsCollection"

   }
    object Products {
       const val SHUFFLE_COLLECTION = "productsCollection"
       const val SPECIAL_OFFERS = "specials"
       const val NEW_ARRIVALS = "newArrivals"
       const val CAT_PRODUCTS = "categoryProducts"
       const val BEST_SELLER = "bestSeller"
    }
}
