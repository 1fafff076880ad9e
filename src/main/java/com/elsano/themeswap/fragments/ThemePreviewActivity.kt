/*
 * Shows a theme's preview images and lets the user download, apply or share it. onCreate builds
 * fileName, zhutLink and mtzFileLink from the "themeDownloadUrl" extra, scrapes the theme page on
 * an IO thread for preview image URLs, and back on the main thread refreshes the adapter, sets up
 * the download button and calls getDownloadLink. The button opens chooseDownloadServerDialog,
 * which uses DownloadManager (startDownload) on API 30 and above and PRDownloader
 * (startPRThemeDownload) below that. Both save into dirPath under fileName, the same path the
 * existence check and applyTheme use. The share menu item creates a short dynamic link in
 * genRefLink, which shareTheme sends along with the first preview image; the download button's
 * text and click listener are shared state that each branch resets.
 */
package com.elsano.themeswap.fragments

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.elsano.themeswap.R
import com.elsano.themeswap.activities.ApplyThemeActivity
import com.elsano.themeswap.activities.FragmentHolderActivity
import com.elsano.themeswap.activities.itemClickInterface
import com.elsano.themeswap.adapters.ThemePreviewOnlineAdapter
import com.elsano.themeswap.databinding.ActivityThemePreviewBinding
import com.elsano.themeswap.models.Wallpapers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Most fields are nullable and are filled in onCreate before anything reads them with !!, so the
 * other methods assume onCreate has already run. The item click callback from itemClickInterface
 * does nothing.
 */
class ThemePreviewActivity : AppCompatActivity(), itemClickInterface {

    /**
     * Given to the adapter in onCreate and filled with Wallpapers entries by the background
     * callable; the adapter is only told about the new items in onComplete.
     */
    private var previewThemeArrayList: ArrayList<Any>? = null
    private var previewThemesAdapter: ThemePreviewOnlineAdapter? = null
    /**
     * Backing cache for the manager getter, which fills it on first access.
     */
    var mNotificationManager: NotificationManager? = null
    var themeTitle: String? = null
    private var binding: ActivityThemePreviewBinding? = null
    /**
     * Set inside the background callable and used as the URI for both download paths.
     */
    var directDownloadLink: String? = null
    /**
     * The page fetched for preview images, and also the link that genRefLink encodes for sharing.
     */
    private var zhutLink: String? = null
    private var themeLink: String? = null
    private var shareDialog: AlertDialog? = null
    private var themeShareUri: Uri? = null
    /**
     * Ends in "/", so dirPath + fileName forms a full file path.
     */
    private var dirPath: String? = null
    private var fileName: String? = null
    /**
     * Assigned only when getDownloadLink finds a matching anchor; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadLinkV12 : String
    private var mtzFileLink : String? = null
    /**
     * Id returned by PRDownloader.start; the stop button uses it to cancel that download.
     */
    private var downloadID = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before setContentView and before any binding!! access below.
        binding = ActivityThemePreviewBinding.inflate(layoutInflater)
        // PRDownloader must be initialized before startPRThemeDownload calls
        // PRDownloader.download.
        initDownloader()
        setContentView(binding?.root)
        binding!!.loadingLayout.visibility = View.GONE
        // DownloadManager's setDestinationInExternalFilesDir with a null type writes to this same
        // app-specific directory, so both download paths and the existence check resolve to the
        // same file.
        dirPath = applicationContext.getExternalFilesDir(null).toString() + "/"
        themeTitle = intent.getStringExtra("title")
        // The region query is appended to whatever the extra holds; a missing extra gives
        // "null?region=IN".
        themeLink = "${intent.getStringExtra("themeDownloadUrl")}?region=IN"
        // For title "Ocean" and extra "/detail/abc", themeLink is "/detail/abc?region=IN" and
        // fileName becomes "Ocean_abc?region=IN_Theme_Swap.mtz".
        fileName = "${themeTitle}_${
            themeLink?.replace(
                "/detail/",
                ""
            )
        }_Theme_Swap.mtz"

        // Notification channels exist only from API 26, and createNotificationChannels uses the
        // NotificationChannel class directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
        binding!!.loadingLayout.visibility = View.VISIBLE
        ShowBackButton()
        // No click listener is attached until onComplete, so tapping the button before then does
        // nothing.
        binding!!.downloadBtn.text = "Please wait..."
        previewThemeArrayList = ArrayList()
        val context = this@ThemePreviewActivity
        previewThemesAdapter = ThemePreviewOnlineAdapter(context, previewThemeArrayList)
        Log.d(
            "Array size :",
            "${previewThemeArrayList!!.size} adapter count : ${previewThemesAdapter!!.itemCount}"
        )
        // Previews scroll horizontally. Turning off nested scrolling stops the list from taking
        // scroll gestures from an enclosing scrolling parent.
        binding!!.themeDetailsRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.themeDetailsRecyclerview.isNestedScrollingEnabled = false
        binding!!.themeDetailsRecyclerview.adapter = previewThemesAdapter
        // The share host prefix is removed and the theme site host is put in its place; the path
        // and the region query stay.
        zhutLink = "https://zhuti.xiaomi.com${themeLink!!.replace("https://share-site.example", "")}"
        // "/v12" is appended to the link's path, before its query.
        mtzFileLink = "https://mtzfile.pw${themeLink!!.substringBefore("?").replace("https://share-site.example", "")}/v12"
        // The callable runs on Schedulers.io() and adds to previewThemeArrayList from that thread;
        // the observer callbacks run on the main thread.
        Observable.fromCallable {
            // Built from the raw extra rather than themeLink, because downloadLinkNew adds its
            // own query. It does not depend on the page, so a failed fetch still leaves it set.
            directDownloadLink = downloadLinkNew(intent.getStringExtra("themeDownloadUrl"))
            try {
                // The page is requested with a uiversion=12 cookie and a 15-second timeout; get()
                // throws IOException on a timeout or an HTTP error status.
                val doc: Document = Jsoup.connect(zhutLink)
                    .cookie("uiversion", "12")
                    .timeout(15000)
                    .get()

                // downloadLinkNew always returns a string template, so the !! cannot fail here.
                Log.e("Download link", directDownloadLink!!)
                // Preview images
                val w: Int = doc.select("div.thumbnail div img").size

                for (i in 0 until w) {
                    val ln: String = doc.select("div.thumbnail div img").get(i).attr("src")
                    // http sources are rewritten to https; the lazyload check is made on the
                    // original src, and those entries are skipped.
                    val ix: String = ln.replace("http:", "https:")
                    if (!ln.contains("lazyload")) {
                        previewThemeArrayList!!.add(Wallpapers(ix))
                    }
                }

            } catch (e: IOException) {
                // A failed fetch (timeout, HTTP error, no network) leaves no previews; the
                // Download button is still offered.
                e.printStackTrace()
            }
            // The list is emitted to onNext, which ignores it; the UI reads the field directly in
            // onComplete.
            previewThemeArrayList!!
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                }

                // Only IOException is caught in the callable; any other exception ends the stream
                // here, onComplete does not run, and the button keeps "Please wait..." with no
                // listener.
                override fun onError(e: Throwable) {
                }

                // Runs on the main thread once the callable has returned, so notifyDataSetChanged
                // sees every preview that was added.
                override fun onComplete() {
                    previewThemesAdapter!!.notifyDataSetChanged()
                    binding!!.downloadBtn.text = "Download"
                    // The button is disabled while the server dialog is being prepared;
                    // chooseDownloadServerDialog enables it again.
                    binding!!.downloadBtn.setOnClickListener {
                        binding!!.downloadBtn.text = "Preparing..."
                        binding!!.downloadBtn.isEnabled = false
                        chooseDownloadServerDialog()
                    }
                    // If a file from an earlier download is already there, the download listener
                    // is replaced and the button offers Apply.
                    val checkFileExists = File(dirPath + fileName).isFile
                    if (checkFileExists) {
                        // fileName as built in onCreate always ends in "mtz", so for a non-null
                        // name this check passes.
                        if (fileName!!.endsWith("mtz")) {
                            binding!!.downloadBtn.text = "Apply"
                            binding!!.downloadBtn.setOnClickListener {
                                applyTheme(
                                    dirPath + fileName
                                )
                            }
                        }
                    }
                    // Started only after the preview fetch has finished, so the two page requests
                    // run one after the other.
                    getDownloadLink()
                }
            })
    }

    // Direct download link for the theme on the Xiaomi theme market
    private fun downloadLinkNew(link: String?): String? {
        // For link "/detail/abc" this gives ".../thm/download/abc?miuiUIVersion=12&region=IN". A
        // null link puts the text "null" into the path.
        return "https://thm.market.xiaomi.com/thm/download/${
            link?.replace("/detail/", "")
        }?miuiUIVersion=12&region=IN"
    }

    /**
     * With the database enabled, PRDownloader stores download progress so a download can resume.
     * Both connect and read timeouts are 30 seconds.
     */
    private fun initDownloader() {
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30000)
            .setConnectTimeout(30000).build()

        // Uses the application context, so the downloader is not tied to this activity instance.
        PRDownloader.initialize(applicationContext, config)
    }

    /**
     * downloadPath is parsed as the download URI. The file is saved in the app's external files
     * dir under fileName, where the existence check and Apply look for it.
     */
    private fun startDownload(
        downloadPath: String?,
        destinationPath: String?,
        context: Context,
        fileName: String?
    ) {
        // Everything in onGranted runs only after the storage permission is granted; the media
        // scan after this call runs right away either way.
        Permissions.check(context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "Allow Storage Permission",
            object : PermissionHandler() {
                override fun onGranted() {

                    // The mkdirs result is only logged; the enqueue goes ahead even if the folder
                    // could not be made.
                    val folder = File(destinationPath)
                    if (!folder.exists()) {
                        if (folder.mkdirs()) {
                            System.out.println("Directory is created")
                        }
                    }
                    val downloadmanager = context.getSystemService(
                        DOWNLOAD_SERVICE
                    ) as DownloadManager
                    val uri: Uri = Uri.parse(downloadPath)
                    val request = DownloadManager.Request(uri)
                    // The download may use Wi-Fi or mobile data.
                    request.setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                    )
                    // The system notification shows while the download runs and stays after it
                    // completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                    request.setTitle("$themeTitle")

                    // Only fileName decides where the file is saved; destinationPath is used for
                    // the folder check and the scan.
                    request.setDestinationInExternalFilesDir(applicationContext, null, fileName)
                    // referenceId is kept so the receiver can tell this download's completion
                    // apart from any other download's.
                    val referenceId = downloadmanager.enqueue(
                        request
                    )
                    // Every completed download fires ACTION_DOWNLOAD_COMPLETE, so the receiver
                    // compares ids and unregisters itself on the first match, after which later
                    // broadcasts no longer reach it.
                    val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
                        override fun onReceive(ctxt: Context, intent: Intent) {
                            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                            if (referenceId == id) {
                                context.unregisterReceiver(this)
                                // This path only shows a toast; it does not change the download
                                // button the way the PRDownloader path does.
                                if (fileName!!.endsWith("mtz")) {
                                    val pth = ctxt.getExternalFilesDir(
                                        null
                                    )
                                    Log.e("pth", (pth).toString() + fileName)
                                    val toast = Toast.makeText(
                                        ctxt,
                                        "Downloaded $themeTitle successfully",
                                        Toast.LENGTH_SHORT
                                    )
                                    toast.show()
                                }
                            }
                        }
                    }
                    // Registered on the context passed in, which is the application context from
                    // chooseDownloadServerDialog, so it lives until it unregisters itself.
                    context.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                }

                override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                    super.onDenied(context, deniedPermissions)
                }
            })
        try {
            // Started right after the permission request, not when the download finishes; any
            // exception is only printed.
            MediaScannerConnection.scanFile(
                context, arrayOf(
                    File(
                        Environment.DIRECTORY_DOWNLOADS +
                                "/" + destinationPath
                    ).absolutePath
                ), null
            ) { path: String?, uri: Uri? -> }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scrapes the per-version page for the theme's download anchor, the designer line and a file
     * name. The collected list goes to an observer that does nothing with it, so the only lasting
     * effect is the downloadLinkV12 field.
     */
    fun getDownloadLink() {
        val themeDet: MutableList<String?> = ArrayList()
        Observable.fromCallable {
            // mtzFileLink is set in onCreate before this is called, so the !! holds when the call
            // comes from onComplete.
            Log.d("linkdl", mtzFileLink!!)
            // Connecting to mtzfile.pw to get the v12 theme download
            val res: Connection.Response = Jsoup.connect(mtzFileLink)
                .execute()
            Log.e("response", "${res.statusCode()} ${res.statusMessage()}")
            val doc: Document = res.parse()

            // Getting download link and other details from the website
            val dlp: Element? =
                doc.select("div.row.p-4.p-md-5.mb-4.bg-dark.text-white div.col.p-4 a")
                    .last()
            if (dlp != null) {
                downloadLinkV12 = dlp.attr("href").toString()
                // Only the first version tag found is removed, checked in the order v12, v11, v10,
                // v9. For "MIUI Ocean v12", removing "MIUI" gives " Ocean v12", then " Ocean ".
                var downloadFileName: String = dlp.text().replace("MIUI", "")

                // replacing some texts from file name to make it clean
                if (downloadFileName.contains("v12")) {
                    downloadFileName = downloadFileName.replace("v12", "")
                } else if (downloadFileName.contains("v11")) {
                    downloadFileName = downloadFileName.replace("v11", "")
                } else if (downloadFileName.contains("v10")) {
                    downloadFileName = downloadFileName.replace("v10", "")
                } else if (downloadFileName.contains("v9")) {
                    downloadFileName = downloadFileName.replace("v9", "")
                    Log.e("dlfile", downloadLinkV12)
                }

                // The first paragraph in the post that contains "Designer:"; when there is none,
                // null is stored.
                val tdes: Element? = doc.select("article.blog-post p:contains(Designer:)").first()

                // Adding designer, download link and file name to themeDet list
                themeDet.add(0, tdes?.text())
                themeDet.add(1, downloadLinkV12)
                themeDet.add(2, downloadFileName)
            }
            themeDet
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Any) {

                }

                // Network and parse errors end here without any message to the user.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    // Download using PRDownloader
    private fun startPRThemeDownload(url: String?, path: String?, fileName: String?) {
        // The downloadID returned by start() is what the stop button cancels later.
        downloadID = PRDownloader.download(url, path, fileName)
            .build()
            .setOnStartOrResumeListener {
                // The stop listener is attached on every start or resume. Cancelling puts back the
                // same Download button and server dialog listener that onCreate sets up.
                binding!!.stopDownload.setOnClickListener {
                    PRDownloader.cancel(downloadID)
                    binding!!.downloadBtn.text = "Download"
                    binding!!.downloadProgressIndicator.visibility = View.GONE
                    binding!!.downloadBtn.visibility = View.VISIBLE
                    binding!!.downloadBtn.isEnabled = true
                    binding!!.downloadBtn.setOnClickListener {
                        binding!!.downloadBtn.text = "Preparing..."
                        binding!!.downloadBtn.isEnabled = false
                        chooseDownloadServerDialog()
                    }
                }

                // While the download runs, the progress panel takes the place of the button.
                binding!!.downloadBtn.text = "Downloading"
                binding!!.downloadBtn.isEnabled = false
                binding!!.downloadProgressIndicator.visibility = View.VISIBLE
                binding!!.downloadBtn.visibility = View.GONE

            }
            .setOnPauseListener {

            }
            .setOnCancelListener {
            }
            .setOnProgressListener { progress ->
                val preProgress: Long = (progress.currentBytes * 100 / progress.totalBytes)
                // Percent uses integer math: 3,145,728 of 12,582,912 bytes gives 314,572,800 /
                // 12,582,912 = 25.
                binding!!.progressbarDownload.progress = preProgress.toInt()
                // 1048576 bytes is one MiB, and the division truncates, so 1,572,864 bytes shows
                // as 1 MB.
                val totalSize: Long = progress.totalBytes / 1048576
                binding!!.tvDownloadSize.text = "$preProgress % of $totalSize MB"
            }
            .start(object : OnDownloadListener {
                // The fileName used here is the parameter, not the field. The button turns into
                // Preview and Apply and opens applyTheme on the same dirPath + fileName that was
                // saved.
                override fun onDownloadComplete() {
                    showThemeOpenNotification()
                    binding!!.downloadBtn.visibility = View.VISIBLE
                    binding!!.downloadBtn.text = "Preview and Apply"
                    binding!!.downloadBtn.isEnabled = true
                    binding!!.downloadProgressIndicator.visibility = View.GONE
                    Toast.makeText(
                        applicationContext, "Download Complete!" + fileName, Toast.LENGTH_LONG
                    ).show()
                    binding!!.downloadBtn.setOnClickListener { applyTheme(dirPath + fileName) }
                }

                // Puts the button back to its pre-download state so the user can try again through
                // the dialog.
                override fun onError(error: com.downloader.Error) {
                    Log.e("error download", "" + error.responseCode)
                    binding!!.downloadBtn.text = "Download"
                    binding!!.downloadProgressIndicator.visibility = View.GONE
                    binding!!.downloadBtn.visibility = View.VISIBLE
                    binding!!.downloadBtn.isEnabled = true
                    binding!!.downloadBtn.setOnClickListener {
                        binding!!.downloadBtn.text = "Preparing..."
                        binding!!.downloadBtn.isEnabled = false
                        chooseDownloadServerDialog()
                    }
                    val t = Toast.makeText(
                        this@ThemePreviewActivity,
                        "Download error. Try again with other server.",
                        Toast.LENGTH_SHORT
                    )
                    t.show()
                }
            })
    }

    /**
     * Uses themeTitle as the toolbar title, so it must run after onCreate has read the title
     * extra.
     */
    fun ShowBackButton() {
        val toolbar = findViewById<Toolbar>(R.id.toolbarTheme)
        toolbar.title = themeTitle
        toolbar.setTitleTextColor(resources.getColor(R.color.headingText))
        toolbar.setBackgroundResource(R.drawable.shapefortoolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * onBackPressed closes this activity as long as nothing else handles the back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.theme_details_menu, menu)
        return true
    }

    /**
     * Only the share item does anything here; all items are still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_theme) {
            genRefLink()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The file path goes to ApplyThemeActivity in the "path" extra; if no activity can handle the
     * intent, a toast is shown.
     */
    private fun applyTheme(path: String) {
        try {
            val i = Intent(this, ApplyThemeActivity::class.java)
            i.putExtra("path", path)
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Unsupported Device", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * zhutLink is Base64-encoded URL-safe on one line and placed right after the share
     * host. The dialog can't be cancelled; the success and failure listeners dismiss it.
     */
    private fun genRefLink() {
        val dialog = AlertDialog.Builder(this, R.style.MyDialogTheme)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.unpacking_dialog, null)
        shareDialog = dialog.create()
        shareDialog!!.setView(dialogView)
        val heading1 = dialogView.findViewById<TextView>(R.id.heading)
        heading1.text = "Getting link"
        shareDialog!!.setCancelable(false)
        shareDialog!!.show()
        // Encoded as UTF-8 bytes. URL_SAFE uses "-" and "_" in place of "+" and "/", and "="
        // padding is still added.
        val msgBytes = zhutLink!!.toByteArray(StandardCharsets.UTF_8)
        val encodedLink = Base64.encodeToString(msgBytes, Base64.NO_WRAP or Base64.URL_SAFE)
        // The short link's Android parameters name this app's package and a minimum version code
        // of 22.
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("https://share-site.example$encodedLink"))
            .setDomainUriPrefix("https://short-links.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("com.elsano.themeswap")
                    .setMinimumVersion(22).build()
            )
            .buildShortDynamicLink()
            .addOnFailureListener { e ->
                e.printStackTrace()
                // On failure the blocking dialog is dismissed so the screen can be used again.
                shareDialog!!.dismiss()
                Toast.makeText(this, "Could not get link. Try again!", Toast.LENGTH_SHORT).show()
            }
            .addOnSuccessListener { shortLink ->
                themeShareUri = shortLink.shortLink
                // themeShareUri must be set before shareTheme runs, because shareTheme puts it
                // into the message.
                shareDialog!!.dismiss()
                shareTheme()
            }
    }

    /**
     * The same intent object is used for both the text-only share and the share with an image.
     */
    private fun shareTheme() {
        val msg = "Found this awesome theme. Check it now on Theme Swap :- $themeShareUri"
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The first preview image goes with the link; with none, the link is shared alone.
        val wallpapers = previewThemeArrayList!!.firstOrNull() as Wallpapers?
        if (wallpapers == null) {
            // No preview was scraped, so only the text message with the link is sent.
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
            startActivity(Intent.createChooser(shareIntent, "Choose an app"))
            return
        }
        // Glide loads the image in the background; sharing happens only in onResourceReady, so if
        // the load fails nothing is shared.
        Glide.with(this).asBitmap()
            .load(wallpapers.lqimgURL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The image is written into an images folder inside the app-specific external
                    // files directory, and each share overwrites the same file.
                    val path = applicationContext.getExternalFilesDir("")
                    val dir = File(path, "images")
                    dir.mkdirs()
                    // If the file cannot be opened, the share is dropped without any message.
                    val fOut = try {
                        FileOutputStream("$dir/image.jpg")
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        return
                    }
                    // The bitmap is written with PNG compression.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    try {
                        fOut.close()
                        val exportPath = File(applicationContext.getExternalFilesDir(""), "images")
                        val file = File(exportPath, "image.jpg")
                        // The authority string must match a FileProvider declared for this app,
                        // and the file must be in one of its configured paths; otherwise
                        // getUriForFile throws IllegalArgumentException.
                        val fileUrl =
                            FileProvider.getUriForFile(
                                applicationContext,
                                "com.elsano.themeswap.provider", file
                            )
                        if (fileUrl != null) {
                            shareIntent.action = Intent.ACTION_SEND
                            // The read grant lets the receiving app open the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // The MIME type comes from the content resolver for the provider URI.
                            shareIntent.setDataAndType(
                                fileUrl,
                                applicationContext.contentResolver.getType(fileUrl)
                            )
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUrl)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
                            startActivity(Intent.createChooser(shareIntent, "Choose an app"))
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The button is enabled again first, so it stays usable if the dialog is dismissed without a
     * choice.
     */
    private fun chooseDownloadServerDialog() {
        binding!!.downloadBtn.text = "Download"
        binding!!.downloadBtn.isEnabled = true
        val builder2 = AlertDialog.Builder(this@ThemePreviewActivity, R.style.dlog)
        builder2.setTitle("Download from")
        //a list of strings
        val options = arrayOf<CharSequence>("Server 1")
        builder2.setItems(options) { dialog, which ->
            when (which) {
                0 -> {
                    binding!!.downloadBtn.isEnabled = false
                    // On API 30 and above the download goes through DownloadManager; below that it
                    // uses PRDownloader with its in-screen progress. In the DownloadManager path
                    // the button stays disabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        startDownload(
                            directDownloadLink,
                            dirPath,
                            applicationContext,
                            fileName
                        )
                    } else {
                        startPRThemeDownload(directDownloadLink, dirPath, fileName)
                    }
                }
            }
        }
        builder2.show()
    }

    /**
     * Posts a tap-to-open notification after a PRDownloader download finishes; tapping it opens
     * FragmentHolderActivity.
     */
    private fun showThemeOpenNotification() {
        val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_ts_orange)

        var pendingIntent: PendingIntent? = null
        // From API 31 a PendingIntent must declare whether it is mutable, so that branch uses
        // FLAG_IMMUTABLE; older versions use FLAG_UPDATE_CURRENT. Both use request code 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val intent = Intent(this@ThemePreviewActivity, FragmentHolderActivity::class.java)
            pendingIntent =
                PendingIntent.getActivity(
                    this@ThemePreviewActivity,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
        } else {
            pendingIntent =
                PendingIntent.getActivity(
                    this@ThemePreviewActivity, 0,
                    Intent(
                        this@ThemePreviewActivity, FragmentHolderActivity::class.java
                    ),
                    PendingIntent.FLAG_IMMUTABLE
                )
        }
        // Uses the channel made in createNotificationChannels; auto cancel removes the
        // notification once it is tapped.
        val notification: NotificationCompat.Builder =
            NotificationCompat.Builder(this@ThemePreviewActivity, WS_CHANNEL_ID)
                .setContentTitle("Theme downloaded successfully!")
                .setContentText("Tap to apply").setSmallIcon(R.drawable.ic_ts_orange)
                .setColor(
                    getColor(
                        R.color.colorPrimary
                    )
                )
                .setLargeIcon(largeIcon)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        // Posting again with the same id replaces an earlier notification instead of adding a new
        // one.
        updateNotification(notification.build(), 11)
    }

    /**
     * Uses the lazily fetched manager, so it works even if nothing has read the manager yet.
     */
    private fun updateNotification(n: Notification, id: Int) {
        manager!!.notify(id, n)
    }

    /**
     * Needs API 26 and is only called on O and above. The channel's id is WS_CHANNEL_ID.
     * Creating a channel that already exists leaves its settings unchanged.
     */
    private fun createNotificationChannels() {
        val mChannels: MutableList<NotificationChannel> = ArrayList()
        // High importance lets the system show these notifications as heads-up alerts.
        val wsChannel = NotificationChannel(
            WS_CHANNEL_ID, "open", NotificationManager.IMPORTANCE_HIGH
        )
        wsChannel.enableLights(true)
        wsChannel.lightColor = Color.RED
        wsChannel.setShowBadge(true)
        wsChannel.enableVibration(false)
        wsChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        mChannels.add(wsChannel)
        // The list holds just this one channel.
        manager!!.createNotificationChannels(mChannels)
    }

    /**
     * The first read gets the system NotificationManager and caches it in mNotificationManager;
     * later reads return the cached instance.
     */
    private val manager: NotificationManager?
        private get() {
            if (mNotificationManager == null) {
                mNotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return mNotificationManager
        }

    /**
     * Preview item clicks are ignored.
     */
    override fun onItemClick(pos: Int, imageView: ImageView) {}
    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Used both to create the channel and to build the notification, so the two must stay the
         * same; a different id would post to a channel that does not exist.
         */
        private const val WS_CHANNEL_ID = "11"
        private const val COINS = "swap_coins"
    }
}
