package com.elsano.themeswap.utils

/**
 * Called back when an unpack or pack task is done.
 */
interface onFinish {
    fun onFinishTask()
}
