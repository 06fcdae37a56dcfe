/*
 * Backs a RecyclerView of recommended articles with a caller-supplied list of HomeRecommendBean
 * entries. onCreateViewHolder inflates the row layout and wraps it in MyViewHolder, whose
 * constructor binds its three view fields through ButterKnife. onBindViewHolder then loads the
 * picture and sets the author and title for one position.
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
import com.raltavo.youxuan.bean.HaowenListBean;
import com.raltavo.youxuan.utils.GlideUtils;

import java.io.File;
import java.util.List;

//优选推荐列表的文章适配器
public class HaowenRecommendArticleAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as passed, not copied. getItemCount reads its current size, so a null list
     * throws there.
     */
    private List<HaowenListBean.EntityBean.HomeRecommendBean> data;
    private Context context;

    public HaowenRecommendArticleAdapter(Context context, List<HaowenListBean.EntityBean.HomeRecommendBean> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent supply layout params while RecyclerView attaches the
        // view itself.
        View item = LayoutInflater.from(context).inflate(R.layout.item_haowen_recommend_article, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(item);
        return viewHolder;
    }

    /**
     * The holder cast holds because onCreateViewHolder only creates MyViewHolder. The picture URL
     * joins the fixed host, File.separator and the bean's picture path, and no placeholder is
     * passed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //获取数据
        HaowenListBean.EntityBean.HomeRecommendBean articleBean = data.get(position);
        //设置数据
        GlideUtils.getInstance(context, "http://static.media.example/" + File.separator + articleBean.getPicture(), ((MyViewHolder) holder).img_haowen_tuijian_item_picture, null);
        ((MyViewHolder) holder).tv_haowen_tuijian_item_author.setText(articleBean.getAuthor());
        ((MyViewHolder) holder).tv_haowen_tuijian_item_title.setText(articleBean.getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_haowen_tuijian_item_picture)
        ImageView img_haowen_tuijian_item_picture;
        @BindView(R.id.tv_haowen_tuijian_item_author)
        TextView tv_haowen_tuijian_item_author;
        @BindView(R.id.tv_haowen_tuijian_item_title)
        TextView tv_haowen_tuijian_item_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This must run before onBindViewHolder reads the fields. It fills them through
            // HaowenRecommendArticleAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
