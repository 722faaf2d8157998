/*
 * Base class for features whose sub-feature names and optional info are stored as JSON strings and
 * turned back into objects on request.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.google.gson.Gson

abstract class Pcm5eSubfeaturesFeature : Pcm5eAbstractFeature() {

    var subfeaturesJson: String? = null

    private var subfeatures: List<String>? = null

    // parsed from subfeaturesJson on first access and cached
    fun getSubfeatures(): List<String>? {
        // A null or blank `subfeaturesJson` gives null, and a list once parsed isn't refreshed if
        // the JSON changes.
        if (subfeatures == null && subfeaturesJson.isNullOrBlank().not()) {
            val type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type

            subfeatures = Gson().fromJson(subfeaturesJson, type)
        }

        return subfeatures
    }

    var optionalInfoJson: String? = null

    fun setOptionalInfo(optionalInfo: OptionalInfo) {
        optionalInfoJson = Gson().toJson(optionalInfo)
    }

    var featuresTypeName: String? = null

    fun getOptionalInfo(): OptionalInfo? {
        // Parsed anew on each call, with no caching, so a new OptionalInfo object is returned
        // every time.
        return optionalInfoJson?.let { Gson().fromJson(it, OptionalInfo::class.java) }
    }
}
