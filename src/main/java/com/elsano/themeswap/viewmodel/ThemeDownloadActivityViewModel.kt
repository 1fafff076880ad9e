/*
 * Exposes one theme's screen state through read-only LiveData views backed by private mutable
 * holders: the stored theme, its liked flag and related themes. isLiked and getTheme read themeId
 * when their block runs, so it must be set first. Each method launches through Coroutines and
 * publishes with postValue, so observers get results later.
 */
package com.elsano.themeswap.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsano.themeswap.repository.ThemeRepository
import com.elsano.themeswap.theme_models.Data
import com.elsano.themeswap.utils.Coroutines
import com.elsano.themeswap.utils.RealmManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ThemeDownloadActivityViewModel @Inject constructor(private val repository: ThemeRepository,  private val realmManager: RealmManager) : ViewModel() {

    var themeId = ""
    private val _theme = MutableLiveData<Data>()
    val theme: LiveData<Data>
        get() = _theme

    private val _isLiked = MutableLiveData<Boolean>()
    val isLiked: LiveData<Boolean>
        get() = _isLiked

    private val _relatedThemes = MutableLiveData<ArrayList<Data>>()
    val relatedTheme: LiveData<ArrayList<Data>>
    get() = _relatedThemes

    fun isLiked()
    {
        Coroutines.io {
            // Liked ids are compared as strings, so a stored id 42 matches themeId "42".
            val result = realmManager.getLikedThemes().map { it.id.toString() }
            // Posts whether themeId is among the liked ids, so an unlike shows on the next check.
            if (result.contains(this@ThemeDownloadActivityViewModel.themeId))
            {
                _isLiked.postValue(true)
            }
            else
            {
                _isLiked.postValue(false)
            }
        }

    }

    fun getTheme()
    {
        Coroutines.main{
            val result =  realmManager.getTheme(themeId)
            // A null or invalid result posts nothing, and theme keeps its previous value.
            if (result != null && result.isValid)
            {
                _theme.postValue(result)
            }


        }
    }

    fun getRelatedThemes(color: String?)
    {
        Coroutines.io {
            val result = realmManager.getRelatedTheme(color)
            // The list from getRelatedTheme is posted unfiltered, including when color is null.
            _relatedThemes.postValue(result)
        }
    }
}
