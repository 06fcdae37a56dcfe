/*
 * Shows the member's withdrawable and already-withdrawn amounts with a list of withdrawal records,
 * and starts a withdrawal. loadData asks MemberGetCashPresenter for the data, sending only the
 * token. The reply goes through Sucess to setCashList, which fills both totals, stores the
 * withdrawable amount in cashcount and replaces the list. The withdraw button passes cashcount to
 * MemberReflectActivity under request code 100. onActivityResult reloads on RESULT_OK and closes
 * this screen on result code 9. Styling follows UserUtils.isPlus when initView runs.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberGetCashAdpter;
import com.raltavo.youxuan.member.bean.MemberCashBean;
import com.raltavo.youxuan.net.NetWorkIsAvaible;
import com.raltavo.youxuan.presenter.MemberGetCashPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;

public class MemberGetCashActivity extends BaseActivity implements NetWorkListener {

    //提现
    @BindView(R.id.bt_member_getcash)
    Button btMemberGetcash;
    //金额详细
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_member_empty)
    LinearLayout llMemberEmpty;

    /**
     * Withdrawable amount as the same formatted string shown on screen. It stays empty until the
     * first successful reply, and while it is empty the withdraw button does nothing.
     */
    private String cashcount = "";
    @BindView(R.id.tv_member_getcash_des)
    TextView tvMemberGetcashDes;
    @BindView(R.id.tv_member_getcash_detail)
    TextView tvMemberGetcashDetail;
    @BindView(R.id.tv_member_getcash_known)
    TextView tvMemberGetcashKnown;
    @BindView(R.id.tv_member_getcash_money)
    TextView tvMemberGetcashMoney;
    @BindView(R.id.tv_member_getcash_money_type)
    TextView tvMemberGetcashMoneyType;
    @BindView(R.id.tv_member_getcash_total_type)
    TextView tvMemberGetcashTotalType;
    @BindView(R.id.tv_member_getcash_total)
    TextView tvMemberGetcashTotal;
    @BindView(R.id.img_second_kill_back)
    ImageView imgSecondKillBack;
    @BindView(R.id.rl_second_kill_title)
    RelativeLayout rlSecondKillTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private MemberGetCashAdpter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_get_cash;
    }


    @Override
    protected void initView() {
        // Reads plus status from UserUtils rather than from an intent extra, and needs the bound
        // views.
        setUserType();

        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // Same sizing as the in-transit screen: a 128dp header and a 44dp title bar, each
        // lengthened by getLiuHaiHeight() after the status bar is made transparent.
        layoutParams.height = DensityUtil.dp2px(this, 128) + getLiuHaiHeight();
        llContent.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = rlSecondKillTitle.getLayoutParams();
        layoutParams1.height = getLiuHaiHeight() + DensityUtil.dp2px(this, 44);
        rlSecondKillTitle.setLayoutParams(layoutParams1);
        adapter = new MemberGetCashAdpter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    private void setUserType() {

        if (UserUtils.isPlus()) {//plus 会员
            // setIsPlus(true) changes nothing; only the regular branch recolours the description
            // and detail texts.
            setIsPlus(true);
            tvMemberGetcashKnown.setTextColor(Color.parseColor("#333333"));
            tvMemberGetcashMoney.setTextColor(Color.parseColor("#C89E5A"));
            tvMemberGetcashKnown.setBackgroundResource(R.mipmap.img_member_getcash_right);
            llContent.setBackgroundResource(R.mipmap.img_member_middle);
            btMemberGetcash.setBackgroundResource(R.drawable.shap_member_getcash_conner);


        } else {
            setIsPlus(false);
            tvMemberGetcashMoneyType.setTextColor(Color.parseColor("#ffffff"));
            tvMemberGetcashTotalType.setTextColor(Color.parseColor("#ffffff"));
            tvMemberGetcashTotal.setTextColor(Color.parseColor("#ffffff"));
            tvMemberGetcashKnown.setTextColor(Color.parseColor("#FFFFFF"));
            tvMemberGetcashMoney.setTextColor(Color.parseColor("#ffffff"));
            tvMemberGetcashKnown.setBackgroundResource(R.mipmap.img_member_money_right);
            btMemberGetcash.setBackgroundResource(R.drawable.shap_member_money_conner);
            llContent.setBackgroundResource(R.mipmap.img_regular_big);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // There is no paging here: each call fetches the whole record list, and setCashList
        // replaces the adapter's contents.
        MemberGetCashPresenter cashPresenter = new MemberGetCashPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        cashPresenter.getCash(map);
    }

    @OnClick({R.id.tv_member_getcash_run, R.id.img_second_kill_back, R.id.bt_member_getcash})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping this text has no effect.
            case R.id.tv_member_getcash_run:

                break;
            case R.id.img_second_kill_back:
                finish();
                break;
            case R.id.bt_member_getcash:
                // The network is checked first, so an offline tap only shows a toast even when
                // cashcount is set.
                if (NetWorkIsAvaible.getIsAvailable(this)) {
                    if (!TextUtils.isEmpty(cashcount)) {
                        Intent intent = new Intent(this, MemberReflectActivity.class);
                        intent.putExtra("money", cashcount);
                        // Request code 100 links the result back to onActivityResult.
                        startActivityForResult(intent, 100);
                    }
                } else {
                    ToastUtils.showToast(MemberGetCashActivity.this, "网络连接不可用");
                }
                break;
        }
    }

    // 打开规则页面
    @OnClick(R.id.tv_member_getcash_detail)
    public void onClick() {

        Intent intentweb = new Intent(MemberGetCashActivity.this, MemberWebViewActivity.class);
        intentweb.putExtra("type", 1);
        intentweb.putExtra("url", "http://huigou.example//plus/rule.html");
        startActivity(intentweb);
    }

    @Override
    public void Sucess(Object o) {
        // Replies that arrive after the views are no longer bound are dropped.
        if (!isViewBound) {
            return;
        }
        if (o instanceof MemberCashBean) {
            setCashList(o);
        }
    }

    private void setCashList(Object o) {

        MemberCashBean cashBean = (MemberCashBean) o;
        if (cashBean.getEntity() != null) {
            // The raw amount is divided by 100 before formatting, so 5000 becomes 50.0f before
            // ToolUtils.twoWei. cashcount and the displayed text hold the same string.
            cashcount = ToolUtils.twoWei(cashBean.getEntity().getCan_draw_amount() / (Float) 100f);
            tvMemberGetcashMoney.setText("" + ToolUtils.twoWei(cashBean.getEntity().getCan_draw_amount() / (Float) 100f));
            tvMemberGetcashTotal.setText("" + ToolUtils.twoWei(cashBean.getEntity().getHave_draw_amount() / (Float) 100f));
            // Without a record list the adapter keeps its previous rows, but the check below still
            // hides the list.
            if (cashBean.getEntity().getWithdrawVOList() != null) {
                adapter.setUserType(UserUtils.userType());
                adapter.cleanData();
                adapter.addData(cashBean.getEntity().getWithdrawVOList());
            }
        }
        // The empty view shows for a missing entity, a missing list or an empty list. Totals that
        // were already set stay on screen.
        if (cashBean.getEntity() == null || cashBean.getEntity().getWithdrawVOList() == null || cashBean.getEntity().getWithdrawVOList().size() == 0) {
            recycleview.setVisibility(View.GONE);
            llMemberEmpty.setVisibility(View.VISIBLE);
        } else {
            recycleview.setVisibility(View.VISIBLE);
            llMemberEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void Fail(Object message) {
        // A failure leaves cashcount and the displayed totals unchanged.
        if (isViewBound){
            ToastUtils.showToast(MemberGetCashActivity.this, "" + message);
        }
    }

    /**
     * Only the false case does anything: it turns the description and detail texts orange. True
     * keeps the layout colours.
     */
    public void setIsPlus(boolean isPlus) {
        if (!isPlus) {
            tvMemberGetcashDes.setTextColor(Color.parseColor("#FF8C41"));
            tvMemberGetcashDetail.setTextColor(Color.parseColor("#FF8C41"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads the data so the totals and records reflect the new withdrawal. Result
        // code 9 closes this screen instead. RESULT_OK is -1, so at most one branch runs.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setGetCashSucess();
        }
        if (requestCode == 100 && resultCode ==9){
            finish();

        }
    }


    /**
     * Only reloads through loadData, and the reply comes back to Sucess just as on the first load.
     */
    public void setGetCashSucess() {

        loadData();

    }

}
