// Stand-in for FancyToast's builder: shows the text as a plain short toast (no icon or styling).
package com.soepic.sefancytoast;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
    private Context context;
    private String text;

    public FancyToast with(Context context) {
        this.context = context;
        return this;
    }

    public FancyToast hideIcon(boolean hideIcon) {
        return this;
    }

    public FancyToast setText(String text) {
        this.text = text;
        return this;
    }

    public FancyToast cornerRadius(float cornerRadius) {
        return this;
    }

    public void show() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
