/*
 * Fills a list of unpacked theme projects, one row per ProjectData, showing its title, a fixed
 * description and an apply button. Row views are recycled through convertView, with a ViewHolder
 * kept in each view's tag. Pressing apply starts an ApplyThemeMTZ.PackMTZ task for that row's
 * data. The adapter's context is handed to the task both as the onFinish callback and as the
 * Context, so the context given to the constructor must implement onFinish.
 */
package com.elsano.themeswap.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.ApplyThemeActivity;
import com.elsano.themeswap.models.ProjectData;
import com.elsano.themeswap.mtz.ApplyThemeMTZ;
import com.elsano.themeswap.utils.onFinish;

import java.util.List;

public class ProjectAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<ProjectData> projectData;
    Context mContext;
    private ApplyThemeActivity applyThemeActivity;

    public ProjectAdapter(Context context, List<ProjectData> projectData) {
        mInflater = LayoutInflater.from(context);
        this.projectData = projectData;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return projectData.size();
    }

    @Override
    public Object getItem(int i) {
        return projectData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a fresh row is inflated and has its children looked up; a recycled row gets its
        // holder back from the tag set here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.projectlist, parent, false);
            holder = new ViewHolder();
            holder.themeTitle = convertView.findViewById(R.id.tvTitle);
            holder.themeDesc = convertView.findViewById(R.id.tvAboutThemeDesc);
            holder.applyButton = convertView.findViewById(R.id.apply_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProjectData data = projectData.get(position);

        holder.themeTitle.setText(data.getTitle());
        // Tagging the title view with its ProjectData lets code that holds the view recover the
        // project.
        holder.themeTitle.setTag(data);

        holder.applyButton.setOnClickListener(v -> {
            // The cast to onFinish throws ClassCastException at tap time if the context does not
            // implement that interface.
            new ApplyThemeMTZ.PackMTZ((onFinish) mContext, mContext, data).execute();
        });

        // Every row gets the same literal description, whatever the project.
        holder.themeDesc.setText("Description : This theme is unpacked by Theme Swap");

        return convertView;
    }


    private class ViewHolder {
        MaterialButton applyButton;
        TextView themeTitle;
        TextView themeDesc;
    }

}
