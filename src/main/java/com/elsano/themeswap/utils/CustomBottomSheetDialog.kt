/*
 * Wraps a material bottom sheet as a reusable prompt with a title, a description and up to two
 * buttons. A caller builds it from a context and then calls showCustomBottomSheet, which inflates
 * the layout, fills or hides each part and shows the sheet. The remaining methods change
 * cancelability or dismiss it, each guarded against redundant calls where noted.
 */
package com.elsano.themeswap.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsano.themeswap.databinding.CustomBottomDialogLayoutBinding

class CustomBottomSheetDialog : BottomSheetDialog {
    private lateinit var binding: CustomBottomDialogLayoutBinding
    /**
     * Defaults to "Please wait..." when the one-argument constructor is used.
     */
    private lateinit var msg: String
    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        msg = "Please wait..."
        mContext = context
    }

    constructor(context: Context, msg: String) : super(context) {
        mContext = context
        this.msg = msg
    }

    fun showCustomBottomSheet(
        title: String,
        des: String,
        positiveButtonText: String,
        negativeButtonText: String,
        positiveButtonClick: View.OnClickListener?,
        negativeButtonClick: View.OnClickListener?
    ) {
        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps never close the sheet, but the showCancelable call at the end still allows
        // cancelling with back.
        setCanceledOnTouchOutside(false)
        // A fresh binding is inflated on every call, so calling again replaces the previous
        // content and listeners.
        binding = CustomBottomDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.postiveButton.text = positiveButtonText
        binding.negativeButton.text = negativeButtonText

        // An empty string hides its text view instead of leaving a blank gap; likewise a null
        // listener hides its button, so null for both shows no buttons.
        if (title.isEmpty()) {
            binding.xTitle.visibility = View.GONE
        } else {
            binding.xTitle.text = title
        }
        if (des.isEmpty()) {
            binding.xDes.visibility = View.GONE
        } else {
            binding.xDes.text = des
        }
        if (positiveButtonClick == null) {
            binding.postiveButton.visibility = View.GONE
        } else {
            binding.postiveButton.setOnClickListener(positiveButtonClick)
        }
        if (negativeButtonClick == null) {
            binding.negativeButton.visibility = View.GONE
        } else {
            binding.negativeButton.setOnClickListener(negativeButtonClick)
        }
        showCancelable()
    }


    fun showCancelable() {
        setCancelable(true)
        show()
    }

    /**
     * Unlike showCancelable, skips show() when already visible, so it can be called repeatedly to
     * lock an open sheet.
     */
    fun showNonCancelable() {
        setCancelable(false)
        if (!isShowing)
            show()
    }

    /**
     * Guarded so calling it on a hidden sheet does nothing.
     */
    fun dismissBottomSheet() {
        if (isShowing)
            dismiss()
    }
}
