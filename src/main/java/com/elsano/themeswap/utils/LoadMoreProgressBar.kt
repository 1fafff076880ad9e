/*
 * Supplies a ProgressBar subclass whose overridden setters each forward straight to ProgressBar,
 * so it behaves exactly like a plain ProgressBar built in code.
 */
package com.elsano.themeswap.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ProgressBar

/**
 * Only a Context constructor exists; inflating from a layout needs one that also takes an
 * AttributeSet.
 */
class LoadMoreProgressBar(context: Context) : ProgressBar(context) {

    override fun setIndeterminate(indeterminate: Boolean) {
        super.setIndeterminate(indeterminate)
    }

    override fun setProgressDrawable(d: Drawable?) {
        super.setProgressDrawable(d)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    override fun setProgressTintList(tint: ColorStateList?) {
        super.setProgressTintList(tint)
    }

    override fun setMaxWidth(maxWidth: Int) {
        super.setMaxWidth(maxWidth)
    }

    override fun setMaxHeight(maxHeight: Int) {
        super.setMaxHeight(maxHeight)
    }


}
