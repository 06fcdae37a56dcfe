/*
 * Renders article entries into R.layout.haowen rows that show a picture, the title and the author,
 * and reports row clicks to an IItemClickListener. Each row view gets the adapter itself as its
 * click listener when it is created. onBindViewHolder writes the row's position into the view tag,
 * and onClick reads it back to find the entry and pass on its keyword. The list is kept by
 * reference, so callers change it and then notify the adapter.
 */
package com.raltavo.youxuan.haowen;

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
import com.raltavo.youxuan.adapter.IItemClickListener;
import com.raltavo.youxuan.bean.HaowenListBean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class CrossRecyclerViewAdapter extends RecyclerView.Adapter<CrossRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Must not be null, because getItemCount reads its size.
     */
    private List<HaowenListBean.EntityBean.LastArticleBean> data;
    private Context context;
    private IItemClickListener itemClickListener;

    public CrossRecyclerViewAdapter(List<HaowenListBean.EntityBean.LastArticleBean> data, Context context) {
        this.data = data;
        this.context = context;

    }

    public void setOnItemClickListener(IItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CrossRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.haowen, parent, false);
        CrossRecyclerViewAdapter.ViewHolder viewHolder = new CrossRecyclerViewAdapter.ViewHolder(view);
        // One listener serves every row. It can tell rows apart only through the tag written in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CrossRecyclerViewAdapter.ViewHolder holder, int position) {
        HaowenListBean.EntityBean.LastArticleBean lastArticleBean = data.get(position);

        // The image URL is a fixed base, then File.separator, then the entry's picture path.
        // Picasso loads it into the row's ImageView.
        Picasso.with(context).load("http://static.shop.example/" + File.separator + lastArticleBean.getPicture()).into(holder.haowen_image);
        // haowen_content shows the article title, and haowen_title shows the author.
        holder.haowen_content.setText(lastArticleBean.getTitle());
        holder.haowen_title.setText(lastArticleBean.getAuthor());
        // The tag is refreshed on every bind, so a recycled view reports its current position.
        // onClick casts the tag back to int.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing.
        if (itemClickListener != null) {
            int position = (int) v.getTag();
            // The entry's keyword is passed as the listener's string argument.
            String s = data.get(position).getKeyWord();
            itemClickListener.onClick(position, s);
        }
    }

    /**
     * Row views are looked up by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.haowen_image)
        ImageView haowen_image;
        @BindView(R.id.haowen_head)
        ImageView haowen_head;
        @BindView(R.id.haowen_content)
        TextView haowen_content;
        @BindView(R.id.haowen_title)
        TextView haowen_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
