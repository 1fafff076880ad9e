/*
 * Callback interface that reports an operation's success, or its failure with a message string.
 */
package com.elsano.themeswap.interfaces

interface ApiCallListener {
    fun onSuccess()
    fun onFailure(s:String)
}
