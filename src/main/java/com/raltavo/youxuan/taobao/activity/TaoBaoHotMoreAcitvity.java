/*
 * Shows a paged goods list in one of two modes, chosen by the integer "id" extra. An id of 0 loads
 * customized goods through TaoBaoJinXuanPresenter into a TaoBaoHomeAdapter. Any other id loads
 * that subject's goods through TaoBaoFreeShipPresenter into a TaoBaoHotMoreAdapter. The activity
 * is the presenters' NetWorkListener, so Sucess routes each reply by its bean type to the matching
 * set method. The page field is shared state: refresh resets it to 1, which makes the set method
 * clear the list, and each non-empty reply advances it for the next load-more.
 */
package com.raltavo.youxuan.taobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.TaoBaoFreeShipPresenter;
import com.raltavo.youxuan.presenter.TaoBaoJinXuanPresenter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoHomeAdapter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoHotMoreAdapter;
import com.raltavo.youxuan.taobao.bean.TaoBaoFreeShipBean;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoBaoHotMoreAcitvity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 0 selects the customized-goods mode; any other value is sent as subject_id and also picks
     * the title.
     */
    private int id;
    /**
     * Next page to request; starts at 1 and only grows after a non-empty reply.
     */
    private int page = 1;
    private TaoBaoHotMoreAdapter adapter;
    /**
     * Created only when id is 0, while adapter is created only otherwise, so exactly one of the
     * two is non-null.
     */
    private TaoBaoHomeAdapter optAdapter;
    private String title1;
    /**
     * Read from the "opt_id" extra and sent only in the customized-goods request.
     */
    private int opt_id;
    @Override
    protected int getContentId() {
        return R.layout.activity_tao_bao_hot_more_acitvity;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        id = intent.getIntExtra("id",0);
        title1 = intent.getStringExtra("title");
        opt_id = intent.getIntExtra("opt_id",0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        // The adapter chosen here must match the request loadData picks, since each set method
        // writes to only one of the two adapters.
        if(id==0){
            //订制商品
            optAdapter = new TaoBaoHomeAdapter(this);
            recycleview.setAdapter(optAdapter);
        }else {
            adapter = new TaoBaoHotMoreAdapter(this);
            recycleview.setAdapter(adapter);
        }
        // Ids 3 and 2 get fixed titles; every other id, including 0, uses the "title" extra, which
        // is null when the extra is absent.
        if(id==3){
            setTitle("热销好货",title);
        }else if(id==2){
            setTitle("9块9包邮",title);
        }else {
            setTitle(title1,title);
        }
        setBack(findViewById(R.id.iv_back));
    }

    @Override
    protected void setListener() {

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current page, which the last non-empty reply has already
                // advanced.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes the next reply clear the list before adding, so refreshed
                // data replaces the old rows.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {

        if(id==0){
            getJingxuan();
        }else {
            getFree();
        }

    }

    private void getFree() {
        Map<String,Object> map = new HashMap<>();
        TaoBaoFreeShipPresenter presenter = new TaoBaoFreeShipPresenter(this);
        map.put("subject_id",id);
        map.put("page",page);
        presenter.getData(map);
    }

    @Override
    public void Sucess(Object object) {
        // Replies that arrive while isViewBound is false are dropped, and replies of any other
        // type are ignored.
        if(isViewBound){
            if(object instanceof TaoBaoFreeShipBean){
                setFree(object);
            }
            if(object instanceof GoodsDataListBean){
                setHomeJinXuan(object);
            }
        }
    }

    @Override
    public void Fail(Object message) {
        if(isViewBound){
            // Page is left unchanged, so the next load-more retries the same page.
            finishRereshOrLoading(smartRefresh);
            ToastUtils.showToast(TaoBaoHotMoreAcitvity.this,String.valueOf(message));
        }
    }

    private void setFree(Object object) {
        TaoBaoFreeShipBean bean = (TaoBaoFreeShipBean) object;
        List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> beans = bean.getEntity().getGoods_search_response().getGoods_list();
        // Example: a refresh sets page to 1, and a reply with 10 items clears the old rows, adds
        // the 10 and leaves page at 2.
        if(page == 1){
            adapter.cleanData();
        }
        // An empty page is still passed to addData but does not advance page, so the next
        // load-more asks for the same page again.
        if(beans.size()>0){
            page++;
        }

        adapter.addData(beans);
        finishRereshOrLoading(smartRefresh);
    }

    /**
     * 订制商品
     */
    private void getJingxuan() {
        HashMap<String,Object> map = new HashMap<>();
        TaoBaoJinXuanPresenter presenter = new TaoBaoJinXuanPresenter(this);
        map.put("token", UserUtils.token());
        map.put("page",page);
        map.put("opt_id",opt_id);
        presenter.getData(map);
    }
    /**
     * 定制商品
     */
    private void setHomeJinXuan(Object object) {

        GoodsDataListBean beans = (GoodsDataListBean) object;
        // With a null entity nothing is cleared or added, but the indicator below is still
        // stopped.
        if(beans.getEntity()!=null){
            GoodsDataListBean bean = beans;
            GoodsDataListBean.EntityBean entityBean = bean.getEntity();
            GoodsDataListBean.EntityBean.GoodsSearchResponseBean goodsSearchResponseBean = entityBean.getGoods_search_response();
            List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = goodsSearchResponseBean.getGoods_list();
            if(page==1){
                optAdapter.cleanData();
            }
            // The user type is set on the adapter for every reply before rows are added.
            optAdapter.setUserType(UserUtils.userType());
            if(goodsListBeans!=null){
                optAdapter.addData(goodsListBeans);
                if(goodsListBeans.size()>0){
                    page += 1;
                }
            }
        }
        if(smartRefresh!=null){
            finishRereshOrLoading(smartRefresh);
        }
    }
}
