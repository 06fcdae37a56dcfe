/*
 * Shows the signed-in user's collected goods by reusing the inherited paged history list. It
 * supplies the collection adapter, the collection request for the current page, and the extraction
 * of goods rows from a reply.
 */
package com.raltavo.youxuan.my;

import com.raltavo.youxuan.activity.HistoryActivity;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.CollectionListAdapter;
import com.raltavo.youxuan.bean.CollectionListBean;
import com.raltavo.youxuan.presenter.CollectionPresenter;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The signed-in user's collected goods, paged like the history list; each row can cancel its
 * collection.
 */
public class CollectActivity extends HistoryActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的收藏", title);
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new CollectionListAdapter(this, UserUtils.token());
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("page", page);
        new CollectionPresenter(this, iRetrofit).getCollection(map);
    }

    @Override
    protected List items(Object o) {
        // The reply object must be the collection entity itself; a missing entity or search
        // response yields null instead of a list.
        CollectionListBean.EntityBean entity = (CollectionListBean.EntityBean) o;
        return entity == null || entity.getGoods_search_response() == null ? null : entity.getGoods_search_response().getGoods_list();
    }
}
