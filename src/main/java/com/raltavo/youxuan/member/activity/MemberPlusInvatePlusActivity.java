/*
 * Runs the Plus-member invite screen. loadData sends three separate requests through presenters,
 * and each presenter reports back to this activity as the NetWorkListener. Sucess then routes each
 * reply by its bean type. The goods package fills a two-column grid. The fans/award reply fills
 * the header name, the avatar and twenty small invitee avatars. The plus list feeds a scrolling
 * marquee banner. Replies may arrive in any order because each branch only checks the runtime
 * type, and all updates are skipped once the views are unbound.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberInvitePlusAdapter;
import com.raltavo.youxuan.member.bean.MarueeBean;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.presenter.MemberPlusAwardListPresenter;
import com.raltavo.youxuan.presenter.MemberPlusListPresenter;
import com.raltavo.youxuan.presenter.MemberPlusPresenter;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.MarqueeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the one listener for all three presenters it creates, so every reply and error comes
 * through Sucess and Fail.
 */
public class MemberPlusInvatePlusActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.iv_member_choice_date)
    LinearLayout ivMemberChoiceDate;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Created in initView. setMemberPlusPackage passes goods to it through addData, so it must
     * exist before the package reply is handled.
     */
    private MemberInvitePlusAdapter adapter;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_contain)
    LinearLayout llUserContain;
    /**
     * Shown only when the plus list reply has at least one entry, otherwise set to GONE.
     */
    @BindView(R.id.tv_member_suspension_banner)
    MarqueeImageView tvMemberSuspensionBanner;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_plus_invate_plus;
    }

    @Override
    protected void initView() {
        setTitle("邀请Plus会员",title);
        tvTopRight.setVisibility(View.VISIBLE);
        // Goods appear two per row.
        recycleview.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new MemberInvitePlusAdapter(this);
        recycleview.setAdapter(adapter);
        // Turns off nested scrolling for the grid, so its scrolling follows the enclosing layout
        // rather than being handled on its own.
        recycleview.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // All three requests go out back to back without waiting for one another, and their
        // results come back through Sucess.
        getPlusPackage();
        getPlusAwardList();
        getPlusList();
    }

    @OnClick({R.id.iv_back, R.id.tv_top_right, R.id.bt_invate_plus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_top_right:
                Intent intentweb = new Intent(this, MemberWebViewActivity.class);
                // Opens the rules page in MemberWebViewActivity, passing a type flag of 1 and the
                // page address as extras.
                intentweb.putExtra("type", 1);
                intentweb.putExtra("url", "http://rules.example//plus/rule.html");
                startActivity(intentweb);
                break;
            //邀请plus
            case R.id.bt_invate_plus:
                // The invite button opens the poster screen, where the user can pick and share a
                // poster.
                Intent intent = new Intent(this, MemberPostActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the list whose MemberPlusListBean reply drives the marquee banner.
     */
    private void getPlusList() {
        MemberPlusListPresenter plusPresenter = new MemberPlusListPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        plusPresenter.getPlusList(map);
    }

    private void getPlusPackage() {
        MemberPlusPresenter plusPresenter = new MemberPlusPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        // Sends the user's invite code as plus_code along with the token, and the reply is a
        // MemberPlusBean that carries the goods list.
        map.put("plus_code", UserUtils.invateCode());
        plusPresenter.getPlus(map);
    }

    @Override
    public void Sucess(Object o) {
        // Replies that arrive after the views are unbound are dropped, so the bound fields are
        // never touched then.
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

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            // String concatenation turns a null message into the text "null" instead of throwing.
            ToastUtils.showToast(this, message + "");
        }
    }

    /**
     * Hides the banner when the entity is null or its list is null or empty. Otherwise it copies
     * each entry's content and image URL into a MarueeBean and starts the marquee. For example, 3
     * entries give 3 marquee items in the same order.
     */
    private void setMemberPlusList(Object o) {
        MemberPlusListBean bean = (MemberPlusListBean) o;
        if (bean.getEntity() == null || bean.getEntity().getValueObject() == null || bean.getEntity().getValueObject().size() == 0) {
            tvMemberSuspensionBanner.setVisibility(View.GONE);
        } else {
            tvMemberSuspensionBanner.setVisibility(View.VISIBLE);
            List<MarueeBean> title = new ArrayList<>();
            for (int i = 0; i < bean.getEntity().getValueObject().size(); i++) {
                MarueeBean marueeBean = new MarueeBean();
                marueeBean.setTitle(bean.getEntity().getValueObject().get(i).getContent());
                marueeBean.setImageurl(bean.getEntity().getValueObject().get(i).getImgUrl());
                title.add(marueeBean);
            }
            tvMemberSuspensionBanner.startWithList(title);
        }
    }

    /**
     * Only a successful reply with a non-null entity and goods list reaches the adapter. A failed
     * or empty reply leaves the grid as it was.
     */
    private void setMemberPlusPackage(Object o) {
        MemberPlusBean bean = (MemberPlusBean) o;
        MemberPlusBean.EntityBean entity = bean.getEntity();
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
     * Its reply arrives as a MemberFansListBean, which Sucess routes to setMemberPlusAward.
     */
    private void getPlusAwardList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        MemberPlusAwardListPresenter plusAwardListPresenter = new MemberPlusAwardListPresenter(this, iRetrofit);
        plusAwardListPresenter.getPlusAwardList(map);
    }

    /**
     * Sets the user's nickname and round avatar from the entity, then lays out the invitee avatars
     * in two rows inside llUserContain.
     */
    private void setMemberPlusAward(Object o) {
        MemberFansListBean bean = (MemberFansListBean) o;
        if (bean.getEntity() == null) {
            return;
        }
        // Only the entity and the fans list are null-checked; a null PddUserVO would throw below.
        MemberFansListBean.EntityBean.PddUserVOBean pddUserVO = bean.getEntity().getPddUserVO();
        tvName.setText(pddUserVO.getNickname());
        GlideUtils.getCircleInstance(this, pddUserVO.getAvatar(), ivLogo, R.mipmap.img_default_avator);
        if (bean.getEntity() != null) {
            List<MemberFansListBean.EntityBean.FunsBean> funs = bean.getEntity().getFuns();
            if (funs == null) {
                funs = new ArrayList<>();
            }
            // always show exactly 20 slots: trim extra fans, pad missing ones with empty placeholders
            if (funs.size() > 20) {
                funs = funs.subList(0, 20);
            } else {
                int padCount = 20 - funs.size();
                for (int i = 0; i < padCount; i++) {
                    MemberFansListBean.EntityBean.FunsBean funsBean = new MemberFansListBean.EntityBean.FunsBean();
                    funs.add(funsBean);
                }
            }
            // Both rows are new LinearLayouts with the default horizontal orientation, each sized
            // to wrap its ten avatars.
            LinearLayout topLL = new LinearLayout(this);
            LinearLayout bottomLL = new LinearLayout(this);
            LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            topLL.setLayoutParams(topParams);
            bottomLL.setLayoutParams(bottomParams);

            // After trimming or padding there are exactly 20 entries. Indices 0–9 fill the top
            // row, which is attached to the container when j reaches 9, and indices 10–19 fill the
            // bottom row, attached at j == 19.
            for (int j = 0; j < funs.size(); j++) {
                ImageView imageView = new ImageView(this);
                // Each avatar is 22dp square with an 8dp left gap and a 5dp top gap, all converted
                // to pixels for the current screen density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 22), DensityUtil.dp2px(this, 22));
                layoutParams.leftMargin = DensityUtil.dp2px(this, 8);
                layoutParams.topMargin = DensityUtil.dp2px(this, 5);
                imageView.setLayoutParams(layoutParams);
                String avatar = funs.get(j).getImgUrl();
                // Padding entries are built with the no-arg constructor, so how they look depends
                // on what GlideUtils does with their image URL. img_member_invatenoplus is passed
                // as the default image.
                GlideUtils.getCircleImageView(this, avatar, imageView, R.mipmap.img_member_invatenoplus);
                if (j <= 9) {
                    topLL.addView(imageView);
                    if (j == 9) {
                        llUserContain.addView(topLL);
                    }
                } else if (j >= 10 && j <= 19) {
                    bottomLL.addView(imageView);
                    if (j == 19) {
                        llUserContain.addView(bottomLL);
                    }
                }
            }
        }
    }

    /**
     * Tapping the date selector area opens the Plus management screen.
     */
    @OnClick(R.id.iv_member_choice_date)
    public void onClick() {
        Intent intent = new Intent(this, MemberPlusManageActivity.class);
        startActivity(intent);
    }
}
