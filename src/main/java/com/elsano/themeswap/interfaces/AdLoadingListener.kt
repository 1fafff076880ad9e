/*
 * Callback interface that notifies a listener once an ad has finished loading.
 */
package com.elsano.themeswap.interfaces

interface AdLoadingListener {
    fun onAdLoaded()
}
