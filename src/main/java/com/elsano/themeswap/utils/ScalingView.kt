package com.elsano.themeswap.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Card container that shrinks a little while it is pressed.
 */
class ScalingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val scale = if (pressed) 0.95f else 1f
        animate().scaleX(scale).scaleY(scale).setDuration(100).start()
    }
}
