/*
 * Signals an API failure as an IOException that carries the given message.
 */
package com.elsano.themeswap.utils

import java.io.IOException

class ApiException(e: String) : IOException(e)
