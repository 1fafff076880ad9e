/*
 * Theme record that Gson fills from JSON and Realm persists, keyed by the desc string.
 */
package com.elsano.themeswap.theme_models

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Realm needs, and the
 * class stays open for Realm as well; isLiked starts false, while downloadUrl and fileSize carry
 * no annotation, so Gson matches them by their field names.
 */
open class Data(
    @SerializedName("color")
    var color: String?=null,

    @SerializedName("day")
    var day: Int?=null,

    @SerializedName("desc")
    @PrimaryKey
    var desc: String?=null,

    @SerializedName("design")
    var design: String?=null,
    @SerializedName("image")
    var image: String?=null,

    @SerializedName("img1")
    var img1: String?=null,

    @SerializedName("img2")
    var img2: String?=null,

    @SerializedName("img3")
    var img3: String?=null,

    @SerializedName("img4")
    var img4: String?=null,

    @SerializedName("img5")
    var img5: String?=null,

    @SerializedName("img7")
    var img7: String?=null,

    @SerializedName("img8")
    var img8: String?=null,
    @SerializedName("theme_size")
    var themeSize: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("isLiked")
    var isLiked: Boolean? = false,
    var downloadUrl: String?=null,
    var fileSize: String?=null
):RealmObject()
