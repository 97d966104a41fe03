/*
 * A named story group, filled by Gson from ProgName and ProgContent keys.
 */
package com.lorsalin.perpetualcalendar.model

import com.google.gson.annotations.SerializedName

data class ClassifiedModel(
    @SerializedName(value = "ProgName") val name: String?,
    @SerializedName(value = "ProgContent") var items: List<StoryModel>?
)
