package com.elsano.themeswap.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches a block on the IO or the main dispatcher, in a scope of its own.
 */
object Coroutines {

    fun main(work: suspend () -> Unit) =
        CoroutineScope(Dispatchers.Main).launch { work() }

    fun io(work: suspend () -> Unit) =
        CoroutineScope(Dispatchers.IO).launch { work() }
}
