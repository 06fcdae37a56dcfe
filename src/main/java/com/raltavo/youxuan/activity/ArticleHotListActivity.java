/*
 * A screen for a list of hot articles, with its title bar, list and refresh layout bound from
 * activity_article_hot_list. All three lifecycle hooks are left empty, so the list is never filled
 * or refreshed. The only behaviour is that tapping the back image closes the screen.
 */
package com.raltavo.youxuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;

/**
 * 热门文章列表页
 */
public class ArticleHotListActivity extends BaseActivity {
    @BindView(R.id.img_article_hot_list_back)
    ImageView imgArticleHotListBack;
    @BindView(R.id.tv_article_hot_list_title)
    TextView tvArticleHotListTitle;
    @BindView(R.id.rl_article_hot_title)
    RelativeLayout rlArticleHotTitle;
    @BindView(R.id.recycler_article_hot_list)
    RecyclerView recyclerArticleHotList;
    /**
     * Bound from the layout but never set up in this class.
     */
    @BindView(R.id.refresh_goods_list3)
    SmartRefreshLayout refreshGoodsList3;

    @Override
    protected int getContentId() {
        return R.layout.activity_article_hot_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }


    /**
     * Only the back image is bound to this handler, and a tap on it finishes the activity.
     */
    @OnClick(R.id.img_article_hot_list_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_article_hot_list_back:
                finish();
                break;
        }
    }
}
