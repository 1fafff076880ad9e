// Stand-in for MaterialFilePicker's picker screen: lists the files under external storage whose
// names match the filter (matching directories too when directories are filtered) and returns
// the tapped one's absolute path in "result_file_path".
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_FILTER_DIRECTORIES = "filter_directories";
    public static final String EXTRA_HIDDEN_FILES = "hidden_files";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private Pattern filter;
    private boolean filterDirectories;
    private boolean hiddenFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        filter = (Pattern) intent.getSerializableExtra(EXTRA_FILTER);
        filterDirectories = intent.getBooleanExtra(EXTRA_FILTER_DIRECTORIES, false);
        hiddenFiles = intent.getBooleanExtra(EXTRA_HIDDEN_FILES, false);

        List<String> paths = new ArrayList<>();
        // Always starts at external storage and walks the whole tree at once into one flat list,
        // while the library shows one folder at a time that the user opens and leaves.
        collect(Environment.getExternalStorageDirectory(), paths);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, paths.get(position)));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir, List<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!hiddenFiles && file.isHidden()) {
                continue;
            }
            boolean matches = filter == null || filter.matcher(file.getName()).matches();
            if (file.isDirectory()) {
                if (filterDirectories && matches) {
                    paths.add(file.getAbsolutePath());
                }
                collect(file, paths);
            } else if (matches) {
                paths.add(file.getAbsolutePath());
            }
        }
    }
}
