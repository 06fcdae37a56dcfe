/*
 * Shows articles in a RecyclerView, each with its picture, title and author, and reports taps to
 * an optional listener. The adapter itself is the click listener of every row view.
 * onBindViewHolder stores the row's position in the view tag, and onClick reads that tag back to
 * pass the position and the article's keyword to IItemClickListener.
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

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.HaowuneitongBean;
import com.raltavo.youxuan.utils.GlideUtils;

import java.io.File;
import java.util.List;

public class CrossAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<HaowuneitongBean.EntityBean.ArticleListBean> data;
    /**
     * May stay null, in which case taps are ignored.
     */
    private IItemClickListener itemClickListener;

    public CrossAdapter(Context context, List<HaowuneitongBean.EntityBean.ArticleListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(IItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout parameters from the row's XML are not applied when
        // inflating.
        View item = LayoutInflater.from(context).inflate(R.layout.item_haowen_hot_article, null);
        MyViewHolder viewHolder = new MyViewHolder(item);
        // One listener is set per created view; because the tag is rewritten on each bind, a
        // recycled view reports its current row.
        item.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HaowuneitongBean.EntityBean.ArticleListBean articleListBean = data.get(position);
        // The picture path is joined to the static host with File.separator, and the goods
        // placeholder is used as the fallback.
        GlideUtils.getInstance(context, "http://static.shop.example/" + File.separator + articleListBean.getPicture(),
                ((MyViewHolder) holder).img_article_icon, R.mipmap.img_good_placeholder);
        ((MyViewHolder) holder).tv_article_short_info.setText(articleListBean.getTitle());
        ((MyViewHolder) holder).tv_article_user.setText(articleListBean.getAuthor());
        // The tag is an Integer that onClick reads back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Unboxes the position set in onBindViewHolder; that article's keyword is what gets
            // passed on as url.
            int position = (int) v.getTag();
            String url = data.get(position).getKeyWord();
            itemClickListener.onClick(position, url);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_article_icon)
        ImageView img_article_icon;
        @BindView(R.id.tv_article_short_info)
        TextView tv_article_short_info;
        @BindView(R.id.tv_article_user)
        TextView tv_article_user;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
