/*
 * Lists downloaded theme files as a one-column card list with pull-to-refresh. onViewCreated binds
 * the views, builds the adapter over the shared recyclerViewItems list and starts a GetThemesAsync
 * scan, and each swipe starts another scan. Each scan clears that list in onPreExecute and fills
 * it off the main thread with one DownloadModel per .mtz file, sorted newest first. onPostExecute
 * then notifies the adapter, shows or hides the no-themes card and reveals the list. The adapter
 * must exist before any scan finishes, because onPostExecute notifies it and attaches it to the
 * RecyclerView.
 */
package com.elsano.themeswap.fragments;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.MainActivity;
import com.elsano.themeswap.adapters.DownloadAdapter;
import com.elsano.themeswap.models.DownloadModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DownloadsFragment extends Fragment implements DownloadAdapter.OnItemClickListener {
    private static final String DIR_THEMES = "";
    private RecyclerView downloadsRv;
    /**
     * Shared by the adapter and every scan: each scan clears and refills this same instance, so
     * the adapter sees the new entries without being rebuilt.
     */
    private final List<Object> recyclerViewItems = new ArrayList<>();
    private DownloadAdapter myAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvNoFiles;
    private CardView frameLayoutNofiles;
    /**
     * Subdirectory joined to the app's external files directory for the scan, and stored on each
     * model as its directory name.
     */
    private String intDirectory = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, null);
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        swipeRefreshLayout = itemView.findViewById(R.id.swipe);
        downloadsRv = itemView.findViewById(R.id.rv_status_saver_cat);
        // Hidden until a scan completes, so the list is not shown while it is still loading.
        downloadsRv.setVisibility(View.GONE);
        frameLayoutNofiles = itemView.findViewById(R.id.cv_noStatus);
        tvNoFiles = itemView.findViewById(R.id.tv_nostatus);
        MainActivity homeActivity = new MainActivity();
        intDirectory = DIR_THEMES;
        swipeRefreshLayout.setOnRefreshListener(() -> new GetThemesAsync(homeActivity).execute());
        // Created before the first scan starts, because onPostExecute notifies this adapter and
        // attaches it to the RecyclerView.
        myAdapter = new DownloadAdapter(requireActivity(), recyclerViewItems);
        new GetThemesAsync(homeActivity).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(int position) {
    }

    @SuppressLint("StaticFieldLeak")
    private class GetThemesAsync extends AsyncTask<Void, Integer, List<Object>> {
        /**
         * Held weakly so that a running task does not keep the activity reachable.
         */
        private final WeakReference<MainActivity> homeActivityWeakReference;
        ContentResolver resolver;
        final Context context;

        GetThemesAsync(MainActivity act) {
            homeActivityWeakReference = new WeakReference<>(act);
            // requireActivity throws if the fragment is not attached, so these lookups only succeed
            // while the fragment is attached. The scan uses this context, so it needs no fragment.
            resolver = requireActivity().getApplicationContext().getContentResolver();
            context = requireActivity().getApplicationContext();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainActivity homeActivity = homeActivityWeakReference.get();
            downloadsRv.setVisibility(View.GONE);
            // Emptied on the main thread before the scan starts, so entries from an earlier scan
            // are not kept alongside the new ones.
            recyclerViewItems.clear();
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        protected List<Object> doInBackground(Void... voids) {
            // Both branches scan the same directory and build identical entries.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File dir = new File(context.getExternalFilesDir(DIR_THEMES), intDirectory);
                if (dir.exists()) {
                    // listFiles gives null when the path is not a directory or cannot be read; in
                    // that case no entries are added and an empty list comes back.
                    File[] dirFiles = dir.listFiles();
                    // null checking for files array
                    if (dirFiles != null) {
                        for (File file : dirFiles) {
                            // A model is made for every entry, but only .mtz files are added to
                            // the list below.
                            DownloadModel downloadModel = new DownloadModel();
                            String path = file.getPath();
                            String name = file.getName();
                            float size = (float) file.length();
                            // Bytes to mebibytes: 1,500,000 bytes divided by 1,048,576 is about
                            // 1.4305.
                            size = (size / 1048576);
                            float final_size;
                            try {
                                // Keeps at most two decimals, so 1.4305 becomes 1.43. The pattern
                                // uses a dot as decimal separator whatever the locale, so the text
                                // parses back.
                                DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                                final_size = Float.parseFloat(decimalFormat.format(size));
                            } catch (NumberFormatException e) {
                                // If the formatted text does not parse, the size is stored as 0
                                // and the scan carries on.
                                final_size = 0;
                                Log.e("Exception ", "cannot convert");
                            }
                            Date ds = new Date(file.lastModified());
                            downloadModel.setDate(ds);
                            // endsWith is case sensitive, so a file whose name ends in .MTZ is
                            // skipped.
                            if (path.endsWith(".mtz")) {
                                downloadModel.setPlaybutton(R.drawable.ic_ts_orange);
                                downloadModel.setDirectoryName(intDirectory);
                                downloadModel.setImgName(name);
                                downloadModel.setFilename(name);
                                downloadModel.setFilepath(path);
                                downloadModel.setFileSize(final_size);
                                recyclerViewItems.add(downloadModel);
                            }
                            // Sorts newest first by last-modified date, since comparing f2 to f1
                            // reverses the natural order. It runs after each file, so the list is
                            // fully ordered once the loop ends. Every element is a DownloadModel,
                            // which keeps the casts valid.
                            Collections.sort(recyclerViewItems, (lhs, rhs) -> {
                                DownloadModel f1 = (DownloadModel) lhs;
                                DownloadModel f2 = (DownloadModel) rhs;
                                return f2.getDate().compareTo(f1.getDate());
                            });
                        }
                    }
                }
            } else {
                File dir = new File(context.getExternalFilesDir(""), intDirectory);
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            DownloadModel downloadModel = new DownloadModel();
                            String path = file.getPath();
                            String name = file.getName();
                            float size = (float) file.length();
                            size = (size / 1048576);
                            float finalSize;
                            try {
                                DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                                finalSize = Float.parseFloat(decimalFormat.format(size));
                            } catch (NumberFormatException e) {
                                finalSize = 0;
                                Log.e("Exception ", "cannot convert");
                            }
                            Date ds = new Date(file.lastModified());
                            downloadModel.setDate(ds);
                            if (path.endsWith(".mtz")) {
                                downloadModel.setPlaybutton(R.drawable.ic_ts_orange);
                                downloadModel.setDirectoryName(intDirectory);
                                downloadModel.setImgName(name);
                                downloadModel.setFilename(name);
                                downloadModel.setFilepath(path);
                                downloadModel.setFileSize(finalSize);
                                recyclerViewItems.add(downloadModel);
                            }
                            Collections.sort(recyclerViewItems, (lhs, rhs) -> {
                                DownloadModel f1 = (DownloadModel) lhs;
                                DownloadModel f2 = (DownloadModel) rhs;
                                return f2.getDate().compareTo(f1.getDate());
                            });
                        }
                    }
                }
            }
            // Returns the same list the adapter holds, and onPostExecute reads the field rather
            // than this value.
            return recyclerViewItems;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.d("FirebaseMessaging", "Progress is :" + Arrays.toString(values));
        }

        @Override
        protected void onPostExecute(List<Object> themesSize) {
            MainActivity homeActivity = homeActivityWeakReference.get();
            // A screen left during the scan has no views to show the result in.
            if (getView() == null) {
                return;
            }
            // With no themes found the emptied list is shown with the no-themes message.
            myAdapter.notifyDataSetChanged();
            // A scan that found no .mtz files leaves the list empty, so the message card is shown
            // above the empty list.
            if (recyclerViewItems.size() == 0) {
                tvNoFiles.setText("No themes downloaded!");
                frameLayoutNofiles.setVisibility(View.VISIBLE);
            } else {
                frameLayoutNofiles.setVisibility(View.GONE);
            }
            downloadsRv.animate();
            // A span count of 1 gives a single column; the layout manager and adapter are set
            // again after every scan.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
            downloadsRv.setLayoutManager(mGridLayoutManager);
            downloadsRv.setAdapter(myAdapter);
            downloadsRv.setVisibility(View.VISIBLE);
            // Stops the spinner that onPreExecute turned on.
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
