/*
 * Stores and reads theme records and liked-theme ids in the default Realm. Each method opens its
 * own instance, does its work and closes it, so no instance is kept between calls. Every read
 * result is copied out with copyFromRealm, so returned objects stay usable after the instance
 * closes. Write methods print and swallow exceptions, while read methods let them propagate to the
 * caller.
 */
package com.elsano.themeswap.utils

import com.elsano.themeswap.theme_models.Data
import com.elsano.themeswap.theme_models.LikedTheme

import io.realm.Realm
import io.realm.RealmList

import java.util.ArrayList

class RealmManager {

    /**
     * A null list still runs an empty transaction; for a model with a primary key, insertOrUpdate
     * replaces a stored object with the same key rather than duplicating it.
     */
    fun addThemes(themeList: RealmList<Data>?) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { realm1 ->
                if (themeList != null) {
                    realm1.insertOrUpdate(themeList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the instance even when the transaction throws.
            realm.close()
        }
    }

    fun updateTheme(theme: Data) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { it.insertOrUpdate(theme) }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.close()
        }
    }

    fun getTheme(themeId: String): Data? {
        // The id is matched against the desc field; the result is a detached copy, so the
        // instance can be closed.
        val realm = Realm.getDefaultInstance()
        val theme = realm.where(Data::class.java).equalTo("desc", themeId)
            .findFirst()?.let { realm.copyFromRealm(listOf(it))[0] }
        realm.close()
        return theme
    }

    /**
     * Runs the query inside a transaction and copies all rows, so an empty table gives an empty
     * list.
     */
    fun getThemeList(): ArrayList<Data> {
        val realm = Realm.getDefaultInstance()
        val themeList = ArrayList<Data>()
        realm.executeTransaction {
            themeList.addAll(it.copyFromRealm(it.where(Data::class.java).findAll()))
        }
        realm.close()
        return themeList
    }

    /**
     * Never returns null despite the nullable type; no match yields an empty list of detached
     * copies.
     */
    fun getRelatedTheme(color: String?): ArrayList<Data>? {
        val realm = Realm.getDefaultInstance()
        val themeList = ArrayList<Data>()
        realm.executeTransaction {
            val relatedTheme = it.where(Data::class.java).equalTo("color", color).findAll()
            themeList.addAll(it.copyFromRealm(relatedTheme))
        }
        realm.close()
        return themeList
    }

    fun addLikedTheme(id: String) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { it.insertOrUpdate(LikedTheme(id)) }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.close()
        }

    }

    /**
     * Deletes only the first match, and an unknown id leaves the store unchanged.
     */
    fun removedLikedTheme(id: String) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction {
                val likedTheme = it.where(LikedTheme::class.java).equalTo("id", id).findFirst()
                if (likedTheme != null) {
                    likedTheme.deleteFromRealm()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.close()
        }
    }

    fun getLikedThemes(): ArrayList<LikedTheme> {
        val realm = Realm.getDefaultInstance()
        val themeList = ArrayList<LikedTheme>()
        realm.executeTransaction {
            themeList.addAll(it.copyFromRealm(it.where(LikedTheme::class.java).findAll()))

        }
        realm.close()
        return themeList
    }
}
