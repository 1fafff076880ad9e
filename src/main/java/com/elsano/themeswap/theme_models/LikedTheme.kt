/*
 * Realm record marking a liked theme by its string id.
 */
package com.elsano.themeswap.theme_models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LikedTheme(@PrimaryKey var id:String?=null):RealmObject()
