/*
 * Shows parent option names in a RecyclerView and highlights one row, whose index is held in
 * selection. A tap stores the tapped position and reports it to the OnClickListener given to the
 * constructor. Each bind derives the background, text colour and marker visibility from whether
 * the row equals selection.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.ParentOptionBean;

import java.util.List;

public class ListTypeParentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ParentOptionBean.EntityBean.GoodsOptGetResponseBean.GoodsOptListBean> data;
    /**
     * Starts at 0, so the first option is highlighted before any tap.
     */
    private int selection = 0;
    private OnClickListener listener;

    public ListTypeParentAdapter(Context context, List<ParentOptionBean.EntityBean.GoodsOptGetResponseBean.GoodsOptListBean> data,OnClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener=listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row's layout params come from the
        // RecyclerView.
        View item = LayoutInflater.from(context).inflate(R.layout.item_list_type_parent, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ParentOptionBean.EntityBean.GoodsOptGetResponseBean.GoodsOptListBean option = data.get(position);
        ((MyViewHolder) holder).tv_item_list_type_parent_name.setText(option.getOpt_name());
        ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field changes here; the adapter issues no notify call, so rows already
                // shown change their highlight only when they are bound again.
                selection = position;
                // listener is used without a null check, so the constructor must receive a
                // non-null one.
                listener.onItemClick(position);
            }
        });
        // All three style properties are set in both cases, so a recycled holder never keeps the
        // previous row's look.
        if (position == selection) {
            ((MyViewHolder) holder).tv_item_list_type_parent_name.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        } else {
            ((MyViewHolder) holder).tv_item_list_type_parent_name.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
        }
        ((MyViewHolder) holder).tv_item_list_type_parent_name.setTextColor(Color.parseColor(position == selection ? "#fffb353c" : "#ff333333"));
        ((MyViewHolder) holder).view_item_list_type_parent_select.setVisibility(position == selection ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_list_type_parent_name)
        TextView tv_item_list_type_parent_name;
        @BindView(R.id.view_item_list_type_parent_select)
        View view_item_list_type_parent_select;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener{
         void onItemClick(int position);
    }
}
