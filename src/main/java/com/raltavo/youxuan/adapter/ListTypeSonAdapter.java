/*
 * Feeds a RecyclerView with option entries; each row shows the entry's name and an image that
 * GlideUtils loads from a fixed host plus the entry's image path. The adapter keeps the caller's
 * list itself, so clearData and addData change that same list. Row taps are passed to the
 * OnClickListener as the bound position, and setMaxItem can cap how many rows are shown.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.SonOptionBean;
import com.raltavo.youxuan.utils.GlideUtils;

import java.io.File;
import java.util.List;

public class ListTypeSonAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SonOptionBean.EntityBean> data = null;
    /**
     * Zero means no cap; any other value limits the row count only when the list is longer than
     * it.
     */
    private int maxItem = 0;

    public ListTypeSonAdapter(Context context, List<SonOptionBean.EntityBean> data, OnClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    public SonOptionBean.EntityBean getItem(int position) {
        return data.get(position);
    }

    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_list_type_son, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SonOptionBean.EntityBean option = data.get(position);
        ((MyViewHolder) holder).tv_list_type_son_name.setText(option.getOpt_name());
        GlideUtils.getInstance(context, "http://static.example/" + File.separator + option.getImage(),
                ((MyViewHolder) holder).img_list_type_son_picture, null);
        ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, an index into data at that
                // moment.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        MyViewHolder myHolder = (MyViewHolder) holder;
        if (myHolder.img_list_type_son_picture != null) {
            // Cancels any pending Glide load and releases the image, so a recycled row neither
            // shows the old picture nor receives a late result.
            Glide.with(context).clear(myHolder.img_list_type_son_picture);
        }
    }

    @Override
    public int getItemCount() {
        // With maxItem 4 and 10 entries this returns 4; with 3 entries it returns 3; with maxItem
        // 0 it returns data.size() whatever the length.
        if (maxItem != 0 && data.size() > maxItem) {
            return maxItem;
        } else {
            return data.size();
        }
    }

    public void clearData() {
        // Sends no change notice itself; calling addData afterwards triggers notifyDataSetChanged
        // and redraws the list with the new content.
        data.clear();
    }

    public void addData(List<SonOptionBean.EntityBean> list) {
        // A null list adds nothing, but the view is still refreshed.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<SonOptionBean.EntityBean> getData() {
        return data;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    /**
     * Set only by the constructor and called from every row's click handler.
     */
    private OnClickListener listener;

    static public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_type_son_name)
        TextView tv_list_type_son_name;
        @BindView(R.id.img_list_type_son_picture)
        ImageView img_list_type_son_picture;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
