/*
 * Shows a list of menu entries in a RecyclerView, each card holding a title and an image resource
 * taken from a MenuModel. A tap on a card's ScalingView is passed to the listener registered
 * through setOnItemClickListener, together with the position the card had when it was bound. The
 * listener therefore has to be set before the user can tap a bound card. The AdapterView callbacks
 * this class also implements do no work, except that long clicks are marked as handled.
 */
package com.elsano.themeswap.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.themeswap.R;
import com.elsano.themeswap.models.MenuModel;
import com.elsano.themeswap.utils.ScalingView;

import java.util.ArrayList;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MyViewHolder>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private final Context mContext;
    /**
     * Backing rows, held by reference rather than copied, so changes made to this list appear only
     * after the adapter is notified.
     */
    private final ArrayList<MenuModel> mData;

    /**
     * Receives card taps; it stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mListener;
    /* Create a Interface for OnItemClickLister */
    public interface OnItemClickListener {
        /* Create an item click listener method */
        void onItemClick(int position);
    }

    /* Create setter method for item click listener */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Caches the three child views found once per inflated card, so binding a recycled card does
     * not search its layout again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ib_app_thumb;
        TextView tv_App_Title;
        ScalingView scalingView;
        MyViewHolder(View itemView) {
            super(itemView);
            tv_App_Title = itemView.findViewById(R.id.tv_app_name);
            ib_app_thumb = itemView.findViewById(R.id.ib_app_icon);
            scalingView = itemView.findViewById(R.id.cardview_id);
        }
    }

    public MainMenuAdapter(Context mContext, ArrayList<MenuModel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cardview_menu_model, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // RecyclerView supplies a position in the range 0..getItemCount()-1, so get() stays in
        // bounds.
        holder.tv_App_Title.setText(mData.get(position).getTitle());
        holder.ib_app_thumb.setImageResource(mData.get(position).getThumbnail());
        // The lambda captures the position of this bind, and mListener is called directly, so it
        // must be set before a tap.
        holder.scalingView.setOnClickListener(v -> mListener.onItemClick(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of an exception.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true marks the long click as consumed, so no other handling follows.
        return true;
    }

}
