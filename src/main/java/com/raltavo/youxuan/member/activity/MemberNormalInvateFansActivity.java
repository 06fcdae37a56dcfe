/*
 * Invite-fans screen that shows a two-column grid of goods, the user's avatar and name, and a
 * scrolling banner. loadData sends two separate requests with the session token, one for goods
 * through MemberFansPresenter and one for the plus list through MemberFansListPresenter. Both
 * reply to this activity's Sucess, which dispatches by result type, so the two replies can arrive
 * in either order. A MemberPlusBean fills the grid adapter, and a MemberPlusListBean fills the
 * profile and the banner. onClick sends taps to the fans screen, two web pages, or the post
 * screen.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberInviteNormalAdapter;
import com.raltavo.youxuan.member.bean.MarueeBean;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.presenter.MemberFansListPresenter;
import com.raltavo.youxuan.presenter.MemberFansPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.MarqueeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 普通会员邀请粉丝界面
 */
public class MemberNormalInvateFansActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_member_suspension_banner)
    MarqueeImageView tvMemberSuspensionBanner;
    /**
     * Built in initView and filled in setPlusPackage.
     */
    private MemberInviteNormalAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_normal_invate_fans;
    }

    @Override
    protected void initView() {
        setTitle("邀请粉丝", title);
        // The top-right text is shown here; tapping it opens the rules page in onClick.
        tvTopRight.setVisibility(View.VISIBLE);
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MemberInviteNormalAdapter(this);
        recycleview.setAdapter(adapter);
        // Turning off nested scrolling keeps the grid from scrolling separately when it sits
        // inside a scrolling parent.
        recycleview.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The two requests do not depend on each other, so each reply is handled on its own as it
        // arrives.
        getPackage();
        getPlusList();
    }


    private void getPlusList() {
        MemberFansListPresenter plusPresenter = new MemberFansListPresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        plusPresenter.getPlusList(map);
    }

    private void getPackage() {
        MemberFansPresenter presenter = new MemberFansPresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        presenter.getFansGoods(map);
    }

    @Override
    public void Sucess(Object o) {
        if (isViewBound) {
            // The checks are separate ifs and not else-ifs, but a single reply object matches only
            // the type it really has.
            if (o instanceof MemberPlusBean) {
                setPlusPackage(o);
            }
            if (o instanceof MemberPlusListBean) {
                setPlusList(o);
            }
            if (o instanceof MemberFansListBean) {

            }
        }
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            ToastUtils.showToast(this, String.valueOf(message));
        }
    }


    private void setPlusList(Object o) {
        MemberPlusListBean bean = (MemberPlusListBean) o;
        // A reply without entity leaves the avatar and name as they are and hides the banner.
        if (bean.getEntity() != null) {
            MemberPlusListBean.EntityBean.PddUserVOBean pddUserVO = bean.getEntity().getPddUserVO();
            GlideUtils.getCircleInstance(this, pddUserVO.getAvatar(), ivLogo, R.mipmap.img_default_avator);
            tvName.setText(pddUserVO.getNickname());
        }
        // The banner shows only when valueObject holds at least one entry; an empty list hides it.
        if (bean.getEntity()==null||bean.getEntity().getValueObject().size()==0){
            //表示没有banner显示
            tvMemberSuspensionBanner.setVisibility(View.GONE);
        }else {
            tvMemberSuspensionBanner.setVisibility(View.VISIBLE);
            // Each valueObject entry becomes one MarueeBean, with its image url and its content as
            // the title, in the same order; three entries give a three-item banner.
            List<MarueeBean> title=new ArrayList<>();
            for (int i=0;i<bean.getEntity().getValueObject().size();i++){
                MarueeBean marueeBean=new MarueeBean();
                marueeBean.setImageurl(bean.getEntity().getValueObject().get(i).getImgUrl());
                marueeBean.setTitle(bean.getEntity().getValueObject().get(i).getContent());
                title.add(marueeBean);
            }
            tvMemberSuspensionBanner.startWithList(title);
        }
    }

    private void setPlusPackage(Object o) {
        MemberPlusBean bean = (MemberPlusBean) o;
        // The goods list of the reply is passed straight to the adapter.
        adapter.addData(bean.getEntity().getGoods_list());

    }

    @OnClick({R.id.iv_back, R.id.tv_member_lookfans, R.id.iv_changle_plus, R.id.tv_top_right, R.id.bt_invate_plus})
    public void onClick(View view) {
        Intent intent;
        Intent intentweb;
       // Address of the rules page, used only by the tv_top_right case.
       final  String shareurl="http://mall.example//plus/rule.html";
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_member_lookfans:
                //查看粉丝
                intent=new Intent(this, MemberFansManageActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_changle_plus:
                //plus解锁
                boolean loginActivity = loginActivity();
                // The unlock web page opens only when loginActivity() returns false; otherwise the
                // tap does nothing here.
                if (!loginActivity) {
                    intentweb = new Intent(this, MemberWebViewActivity.class);
                    // The "type" extra is 2 for the unlock page and 1 for the rules page, and
                    // MemberWebViewActivity reads it next to "url".
                    intentweb.putExtra("type",2);
                    intentweb.putExtra("url", "http://mall.example//plus/pullPlus.html?plusCode=");
                    startActivity(intentweb);
                }
                break;
            case R.id.tv_top_right:
                //跳转到规则页面
                intentweb = new Intent(this, MemberWebViewActivity.class);
                intentweb.putExtra("type", 1);
                intentweb.putExtra("url", shareurl);
                startActivity(intentweb);
                break;
            case R.id.bt_invate_plus:
                //跳转发布推广码
                 intent=new Intent(this, MemberPostActivity.class);
                startActivity(intent);
                break;
        }
    }
}
