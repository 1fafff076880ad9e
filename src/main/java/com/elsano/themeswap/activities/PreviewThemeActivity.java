/*
 * Lists every entry in a preview folder on external storage and shows each one as an item in a
 * horizontal RecyclerView. onCreate loads the fall-down layout animation and finds the list view
 * first, because loadPreviewList hands both to the adapter setup. getData rebuilds
 * previewThemeArrayList on each call, giving each file one MTZThemePreview that holds the folder
 * path and the file's URI as its thumbnail.
 */
package com.elsano.themeswap.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.themeswap.R;
import com.elsano.themeswap.adapters.PreviewThemesAdapter;
import com.elsano.themeswap.models.MTZThemePreview;

import java.io.File;
import java.util.ArrayList;

public class PreviewThemeActivity extends AppCompatActivity implements PreviewThemesAdapter.OnItemClickListener{

    File previewFolder;
    ArrayList<MTZThemePreview> previewThemeArrayList = new ArrayList<>();
    private LayoutAnimationController animation;
    private RecyclerView myRV;
    private PreviewThemesAdapter myAdapter;
    /**
     * Path below the external storage root, not an absolute path; getData joins the two.
     */
    private String intDirectory = "/.ThemeSwap/Project/2/preview";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_status_saver);
        animation = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down);
        myRV = findViewById(R.id.wallpaper_categories);
        getIntent();
        loadPreviewList();

    }
    private void loadPreviewList() {
        myAdapter = new PreviewThemesAdapter(this, getData());
        // Set before the adapter is attached so the fall-down animation runs when the items are
        // first laid out.
        myRV.setLayoutAnimation(animation);
        myAdapter.setOnItemClickListener(this);
        myRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        myRV.stopScroll();
        myRV.setAdapter(myAdapter);

    }
    private ArrayList<MTZThemePreview> getData() {
        previewThemeArrayList = new ArrayList<>();
        // get theme previews from external storage
        previewFolder = new File(Environment.getExternalStorageDirectory(), intDirectory);
        // A missing folder yields an empty list, so the RecyclerView simply shows no items.
        if (previewFolder.exists()) {
            File[] files = previewFolder.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, and the
            // empty list is returned then.
            if (files == null) {
                return previewThemeArrayList;
            }
            // Every entry is added, with no filter on type or name, in whatever order listFiles
            // returns, which the platform does not guarantee.
            for (File file : files) {
                MTZThemePreview preview = new MTZThemePreview();
                String filePath = file.getPath();
                String fileName = file.getName();
                preview.setDirectoryName(intDirectory);
                preview.setThumbnail(Uri.fromFile(file));
                previewThemeArrayList.add(preview);
                if(previewThemeArrayList.size() == 0){
                    Toast.makeText(this, filePath, Toast.LENGTH_LONG).show();
                }
            }
        }
        return previewThemeArrayList;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
