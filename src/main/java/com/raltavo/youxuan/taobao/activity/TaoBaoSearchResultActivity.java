/*
 * Shows search results for the "keyword" extra as a paged list in a TaoBaoHotMoreAdapter, with a
 * row of sort tabs that change the sort_type sent to TaoBaoSearchPresenter. loadData reads the
 * extras and fires the first request, and refresh and load-more call loaddata with the shared page
 * field and the current sort type. Each tab click works out the new sort type, recolours the tabs
 * and their icons, and starts an automatic refresh so the list reloads from page 1. Replies come
 * back through Sucess, where setSearch converts them, clears the list on page 1 and advances page
 * when rows arrive.
 */
package com.raltavo.youxuan.taobao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.ClassifyBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.TaoBaoSearchPresenter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoHotMoreAdapter;
import com.raltavo.youxuan.taobao.bean.TaoBaoFreeShipBean;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaoBaoSearchResultActivity extends BaseActivity implements NetWorkListener{

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.refresh_goods_list2)
    SmartRefreshLayout refreshGoodsList2;
    IRetrofit mApi;

    /**
     * Stays empty until loadData copies the "keyword" extra, and becomes null if that extra is
     * missing; refresh and load-more reuse it.
     */
    private String keyword = "";
    private int page = 1;
    /**
     * Sort code sent as sort_type: 0 for the first tab, 6 or 5 for the second and 9 or 10 for the
     * third, flipped by repeated clicks.
     */
    private int type = 0;


    private List<ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans;
    private TaoBaoHotMoreAdapter adapter;
    /**
     * Filled in tab order by setChoiceType, so index i in this list and in imageViews is the label
     * and icon of tab i.
     */
    private List<TextView> textViews;
    private List<ImageView> imageViews;
    /**
     * 0 sends the keyword under "keyword", and any other value sends it under "keyWord".
     */
    private int searchType;
    @Override
    protected int getContentId() {
        return R.layout.activity_tao_bao_search_result;
    }

    @Override
    protected void initView() {

         setTitle("搜索结果",title);
        listBeans = new ArrayList<>();
        adapter = new TaoBaoHotMoreAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();
        // Must run after textViews and imageViews are created, since it appends to them.
        setChoiceType();
    }

    @Override
    protected void setListener() {

        refreshGoodsList2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Uses the page already advanced by the last non-empty reply.
                loaddata(UserUtils.userId(),page,10,keyword);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // With page back at 1, setSearch clears the old rows when the reply arrives. This
                // is also the path taken after a tab click, because autoRefresh triggers
                // onRefresh.
                page = 1;
                loaddata(UserUtils.userId(),page,10,keyword);

            }
        });
    }

    @Override
    protected void loadData() {

        Intent intent = getIntent();
        // Both extras must be read before the first loaddata call, since the request uses keyword
        // and searchType.
        keyword = intent.getStringExtra("keyword");
        searchType = intent.getIntExtra("searchType",0);
        loaddata(UserUtils.userId(),page,10,keyword);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {

        finish();
    }

    public void loaddata(String user_id, int pageNo, int pagesize, String keyword ) {


        HashMap<String, Object> map = new HashMap<>();

        map.put("page", pageNo);
        // Every caller passes 10 as the page size.
        map.put("page_size", pagesize);

        // Only the spelling of the request key depends on searchType; the value sent is the same.
        if (searchType == 0) {
            map.put("keyword", keyword);
        } else {
            map.put("keyWord", keyword);
        }
        //商品排序类型
        map.put("sort_type", type);
        map.put("token", UserUtils.token());
        TaoBaoSearchPresenter searchPresenter = new TaoBaoSearchPresenter(this);
        searchPresenter.getData(map);
    }

    public void setChoiceType() {

        for (int i = 0; i < llChoice.getChildCount(); i++) {

            final LinearLayout linearLayout = (LinearLayout) llChoice.getChildAt(i);

            // The tag stores the tab index, which the click listener reads back to pick a branch.
            linearLayout.setTag(i);
            // Each tab must hold its label at child 0 and its icon at child 1, or these casts
            // fail.
            TextView textView = (TextView) linearLayout.getChildAt(0);
            ImageView iconView = (ImageView) linearLayout.getChildAt(1);
            textView.setTextColor(Color.parseColor("#333333"));
            textViews.add(textView);
            imageViews.add(iconView);
            //默认选中第一个
            if (i == 0) {

                textView.setTextColor(Color.parseColor("#f26343"));
                iconView.setSelected(true);
            }

            if (i != 0) {
                textView.setTextColor(Color.parseColor("#333333"));
                imageViews.get(i).setImageResource(R.drawable.img_unselect);
            }

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Any refresh or load-more in progress is finished before the sort type
                    // changes and autoRefresh is called.
                    if(refreshGoodsList2!=null){

                        if(refreshGoodsList2.isRefreshing()){
                            refreshGoodsList2.finishRefresh();
                        }
                        if(refreshGoodsList2.isLoading()){
                            refreshGoodsList2.finishLoadMore();
                        }

                    }

                    // This local shadows the field, which is why the field is always written as
                    // TaoBaoSearchResultActivity.this.type inside the listener.
                    int type = (int) view.getTag();
                    if (type == 0) {

                        TaoBaoSearchResultActivity.this.type = 0;

                        for (int i = 0; i < textViews.size(); i++) {
                            if (i != 0) {
                                textViews.get(i).setTextColor(Color.parseColor("#333333"));
                                imageViews.get(i).setImageResource(R.drawable.img_unselect);
                            }

                        }
                        textViews.get(0).setTextColor(Color.parseColor("#f26343"));
                        imageViews.get(0).setSelected(true);
                    } else if (type == 1) {
                        for (int i = 0; i < textViews.size(); i++) {
                            textViews.get(i).setTextColor(Color.parseColor("#333333"));
                        }

                        imageViews.get(1).setImageResource(R.drawable.selector_jiage);
                        // The second tab toggles between 6 and 5. From 0, 9 or 10 the first click
                        // gives 6 with the icon selected, the next click gives 5 with it
                        // unselected, then 6 again.
                        if (TaoBaoSearchResultActivity.this.type == 6) {
                            TaoBaoSearchResultActivity.this.type = 5;
                            imageViews.get(1).setSelected(false);
                        } else if(TaoBaoSearchResultActivity.this.type == 5){
                            TaoBaoSearchResultActivity.this.type = 6;
                            imageViews.get(1).setSelected(true);
                        }else{
                            TaoBaoSearchResultActivity.this.type = 6;
                            imageViews.get(1).setSelected(true);
                        }
                        imageViews.get(0).setSelected(false);
                        imageViews.get(2).setImageResource(R.drawable.img_unselect);
                        textViews.get(1).setTextColor(Color.parseColor("#f26343"));
                    }
                    else if (type == 2) {

                        for (int i = 0; i < textViews.size(); i++) {
                            textViews.get(i).setTextColor(Color.parseColor("#333333"));
                        }
                        imageViews.get(2).setImageResource(R.drawable.selector_jiage);
                        // The third tab toggles between 9 and 10. From any other type the first
                        // click gives 9 with the icon unselected, and the next click gives 10 with
                        // it selected.
                        if (TaoBaoSearchResultActivity.this.type == 10) {
                            TaoBaoSearchResultActivity.this.type = 9;
                            imageViews.get(2).setSelected(false);
                        } else if(TaoBaoSearchResultActivity.this.type == 9){
                            imageViews.get(2).setSelected(true);
                            TaoBaoSearchResultActivity.this.type = 10;

                        }else {
                            TaoBaoSearchResultActivity.this.type = 9;
                            imageViews.get(2).setSelected(false);
                        }
                        imageViews.get(0).setSelected(false);
                        imageViews.get(1).setImageResource(R.drawable.img_unselect);
                        textViews.get(2).setTextColor(Color.parseColor("#f26343"));
                    }

                    // Triggers the refresh listener, which resets page to 1 and reloads with the
                    // new sort_type.
                    refreshGoodsList2.autoRefresh();

                }
            });
        }
    }

    @Override
    public void Sucess(Object object) {
        setSearch(object);
    }

    private void setSearch(Object object) {
        // A response equal to "" is skipped, and any other response (getTaoSearch's GoodsDataListBean)
        // is read again as the TaoBaoFreeShipBean the adapter takes; the indicator is stopped in either case.
        if(isViewBound && !object.equals("")){

            // The reply is serialized to JSON and parsed back, so only the fields whose JSON names
            // match TaoBaoFreeShipBean's carry over.
            TaoBaoFreeShipBean bean = new Gson().fromJson(new Gson().toJson(object), TaoBaoFreeShipBean.class);
            List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> beans = bean.getEntity().getGoods_search_response().getGoods_list();
            if(page ==1){
                adapter.cleanData();
            }
            // Example: page 1 returns 10 rows, the list is cleared and page becomes 2; an empty
            // reply leaves page unchanged, so load-more repeats it.
            if(beans.size()!=0){
                page+=1;
            }

            // The user type is set on the adapter for every reply before rows are added.
            adapter.setUserType(UserUtils.userType());
            adapter.addData(beans);
        }
        finishRereshOrLoading(refreshGoodsList2);

    }

    @Override
    public void Fail(Object message) {
        // Only the indicator is stopped and no message is shown; page stays the same, so the next
        // load-more retries it.
        finishRereshOrLoading(refreshGoodsList2);
    }
}
