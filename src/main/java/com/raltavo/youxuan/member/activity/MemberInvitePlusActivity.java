/*
 * Runs a screen with two tabs that share one RecyclerView: a two-column grid of plus-package
 * goods, and a single-column award list with fan statistics. loadData sends the package request
 * and the marquee request, and each presenter reports back through Sucess. Sucess picks the
 * matching setter by the runtime type of the result bean. Switching tabs installs a fresh layout
 * manager and adapter before sending that tab's request, so the setter fills the adapter the tab
 * just installed. The sort toggle keeps its state in ivChoice's selected flag and sends a new
 * award request on every press.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberInvitePlusAdapter;
import com.raltavo.youxuan.member.adapter.MemberInvitePriceAdapter;
import com.raltavo.youxuan.member.bean.MarueeBean;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.presenter.MemberPlusAwardListPresenter;
import com.raltavo.youxuan.presenter.MemberPlusListPresenter;
import com.raltavo.youxuan.presenter.MemberPlusPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.MarqueeImageView;
import com.raltavo.youxuan.view.StausLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberInvitePlusActivity extends BaseActivity implements NetWorkListener, StausLayout.CallBack {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.ll_member_intite_giftmember)
    LinearLayout llMemberIntiteGiftmember;
    @BindView(R.id.ll_member_money)
    LinearLayout llMemberMoney;
    @BindView(R.id.tv_member_intite_giftmember)
    TextView tvMemberIntiteGiftmember;
    @BindView(R.id.tv_member_money)
    TextView tvMemberMoney;
    @BindView(R.id.ll_suspnson)
    LinearLayout llSuspnson;
    @BindView(R.id.tv_member_suspension_banner)
    MarqueeImageView tvMemberSuspensionBanner;
    @BindView(R.id.ll_member_marquee)
    LinearLayout llMemberMarquee;
    @BindView(R.id.tv_member_tady_add)
    TextView tvMemberTadyAdd;
    @BindView(R.id.tv_member_month_add)
    TextView tvMemberMonthAdd;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.tv_member_total_price)
    TextView tvMemberTotalPrice;
    @BindView(R.id.bt_invate_plus)
    Button btInvatePlus;
    @BindView(R.id.iv_member_suspension_logo)
    ImageView ivMemberSuspensionLogo;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.ll_suspnson_fans_choice)
    LinearLayout llSuspnsonFansChoice;

    private List<MemberPlusBean.EntityBean.GoodsListBean> data;
    private MemberInvitePlusAdapter adapter;
    private MemberInvitePriceAdapter priceAdapter;
    /**
     * First child of llSuspnsonFansChoice, taken in initView; its selected flag decides which sort
     * value setChoiceType sends next.
     */
    private ImageView ivChoice;
    /**
     * Stays 0 until the first ll_choice tap and is 1 after it, so only that first tap also swaps
     * in the selector drawable.
     */
    private int choiceType = 0;


    @Override
    protected int getContentId() {
        return R.layout.activity_member_invite_plus;
    }

    /**
     * Reads llSuspnsonFansChoice's child, so the views must already be bound; the screen opens on
     * the gift-package tab with a two-column grid.
     */
    @Override
    protected void initView() {
        tvTopRight.setVisibility(View.VISIBLE);
        // The cast requires child 0 of that layout to be an ImageView, otherwise a
        // ClassCastException is thrown here.
        ivChoice = (ImageView) llSuspnsonFansChoice.getChildAt(0);
        title.setText("邀请Plus会员");
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MemberInvitePlusAdapter(this);
        recycleview.setAdapter(adapter);
        data = new ArrayList<>();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The two requests are independent; Sucess handles each result on its own and they update
        // different views.
        getPlusPackage();
        getPlusList();
    }

    /**
     * Sends only the token; the result comes back as MemberPlusListBean and feeds the marquee.
     */
    private void getPlusList() {
        MemberPlusListPresenter plusPresenter = new MemberPlusListPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        plusPresenter.getPlusList(map);
    }

    /**
     * Sends the token and the user's invite code as plus_code; the result comes back as
     * MemberPlusBean and is appended to adapter.
     */
    private void getPlusPackage() {
        MemberPlusPresenter plusPresenter = new MemberPlusPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("plus_code", UserUtils.invateCode());
        plusPresenter.getPlus(map);
    }

    @OnClick({R.id.tv_top_right, R.id.ll_choice, R.id.bt_invate_plus, R.id.iv_back, R.id.ll_member_intite_giftmember, R.id.ll_member_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_invate_plus:
                // When loginActivity() returns true nothing more happens here; only a false result
                // opens MemberPostActivity with postion 3.
                if (loginActivity()) {
                } else {
                    Intent intent = new Intent(this, MemberPostActivity.class);
                    intent.putExtra("postion", 3);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choice:
                // Trace: on the first tap the image is set to selected, and setChoiceType then
                // clears it and sends sort "2". On the second tap the image is unselected, so it
                // is set again and sort "1" is sent, and so on alternately.
                if (choiceType == 0) {
                    ivChoice.setImageResource(R.drawable.selector_member_choice_select);
                    ivChoice.setSelected(true);
                    setChoiceType();
                    choiceType = 1;
                } else {
                    setChoiceType();
                }
                break;
            case R.id.ll_member_intite_giftmember:
                // A new adapter starts empty, so returning to this tab shows only the freshly
                // requested packages and does not append them to old ones.
                recycleview.setLayoutManager(new GridLayoutManager(this, 2));
                adapter = new MemberInvitePlusAdapter(this);
                recycleview.setAdapter(adapter);
                getPlusPackage();
                llSuspnson.setVisibility(View.GONE);
                tvMemberIntiteGiftmember.setTextColor(Color.parseColor("#E3B161"));
                tvMemberMoney.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.ll_member_money:
                llSuspnson.setVisibility(View.VISIBLE);
                // priceAdapter exists only after this branch has run; setMemberPlusAward writes
                // into it.
                priceAdapter = new MemberInvitePriceAdapter(this);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recycleview.setLayoutManager(manager);
                recycleview.setAdapter(priceAdapter);
                getPlusAwardList();
                tvMemberMoney.setTextColor(Color.parseColor("#E3B161"));
                tvMemberIntiteGiftmember.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_top_right:
                // Opens the rules page in MemberWebViewActivity with type 1.
                Intent intentweb = new Intent(this, MemberWebViewActivity.class);
                intentweb.putExtra("type", 1);
                intentweb.putExtra("url", "http://www.shop.example//plus/rule.html");
                startActivity(intentweb);
                break;
        }
    }

    // Toggles the selection state and reloads the award list with the matching sort order
    private void setChoiceType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        // The sort sent matches the state after the flip: "1" when the image ends up selected and
        // "2" when it ends up cleared.
        if (ivChoice.isSelected()) {
            ivChoice.setSelected(false);
            map.put("sort", "2");
        } else {
            ivChoice.setSelected(true);
            map.put("sort", "1");
        }
        MemberPlusAwardListPresenter plusAwardListPresenter = new MemberPlusAwardListPresenter(this, iRetrofit);
        plusAwardListPresenter.getPlusAwardList(map);
    }

    /**
     * Sends only the token, with no sort key; ivChoice's selected state is left as it was.
     */
    private void getPlusAwardList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        MemberPlusAwardListPresenter plusAwardListPresenter = new MemberPlusAwardListPresenter(this, iRetrofit);
        plusAwardListPresenter.getPlusAwardList(map);
    }

    @Override
    public void Sucess(Object o) {
        // Once isViewBound is false, every result is dropped, so no bound view is touched. The
        // three separate instanceof checks route each bean, and an unknown type is ignored.
        if (isViewBound) {
            if (o instanceof MemberPlusBean) {
                setMemberPlusPackage(o);
            }
            if (o instanceof MemberPlusListBean) {
                setMemberPlusList(o);
            }
            if (o instanceof MemberFansListBean) {
                setMemberPlusAward(o);
            }
        }
    }

    /**
     * Replaces the list rather than appending to it; a null entity leaves both the list and the
     * statistics unchanged.
     */
    private void setMemberPlusAward(Object o) {
        MemberFansListBean bean = (MemberFansListBean) o;
        if (bean.getEntity() != null) {
            priceAdapter.cleanData();
            priceAdapter.addData(bean.getEntity().getFuns());
            setFans(bean.getEntity());
        }
    }

    /**
     * Builds one marquee item from each value entry's content and image URL; a null entity or an
     * empty list hides the marquee instead.
     */
    private void setMemberPlusList(Object o) {
        MemberPlusListBean bean = (MemberPlusListBean) o;
        if (bean.getEntity() != null && bean.getEntity().getValueObject().size() != 0) {
            llMemberMarquee.setVisibility(View.VISIBLE);
            List<MarueeBean> title = new ArrayList<MarueeBean>();
            for (int i = 0; i < bean.getEntity().getValueObject().size(); i++) {
                MarueeBean marueeBean = new MarueeBean();
                marueeBean.setTitle(bean.getEntity().getValueObject().get(i).getContent());
                marueeBean.setImageurl(bean.getEntity().getValueObject().get(i).getImgUrl());
                title.add(marueeBean);
            }
            tvMemberSuspensionBanner.startWithList(title);
        } else {
            llMemberMarquee.setVisibility(View.GONE);
        }
    }

    /**
     * The background image loads whenever the entity is present, even if isSuccess is false. Goods
     * are appended only when the call succeeded and both the entity and goods_list are non-null.
     * The relative bg_image path is prefixed with the static host.
     */
    private void setMemberPlusPackage(Object o) {
        MemberPlusBean bean = (MemberPlusBean) o;
        if (bean.getEntity() != null)
            GlideUtils.getInstance(this, "http://static.shop.example/" + bean.getEntity().getBg_image(), ivMemberSuspensionLogo, null);
        if (bean.isSuccess()) {
            if (bean.getEntity() != null) {
                if (bean.getEntity().getGoods_list() != null) {
                    List<MemberPlusBean.EntityBean.GoodsListBean> goods_list = bean.getEntity().getGoods_list();
                    adapter.addData(goods_list);
                }
            }
        }
    }


    /**
     * Failures are ignored, so the views keep whatever they showed before.
     */
    @Override
    public void Fail(Object message) {

    }

    /**
     * Counts are shown through string concatenation. Total income is divided by 100f before
     * ToolUtils.twoWei formats it, so 12345 becomes 123.45 and is shown after "¥".
     */
    public void setFans(MemberFansListBean.EntityBean entity) {
        tvMemberTadyAdd.setText(entity.getCurrentDayNum() + "");
        tvMemberMonthAdd.setText(entity.getCurrentMonNum() + "");
        tvMemberTotalPrice.setText("¥" + ToolUtils.twoWei(entity.getTotalIncome() / 100f));
        tvMemberTotal.setText(entity.getTotalNum() + "");
    }

    /**
     * StausLayout callbacks, left empty.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void jump() {

    }
}
