// Stand-in for MaterialFilePicker's builder: opens the stand-in FilePickerActivity for a result.
// The picker closes with Back, so the close-menu setting has no effect.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private final Intent intent = new Intent();

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withCloseMenu(boolean closeMenu) {
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean hiddenFiles) {
        intent.putExtra(FilePickerActivity.EXTRA_HIDDEN_FILES, hiddenFiles);
        return this;
    }

    public MaterialFilePicker withTitle(String title) {
        intent.putExtra(FilePickerActivity.EXTRA_TITLE, title);
        return this;
    }

    public MaterialFilePicker withFilter(Pattern filter) {
        intent.putExtra(FilePickerActivity.EXTRA_FILTER, filter);
        return this;
    }

    public MaterialFilePicker withFilterDirectories(boolean filterDirectories) {
        intent.putExtra(FilePickerActivity.EXTRA_FILTER_DIRECTORIES, filterDirectories);
        return this;
    }

    /**
     * Does not check that withActivity was called, so a null activity fails at setClass; the
     * library's start throws its own exception asking for an activity or fragment.
     */
    public void start() {
        intent.setClass(activity, FilePickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
