/*
 * Shows a monthly member bounty leaderboard with three boards (new members, earnings and
 * invitations), chosen by tabs, and a month picker that reloads the current board. The field type
 * (0, 1 or 2) records the selected board, and yearAndMonth records the picked month. Every board
 * request reads both fields, so a tab click keeps the last month and a month pick keeps the last
 * tab. Each request goes through a presenter with this activity as its NetWorkListener. Sucess
 * then routes the reply by class: a MemberBoundBean fills the list and the user's own row, and a
 * MemberMonthBean feeds the month popup.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberBountyListAdapter;
import com.raltavo.youxuan.member.bean.MemberBoundBean;
import com.raltavo.youxuan.member.bean.MemberMonthBean;
import com.raltavo.youxuan.presenter.MemberMoneyBoundPresenter;
import com.raltavo.youxuan.presenter.MemberMonthBoundPresenter;
import com.raltavo.youxuan.presenter.MemberNewBoundPresenter;
import com.raltavo.youxuan.presenter.MemberTalentoundPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.BoundChoiceDatePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberBountyListActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.ll_member_bound_choice)
    LinearLayout llMemberBoundChoice;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.fl_member_bountiy_bottom)
    FrameLayout flMemberBountiyBottom;
    @BindView(R.id.tv_member_bound_type)
    TextView tvMemberBoundType;
    @BindView(R.id.tv_month_list)
    TextView tvMonthList;
    @BindView(R.id.tv_money_list)
    TextView tvMoneyList;
    @BindView(R.id.tv_boud_count)
    TextView tvBoudCount;
    @BindView(R.id.tv_bound_type)
    TextView tvBoundType;
    @BindView(R.id.tv_bound_money)
    TextView tvBoundMoney;
    @BindView(R.id.tv_member_nick)
    TextView tvMemberNick;
    @BindView(R.id.iv_member_bound_ivator)
    ImageView ivMemberBoundIvator;
    @BindView(R.id.ll_conn)
    FrameLayout llConn;
    @BindView(R.id.tv_member_bottom_des)
    TextView tvMemberBottomDes;

    @BindView(R.id.iv_member_commit)
    ImageView ivMemberCommit;
    @BindView(R.id.ll_member_bound_hide)
    LinearLayout llMemberBoundHide;
    @BindView(R.id.iv_member_choice_date)
    LinearLayout ivMemberChoiceDate;
    private MemberBountyListAdapter adapter;
    /**
     * Tab labels in the child order of llMemberBoundChoice, filled by setChoice, so a tab's tag is
     * also the index of its own label here.
     */
    private List<TextView> textViews;
    /**
     * Selected board: 0 new members, 1 earnings, 2 invitations; the month callback, the tab clicks
     * and setBound all branch on it.
     */
    private int type = 0;
    /**
     * Sent as yearmonth with every board request; it stays empty until a month is picked in the
     * popup, then holds the bean's year and month joined by a hyphen.
     */
    private String yearAndMonth = "";
    /**
     * Most recently opened month popup; the month list reply is handed to whichever popup this
     * field holds at that moment.
     */
    private BoundChoiceDatePopWindow popWindow;


    @Override
    protected int getContentId() {
        return R.layout.activity_member_bounty_list;
    }

    @Override
    protected void initView() {

        CommonUtils.setStatusBarFullTransparentWrite(getWindow());

        title.setTextColor(getResources().getColor(R.color.app_write));

        if (UserUtils.isPlus()) { // 会员
            tvMemberBottomDes.setText("唤好友助力打榜，收益加加加，立刻邀请好友>");
        } else {
            tvMemberBottomDes.setText("升级为Plus会员，立享多重权益>");
        }

        title.setText("本月赏金排行榜");

        llTitleBar.setBackgroundColor(Color.parseColor("#FF2F2F2F"));
        ViewGroup.LayoutParams layoutParams = llTitleBar.getLayoutParams();
        // Bar height is 44dp converted to pixels plus getLiuHaiHeight(), so the bar also covers
        // the area behind the transparent status bar set above.
        layoutParams.height = DensityUtil.dp2px(this, 44) + getLiuHaiHeight();
        llTitleBar.setLayoutParams(layoutParams);

        adapter = new MemberBountyListAdapter(this);

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        // Must exist before setChoice runs, because setChoice appends each tab label to it.
        textViews = new ArrayList<>();

        setChoice();

        // Starts on the earnings board, which matches the tab setChoice highlights at index 1;
        // this first request goes out before any month is picked.
        type = 1;

        tvMoneyList.setText("财富达人");
        tvMemberBoundType.setText("总收益（元）");
        getMoneyBound();

        ivMemberChoiceDate.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {

        ivMemberChoiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click, and its month list is requested only after
                // it is shown; the reply reaches it later through Sucess and setMonthBoundList.
                popWindow = new BoundChoiceDatePopWindow();
                popWindow.setListener(new BoundChoiceDatePopWindow.onClickListener() {
                    @Override
                    public void Click(MemberMonthBean.EntityBean bean) {
                        title.setText(bean.getMonth() + "月赏金排行榜");

                        yearAndMonth = bean.getYear() + "-" + bean.getMonth();

                        // Reloads whichever board is currently selected, so the new month applies
                        // without changing tab.
                        if (type == 0) {
                            getNews();
                        } else if (type == 1) {
                            getMoneyBound();
                        } else if (type == 2) {
                            getTalent();
                        }

                    }
                });
                popWindow.choiceDate(MemberBountyListActivity.this, ivMemberChoiceDate);

                getMonthBound();
            }
        });

    }

    @Override
    protected void loadData() {

    }


    public void setChoice() {
        // Each child is cast to a LinearLayout whose first child is cast to the TextView label;
        // the child index becomes the tab's tag and its position in textViews.
        for (int i = 0; i < llMemberBoundChoice.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) llMemberBoundChoice.getChildAt(i);
            TextView choice = (TextView) linearLayout.getChildAt(0);
            textViews.add(choice);

            // Index 1 (earnings) starts highlighted, matching type = 1 set in initView.
            if (i == 1) {
                choice.setBackgroundResource(R.drawable.img_memberbounty_choice);
                choice.setTextColor(Color.parseColor("#874A00"));
            }

            linearLayout.setTag(i);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();

                    // Resets every label to the unselected look, then highlights only the clicked
                    // one.
                    for (int x = 0; x < textViews.size(); x++) {
                        textViews.get(x).setBackgroundResource(0);
                        textViews.get(x).setTextColor(Color.parseColor("#E3B161"));
                    }
                    textViews.get(tag).setBackgroundResource(R.drawable.img_memberbounty_choice);
                    textViews.get(tag).setTextColor(Color.parseColor("#874A00"));

                    // Each branch sets type before it requests, so setBound formats the reply for
                    // the newly chosen board.
                    if (tag == 0) {
                        tvMemberBoundType.setText("总收益（元）"); // 新人王展示
                        tvMoneyList.setText("新人王");
                        type = 0;
                        getNews();
                    } else if (tag == 1) {
                        type = 1;
                        tvMoneyList.setText("财富达人");
                        tvMemberBoundType.setText("总收益（元）");
                        getMoneyBound();
                    } else if (tag == 2) {
                        type = 2;
                        tvMoneyList.setText("邀请达人");
                        tvMemberBoundType.setText("邀请人数");
                        getTalent();
                    }
                }
            });
        }
    }


    public void getNews() {
        // 新人王

        HashMap<String, Object> map = new HashMap<>();
        // token and yearmonth are the only parameters; the earnings and invitation requests send
        // the same two keys.
        map.put("token", UserUtils.token());
        map.put("yearmonth", yearAndMonth);
        MemberNewBoundPresenter presenter = new MemberNewBoundPresenter(this, iRetrofit);
        presenter.getNewsBound(map);

    }


    @Override
    public void Sucess(Object o) {
        // A reply arriving while isViewBound is false is dropped; otherwise it is dispatched by
        // class, and a reply of any other type is ignored.
        if (isViewBound) {

            if (o instanceof MemberBoundBean) {
                setBound(o);
            }

            if (o instanceof MemberMonthBean) {
                setMonthBoundList(o);
            }

        }
    }

    /**
     * Hands the month choices to the open popup, if any, so it can list them for picking.
     */
    private void setMonthBoundList(Object o) {
        MemberMonthBean memberMonthBean = (MemberMonthBean) o;
        List<MemberMonthBean.EntityBean> entity = memberMonthBean.getEntity();

        if (popWindow != null) {
            popWindow.addData(entity);
        }

    }

    /**
     * Fills the user's own summary from the last entry of the list, then shows the other entries
     * as ranked rows. The last entry is removed from the bean's own list before addData, so it
     * never appears as a ranked row.
     */
    private void setBound(Object o) {

        MemberBoundBean boundBean = (MemberBoundBean) o;

        List<MemberBoundBean.EntityBean.ValueObjectBean> boundBean1 = boundBean.getEntity().getValueObject();
        MemberBoundBean.EntityBean.PddUserVOBean pddUserVO = boundBean.getEntity().getPddUserVO();

        // With an empty list, the own-row panel and the list margin keep their previous state,
        // while the avatar and nickname are still set below.
        if (boundBean1.size() != 0) {
            // 最后一项是自己的榜单信息
            MemberBoundBean.EntityBean.ValueObjectBean valueObjectBean = boundBean1.get(boundBean1.size() - 1);

            if (valueObjectBean.isDisplay()) {
                // 展示自己的信息，列表底部留出更大的边距
                getRecycleViewHight(valueObjectBean.isDisplay());
                llMemberBoundHide.setVisibility(View.VISIBLE);
            } else {
                // 不展示自己的信息，列表底部边距较小
                getRecycleViewHight(valueObjectBean.isDisplay());
                llMemberBoundHide.setVisibility(View.GONE);
            }

            // On the invitation board the amount is a count shown as is; otherwise it is divided
            // by 100, e.g. 12345 gives 123.45, which goes to ToolUtils.twoWei and follows the yuan
            // sign.
            if (type == 2) { // 邀请达人
                tvBoundMoney.setText("" + valueObjectBean.getAmount());
            } else {
                tvBoundMoney.setText("\u00A5" + ToolUtils.twoWei(valueObjectBean.getAmount() / 100f));
            }

            tvBoudCount.setText(valueObjectBean.getDesc());
        }

        GlideUtils.getCircleInstance(this, pddUserVO.getAvatar(), ivMemberBoundIvator, R.mipmap.img_default_avator);

        tvMemberNick.setText(pddUserVO.getNickname());

        // Clears first so rows from the previous board or month don't remain, and sets the type
        // before addData so the adapter knows which board the rows belong to.
        if (boundBean.getEntity() != null && boundBean.getEntity().getValueObject() != null) {

            adapter.cleanData();
            adapter.setType(type);
            List<MemberBoundBean.EntityBean.ValueObjectBean> valueObject = boundBean.getEntity().getValueObject();
            if (valueObject.size() != 0) {
                valueObject.remove(valueObject.size() - 1);
            }
            adapter.addData(valueObject);

            recycleview.scrollTo(0, 0);
        }

    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            // The message is concatenated to a string, so any object, null included, can be shown.
            ToastUtils.showToast(this, "" + message);
        }
    }


    /* 财富达人 */
    public void getMoneyBound() {

        MemberMoneyBoundPresenter presenter = new MemberMoneyBoundPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("yearmonth", yearAndMonth);
        presenter.getMoneyBound(map);

    }

    /* 邀请达人 */
    public void getTalent() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("yearmonth", yearAndMonth);

        MemberTalentoundPresenter presenter = new MemberTalentoundPresenter(this, iRetrofit);
        presenter.getNewsBound(map);

    }


    @OnClick({R.id.iv_back, R.id.iv_member_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_member_commit:
                // Plus members open MemberPostActivity; others open MemberWebViewActivity with
                // type 2 and the page address in the url extra.
                if (UserUtils.isPlus()) {

                    Intent intent = new Intent(this, MemberPostActivity.class);
                    startActivity(intent);

                } else {

                    Intent intentweb = new Intent(this, MemberWebViewActivity.class);
                    intentweb.putExtra("type", 2);
                    intentweb.putExtra("url", "http://shop.example//plus/pullPlus.html?plusCode=");
                    startActivity(intentweb);

                }
                break;
        }
    }

    /* 展示自己的信息和不展示时，列表的底部边距不一样 */
    public void getRecycleViewHight(boolean isDisPlay) {

        if (isDisPlay) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) recycleview.getLayoutParams();
            layoutParams1.bottomMargin = DensityUtil.dp2px(this, 182);
            recycleview.setLayoutParams(layoutParams1);
        } else {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) recycleview.getLayoutParams();
            layoutParams1.bottomMargin = DensityUtil.dp2px(this, 72);
            recycleview.setLayoutParams(layoutParams1);
        }

    }

    /**
     * Requests the month choices for the popup; unlike the board requests it sends only the token,
     * and its presenter is built without iRetrofit.
     */
    public void getMonthBound() {

        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        MemberMonthBoundPresenter presenter = new MemberMonthBoundPresenter(this);
        presenter.getMonthList(map);

    }

}
