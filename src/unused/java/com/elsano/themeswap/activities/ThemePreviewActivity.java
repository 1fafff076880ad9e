/*
 * Shows one theme's preview screen and lets the user download, apply and share it. onCreate
 * derives the file name and page addresses from the intent, scrapes preview images in the
 * background into a horizontal list, enables the Download button, and then starts a second scrape
 * that fills the details text. Tapping Download requests an interstitial ad; whether it loads or
 * fails, a server choice dialog follows, which on API 30 and up queues a DownloadManager job
 * behind a storage permission request and on lower levels runs startDownload with a progress bar
 * and cancel button. A finished or already present .mtz file turns the button into an apply action
 * that opens ApplyThemeActivity with the file path, and the share menu item builds a short link
 * from the theme page address before sharing it with the first preview image. Fields such as
 * downloadLink, previewImages, storageDirPath, zipFileName and downloadId are written by one step
 * and read by later ones, so the order of these steps matters.
 */
package com.elsano.themeswap.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.j;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.r.m.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.w;
import com.elsano.themeswap.R;
import com.elsano.themeswap.adapters.ThemeImageAdapter;
import com.elsano.themeswap.databinding.ActivityThemePreviewBinding;
import com.elsano.themeswap.models.ThemeImage;
import com.elsano.themeswap.utils.AdUtils;

import i.b.i.h_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public class ThemePreviewActivity extends c_2 implements ImageClickListener {

    /**
     * Set inside the background callable in onCreate and read by showDownloadOptions when a server
     * is picked, so it stays null until that callable has run.
     */
    String downloadLink;
    /**
     * The adapter is built over this same list, so images added by the scrape appear once
     * notifyDataSetChanged runs; shareTheme casts element 0 to ThemeImage.
     */
    private ArrayList<Object> previewImages;
    /**
     * Written by scrapeThemeDetails and stored at index 1 of its details list, which the UI does
     * not display.
     */
    private String directLink;
    /**
     * Created anew on each fetchShareLink call and dismissed either in its failure lambda or in
     * onDynamicLinkReceived.
     */
    private androidx.appcompat.app.b_2 loadingDialog;
    NotificationManager notificationManager;
    private ThemeImageAdapter adapter;
    /**
     * Assigned in the interstitial load callback; onDestroy drops the reference.
     */
    com.google.android.gms.ads.d0.a_2 interstitialAd;
    /**
     * Non-null only after the native ad load lambda has run, which is why onDestroy checks it
     * before use.
     */
    private com.google.android.gms.ads.nativead.b_2 nativeAd;
    /**
     * Holds the value returned by downloader.N in startDownload; the cancel button passes it to
     * c.b.g_2.a. The DownloadManager path keeps its own local id and never touches this field.
     */
    private int downloadId;
    /**
     * All set in onCreate before any background work starts; storageDirPath ends with "/" so file
     * names can be appended directly.
     */
    private String zipFileName, themeTitle, themeUrl, storageDirPath,  themePageUrl, downloadPageUrl;
    private ActivityThemePreviewBinding binding;
    /**
     * Written by onDynamicLinkReceived immediately before shareTheme reads it.
     */
    private Uri shareLink;


    //populate native ad
    private void populateNativeAdView(final com.google.android.gms.ads.nativead.b_2 nativeAd,
                                      final NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // Set the native ad.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        adView.getMediaView().setMediaContent(nativeAd.g());
        // Body and call-to-action become INVISIBLE when absent and keep their space, whereas icon,
        // stars and advertiser become GONE and collapse the layout.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {

            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);
    }

    //load native ad
    private com.google.android.gms.ads.nativead.b_2 loadNativeAd() {
        e_2.a_2 builder = new e_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");
        // The loaded ad is stored in the field so that onDestroy can reach it, and is then placed
        // into the screen.
        builder.e(nativeAd -> {
            this.nativeAd = nativeAd;
            showNativeAd(nativeAd);
        });

        w videoOptions = new w.a_2().a();

        com.google.android.gms.ads.nativead.c_2.a_2 adOptions =
                new com.google.android.gms.ads.nativead.c_2.a_2();
        adOptions.g(videoOptions);
        com.google.android.gms.ads.nativead.c_2 nativeAdOptions = adOptions.a();
        builder.i(nativeAdOptions);
        // On a load error the shimmer is hidden so the placeholder does not keep showing a loading
        // state.
        builder.g(new com.google.android.gms.ads.c_2() {
            @Override
            public void I(n error) {
                //on error
                super.I(error);
                binding.adLoadingShimmer.setVisibility(View.GONE);
            }
        });

        e_2 adLoader = builder.a();
        com.google.android.gms.ads.f_2 adRequest = new f_2.a_2().d();
        adLoader.b(adRequest);
        // Returns whatever the field holds at this moment; onCreate ignores the result, and the ad
        // itself is delivered through the lambda above.
        return nativeAd;
    }

    //fetching the share link
    private void fetchShareLink() {
        // Shows a non-cancelable progress dialog while the short link is requested.
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(ThemePreviewActivity.this, R.style.MyDialogTheme);
        View view = LayoutInflater.from(ThemePreviewActivity.this).inflate(R.layout.unpacking_dialog, null);
        loadingDialog = builder.a();
        loadingDialog.i(view);
        TextView heading = view.findViewById(R.id.heading);
        heading.setText("Getting link");
        // The dialog cannot be dismissed by the user and is closed once a link arrives in
        // onDynamicLinkReceived, or when getting it fails.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // themePageUrl is assigned in onCreate, so the share action depends on onCreate having run
        // first.
        String rawLink = themePageUrl;
        // URL-safe Base64 on one line, so the text can be appended straight into the link.
        String code = Base64.encodeToString(rawLink.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
        com.google.firebase.j.b_2 dynamicLinkParametersBuilder = com.google.firebase.j.c_2.c()
                .a();
        dynamicLinkParametersBuilder.d(Uri.parse("https://app-share.example" + code));
        dynamicLinkParametersBuilder.c("https://share-link.example");
        com.google.firebase.j.a_2.a_3 parameters = new com.google.firebase.j.a_2.a_3("com.elsano.themeswap");
        parameters.b(22);
        dynamicLinkParametersBuilder.b(parameters.a());
        // Both outcomes dismiss the dialog: the failure lambda also shows a toast, and the success
        // result goes to onDynamicLinkReceived.
        dynamicLinkParametersBuilder.a().e(e -> {
            e.printStackTrace();
            loadingDialog.dismiss();
            Toast.makeText(this, "Could not get link. Try again!", Toast.LENGTH_SHORT).show();
        }).h(this::onDynamicLinkReceived);
    }

    //on response for share link
    private void onDynamicLinkReceived(com.google.firebase.j.e_2 shortLinkAsyncTask) {
        // Stores the link before calling shareTheme, which builds its message from this field.
        shareLink = shortLinkAsyncTask.h();
        loadingDialog.dismiss();
        shareTheme();
    }

    //sharing themes
    private void shareTheme() {
        // If previewImages is empty, the branch below shares the message text alone without
        // loading any image.
        String shareMessage = "Found this awesome theme. Check it now on Theme Swap :- " + shareLink.toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        ThemeImage toShare;
        // Only the first scraped preview image is shared; with none, the link is shared alone.
        if (previewImages.isEmpty()) {
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sharingIntent, "Choose an app"));
            return;
        }
        toShare = (ThemeImage) previewImages.get(0);
        // Loads the first preview image as a Bitmap; the file writing and sharing all happen in
        // the callback b once the bitmap is delivered.
        com.bumptech.glide.b_2.u(this)
                .e()
                .P0(toShare.getImageUrl())
                .G0(new com.bumptech.glide.r.l.c_2<Bitmap>() {
                    @Override
                    public void b(Bitmap resource, d_2<? super Bitmap> transition) {
                        FileOutputStream outputStream = null;
                        // The image is written to images/image.jpg under the app's external files
                        // dir; because the name is fixed, each share overwrites the previous file.
                        File file = ThemePreviewActivity.this.getApplicationContext().getExternalFilesDir("");
                        File dir = new File(file, "images");
                        dir.mkdirs();
                        try {
                            outputStream = new FileOutputStream(dir + "/" + "image" + ".jpg");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // If the output stream cannot be opened, the method returns and
                            // nothing is shared.
                            return;
                        }
                        resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        try {
                            outputStream.close();
                            File imagefile = new File(ThemePreviewActivity.this.getApplicationContext().getExternalFilesDir(""),
                                    "images");
                            imagefile = new File(imagefile, "image" + ".jpg");
                            Uri uri = FileProvider.e(ThemePreviewActivity.this.getApplicationContext(),
                                    "com.elsano.themeswap.provider", imagefile);
                            if (uri != null) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                // The file is handed over through the provider authority, and the
                                // read grant lets the chosen app open the content URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(uri, ThemePreviewActivity.this.getApplicationContext().getContentResolver().getType(uri));
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(intent, "Choose an app"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void j(Drawable placeholder) {

                    }
                });
    }

    //showing interstitial ad
    private void showInterstitialAd() {
        // Both the load-failure branch a and the loaded branch b end in showDownloadOptions, so
        // the download dialog appears whether or not an ad is available.
        AdUtils.loadInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new com.google.android.gms.ads.d0.b_2() {
            @Override
            public void a(n loadAdError) {
                showDownloadOptions();
            }

            @Override
            public void b(com.google.android.gms.ads.d0.a_2 interstitialAd1) {
                interstitialAd = interstitialAd1;
                AdUtils.showInterstitial(ThemePreviewActivity.this, interstitialAd);
                // The dialog opens right after showInterstitial returns, not from the dismissal
                // callback below, which only logs.
                showDownloadOptions();
                interstitialAd.b(new l() {
                    @Override
                    public void a() {
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void b(com.google.android.gms.ads.a_2 adError) {
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void d() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });

    }

    //downloading the Themes
    private void downloadWithPermission(String downloadUrl, String destinationPath, Context context, final String fileName) {
        // The download work sits entirely in c(); the override of b only defers to the superclass.
        com.nabinbhandari.android.permissions.b_2.a(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "Allow Storage Permission", new com.nabinbhandari.android.permissions.a_2() {
                    @Override
                    public void b(Context context,
                                  ArrayList<String> permissions) {
                        super.b(context, permissions);
                    }

                    @Override
                    public void c() {
                        // destinationPath carries a trailing "/", so for example storageDirPath
                        // plus "Ocean.mtz" yields the full target path.
                        String filepath = destinationPath + fileName;
                        String dirpath = destinationPath;
                        File file = new File(filepath);
                        // When the file already exists, nothing is queued and the inner mtz branch
                        // does nothing.
                        if (file.isFile()) {
                            if (fileName.endsWith("mtz")) {
                            }
                        } else {
                            File dir = new File(dirpath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                                boolean success = dir.mkdirs();
                                if (success) {
                                    System.out.println("Directory is created");
                                }
                            }
                            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                            Uri downloadUri = Uri.parse(downloadUrl);
                            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                            // The download may use Wi-Fi or mobile data, and its system
                            // notification stays visible during the download and after it
                            // completes.
                            request.setAllowedNetworkTypes(DownloadManager.Request
                                    .NETWORK_WIFI | DownloadManager.Request
                                    .NETWORK_MOBILE)
                                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    .setTitle("" + fileName)
                                    .setVisibleInDownloadsUi(true);
                            // The destination is relative to the app's external files dir with no
                            // type subfolder, and destinationPath is that dir, so the file lands at
                            // destinationPath + fileName.
                            request.setDestinationInExternalFilesDir(ThemePreviewActivity.this.getApplicationContext()
                                    , null, fileName);
                            // This local id shadows the downloadId field, so the cancel handling
                            // in startDownload is unaffected by this path.
                            final long downloadId = manager.enqueue(request);
                            // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download,
                            // so the id comparison filters for this one, and the receiver
                            // unregisters itself so it acts only once.
                            BroadcastReceiver onComplete = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context ctxt, Intent intent) {
                                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                                    if (downloadId == id) {
                                        context.unregisterReceiver(this);
                                        if (fileName.endsWith("mtz")) {
                                            Log.e("pth", destinationPath + fileName);
                                            Toast.makeText(ctxt, "open apply theme " , Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            };
                            // Registered on the context passed in, which showDownloadOptions gives
                            // as the application context, so unregistering must use that same
                            // context, as the receiver does.
                            context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        }
                    }
                });
        try {
            // Runs as soon as the permission check has been issued, independent of when the queued
            // download finishes; its scan-complete callback does nothing.
            MediaScannerConnection.scanFile(context, new String[]{new File(Environment.DIRECTORY_DOWNLOADS + "/" + destinationPath + fileName).getAbsolutePath()},
                    null,
                    (path, uri) -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //download init
    @SuppressLint("SetTextI18n")
    private void startDownload(String downloadLink, String dir, String zipFileName) {
        // Builds a download request from the link, the directory and the file name; the listeners
        // below are attached before N starts it.
        c.b.r.a_2 downloader = c.b.g_2.c(downloadLink, dir, zipFileName).a();
        downloader.I(new c.b.f_2() {
            @Override
            public void a() {
                // The cancel click passes the downloadId field, which receives its value from N
                // further down, so a cancel only makes sense after N has returned. Afterwards the
                // button goes back through the interstitial flow.
                binding.cancelDownloadButton.setOnClickListener(view -> {
                    c.b.g_2.a(downloadId);
                    binding.downloadButton.setText("Download");
                    binding.downloadProgressLayout.setVisibility(View.GONE);
                    binding.downloadButton.setVisibility(View.VISIBLE);
                    binding.downloadButton.setEnabled(true);
                    binding.downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.downloadButton.setText("Preparing...");
                            binding.downloadButton.setEnabled(false);
                            showInterstitialAd();
                        }
                    });
                });
                // Hides the main button and shows the progress layout in its place until
                // completion or error restores it.
                binding.downloadButton.setText("Downloading");
                binding.downloadButton.setEnabled(false);
                binding.downloadProgressLayout.setVisibility(View.VISIBLE);
                binding.downloadButton.setVisibility(View.GONE);
            }
        });
        downloader.G(() -> {
        });
        downloader.F(() -> {
        });
        // Each progress update is forwarded to updateProgress, which redraws the bar and the
        // percentage text.
        downloader.H(this::updateProgress);

        downloadId = downloader.N(new c.b.c_2() {
            @Override
            public void a() {
                // On completion the notification is posted and the button switches to applying the
                // downloaded file.
                showDownloadNotification();
                binding.downloadButton.setVisibility(View.VISIBLE);
                binding.downloadButton.setText("Preview and Apply");
                binding.downloadButton.setEnabled(true);
                binding.downloadProgressLayout.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Download Complete!" + zipFileName, Toast.LENGTH_LONG).show();
                binding.downloadButton.setOnClickListener(view -> applyDownloadedTheme(zipFileName, view));
            }

            @Override
            public void b(c.b.a_2 error) {
                // On error the button returns to "Download" and a new tap goes through
                // prepareDownload, which repeats the ad-then-dialog flow.
                Log.e("error download", "" + error.a());
                binding.downloadButton.setText("Download");
                binding.downloadProgressLayout.setVisibility(View.GONE);
                binding.downloadButton.setVisibility(View.VISIBLE);
                binding.downloadButton.setEnabled(true);
                binding.downloadButton.setOnClickListener(view -> prepareDownload(view));
                Toast.makeText(ThemePreviewActivity.this, "Download error. Try again with other server.", Toast.LENGTH_SHORT).show();

            }

            private void applyDownloadedTheme(String fileName, View view) {
                // Uses the same storageDirPath plus file name that onCreate checks to decide
                // whether to show "Apply".
                applyTheme(storageDirPath + fileName);
            }

            private void prepareDownload(View view) {
                binding.downloadButton.setText("Preparing...");
                binding.downloadButton.setEnabled(false);
                showInterstitialAd();
            }
        });

    }

    //building download notification
    private void showDownloadNotification() {
        // The channel id "11" here must match the one made in createNotificationChannel, because
        // on Android O and later a notification posted to a missing channel is not displayed.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ts_orange);
        Intent notificationIntent = new Intent(this, FragmentHolderActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent that opens
        // FragmentHolderActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        j.e_2 notificationBuilder = new j.e_2(this, "11");
        notificationBuilder.l("Theme downloaded successfully!");
        notificationBuilder.k("Tap to apply");
        notificationBuilder.v(R.drawable.ic_ts_orange);
        notificationBuilder.i(getColor(R.color.colorPrimary));
        notificationBuilder.p(largeIcon);
        notificationBuilder.g(2);
        notificationBuilder.f(true);
        notificationBuilder.j(pendingIntent);
        Notification notification = notificationBuilder.b();
        // The fixed id 11 means a later completed download replaces the earlier notification
        // instead of adding another.
        showNotification(notification, 11);
    }

    //showing the download notification
    private void showNotification(Notification notification, int id) {
        getNotificationManager().notify(id, notification);
    }

    //Creating notification channel
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        List<NotificationChannel> channelList = new ArrayList<>();
        // High importance with vibration off and public lock-screen visibility; onCreate recreates
        // the channel on each launch, which Android accepts for an existing id.
        NotificationChannel channel = new NotificationChannel("11", "open",
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.enableVibration(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channelList.add(channel);
        getNotificationManager().createNotificationChannels(channelList);
    }

    //get notification manager
    private NotificationManager getNotificationManager() {
        // Fetched once and cached in the field, so every later call reuses the same manager.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    //applying themes
    private void applyTheme(String path) {
        try {
            // Passes the full file path under the "path" extra; if no activity can handle the
            // intent, a toast reports an unsupported device.
            Intent applyInent = new Intent(ThemePreviewActivity.this, ApplyThemeActivity.class);
            applyInent.putExtra("path", path);
            startActivity(applyInent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ThemePreviewActivity.this, "Unsupported Device", Toast.LENGTH_LONG).show();
        }
    }

    //re-showing download options
    private void showDownloadOptions() {
        // Undoes the "Preparing..." state set by the Download tap, so the button works again if
        // the dialog is closed without a choice.
        binding.downloadButton.setText("Download");
        binding.downloadButton.setEnabled(true);
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this, R.style.dlog);
        builder.m("Download from");
        // The list has a single entry, so index 0 is the only selection the click handler can
        // receive.
        final String[] items = new String[]{"Server 1"};
        builder.g(items, (dialog, item) -> {
            if (item == 0) {
                binding.downloadButton.setEnabled(false);
                // API 30 and up take the DownloadManager route behind the permission request;
                // lower levels use startDownload with the in-app progress bar.
                if (Build.VERSION.SDK_INT >= 30) {
                    downloadWithPermission(downloadLink, storageDirPath, getApplicationContext(), zipFileName);
                } else {
                    startDownload(downloadLink, storageDirPath, zipFileName);
                }
            }
        });
        builder.a().show();
    }

    //showing native ad
    private void showNativeAd(com.google.android.gms.ads.nativead.b_2 nativeAd) {
        FrameLayout placeolder = findViewById(R.id.fl_adplaceholder);
        LayoutInflater inflater = getLayoutInflater();
        // The inflated frame is what goes into the placeholder, while the inner view found by
        // R.id.uni receives the ad assets.
        NativeAdView adFrame = (NativeAdView) inflater.inflate(R.layout.ad_unified, null);
        NativeAdView adView = (NativeAdView) adFrame.findViewById(R.id.uni);
        populateNativeAdView(nativeAd, adView);
        // Clearing the placeholder first keeps only one ad view in it.
        placeolder.removeAllViews();
        placeolder.addView(adFrame);
        // The shimmer is hidden 400 ms after the ad view has been added.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                binding.adLoadingShimmer.setVisibility(View.GONE);
            }
        }, 400);


    }

    //back pressed
    @Override
    public boolean M() {
        // Calls onBackPressed, which only defers to the superclass, and then returns the
        // superclass result.
        onBackPressed();
        return super.M();
    }

    //setting up theme to toolbar
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarTheme);
        // Relies on themeTitle, which onCreate assigns before calling this method.
        toolbar.setTitle(themeTitle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.headingText));
        toolbar.setBackgroundResource(R.drawable.shapefortoolbar);
        H();
        O(toolbar);
        if (H() != null) {
            H().s(true);
            H().t(true);
        }
    }

    //on image click
    @Override
    public void onImageClick(int position, ImageView imageView) {

    }

    //on back pressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //on activity create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemePreviewBinding.inflate(getLayoutInflater());
        CoordinatorLayout coordinatorLayout = binding.getRoot();
        // Sets up the download library config before any startDownload call can happen.
        initDownloader();
        setContentView(coordinatorLayout);
        // The trailing "/" lets file names be appended directly, as in storageDirPath +
        // zipFileName.
        storageDirPath = getApplicationContext().getExternalFilesDir(null) + "/";
        themeTitle = getIntent().getStringExtra("title");
        // The "?region=IN" suffix is part of themeUrl, so it also ends up inside zipFileName and
        // themePageUrl; downloadPageUrl takes the path alone.
        themeUrl = getIntent().getStringExtra("themeDownloadUrl") + "?region=IN";
        // Example: title "Ocean" and themeDownloadUrl "/detail/abc" give themeUrl
        // "/detail/abc?region=IN" and zipFileName "Ocean_abc?region=IN_Theme_Swap.mtz".
        zipFileName = themeTitle + "_" + themeUrl.replace("/detail/", "")
                + "_Theme_Swap.mtz";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // The shimmer stays visible until showNativeAd or the ad error callback hides it.
        binding.adLoadingShimmer.setVisibility(View.VISIBLE);
        loadNativeAd();
        setupToolbar();
        binding.downloadButton.setText("Please wait...");
        // The list must exist before the adapter is built over it, because the scrape later fills
        // this same instance.
        previewImages = new ArrayList<>();
        adapter = new ThemeImageAdapter(this, previewImages);
        Log.d("Array size :", previewImages.size() + " adapter count : " + adapter.getItemCount());
        binding.previewRecyclerView.setLayoutManager(new LinearLayoutManager(ThemePreviewActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.previewRecyclerView.setNestedScrollingEnabled(false);
        binding.previewRecyclerView.setAdapter(adapter);
        // Any share-link prefix in themeUrl is removed, so only the path and query are appended to
        // the fixed page host.
        themePageUrl = "https://zhuti.xiaomi.com" + themeUrl.replace("https://app-share.example", "");
        // Example: "/detail/abc?region=IN" is split at "?" to give "/detail/abc", which produces
        // the page host followed by "/detail/abc/v12".
        downloadPageUrl = "https://mtzfile.pw" + themeUrl.split("\\?")[0].replace("https://app-share.example", "") + "/v12";
        d.a.a.b.b_2.c(new Callable<Object>() {
            @Override
            public Object call() throws IOException {
                // Download link, which does not depend on the page
                downloadLink = buildDownloadUrl(getIntent().getStringExtra("themeDownloadUrl"));
                try {
                    i.b.a_2 connection = i.b.c_2.a(themePageUrl);
                    connection.b("uiversion", "12");
                    connection.c(15000);
                    h_2 document = connection.get();
                    Log.e("Download link", downloadLink);
                    //now scrape all the preview images

                    ArrayList<?> elementArrayList = document.O0("div.thumbnail div img");
                    for (int i = 0; i < elementArrayList.size(); i++) {
                        String link = document.O0("div.thumbnail div img").get(i).c("src");
                        // Image addresses are upgraded from http to https before being stored.
                        String url = link.replace("http:", "https:");

                        // Images whose source contains "lazyload" are skipped, so the list may
                        // hold fewer entries than the selector matched.
                        if (!link.contains("lazyload"))
                            previewImages.add(new ThemeImage(url));
                    }
                } catch (IOException ex) {
                    // A failed fetch (timeout, HTTP error, no network) leaves no previews; the
                    // Download button is still offered.
                    ex.printStackTrace();
                }
                // The list is returned, but the observer below reads previewImages directly rather
                // than the returned value.
                return previewImages;
            }
        }).g(d.a.a.h.a_2.a())
                .d(d.a.a.a.b.b_2.b())
                .a(new d.a.a.b.d_2<Object>() {
                    @Override
                    public void b(d.a.a.c.c_2 disposable) {
                    }

                    @Override
                    public void a() {
                        // This callback reveals the scraped images and enables the Download flow,
                        // replacing the "Please wait..." text.
                        binding.imagesLoading.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        binding.downloadButton.setText("Download");

                        binding.downloadButton.setOnClickListener(v -> {
                            binding.downloadButton.setText("Preparing...");
                            binding.downloadButton.setEnabled(false);
                            showInterstitialAd();
                        });

                        // Runs after the Download listener is set, so an existing .mtz file
                        // replaces it with an Apply action; for example, a file already at
                        // storageDirPath + "Ocean_abc?region=IN_Theme_Swap.mtz" is applied
                        // directly.
                        File apkLink = new File(storageDirPath + zipFileName);
                        if (apkLink.isFile() && zipFileName.endsWith("mtz")) {
                            binding.downloadButton.setText("Apply");
                            binding.downloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    applyTheme(storageDirPath + zipFileName);
                                }
                            });
                        }
                        // The details scrape starts only from this callback, so the two page
                        // fetches run one after the other.
                        scrapeThemeDetails();
                    }

                    @Override
                    public void g(Object value) {
                    }

                    @Override
                    public void c(Throwable e) {
                    }
                });
    }

    //theme details menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.theme_details_menu, menu);
        return true;
    }

    //on destryiong the activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            // Reached only when the load lambda stored an ad.
            nativeAd.a();
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    //on selecting menu option
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_theme) {
            // Only the share item has its own handling; every item, including share, is still
            // passed to the superclass.
            fetchShareLink();
        }
        return super.onOptionsItemSelected(item);
    }

    //On activtiy resume
    @Override
    protected void onResume() {
        super.onResume();
    }

    //scrapping theme details
    private void scrapeThemeDetails() {
        // Filled at fixed positions: 0 the designer text, 1 directLink, 2 the size text.
        ArrayList<String> details = new ArrayList<>();
        d.a.a.b.b_2.c(new Callable<Object>() {
            @Override
            public Object call() throws IOException {
                String url = downloadPageUrl;
                // downloadPageUrl is set in onCreate before the first scrape starts, so this check
                // only fails if that assignment was skipped.
                Objects.requireNonNull(url);
                Log.d("linkdl", url);
                i.b.a_2.e_2 response = i.b.c_2.a(url).a();
                Log.e("response", response.v() + " " + response.y());
                h_2 doc = response.a();
                // Takes the first anchor matched by the selector; its href becomes directLink and
                // its text is the basis for the size.
                h_2 ele = doc.O0("div.row.p-4.p-md-5.mb-4.bg-dark.text-white div.col.p-4 a").C();
                //download link
                directLink = ele.c("href");
                //size details
                String size = ele.T0().replace("MIUI", "");
                String designerName;
                // Only the first version tag found, checked in the order v12, v11, v10, v9, is
                // removed; for example, text containing both v12 and v11 keeps v11.
                if (size.contains("v12")) {
                    size = size.replace("v12", "");
                } else if (size.contains("v11")) {
                    size = size.replace("v11", "");
                } else if (size.contains("v10")) {
                    size = size.replace("v10", "");
                } else if (size.contains("v9")) {
                    size = size.replace("v9", "");
                    Log.e("dlfile", directLink);
                }
                // The designer text comes from the paragraph whose text contains "Designer:".
                designerName = doc.O0("article.blog-post p:contains(Designer:)").B().T0();
                details.add(0, designerName);
                details.add(1, directLink);
                details.add(2, size);
                return details;
            }
        }).g(d.a.a.h.a_2.a())
                .d(d.a.a.a.b.b_2.b())
                .a(new d.a.a.b.d_2<Object>() {
                    @Override
                    public void b(d.a.a.c.c_2 disposable) {
                    }

                    @Override
                    public void a() {
                        try {
                            // Shows only indexes 0 and 2; the direct link at index 1 is not
                            // displayed.
                            binding.themeDetailsText.setText(details.get(0) + "\nSize :" + details.get(2));
                            binding.detailsLayout.setVisibility(View.VISIBLE);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void g(Object value) {
                    }

                    @Override
                    public void c(Throwable e) {
                    }
                });
    }

    //building the download url
    private String buildDownloadUrl(String themeDownloadUrl) {
        // Example: "/detail/abc" becomes "abc", which is appended to the fixed download path
        // together with the version and region query.
        String downloadParts = themeDownloadUrl.replace("/detail/", "");
        return "https://thm.market.xiaomi.com/thm/download/" + downloadParts + "?miuiUIVersion=12&region=IN";
    }

    //update progressbar
    private void updateProgress(c.b.j downloadProgress) {
        // Example: b = 5,242,880 and c = 20,971,520 give 25; the text then reads "25 % of 20 MB",
        // where the megabyte figure is c divided by 1,048,576 and truncated.
        long progress = (downloadProgress.b * 100L / downloadProgress.c);
        binding.downloadProgressBar.setProgress((int) progress);
        binding.downloadProgressText.setText(progress + " % of " + downloadProgress.c / (1024 * 1024) + " MB");
    }

    //init downloader
    private void initDownloader() {
        // Built once in onCreate and passed to c.b.g_2.d together with the application context.
        c.b.h_2.b_2 configBuilder = c.b.h_2.f();
        configBuilder.c(true);
        configBuilder.d(30000);
        configBuilder.b(30000);
        c.b.h_2 downloadConfig = configBuilder.a();
        c.b.g_2.d(getApplicationContext(), downloadConfig);

    }
}
