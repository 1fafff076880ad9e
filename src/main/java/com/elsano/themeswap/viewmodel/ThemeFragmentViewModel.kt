/*
 * Feeds a theme list screen through two LiveData streams: a network fetch wrapped in
 * NetworkResult, and the stored themes that appear in the liked list. Each method runs inside a
 * Coroutines.io block and publishes with postValue. getDownloadUrlAndLink serializes the stored
 * theme list to JSON with Gson and logs.
 */
package com.elsano.themeswap.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elsano.themeswap.repository.AllThemeRepository
import com.elsano.themeswap.repository.ThemeRepository
import com.elsano.themeswap.theme_models.Data
import com.elsano.themeswap.theme_models.MiThemeResponse
import com.elsano.themeswap.utils.Coroutines
import com.elsano.themeswap.utils.NetworkResult
import com.elsano.themeswap.utils.RealmManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ThemeFragmentViewModel @Inject constructor(
    private val repository: AllThemeRepository,
    private val themeRepository: ThemeRepository,
    private val realmManager: RealmManager,
) :
    ViewModel() {

    private val _miThemeApiResponse = MutableLiveData<NetworkResult<MiThemeResponse>>()
    val miThemeApiResponse: LiveData<NetworkResult<MiThemeResponse>>
        get() = _miThemeApiResponse

    private val _likedThemeResponse = MutableLiveData<ArrayList<Data>>()
    val likedThemeApiResponse: LiveData<ArrayList<Data>>
        get() = _likedThemeResponse

    fun getMiThemes() {
        Coroutines.io {
            // Loading is posted before the fetch result, but postValue can merge posts made before
            // the main thread runs, so an observer may see only the result.
            _miThemeApiResponse.postValue(NetworkResult.Loading())
            _miThemeApiResponse.postValue(repository.getMiThemes())
        }
    }

    fun getLikedThemes() {
        Coroutines.io {
            // Ids become strings to match desc, so a liked id 7 keeps a theme whose desc is "7".
            val themes = realmManager.getLikedThemes().map { it.id.toString() }
            val finalList = arrayListOf<Data>()
            // Liked theme ids are matched against each theme's desc field
            realmManager.getThemeList().forEach {
                if (themes.contains(it.desc))
                    finalList.add(it)
            }
            // Posts an empty list, not null, when nothing matches or no themes are stored.
            _likedThemeResponse.postValue(finalList)
        }
    }

    fun getDownloadUrlAndLink(context: Context) {
        Coroutines.io {
            val serialized = Gson().toJson(realmManager.getThemeList())
            Log.d("ThemeFragmentViewModel", "success")
        }
    }
}
