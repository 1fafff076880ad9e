/*
 * Compile-time string constants; the backslash keeps the leading dollar sign literal rather than
 * starting a template.
 */
package com.elsano.themeswap.models

object Constants {
    const val PROFILE_PIC_URL = "userImageURL"
    const val EXTRA_PROFILE_PIC_URL = "ppURL"
    const val ENCRYPTED_TEXT = "\$%wo.new.themeswap.link"
    const val LATEST_WALLS = "latest"
}
