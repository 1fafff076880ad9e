/*
 * Shows one theme's details screen: it loads the theme by the id in the launching intent, fills in
 * its title, size, preview images and related themes, and lets the user like, share, download and
 * apply it. The view model supplies the theme, liked state and related list as LiveData, and most
 * of the wiring happens inside the theme observer in onCreate. A tap on Download or the store
 * button goes through startShowingAd, which shows a loaded interstitial and lets adListener resume
 * the chosen action once the ad closes, or runs the action at once when no ad is held. Downloads
 * run through PRDownloader into the app's external files directory, and on success a notification
 * is posted and the button switches to applying the saved file. Sharing builds a short Firebase
 * Dynamic Link from the Base64-encoded theme id and hands it to a text share chooser.
 */
package com.elsano.themeswap.activities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.elsano.themeswap.R
import com.elsano.themeswap.adapters.RelatedThemeListAdapter
import com.elsano.themeswap.adapters.ThemePreviewAdapter
import com.elsano.themeswap.databinding.ActivityThemePreviewBinding
import com.elsano.themeswap.theme_models.Data
import com.elsano.themeswap.utils.Constants
import com.elsano.themeswap.utils.Coroutines
import com.elsano.themeswap.utils.MyAdUnitId
import com.elsano.themeswap.utils.RealmManager
import com.elsano.themeswap.viewmodel.ThemeDownloadActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Collections
import javax.inject.Inject

/**
 * The class extends the generated Hilt_ThemeDownloadActivity, with AppCompatActivity named as the
 * real base in the annotation, and that generated base performs the injection of realmManager.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ThemeDownloadActivity : Hilt_ThemeDownloadActivity(), RelatedThemeListAdapter.OnItemClicked, itemClickInterface {
    var binding: ActivityThemePreviewBinding? = null
    /**
     * Holds the id that PRDownloader returns for the running download, which the stop button
     * passes to PRDownloader.cancel.
     */
    private var downloadID = 0
    /**
     * Set in onCreate to the app's external files directory plus a trailing slash, then joined to
     * fileName for the download target, the existing-file check and the path given to applyTheme.
     */
    private var dirPath: String? = null
    private var fileName: String? = null
    private var previewThemeArrayList: ArrayList<String>? = null
    private var themeData: Data? = null
    private var themeTitle: String? = null
    private var mNotificationManager: NotificationManager? = null
    private var themeListAdapter: RelatedThemeListAdapter? = null
    private val viewModel: ThemeDownloadActivityViewModel by viewModels()
    private var shareDialog: AlertDialog? = null
    private var previewThemesAdapter: ThemePreviewAdapter? = null
    private var themeShareUri: Uri? = null
    /**
     * Set true when the user starts dragging the related list and reset to false once the first
     * visible item is past position 2.
     */
    var isScrolling = false
    var scrolledOutItems = 0
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Starts false, so the download and store buttons stay disabled and the ad spinner shows until
     * a load callback posts true; both the success and the failure callback post true.
     */
    private val isInterAdLoaded = MutableLiveData(false)
    /**
     * Records which button led to startShowingAd, so the ad callbacks know whether to open the
     * store or start the download once the ad is gone.
     */
    private var isStoreClicked = false

    @Inject
    lateinit var realmManager: RealmManager
    /**
     * Whether the ad is closed or fails to show, the reference is cleared and the pending action
     * runs. The ad is only loaded in onCreate, so later taps in the same screen skip straight to
     * the action.
     */
    private val adListener: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            mInterstitialAd = null
            if (isStoreClicked) {
                goToStore()
            } else {
                startDownloading()
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            mInterstitialAd = null
            if (isStoreClicked) {
                goToStore()
            } else {
                startDownloading()
            }
        }

        override fun onAdShowedFullScreenContent() {

        }

        override fun onAdImpression() {
        }

        override fun onAdClicked() {
        }
    }

    interface OnButtonClicked {
        fun onDownloadButtonClicked()
        fun onStoreButtonClicked()

    }

    /**
     * initDownloader runs before the layout is set and before any button can start a download.
     * Everything that depends on the theme waits for the first value from viewModel.theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemePreviewBinding.inflate(layoutInflater)
        val view = binding!!.root
        initDownloader()
        setContentView(view)
        loadInterstitialAd()
        // The download target directory is the root of the app-specific external files area, with
        // a slash appended so fileName can be joined directly.
        dirPath = "${this@ThemeDownloadActivity.applicationContext.getExternalFilesDir("")}/"
        // A missing "themeId" extra becomes an empty id rather than null, so getTheme and the
        // later string checks always receive a value.
        viewModel.themeId = intent.getStringExtra("themeId") ?: ""
        viewModel.getTheme()
        viewModel.theme.observe(this) {
            themeData = it
            // Asks the view model for the liked state, then mirrors every value it publishes onto
            // the toggle.
            viewModel.isLiked()

            viewModel.isLiked.observe(this) {
                binding?.xLikedToggle?.isChecked = it
            }
            themeTitle = themeData?.title
            binding?.themeDetailsLayout?.themeName?.text = themeTitle

            // The size is whole mebibytes with truncating integer division: 5,242,880 bytes shows
            // "5 MB", 1,900,000 bytes shows "1 MB", and anything under 1,048,576 bytes or a null
            // size gives 0 and shows "N/A".
            if ((it.fileSize?.toInt()?.div(1_024 * 1_024)) ?: 0 == 0) {
                binding!!.themeDetailsLayout.themeSize.text = "N/A"
            } else {
                binding!!.themeDetailsLayout.themeSize.text =
                    "${(it.fileSize?.toInt()?.div(1_024 * 1_024))} MB"
            }
            // The saved name joins title, id and a fixed suffix, for example title "Ocean" and id
            // "abc" give "Ocean_abc_Theme_Swap.mtz"; the same name is used to detect an earlier
            // download.
            fileName = "${themeTitle}_${viewModel.themeId}_Theme_Swap.mtz"
            // On Android O and above, notifications need their channel to exist, so channel "11"
            // is created here, before the download button is wired and any download can finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannels()
            }
            binding!!.loadingLayout.visibility = View.VISIBLE
            ShowBackButton()
            binding!!.downloadBtn.text = "Please wait..."
            // Collects the theme's image fields in a fixed order for the horizontal preview strip.
            // Null fields are skipped.
            previewThemeArrayList = arrayListOf()
            themeData?.image?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.img1?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.img2?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.img3?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.img4?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.img5?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.img7?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.img8?.let { it1 -> previewThemeArrayList?.add(it1) }
            themeData?.image?.let { it1 -> previewThemeArrayList?.add(it1) }

            previewThemesAdapter = ThemePreviewAdapter()
            binding!!.themeDetailsRecyclerview.layoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding!!.themeDetailsRecyclerview.isNestedScrollingEnabled = false
            binding!!.themeDetailsRecyclerview.adapter = previewThemesAdapter
            previewThemesAdapter?.submitList(previewThemeArrayList)

            // The loading layout is hidden in the same callback that showed it, once the preview
            // list has been handed to the adapter.
            binding!!.loadingLayout.visibility = View.GONE
            binding!!.downloadBtn.text = "Download"
            // A fresh tap on Download clears isStoreClicked so the ad callbacks resume the
            // download rather than the store.
            binding!!.downloadBtn.setOnClickListener {
                isStoreClicked = false
                startShowingAd()
            }
            // If the file from an earlier download is still on disk, the button is relabelled
            // Apply and its listener is replaced, so that tap opens the file directly without the
            // ad or a new download.
            val f = File(dirPath + fileName)
            if (f.isFile) {
                if (fileName!!.endsWith("mtz")) {
                    binding!!.downloadBtn.text = "Apply"
                    binding!!.downloadBtn.setOnClickListener { applyTheme(dirPath + fileName) }
                }
            }

            binding?.goToStoreBtn?.setOnClickListener {
                isStoreClicked = true
                startShowingAd()
            }

            // Related themes are requested with the current theme's color.
            getRelatedThemes(it)
            loadBannerAd()
            // The compatibility line is only filled in when the theme id does not contain "http".
            if (!viewModel.themeId.contains("http")) {
                binding?.themeDetailsLayout?.compatibleWith?.text =
                    "Compatible with: Poco/Xiaomi/Redmi devices"
            }
            // By the time the click listener runs, the toggle has already flipped, so isChecked is
            // the new state. The Realm write for this theme id runs on an IO coroutine.
            binding?.xLikedToggle?.setOnClickListener {
                if (binding?.xLikedToggle?.isChecked!!) {
                    Coroutines.io { realmManager.addLikedTheme(viewModel.themeId) }
                } else {
                    Coroutines.io { realmManager.removedLikedTheme(viewModel.themeId) }
                }
            }
        }
        // Keeps both action buttons disabled and the spinner visible until the interstitial load
        // has finished, whether it succeeded or not.
        isInterAdLoaded.observe(this) {
            if (it) {
                binding?.downloadBtn?.isEnabled = true
                binding?.goToStoreBtn?.isEnabled = true
                binding?.xProgressAd?.isVisible = false
            } else {
                binding?.downloadBtn?.isEnabled = false
                binding?.goToStoreBtn?.isEnabled = false
                binding?.xProgressAd?.isVisible = true
            }
        }
    }

    /**
     * When an ad is held, only the ad is shown here and adListener continues the action after it
     * closes. Otherwise the action runs now.
     */
    private fun startShowingAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            if (isStoreClicked) {
                goToStore()
            } else {
                startDownloading()
            }
        }
    }

    /**
     * Opens the store page built from the theme id with a VIEW intent. If no installed app can
     * handle it, startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private fun goToStore() {
        try {
            var intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Constants.getMiThemeStoreUrl(viewModel.themeId))
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {

            Toast.makeText(
                this@ThemeDownloadActivity,
                "Unsupported Device",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The store button is hidden and the download button disabled first, so a second download
     * cannot be started while this one is being set up.
     */
    private fun startDownloading() {
        binding?.goToStoreBtn?.isVisible = false
        binding!!.downloadBtn.text = "Preparing..."
        binding!!.downloadBtn.isEnabled = false
        // A theme without a download URL only gets a toast, and no download is started.
        if (themeData?.downloadUrl != null) {
            startPRThemeDownload(
                themeData?.downloadUrl,
                dirPath,
                fileName
            )
        } else {
            Toast.makeText(
                this@ThemeDownloadActivity,
                "Download error. Try again!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Each list the view model publishes is shuffled in place before submission, so the related
     * themes appear in a different order each time. An empty list hides the grid.
     */
    private fun getRelatedThemes(it: Data) {
        themeListAdapter = RelatedThemeListAdapter(this)
        viewModel.getRelatedThemes(it.color)
        viewModel.relatedTheme.observe(this) { list ->
            if (list.isNotEmpty()) {
                binding!!.relatedThemeRecyclerview.visibility = View.VISIBLE
                val gridLayoutManager = GridLayoutManager(this, 2)
                binding!!.relatedThemeRecyclerview.layoutManager = gridLayoutManager
                binding!!.relatedThemeRecyclerview.isNestedScrollingEnabled = true
                binding!!.relatedThemeRecyclerview.adapter = themeListAdapter
                Collections.shuffle(list)
                themeListAdapter?.submitList(list)
                // The grid has two columns, so the first visible position rises by two per row
                // scrolled. For example, a first visible position of 4 hides the download progress
                // layout, and a position of 2 shows it again.
                binding!!.relatedThemeRecyclerview.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        scrolledOutItems = gridLayoutManager.findFirstVisibleItemPosition()
                        if (scrolledOutItems > 2) {
                            isScrolling = false
                            binding?.downloadProgressConsLayout?.visibility = View.GONE
                        } else {
                            binding?.downloadProgressConsLayout?.visibility = View.VISIBLE
                        }
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            } else {
                binding!!.relatedThemeRecyclerview.visibility = View.GONE
            }
        }
    }


    private fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        binding?.xBannerAd?.loadAd(adRequest)
    }

    /**
     * PRDownloader is set up on the application context with its database enabled and 30-second
     * read and connect timeouts.
     */
    private fun initDownloader() {
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30_000)
            .setConnectTimeout(30_000)
            .build()
        PRDownloader.initialize(applicationContext, config)
    }

    /**
     * The builder returns the download id from start(), and this id is kept in downloadID for the
     * stop button.
     */
    private fun startPRThemeDownload(downloadLink: String?, path: String?, fileName: String?) {
        downloadID =
            PRDownloader.download(downloadLink, path, fileName)
                .build()
                .setOnStartOrResumeListener {
                    // The stop handler is installed each time the download starts or resumes. It
                    // cancels by downloadID and puts the Download button and store button back.
                    binding!!.stopDownload.setOnClickListener {
                        PRDownloader.cancel(downloadID)
                        binding?.goToStoreBtn?.isVisible = true
                        binding!!.downloadBtn.text = "Download"
                        binding!!.downloadProgressIndicator.visibility = View.GONE
                        binding!!.downloadBtn.visibility = View.VISIBLE
                        binding!!.downloadBtn.isEnabled = true
                    }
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
                    run {
                        // The percentage is computed in whole-number arithmetic. For example,
                        // 2,621,440 of 5,242,880 bytes gives 50 and the label "50 % of 5 MB".
                        val progressPercent: Long = progress.currentBytes * 100 / progress.totalBytes
                        binding!!.progressbarDownload.progress = progressPercent.toInt()
                        binding!!.tvDownloadSize.text =
                            "$progressPercent % of ${progress.totalBytes.div(1_024 * 1_024)} MB"
                    }
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {

                        // The notification is posted before the UI switches to Apply, and the
                        // Apply listener opens the file at the same dirPath plus fileName the
                        // download wrote to.
                        showThemeOpenNotification()
                        binding?.goToStoreBtn?.isVisible = true
                        binding!!.downloadBtn.visibility = View.VISIBLE
                        binding!!.downloadBtn.text = "Apply"
                        binding!!.downloadBtn.isEnabled = true
                        binding!!.downloadProgressIndicator.visibility = View.GONE
                        Toast.makeText(
                            applicationContext,
                            "Download Complete!$fileName", Toast.LENGTH_LONG
                        )
                            .show()
                        binding!!.downloadBtn.setOnClickListener {
                            applyTheme(
                                dirPath + fileName
                            )
                        }
                    }

                    // The error message from the server is logged. The button is restored and
                    // rebound straight to startDownloading, so a retry after an error does not go
                    // through the interstitial.
                    override fun onError(error: com.downloader.Error) {
                        Log.e("error download", "${error.serverErrorMessage}")
                        binding!!.downloadBtn.text = "Download"
                        binding!!.downloadProgressIndicator.visibility = View.GONE
                        binding!!.downloadBtn.visibility = View.VISIBLE
                        binding!!.downloadBtn.isEnabled = true
                        binding!!.downloadBtn.setOnClickListener { startDownloading() }
                        Toast.makeText(
                            this@ThemeDownloadActivity,
                            "Download error. Try again with other server.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
    }

    /**
     * Sets the toolbar title to the theme title, installs the toolbar as the action bar and turns
     * on its up arrow, which onSupportNavigateUp handles.
     */
    private fun ShowBackButton() {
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
     * The up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.theme_details_menu, menu)
        return true
    }

    /**
     * Only the share item has its own action here, and every item is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share_theme -> {
                genRefLink()
            }
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Starts ApplyThemeActivity with the file path in the "path" extra. An
     * ActivityNotFoundException is turned into a toast.
     */
    private fun applyTheme(filePath: String?) {
        try {
            val intent = Intent(this@ThemeDownloadActivity, ApplyThemeActivity::class.java)
            intent.putExtra("path", filePath)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {

            Toast.makeText(
                this@ThemeDownloadActivity,
                "Unsupported Device",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * A dialog reading "Getting link" is shown while the link is built, and it is dismissed in
     * both the failure and the success listener.
     */
    private fun genRefLink() {
        val builder =
            AlertDialog.Builder(this, R.style.MyDialogTheme)

        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.unpacking_dialog, null)
        shareDialog = builder.create()
        shareDialog!!.setView(dialogView)
        val headingShareText = dialogView.findViewById<TextView>(R.id.heading)
        headingShareText.text = "Getting link"
        // The dialog cannot be cancelled, so it stays up until the link is built or fails.
        shareDialog!!.setCancelable(false)
        shareDialog!!.show()
        // The theme id is Base64-encoded from its UTF-8 bytes, URL-safe and on one line, so it can
        // travel inside the link path.
        val encodedTitle =
            Base64.encodeToString(viewModel.themeId.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
        // The encoded id is appended to the link path. The Android parameters name the app's
        // package with a minimum version of 22, and buildShortDynamicLink completes asynchronously
        // on the listeners below.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("https://share.example$encodedTitle"))
            .setDomainUriPrefix("https://links.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("com.elsano.themeswap")
                    .setMinimumVersion(22)
                    .build()
            )
            .buildShortDynamicLink()
            .addOnFailureListener {
                it.printStackTrace()
                shareDialog!!.dismiss()
                Toast.makeText(this@ThemeDownloadActivity, "Could not get link. Try again!", Toast.LENGTH_SHORT).show()
            }
            .addOnSuccessListener { shortDynamicLink ->
                themeShareUri = shortDynamicLink.shortLink

                // The short link is stored in themeShareUri before shareTheme runs, because
                // shareTheme reads it from that field.
                shareDialog!!.dismiss()
                shareTheme()
            }
    }

    /**
     * Sends the stored short link as plain text through a system chooser.
     */
    private fun shareTheme() {
        val intent = Intent(Intent.ACTION_SEND)
        val shareMessage = "I found this awesome theme. Check it now :- $themeShareUri"
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "Share using"))
    }

    private fun showThemeOpenNotification() {
        val pendingIntent: PendingIntent
        val icon = BitmapFactory.decodeResource(
            resources, R.drawable.ic_ts_orange
        )
        // From Android S onward, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // used there. Older versions use FLAG_UPDATE_CURRENT, and both open FragmentHolderActivity
        // with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                this, 0,
                Intent(this, FragmentHolderActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                this, 0,
                Intent(this, FragmentHolderActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The channel id must match the id used in createNotificationChannels, or the notification
        // has no channel on Android O and above.
        val channel = "11"

        val builder = NotificationCompat.Builder(this, channel)
            .setContentTitle("Theme downloaded successfully!")
            .setContentText("Tap to apply")
            .setSmallIcon(R.drawable.ic_ts_orange)
            .setColor(getColor(R.color.colorPrimary))
            .setLargeIcon(icon)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notification = builder.build()
        // A fixed notification id of 11 means each new download notification replaces the previous
        // one instead of adding another.
        updateNotification(notification, 11)
    }

    private fun updateNotification(notification: Notification, mNotificationId: Int) {
        manager.notify(mNotificationId, notification)
    }


    /**
     * Builds a single high-importance channel with a red light, a badge, no vibration and full
     * content on the lock screen. It is created again on every theme value, and for a channel id
     * that already exists the system keeps the user's settings.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        val notificationChannels: MutableList<NotificationChannel> = java.util.ArrayList()
        val notificationChannel = NotificationChannel("11", "open",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.setShowBadge(true)
        notificationChannel.enableVibration(false)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationChannels.add(notificationChannel)
        manager.createNotificationChannels(notificationChannels)
    }

    /**
     * Looks up the NotificationManager on first use and caches it in mNotificationManager for
     * later calls.
     */
    private val manager: NotificationManager
        get() {
            if (mNotificationManager == null) {
                mNotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return mNotificationManager!!
        }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Opens this same screen for the tapped related theme, passing the item's desc field as the
     * new "themeId".
     */
    override fun onItemClick(data: Data) {
        val intent = Intent(this, ThemeDownloadActivity::class.java)
        intent.putExtra("themeId", data.desc)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * This callback is required by itemClickInterface and does nothing here.
     */
    override fun onItemClick(pos: Int, imageView: ImageView) {

    }

    /**
     * Requests the interstitial once, using the app's interstitial unit id. The result only
     * changes mInterstitialAd and isInterAdLoaded.
     */
    private fun loadInterstitialAd() {
        var adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, MyAdUnitId.INTERSTITIAL_AD_UNIT_ID, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                    // The listener is attached before the ad can be shown, so closing or failing
                    // to show the ad always resumes the pending action.
                    mInterstitialAd?.fullScreenContentCallback = adListener
                    // postValue queues the change for the main thread, where the isInterAdLoaded
                    // observer enables the buttons.
                    isInterAdLoaded.postValue(true)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    mInterstitialAd = null
                    // A failed load also posts true, so the buttons are enabled and later taps run
                    // their action without an ad.
                    isInterAdLoaded.postValue(true)
                }
            })
    }
}
