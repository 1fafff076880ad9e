/*
 * Gson wrapper whose data array becomes a RealmList of Data records.
 */
package com.elsano.themeswap.theme_models

import com.google.gson.annotations.SerializedName

import io.realm.RealmList

open class MiThemeResponse (
    @SerializedName("data")
    var data: RealmList<Data>?=null
)
