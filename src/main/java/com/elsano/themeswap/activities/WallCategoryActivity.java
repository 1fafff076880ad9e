/*
 * Builds the category screen through view binding. The toolbar, titled "Categories", becomes the
 * action bar with an up arrow that acts as Back. A vertical RecyclerView shows six fixed
 * WallpaperCat entries, each a display name with a drawable id, through WallCatVerticalAdapter.
 * Taps are handled by the adapter.
 */
package com.elsano.themeswap.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsano.themeswap.R;
import com.elsano.themeswap.adapters.WallCatVerticalAdapter;
import com.elsano.themeswap.databinding.WallCategoryActivityBinding;
import com.elsano.themeswap.models.WallpaperCat;

import java.util.ArrayList;

/**
 * The wallpaper categories as a vertical list. WallCatVerticalAdapter opens SearchActivity for a
 * tapped card.
 */
public class WallCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallCategoryActivityBinding binding = WallCategoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarTheme.setTitle("Categories");
        setSupportActionBar(binding.toolbarTheme);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow calls onBackPressed, so it finishes this screen the same way the system
        // Back does.
        binding.toolbarTheme.setNavigationOnClickListener(v -> onBackPressed());

        // The same six categories as WallpaperFragment's row.
        ArrayList<WallpaperCat> wallpaperCatList = new ArrayList<>();
        wallpaperCatList.add(new WallpaperCat("Animals",R.drawable.animals));
        wallpaperCatList.add(new WallpaperCat("Fashion", R.drawable.fashion));
        wallpaperCatList.add(new WallpaperCat("Super Hero", R.drawable.superhero));
        wallpaperCatList.add(new WallpaperCat("Quotes", R.drawable.quotes));
        wallpaperCatList.add(new WallpaperCat("Nature", R.drawable.nature));
        wallpaperCatList.add(new WallpaperCat("Girls", R.drawable.girls));

        binding.wallpaperCategories.setLayoutManager(new LinearLayoutManager(this));
        binding.wallpaperCategories.setAdapter(new WallCatVerticalAdapter(this, wallpaperCatList));
    }
}
