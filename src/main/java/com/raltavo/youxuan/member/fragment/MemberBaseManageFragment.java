/*
 * Shows a paged, pull-to-refresh list of fans. It loads each page through
 * MemberFansManagePresenter and receives the results through the NetWorkListener Sucess and Fail
 * callbacks. Subclasses supply the arguments bundle, the layout and the two empty-state texts.
 * Filter and sort criteria arrive through refreshData, which resets paging and reloads. An
 * optional bottom TextView, set with setBottom, shows the subtotal label.
 */
package com.raltavo.youxuan.member.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberPostActivity;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.member.adapter.MemberFansManageAdapter;
import com.raltavo.youxuan.member.bean.MemberFansManageBean;
import com.raltavo.youxuan.member.bean.MemberFansManageDataBean;
import com.raltavo.youxuan.presenter.MemberFansManagePresenter;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MemberBaseManageFragment extends BaseFragment implements StausLayout.CallBack, NetWorkListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MemberFansManageAdapter adapter;
    /**
     * Next page to request; it starts at 1 and is reset to 1 by refresh and by refreshData.
     */
    private int page = 1;
    /**
     * Sent as fansType; a value of 0 also selects the exclusive-fans label.
     */
    private int postion;
    private String nickname;
    /**
     * The three criteria default to 0, so until refreshData runs each one is sent as 0.
     */
    private int dateSort;
    private int plusFilter;
    private int numSort;
    private TextView tvBottom;
    /**
     * Last label text; stays empty until a result arrives while tvBottom is set.
     */
    private String des="";
    /**
     * Latest response entity, kept so getCount can report its subtotal.
     */
    private MemberFansManageBean.EntityBean entity;

    @Override
    protected void initViews(View root) {
        // getBundle must return the arguments; a missing key reads as 0.
        postion = getBundle().getInt("postion");
        loadStaus.setButtonVisiably(true);
        adapter = new MemberFansManageAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(adapter);
        loadStaus.setRecyclerView(recycleview);
        loadStaus.setContentView(smartRefresh);
        loadStaus.setCallBack(this);
        loadStaus.hideError(0);

    }

    @Override
    protected void setViewListeners() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more reuses page, which has already moved past the last non-empty page.
                setViewData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                setViewData();
            }
        });
    }

    @Override
    protected void setViewData() {
        // Each request builds a new presenter with this fragment as the listener.
        MemberFansManagePresenter presenter = new MemberFansManagePresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("fansType", postion);
        map.put("token", UserUtils.token());
        // Only 0 and 1 are sent; e.g. numSort 2 leaves numSort out of the map entirely.
        if (plusFilter == 0 || plusFilter == 1) {
            map.put("plusFilter", plusFilter);
        }
        if (dateSort == 0 || dateSort == 1) {
            map.put("dateSort", dateSort);
        }
        if (numSort == 0 || numSort == 1) {
            map.put("numSort", numSort);
        }
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        map.put("currentPage", page);
        presenter.getData(map);

    }

    @Override
    protected int getContentId() {
        return getLayoutId();
    }


    public abstract Bundle getBundle();

    public abstract int getLayoutId();

    @Override
    public void refresh() {

    }

    @Override
    public void jump() {
        // When filtering Plus members as a non-Plus user, the action opens the Plus web page, but
        // only if loginActivity() returns false; in every other case it opens the poster page.
        if (plusFilter==1&&!UserUtils.isPlus()){
          if (!loginActivity()){
              Intent intentweb = new Intent(getActivity(), MemberWebViewActivity.class);
              intentweb.putExtra("type", 2);
              intentweb.putExtra("url","http://mall.shop.example//plus/pullPlus.html?plusCode=");
              startActivity(intentweb);
          }
        }else {
            Intent intent = new Intent(getActivity(), MemberPostActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void Sucess(Object Object) {
        // Results are applied only while isBoundView is true and only when they are a
        // MemberFansManageBean.
        if (isBoundView&&Object instanceof MemberFansManageBean) {
            setFansBean(Object);
        }
    }


    @Override
    public void Fail(Object message) {
        if (isBoundView) {
            // On failure the list is emptied and the error view shows the message text; a null
            // message shows as "null".
            adapter.cleanData();
            adapter.notifyDataSetChanged();
            loadStaus.showError();
            loadStaus.setErrorCenter(message + "");
        }
    }

    private void setFansBean(Object object) {
        MemberFansManageBean bean = (MemberFansManageBean) object;
         entity = bean.getEntity();
        if (tvBottom != null){
            if (plusFilter==1){
                des = "Plus会员：" + entity.getSubTotal();
                tvBottom.setText(des);
            }else {
                if (postion == 0) {
                    des = "专属粉丝： " + entity.getSubTotal();
                    tvBottom.setText(des);
                } else {
                    des = "普通粉丝： " + entity.getSubTotal();
                    tvBottom.setText(des);
                }
            }
            getBottomName();
        }
        List<MemberFansManageBean.EntityBean.FansBean> fans = entity.getFans();
        // The first page replaces the list and later pages append. Example: page 1 returns 10
        // fans, so the list holds 10 and page becomes 2; a later empty page adds nothing and page
        // stays 2, so the next load more asks for page 2 again.
        if (page == 1) {
            adapter.cleanData();
        }
        adapter.addData(fans);
        if (fans.size() != 0) {
            page++;
        }
        finishRereshOrLoading(smartRefresh);
        // Both branches choose the subclass's empty text, but outside the empty Plus-filter case
        // the generic no-fans text set right after replaces it.
        if (adapter.getData().size() == 0&&plusFilter==1) {
            if (UserUtils.isPlus()) {
                isPlus();
            } else {
                isFans();
            }
        } else {

            if (UserUtils.isPlus()) {
                isPlus();
            } else {
                isFans();
            }
            loadStaus.setEmptyInfo("您还没有粉丝～","快去呼唤好友，让您和好友的钱包鼓起来吧～",UserUtils.isPlus()?R.mipmap.img_member_plus_invatefans:R.mipmap.img_member_empty_invatefans,0);
        }

    }

    public void refreshData(MemberFansManageDataBean memberFansManageDataBean) {
        dateSort = memberFansManageDataBean.getDateSort();
        plusFilter = memberFansManageDataBean.getPlusFilter();
        numSort = memberFansManageDataBean.getNumSort();
        nickname = memberFansManageDataBean.getNickName();
        // Paging restarts so that results for the new criteria replace the list from page 1.
        page = 1;
        setViewData();
    }
    /**
     * Returns 0 until the first successful response.
     */
    public int  getCount(){
        if (entity!=null){
            return entity.getSubTotal();
        }else
        {
            return 0;
        }
    }
    public void setBottom(TextView tvBottom) {
        this.tvBottom = tvBottom;
    }

    public abstract void isFans();

    public abstract void isPlus();

    public String getBottomName() {
        return des;
    }
}
