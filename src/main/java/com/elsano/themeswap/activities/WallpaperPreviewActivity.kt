/*
 * Shows a wallpaper preview. A low-resolution image from the launching intent appears first, while
 * a background task downloads the full image into a second view and then blurs the preview behind
 * it. The apply button opens a three-choice dialog. Each choice starts a background task that
 * downloads the full image again through Glide, then sets it as the home wallpaper, sets it as the
 * lock wallpaper, or saves it to the gallery and hands its Uri to another app. The inner tasks
 * read the URL fields and the shared progress dialog, so they assume onCreate has already filled
 * them. onDestroy cancels the preview download and the latest apply task.
 */
package com.elsano.themeswap.activities

import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elsano.themeswap.R
import com.elsano.themeswap.databinding.PreviewWallpaperBinding
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.BlurTransformation

class WallpaperPreviewActivity : AppCompatActivity() {
    private var binding: PreviewWallpaperBinding? = null
    var progressBar: ProgressBar? = null
    /**
     * Created with the activity and started once in onCreate. An AsyncTask instance can run only
     * once, so each activity instance makes a single full-size preview download.
     */
    private val asyncTask: AsyncTask<String, Void, Bitmap> = HDwallpaperLoad()
    /**
     * Shared by all three apply tasks. Each onPreExecute replaces it with a new dialog, and
     * onPostExecute and onDestroy dismiss whichever one is current.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Holds only the most recently started apply task. A later choice replaces the reference, and
     * onDestroy cancels whatever it points to then; it stays null if no choice was made.
     */
    private var applyTask: AsyncTask<String, Void, Bitmap>? = null
    private var lowimgurl: String? = null
    /**
     * Filled from the "thumbnailURL" extra. This is the image that every task downloads in full
     * and applies, while lowimgurl only feeds the quick preview.
     */
    var fullhdurl: String? = null
    private var isFavorite = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewWallpaperBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The !! throws if the activity is started without extras. Both URLs and the transition
        // name come from this bundle.
        val b: Bundle = intent.extras!!
        lowimgurl = b.getString("imgURL")
        fullhdurl = b.getString("thumbnailURL")
        b.getString("ppURL")
        // Holds back the shared-element enter transition until the preview image has loaded, so
        // the animation lands on a filled view. Both Glide callbacks below release it.
        supportPostponeEnterTransition()
        progressBar = findViewById(R.id.pgbar)
        val imgTransitionName = b.getString("transitionName")
        binding?.imgLowPreview?.transitionName = imgTransitionName
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        isFavorite = false
        binding?.favorite?.visibility =
            View.GONE

        // While isFavorite is false, a tap shows the red icon and sets the flag to true; the next
        // tap restores the plain icon. The state lives only in this field, and the button starts
        // hidden.
        binding?.favorite?.setOnClickListener { if (isFavorite) binding?.favorite?.setImageResource(R.drawable.ic_baseline_favorite_24) else binding?.favorite?.setImageResource(
            R.drawable.ic_baseline_favorite_red_24
        )
            isFavorite = !isFavorite }
        binding?.imgLowPreview?.let { imgLowPreview ->
            Glide.with(this)
                .load(lowimgurl)
                .dontAnimate()
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The transition is started on failure too, so the screen does not wait
                        // forever. Returning false lets Glide go on with its own error handling.
                        supportStartPostponedEnterTransition()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false leaves it to Glide to put the drawable into
                        // imgLowPreview.
                        supportStartPostponedEnterTransition()
                        return false
                    }
                }).into(imgLowPreview)
        }
        // Starts the full-size download. Its onPreExecute shows the progress bar on the main
        // thread before the work begins.
        asyncTask.execute()
        // Lets the window draw past the screen bounds, so the image can extend under the system
        // bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        findViewById<ImageView>(R.id.pixabayLogo).setOnClickListener {
            val pixaUri = Uri.parse("https://pixabay.com")
            startActivity(Intent(Intent.ACTION_VIEW, pixaUri))
        }
        binding?.applyWallpaper?.setOnClickListener {
            progressBar?.setVisibility(View.VISIBLE)
            showDialogOptions()
        }
    }

    private fun showDialogOptions() {
        progressBar!!.visibility = View.GONE
        val builder = AlertDialog.Builder(this,R.style.dlog)
        builder.setTitle("Set as")
        val items = arrayOf<CharSequence>("Home Screen", "Lock Screen", "Crop and Apply")
        // The index i follows the items array: 0 sets the home wallpaper, 1 the lock wallpaper,
        // and 2 saves the image and opens a chooser. execute() returns the task itself, which is
        // why applyTask can be cancelled later.
        builder.setItems(items) { dialogInterface, i ->
            if (i == 0) {
                applyTask = SetWallpaperTask().execute()
            } else if (i == 1) {
                applyTask = SetWallpaperLockTask().execute()
            } else if (i == 2) {
                applyTask = SetCropWallpaperTask().execute()
            }
        }
        builder.create().show()
    }

    /**
     * inImage must be non-null; the !! throws NullPointerException otherwise. A failed gallery
     * insert gives null.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap?): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage writes the bitmap into the MediaStore gallery with the title "Title". It
        // returns the new entry's content Uri as a string, or null when the insert fails.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return path?.let { Uri.parse(it) }
    }

    private fun doCrop(picUri: Uri?) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
            // ACTION_ATTACH_DATA asks other apps to use the image, for example as a wallpaper. The
            // chooser lets the user pick which app receives it.
            val cropIntent = Intent(Intent.ACTION_ATTACH_DATA)
            cropIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // The read grant lets the chosen app open the content Uri that getImageUri created.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.setDataAndType(picUri, "image/*")
            cropIntent.putExtra("mimeType", "image/*")
            startActivity(Intent.createChooser(cropIntent, "Set As"))
        } catch (anfe: ActivityNotFoundException) {
            // display an error message
            val errorMessage = "Whoops - your device doesn't support the crop action!"
            // Reached when no activity can take the intent. The user gets a short toast instead of
            // a crash.
            val toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Its bitmap goes only to the on-screen views. The apply tasks never reuse it and start their
     * own download of fullhdurl.
     */
    private inner class HDwallpaperLoad : AsyncTask<String, Void, Bitmap>() {
        /**
         * submit().get() blocks until the download finishes, so it has to run off the main thread.
         * On failure this returns null, and onPostExecute then tells the user and keeps the low-res
         * image.
         */
        override fun doInBackground(vararg params: String): Bitmap? {
            try {
                return Glide.with(this@WallpaperPreviewActivity)
                    .asBitmap()
                    .load(fullhdurl)
                    .submit()
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before doInBackground, so the spinner is visible for the
            // whole download.
            progressBar!!.visibility = View.VISIBLE
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            if (bitmap == null) {
                progressBar!!.visibility = View.GONE
                Toast.makeText(this@WallpaperPreviewActivity, "Failed to load wallpaper", Toast.LENGTH_SHORT).show()
                return
            }
            try {
                // adjustViewBounds together with CENTER_CROP makes the full image fill the view,
                // cropping its edges rather than leaving empty bars.
                binding?.imgWallpaper!!.adjustViewBounds = true
                progressBar!!.visibility = View.GONE
                binding?.imgWallpaper!!.scaleType = ImageView.ScaleType.CENTER_CROP
                binding?.imgWallpaper!!.setImageBitmap(bitmap)
                binding?.imgWallpaper?.setImageBitmap(bitmap)
                try {
                    // The preview is reloaded with BlurTransformation(25, 3), meaning a blur
                    // radius of 25 after the image is shrunk by a factor of 3, which turns it into
                    // a soft backdrop. This load has its own catch, so a failure here leaves the
                    // full image already shown in place.
                    Glide.with(this@WallpaperPreviewActivity)
                        .load(lowimgurl)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                        .into(binding!!.imgLowPreview)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onProgressUpdate(vararg values: Void) {
            super.onProgressUpdate(*values)
        }

    }

    /**
     * Sets the home-screen wallpaper. It returns the bitmap on success and null when the download
     * or the set fails, and that result picks the toast text.
     */
    inner class SetWallpaperTask : AsyncTask<String, Void, Bitmap>() {


        override fun doInBackground(vararg params: String): Bitmap? {
            var wallpaperBitmap: Bitmap? = null
            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
            try {
                wallpaperBitmap = Glide.with(this@WallpaperPreviewActivity)
                    .asBitmap()
                    .load(fullhdurl)
                    .submit()
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
                return null
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return null
            }
            try {
                // The one-argument setBitmap sets the system wallpaper with the whole bitmap and
                // no crop hint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    wallpaperManager.setBitmap(wallpaperBitmap)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return wallpaperBitmap
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // The dialog cannot be cancelled, so the user cannot dismiss it while the wallpaper is
            // being applied; onPostExecute closes it.
            progressDialog = ProgressDialog(this@WallpaperPreviewActivity,R.style.dlog)
            progressDialog!!.setMessage("Applying Wallpaper")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            progressDialog?.dismiss()
            Toast.makeText(
                this@WallpaperPreviewActivity,
                if (bitmap != null) "Wallpaper Applied!" else "Failed to apply wallpaper",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Same flow as SetWallpaperTask, but the bitmap goes only to the lock screen.
     */
    inner class SetWallpaperLockTask : AsyncTask<String, Void, Bitmap>() {
        override fun doInBackground(vararg params: String): Bitmap? {
            var wallpaperBitmap: Bitmap? = null
            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
            try {
                wallpaperBitmap = Glide.with(this@WallpaperPreviewActivity)
                    .asBitmap()
                    .load(fullhdurl)
                    .submit()
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
                return null
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return null
            }
            try {
                // The null crop hint uses the whole bitmap, true allows the wallpaper to be backed
                // up, and FLAG_LOCK limits the change to the lock screen. This four-argument form
                // exists from API 24 on, which is why the version check guards it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) wallpaperManager.setBitmap(
                    wallpaperBitmap,
                    null,
                    true,
                    WallpaperManager.FLAG_LOCK
                )
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return wallpaperBitmap
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@WallpaperPreviewActivity, R.style.dlog)
            progressDialog!!.setMessage("Applying Wallpaper")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            progressDialog!!.dismiss()
            Toast.makeText(
                this@WallpaperPreviewActivity,
                if (bitmap != null) "Wallpaper Applied!" else "Failed to apply wallpaper",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Downloads only. The bitmap stays null when either exception is caught, and onPostExecute
     * then reports the failure.
     */
    inner class SetCropWallpaperTask : AsyncTask<String, Void, Bitmap>() {
        override fun doInBackground(vararg params: String): Bitmap? {
            var wallpaperBitmap: Bitmap? = null
            try {
                wallpaperBitmap = Glide.with(this@WallpaperPreviewActivity)
                    .asBitmap()
                    .load(fullhdurl)
                    .submit()
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // The wallpaper itself is set by the app the user picks in the chooser, after cropping.
            return wallpaperBitmap
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@WallpaperPreviewActivity, R.style.dlog)
            // This message differs from the other tasks because this task only downloads; applying
            // happens later in the app the user chooses.
            progressDialog!!.setMessage("Downloading Wallpaper")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            progressDialog?.dismiss()
            // A new gallery entry is created on every crop request. Its Uri is what the receiving
            // app reads. A failed download or insert leaves nothing to crop.
            val imgUri = bitmap?.let { getImageUri(this@WallpaperPreviewActivity, it) }
            if (imgUri == null) {
                Toast.makeText(this@WallpaperPreviewActivity, "Failed to apply wallpaper", Toast.LENGTH_SHORT).show()
                return
            }
            // The success toast is shown as soon as the chooser has been started.
            doCrop(imgUri)
            Toast.makeText(
                this@WallpaperPreviewActivity,
                "Wallpaper Applied!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel(true) interrupts the worker thread. Glide's blocking get() then throws
        // InterruptedException, which is caught. AsyncTask calls onCancelled instead of
        // onPostExecute afterwards, so the views are not touched after destroy. The same holds for a
        // running apply task, whose dialog is closed with the window.
        asyncTask.cancel(true)
        // Null when the user never picked an option, hence the safe call.
        applyTask?.cancel(true)
        progressDialog?.dismiss()
    }

}
