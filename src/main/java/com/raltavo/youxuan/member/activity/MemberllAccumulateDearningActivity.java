/*
 * Shows the member's accumulated earnings as a total plus a year-by-year list. initView styles the
 * header from a "type" extra and picks one of two list adapters from UserUtils.isPlus(). loadData
 * sends the token to MemberllAccumulatePresenter, and Sucess fills in the total and then either
 * the list or an empty view. A text link opens MemberWebViewActivity on the withdrawal rules page.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberAccumulateAdapter;
import com.raltavo.youxuan.member.adapter.MemberAccumulateNormalAdapter;
import com.raltavo.youxuan.member.bean.MemberllAccumulateBean;
import com.raltavo.youxuan.presenter.MemberllAccumulatePresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;

public class MemberllAccumulateDearningActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.img_second_kill_back)
    ImageView imgSecondKillBack;
    @BindView(R.id.rl_second_kill_title)
    RelativeLayout rlSecondKillTitle;
    @BindView(R.id.tv_member_accumulate_dearn_price)
    TextView tvMemberAccumulateDearnPrice;
    @BindView(R.id.tv_member_money_type)
    TextView tvMemberMoneyType;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_member_getcash_des)
    TextView tvMemberGetcashDes;
    @BindView(R.id.tv_member_getcash_detail)
    TextView tvMemberGetcashDetail;
    @BindView(R.id.ll_member_accumulate_plus_type)
    LinearLayout llMemberAccumulatePlusType;
    @BindView(R.id.ll_member_accumulate_regular_type)
    LinearLayout llMemberAccumulateRegularType;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Only the adapter matching UserUtils.isPlus() at initView time is created and the other stays
     * null, so setAccumulate depends on isPlus giving the same answer later.
     */
    private MemberAccumulateAdapter accumulateDetailAdapter;
    private MemberAccumulateNormalAdapter normalAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_accumulate_dearning;
    }

    @Override
    protected void initView() {
        // The extra "plus" selects the plus look; any other value gets the regular colours and
        // background.
        String type = getIntent().getStringExtra("type");
        setUserType(type);
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        // Layout params are copied from the bar's current ones, so only the top margin changes,
        // set to the getLiuHaiHeight() inset.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rlSecondKillTitle.getLayoutParams());//取控件当前的布局参数
        params.topMargin = getLiuHaiHeight();
        rlSecondKillTitle.setLayoutParams(params);//使设置好的布局参数应用到控件
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // The header block grows by the same inset plus 128 dp as converted by DensityUtil.dp2px,
        // so it still covers the shifted title bar.
        layoutParams.height = getLiuHaiHeight() + DensityUtil.dp2px(this, 128);
        llContent.setLayoutParams(layoutParams);

        //设置列表管理器
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The else-if test is the plain negation, so exactly one adapter is attached.
        if (UserUtils.isPlus()) {
            accumulateDetailAdapter = new MemberAccumulateAdapter(this);
            recycleview.setAdapter(accumulateDetailAdapter);
        } else if (!UserUtils.isPlus()) {
            normalAdapter = new MemberAccumulateNormalAdapter(this);
            recycleview.setAdapter(normalAdapter);
        }

    }

    /**
     * The look is chosen from the intent value, not from isPlus, so the header style and the list
     * adapter follow different sources.
     */
    private void setUserType(String type) {
        if (type.equals("plus")) {
            tvMemberAccumulateDearnPrice.setTextColor(Color.parseColor("#C89E5A"));
            llContent.setBackgroundResource(R.mipmap.img_member_middle);
            llMemberAccumulatePlusType.setVisibility(View.VISIBLE);
        } else {
            tvMemberGetcashDes.setTextColor(Color.parseColor("#FF8C41"));
            tvMemberGetcashDetail.setTextColor(Color.parseColor("#FF8C41"));
            tvMemberMoneyType.setTextColor(Color.parseColor("#ffffff"));
            tvMemberAccumulateDearnPrice.setTextColor(Color.parseColor("#ffffff"));
            llMemberAccumulateRegularType.setVisibility(View.VISIBLE);
            llContent.setBackgroundResource(R.mipmap.img_regular_big);
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // One request is sent per activity start, with no paging; the reply arrives in Sucess or
        // Fail.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        MemberllAccumulatePresenter accumulatePresenter = new MemberllAccumulatePresenter(this, iRetrofit);
        accumulatePresenter.getMemberllAccumulate(map);
    }

    @OnClick({R.id.img_second_kill_back, R.id.tv_member_getcash_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_second_kill_back:
                finish();
                break;
            case R.id.tv_member_getcash_detail:
                Intent intentweb = new Intent(this, MemberWebViewActivity.class);
                // Type 1 makes MemberWebViewActivity show its withdrawal-notes header and load
                // this url at once.
                intentweb.putExtra("type", 1);
                intentweb.putExtra("url", "http://shop.example//plus/rule.html");
                startActivity(intentweb);
                break;
        }
    }

    @Override
    public void Sucess(Object o) {
        if (isViewBound) {
            if (o instanceof MemberllAccumulateBean) {
                setAccumulate(o);
            }
        }
    }

    private void setAccumulate(Object o) {
        MemberllAccumulateBean bean = (MemberllAccumulateBean) o;
        MemberllAccumulateBean.EntityBean entity = bean.getEntity();
        if (entity != null) {
            // The amount arrives in hundredths: 12345 becomes 123.45f before it is passed to
            // ToolUtils.twoWei.
            int amount = entity.getAmount();
            tvMemberAccumulateDearnPrice.setText(ToolUtils.twoWei(amount / 100f));
        }
        // A missing entity or an empty year list shows the empty view and hides the list; the ||
        // check stops getYearList from being called on a null entity.
        if(entity==null||entity.getYearList().size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            recycleview.setVisibility(View.VISIBLE);
            // The same isPlus test as in initView picks the adapter, so the data goes to the one
            // that was created.
            if (UserUtils.isPlus()) {
                accumulateDetailAdapter.addData(entity.getYearList());
            } else {
                normalAdapter.addData(entity.getYearList());
            }
        }

    }

    @Override
    public void Fail(Object message) {
        // Failures become a toast only while views are still bound.
        if (isViewBound)
            ToastUtils.showToast(this, message + "");
    }
}
