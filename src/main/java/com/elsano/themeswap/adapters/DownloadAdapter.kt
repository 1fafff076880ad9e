/*
 * Shows a list of downloaded themes and acts on a tap; each row gives a file name and a readable
 * size. Rows are built from DownloadModel entries in objectList, which the adapter reads but never
 * changes. A tap first copies the theme file into the public Downloads directory. It then either
 * opens ApplyThemeActivity with the theme's name, path and thumbnail, or, on newer Android
 * versions, asks in a dialog before handing the file path to an external theme component. All rows
 * share one layout and one view type.
 */
package com.elsano.themeswap.adapters

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.elsano.themeswap.R
import com.elsano.themeswap.activities.ApplyThemeActivity
import com.elsano.themeswap.models.DownloadModel
import com.elsano.themeswap.utils.ScalingView
import com.elsano.themeswap.utils.Utils

class DownloadAdapter(
    private val mContext: Context,
    private val objectList: List<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val DOWNLOAD_ITEM_VIEW_TYPE = 0
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Every view type inflates record_video_model and gets a DownloadViewHolder, so the type value
     * never changes how a row looks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.record_video_model, parent, false)
        return when (viewType) {
            DOWNLOAD_ITEM_VIEW_TYPE -> DownloadViewHolder(v)
            2 -> DownloadViewHolder(v)
            else -> DownloadViewHolder(v)
        }
    }

    /**
     * Casts the holder and the entry at position without checks, so an objectList entry that is
     * not a DownloadModel throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            DOWNLOAD_ITEM_VIEW_TYPE -> {
                val downloadHolder = holder as DownloadViewHolder
                val download = objectList[position] as DownloadModel
                downloadHolder.fileName.text = download.filename
                // File size is stored in MB
                val size = download.fileSize
                // Picks the unit from the size in megabytes: 2048 becomes 2 in gigabytes, 0.5
                // becomes 512 in kilobytes, and exactly 1024 stays in megabytes because the test
                // is strictly greater.
                if (size > 1024f) {
                    downloadHolder.fileSize.text = (size / 1024).toString() + "  GB"
                } else if (size < 1) {
                    downloadHolder.fileSize.text = "" + size * 1024 + "KB"
                } else {
                    downloadHolder.fileSize.text =
                        size.toString() + " MB"
                }
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return objectList.size
    }

    /**
     * Every position reports DOWNLOAD_ITEM_VIEW_TYPE, so the bind branch always runs.
     */
    override fun getItemViewType(position: Int): Int {
        return DOWNLOAD_ITEM_VIEW_TYPE
    }


    /**
     * Inner, so its click handler can read the adapter's objectList and mContext.
     */
    inner class DownloadViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val fileName: TextView
        val fileSize: TextView
        var cardView: ScalingView

        init {
            fileName = itemView.findViewById(R.id.filename)
            fileSize = itemView.findViewById(R.id.filesize)
            cardView = itemView.findViewById(R.id.cardview_id)
            // The listener is attached once, when the holder is created, so the row is looked up
            // from bindingAdapterPosition at tap time rather than captured during binding.
            itemView.setOnClickListener {
                val download =
                    objectList[bindingAdapterPosition] as DownloadModel

                Log.e(
                    "filepath",
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/"
                )
                // The copy runs on every tap before either branch, including when the dialog is
                // later cancelled.
                Utils.copyFileOrDirectory(
                    download.filepath,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/"
                )

                // Up to Android 10 (API 29) the theme opens in the app's own activity; later
                // versions take the dialog path.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    Log.d("Themes List", "clicked: " + download.filepath);
                    val intent = Intent(mContext, ApplyThemeActivity::class.java)

                    intent.setData(download.thumbnail)

                    intent.putExtra("name", download.filename)
                    intent.putExtra("path", download.filepath)

                    mContext.startActivity(intent)

                } else {

                    val builder = AlertDialog.Builder(mContext, R.style.dlog)
                    builder.setTitle("Apply " + download.filename + " ?")

                    builder.setPositiveButton(
                        mContext.getString(R.string.s_apply)
                    ) { dialog: DialogInterface?, which: Int ->
                        try {
                            // Targets one explicit component by package and class name; if nothing
                            // on the device matches, startActivity throws and the catch below
                            // shows a toast.
                            val intent = Intent(Intent.ACTION_MAIN)
                            // NEW_TASK lets startActivity succeed even when mContext is not an
                            // Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.component = ComponentName.unflattenFromString(
                                "com.android.thememanager"
                            +"/com.android.thememanager.ApplyThemeForScreenshot")

                            // The external component receives the theme path under theme_file_path
                            // and a caller tag under api_called_from.
                            val bundle = Bundle()
                            bundle.putString(
                                "theme_file_path",
                                download.filepath
                            )


                            bundle.putString("api_called_from", "com.android.thememanager")
                            intent.putExtras(bundle)


                            mContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                mContext,
                                "Unsupported Device",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    // The empty handler is enough because an AlertDialog button dismisses the
                    // dialog after its handler runs.
                    builder.setNegativeButton(
                        "Cancel"
                    ) { dialog, whichButton ->
                    }

                    // show() returns at once, so the log below runs before the user picks a
                    // button.
                    builder.create().show()

                    val path = download.filepath
                    Log.e("path", path ?: "")
                }
            }
        }
    }

    /**
     * The !! assertion makes construction throw NullPointerException when it is given a null view.
     */
    inner class AdViewHolder internal constructor(itemView: View?) :
        RecyclerView.ViewHolder(
            itemView!!
        )

}
