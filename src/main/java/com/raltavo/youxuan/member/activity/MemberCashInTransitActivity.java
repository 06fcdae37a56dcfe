/*
 * Shows the member's in-transit amount and a paged list of its detail records, styled for plus or
 * regular members by the "type" intent extra. initView sizes the header and sets up the list.
 * Pull-to-refresh and load-more both call loadData, which sends the token and current page to
 * MemberInTransPrenter. Responses arrive through the NetWorkListener callbacks: Sucess hands the
 * bean to setData, which fills the adapter, advances the page counter and switches between the
 * list and the empty view. Fail shows a toast, and both setData and Fail stop the refresh
 * indicator.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberAccumulateIntransAdapter;
import com.raltavo.youxuan.member.bean.MemberAccumulateIntransBean;
import com.raltavo.youxuan.presenter.MemberInTransPrenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

public class MemberCashInTransitActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_member_getcash_detail)
    TextView tvMemberGetcashDetail;
    @BindView(R.id.tv_member_money)
    TextView tvMemberMoney;
    @BindView(R.id.tv_marque)
    TextView tvMarque;
    @BindView(R.id.tv_member_getcash_des)
    TextView tvMemberGetcashDes;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.img_second_kill_back)
    ImageView imgSecondKillBack;
    @BindView(R.id.rl_second_kill_title)
    RelativeLayout rlSecondKillTitle;
    @BindView(R.id.tv_member_cash_in_price)
    TextView tvMemberCashInPrice;
    @BindView(R.id.tv_member_money_type)
    TextView tvMemberMoneyType;

    //金额详细
    private MemberAccumulateIntransAdapter accumulateDetailAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and setData raises it only
     * after a non-empty page arrives, so a load-more after an empty page asks for the same page
     * again.
     */
    private int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_cash_in_transit;

    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        // Requires a non-null "type" extra from the launching intent. "plus" selects the plus
        // styling, and any other value selects the regular styling.
        setUserType(type);

        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // The status bar was just made fully transparent, so both layouts get getLiuHaiHeight()
        // pixels on top of their converted dp size: 128dp for the header and 44dp for the title
        // bar.
        layoutParams.height = DensityUtil.dp2px(this, 128) + getLiuHaiHeight();
        llContent.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = rlSecondKillTitle.getLayoutParams();
        layoutParams1.height = getLiuHaiHeight() + DensityUtil.dp2px(this, 44);
        rlSecondKillTitle.setLayoutParams(layoutParams1);

        // The adapter starts empty and is filled page by page in setData.
        accumulateDetailAdapter = new MemberAccumulateIntransAdapter(this, iRetrofit);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(accumulateDetailAdapter);

    }

    /**
     * Only recolours views. The plus branch changes just the price colour and the header
     * background and keeps the layout defaults for the rest.
     */
    private void setUserType(String type) {
        if (type.equals("plus")) {
            tvMemberCashInPrice.setTextColor(Color.parseColor("#C89E5A"));
            llContent.setBackgroundResource(R.mipmap.img_member_middle);
        } else {
            tvMarque.setBackgroundColor(Color.parseColor("#FECFB6"));
            tvMarque.setTextColor(Color.parseColor("#FE7027"));
            tvMemberGetcashDes.setTextColor(Color.parseColor("#FF8C41"));
            tvMemberGetcashDetail.setTextColor(Color.parseColor("#FF8C41"));
            tvMemberMoney.setTextColor(Color.parseColor("#ffffff"));
            tvMemberMoneyType.setTextColor(Color.parseColor("#ffffff"));
            tvMemberCashInPrice.setTextColor(Color.parseColor("#ffffff"));
            llContent.setBackgroundResource(R.mipmap.img_regular_big);
        }
    }


    @OnClick({R.id.tv_member_getcash_detail})
    public void onClick(View view) {
        switch (view.getId()) {

            // Opens the rules page in MemberWebViewActivity with type 1, the same launch
            // MemberGetCashActivity makes from its detail link.
            case R.id.tv_member_getcash_detail:
                Intent intentweb = new Intent(MemberCashInTransitActivity.this, MemberWebViewActivity.class);
                intentweb.putExtra("type", 1);
                intentweb.putExtra("url", "http://huigou.example//plus/rule.html");
                startActivity(intentweb);
                break;
        }
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that setData clears the adapter before adding
                // rows. Load-more keeps the current page value.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        // The page value is read when the request is built, so a second load-more sent before the
        // first reply asks for the same page.
        map.put("currentPage", page);
        MemberInTransPrenter prenter = new MemberInTransPrenter(MemberCashInTransitActivity.this, iRetrofit);
        prenter.getInTrans(map);
    }


    @OnClick(R.id.img_second_kill_back)
    public void onClick() {
        finish();
    }

    @Override
    public void Sucess(Object o) {
        // Replies that arrive after the views are no longer bound are dropped without touching any
        // view.
        if (!isViewBound) {
            return;
        }
        // Only a MemberAccumulateIntransBean reaches setData; any other object is ignored.
        if (o instanceof MemberAccumulateIntransBean) {
            setData(o);
        }
    }

    private void setData(Object o) {
        MemberAccumulateIntransBean intransBean = (MemberAccumulateIntransBean) o;
        // A missing entity or detail list counts as empty: the empty view is shown and the adapter
        // keeps whatever rows it already held.
        if (intransBean.getEntity() != null && intransBean.getEntity().getAmontDetailtList() != null) {
            List<MemberAccumulateIntransBean.EntityBean.AmontDetailtListBean> entity =
                    intransBean.getEntity().getAmontDetailtList();
            if (entity != null) {
                // Page 1 means a fresh load or a refresh, so old rows are cleared before the new
                // ones are added.
                if (page == 1) {
                    accumulateDetailAdapter.cleanData();
                }
                // The amount is divided by 100 before ToolUtils.twoWei formats it, so 12345
                // becomes 123.45f. The header total is rewritten on every page, not only the
                // first.
                tvMemberCashInPrice.setText("" + ToolUtils.twoWei(intransBean.getEntity().getAmount() / (Float) 100f));
                // Example: page 1 returns 10 rows, so page becomes 2 and the next load-more asks
                // for page 2. If that returns no rows, page stays 2.
                if (entity.size() != 0) {
                    page++;
                }
                accumulateDetailAdapter.setUserType(UserUtils.userType());
                accumulateDetailAdapter.addData(entity);
                // Visibility follows the adapter's accumulated rows rather than this reply, so an
                // empty later page leaves the earlier rows on screen.
                if (accumulateDetailAdapter.getData().size() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    smartRefresh.setVisibility(View.GONE);
                }
            }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }
        // Stops the refresh or load-more animation on both the empty path and the filled path.
        finishRereshOrLoading(smartRefresh);
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            ToastUtils.showToast(MemberCashInTransitActivity.this, "" + message);
        }
        finishRereshOrLoading(smartRefresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity right after the superclass
        // onCreate.
        ButterKnife.bind(this);
    }
}
