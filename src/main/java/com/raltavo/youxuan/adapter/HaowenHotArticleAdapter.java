/*
 * Fills rows of a hot-article list from HomeRecommendBean entries and opens ArticleDetailActivity
 * for the chosen row. It overrides the base adapter's hooks: getLayoutId names the row layout,
 * bindView fills the picture, title and author for one position, and setOnItemClickListener starts
 * the detail screen. Both methods cast the untyped list, so it must hold HomeRecommendBean items.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.ArticleDetailActivity;
import com.raltavo.youxuan.bean.HaowenListBean;
import com.raltavo.youxuan.utils.GlideUtils;

import java.io.File;
import java.util.List;

public class HaowenHotArticleAdapter extends BaseAdapter {

    public HaowenHotArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_haowen_hot_article;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        //加载界面
        ImageView img_article_icon = (ImageView) view.findViewById(R.id.img_article_icon);
        TextView tv_article_short_info = (TextView) view.findViewById(R.id.tv_article_short_info);
        TextView tv_article_user = (TextView) view.findViewById(R.id.tv_article_user);

        // postion must be a valid index into data, and an element of another type fails here with
        // ClassCastException.
        HaowenListBean.EntityBean.HomeRecommendBean articleBean = (HaowenListBean.EntityBean.HomeRecommendBean) data.get(postion);
        // The image URL is the fixed media host, then File.separator, then the bean's picture
        // path.
        GlideUtils.getInstance(context, "http://static.media.example/" + File.separator + articleBean.getPicture(), img_article_icon, R.mipmap.img_oliver_placeholder);
        tv_article_short_info.setText(articleBean.getTitle());
        tv_article_user.setText(articleBean.getAuthor());

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        List<HaowenListBean.EntityBean.HomeRecommendBean> recommendArticleList = (List<HaowenListBean.EntityBean.HomeRecommendBean>) data;
        Intent intent = new Intent();
        // context is the field inherited from the base adapter, and the entry's keyword is the
        // value sent as "url_detail".
        intent.setClass(context, ArticleDetailActivity.class);
        //这里需要传递URL过去
        intent.putExtra("url_detail", recommendArticleList.get(postion).getKeyWord());
        context.startActivity(intent);
    }

}
