/*
 * Shows an invite-fans screen with two tabs that share one RecyclerView. The first tab shows gift
 * packages in a two-column grid, and the second shows the fan list with counters in a vertical
 * list. Each request builds a new presenter with this activity as its NetWorkListener, and every
 * reply arrives in Sucess. Sucess dispatches on the bean type: package replies fill the grid
 * adapter and the logo, banner replies fill the marquee, and fan-list replies refill the list
 * adapter and the counters. Clicking a tab swaps the layout manager and the adapter before it
 * fires the request for that tab, so each reply lands in the adapter that was just installed.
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
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberInviteFansAdapter;
import com.raltavo.youxuan.member.adapter.MemberInvitePriceAdapter;
import com.raltavo.youxuan.member.bean.MarueeBean;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.presenter.MemberFansAwardListPresenter;
import com.raltavo.youxuan.presenter.MemberFansListPresenter;
import com.raltavo.youxuan.presenter.MemberFansPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.MarqueeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberInviteFansActivity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_member_intite_giftmember)
    TextView tvMemberIntiteGiftmember;
    @BindView(R.id.ll_member_intite_giftmember)
    LinearLayout llMemberIntiteGiftmember;
    @BindView(R.id.tv_member_money)
    TextView tvMemberMoney;
    @BindView(R.id.ll_member_money)
    LinearLayout llMemberMoney;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_suspnson)
    LinearLayout llSuspnson;
    @BindView(R.id.ll_member_marquee)
    LinearLayout llMemberMarquee;
    @BindView(R.id.tv_member_suspension_banner)
    MarqueeImageView tvMemberSuspensionBanner;
    @BindView(R.id.tv_member_tady_add)
    TextView tvMemberTadyAdd;
    @BindView(R.id.tv_member_month_add)
    TextView tvMemberMonthAdd;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.tv_member_total_price)
    TextView tvMemberTotalPrice;
    @BindView(R.id.ll_suspnson_fans_choice)
    LinearLayout llSuspnsonFansChoice;
    @BindView(R.id.iv_member_suspension_logo)
    ImageView ivMemberSuspensionLogo;

    @BindView(R.id.ll_choice)
    LinearLayout llChoice;

    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    @BindView(R.id.bt_invate_fans)
    Button btInvateFans;
    /**
     * Grid adapter for the gift tab. It is replaced with a new instance each time that tab is
     * selected, so items added earlier stay with the old instance.
     */
    private MemberInviteFansAdapter adapter;

    /**
     * Icon inside the sort toggle. Its selected state decides which sort value setChoiceType sends
     * next.
     */
    private ImageView ivChoice;
    /**
     * Adapter for the fan list. It is only assigned in the ll_member_money branch of onClick, and
     * setPlusAward uses it.
     */
    private MemberInvitePriceAdapter fansAdapter;
    /**
     * Starts at 0. The first ll_choice click sets it to 1 and nothing resets it, so the
     * first-click branch in onClick runs at most once.
     */
    private int choiceType =0;
    @Override
    protected int getContentId() {
        return R.layout.activity_member_invite_fans;
    }

    @Override
    protected void initView() {
        tvTopRight.setVisibility(View.VISIBLE);
        // Takes child 0 of the sort container as the icon, so the layout must keep an ImageView in
        // the first position there.
        ivChoice = (ImageView) llSuspnsonFansChoice.getChildAt(0);
        title.setText("邀请粉丝");
        tvMemberIntiteGiftmember.setText("增粉礼物");
        tvMemberMoney.setText("我的粉丝");
        // The screen opens on the gift tab, which uses a two-column grid with the package adapter.
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
           adapter = new MemberInviteFansAdapter(this);
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
          // Starts the package and banner requests together. They can complete in either order,
          // because Sucess checks the type of each result.
          getPackage();
          getPlusList();
    }


    //查询增粉轮播图
    private void getPlusList() {
        // A new presenter is created for each request. It uses this activity as the listener and
        // iRetrofit from BaseActivity.
        MemberFansListPresenter plusPresenter = new MemberFansListPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap();
        map.put("token", UserUtils.token());
        plusPresenter.getPlusList(map);
    }



    //查询增粉礼包
    private void getPackage() {
        // The reply is a MemberPlusBean, which Sucess passes to setPlusPackage.
        MemberFansPresenter presenter = new MemberFansPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap();
        map.put("token", UserUtils.token());
        presenter.getFansGoods(map);
    }

    @OnClick({R.id.iv_back, R.id.ll_member_intite_giftmember, R.id.ll_member_money, R.id.bt_invate_fans, R.id.ll_choice,R.id.tv_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_invate_fans:
                // Starts the poster screen with the extra postion set to 1, but only when
                // loginActivity() returns false.
                if(!loginActivity()){
                    Intent intent = new Intent(MemberInviteFansActivity.this, MemberPostActivity.class);
                    intent.putExtra("postion", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_choice:
                // First click: sets the icon drawable, marks it selected, and calls setChoiceType.
                // Because the icon is now selected, that call requests sort 2 and then unselects
                // it. Later clicks toggle the sort: the second click asks for sort 1, the third
                // for sort 2, and so on.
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
                // Hides the fan panel and moves the highlight colour to the gift label. It then
                // rebuilds the grid and adapter and requests the packages again.
                llSuspnson.setVisibility(View.GONE);
                tvMemberIntiteGiftmember.setTextColor(Color.parseColor("#E3B161"));
                tvMemberMoney.setTextColor(Color.parseColor("#333333"));
                recycleview.setLayoutManager(new GridLayoutManager(this, 2));
                adapter = new MemberInviteFansAdapter(this);
                recycleview.setAdapter(adapter);
                getPackage();
                break;

            case R.id.ll_member_money:
                // Shows the fan panel and moves the highlight to the fans label. It creates
                // fansAdapter and a vertical layout, then requests the fan list with no sort key.
                llSuspnson.setVisibility(View.VISIBLE);
                tvMemberMoney.setTextColor(Color.parseColor("#E3B161"));
                tvMemberIntiteGiftmember.setTextColor(Color.parseColor("#333333"));
                fansAdapter = new MemberInvitePriceAdapter(this);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recycleview.setLayoutManager(manager);
                recycleview.setAdapter(fansAdapter);
                getPlusAwardList();
                break;
            case R.id.tv_top_right:
               // Opens the rules page in the in-app web view, with type 1.
               Intent intentweb = new Intent(this, MemberWebViewActivity.class);
               intentweb.putExtra("type", 1);
               intentweb.putExtra("url", "http://app.example//plus/rule.html");
               startActivity(intentweb);
                break;
        }
    }

    //粉丝昵称集合
    private void getPlusAwardList() {
        // Sends only the token, with no sort key. setChoiceType sends the same request with sort 1
        // or 2 added.
        HashMap<String, Object> map = new HashMap();
        map.put("token", UserUtils.token());
        MemberFansAwardListPresenter plusAwardListPresenter = new MemberFansAwardListPresenter(this, iRetrofit);
        plusAwardListPresenter.getFansAward(map);
    }

    @Override
    public void Sucess(Object o) {
        // Drops replies that arrive once isViewBound is false, so the bound views are not touched
        // at that point.
        if (!isViewBound) {
            return;
        }
        // The three checks are independent ifs, so one result is handled by whichever branch
        // matches its class.
        if (o instanceof MemberPlusBean) {//查询礼包
             setPlusPackage(o);
        }
        if (o instanceof MemberPlusListBean) {//查询列表轮播
            setPlusList(o);
        }
        if (o instanceof MemberFansListBean) {//粉丝集合
            setPlusAward(o);
        }
    }

    //设置轮播图
    private void setPlusList(Object o) {
        MemberPlusListBean bean = (MemberPlusListBean) o;
        // A null entity or an empty list hides the marquee and returns, so startWithList never
        // receives an empty list.
        if (bean.getEntity() == null || bean.getEntity().getValueObject().size() == 0) {
            llMemberMarquee.setVisibility(View.GONE);
            return;
        }
        llMemberMarquee.setVisibility(View.VISIBLE);
        List<MarueeBean> title = new ArrayList<>();
        // Copies the image url and the content of each entry into a MarueeBean, keeping the
        // server's order.
        for (int i = 0; i < bean.getEntity().getValueObject().size(); i++) {
            MarueeBean marueeBean = new MarueeBean();
            marueeBean.setImageurl(bean.getEntity().getValueObject().get(i).getImgUrl());
            marueeBean.setTitle(bean.getEntity().getValueObject().get(i).getContent());
            title.add(marueeBean);
        }
        tvMemberSuspensionBanner.startWithList(title);
    }

    //粉丝基本
    private void setPlusAward(Object o) {
        MemberFansListBean bean = (MemberFansListBean) o;
        // A null entity leaves the list and the counters as they were.
        if (bean.getEntity() == null) {
            return;
        }
        // Clears the adapter before adding, so each fan-list reply, including each sort change,
        // replaces the rows instead of appending to them.
        fansAdapter.cleanData();
        fansAdapter.addData(bean.getEntity().getFuns());
        setFans(bean.getEntity());
    }

    //设置增粉礼物
    private void setPlusPackage(Object o) {
        MemberPlusBean bean = (MemberPlusBean) o;
        if (bean.getEntity() != null) {
            // The logo loads whenever the entity exists, even when isSuccess is false. Only the
            // goods below are gated on success.
            GlideUtils.getInstance(this,"http://cdn.example/"+bean.getEntity().getBg_image(), ivMemberSuspensionLogo, null);
        }
        // The goods list is added only if the reply succeeded and both the entity and goods_list
        // are non-null.
        if (!bean.isSuccess() || bean.getEntity() == null || bean.getEntity().getGoods_list() == null) {
            return;
        }
        adapter.addData(bean.getEntity().getGoods_list());
    }

    @Override
    public void Fail(Object message) {

    }

    //设置粉丝统计 当前用户的统计
    public void setFans(MemberFansListBean.EntityBean entity) {

        // Appending an empty string converts the numeric counts to text for setText.
        tvMemberTadyAdd.setText(entity.getCurrentDayNum() + "");
        tvMemberMonthAdd.setText(entity.getCurrentMonNum() + "");
        // Divides the income by 100 as a float before formatting. For example, 12345 becomes
        // 123.45f, which is passed to ToolUtils.twoWei and prefixed with ¥.
        tvMemberTotalPrice.setText("¥" + ToolUtils.twoWei(entity.getTotalIncome() / 100f));
        tvMemberTotal.setText(entity.getTotalNum() + "");
    }

    //选择之后的方式
    public void setChoiceType() {
        // A selected icon sends sort 2 and then unselects. An unselected icon selects first and
        // then sends sort 1. Each call therefore flips the state and fires exactly one request.
        if (ivChoice.isSelected()) {
            HashMap<String, Object> map = new HashMap();
            map.put("token", UserUtils.token());
            map.put("sort", "2");
            MemberFansAwardListPresenter    plusAwardListPresenter = new MemberFansAwardListPresenter(this, iRetrofit);
            plusAwardListPresenter.getFansAward(map);
            ivChoice.setSelected(false);
        } else {
            ivChoice.setSelected(true);
            HashMap<String, Object> map = new HashMap();
            map.put("token", UserUtils.token());
            map.put("sort", "1");
            MemberFansAwardListPresenter   plusAwardListPresenter = new MemberFansAwardListPresenter(this, iRetrofit);
            plusAwardListPresenter.getFansAward(map);
        }

    }

}
