/*
 * Shows the fan-invite screen: a two-column grid of goods, the user's avatar and nickname, and a
 * scrolling marquee of image-and-text items. loadData fires three independent presenter requests,
 * and Sucess routes each reply by bean type while the view is bound. The title-bar action and
 * buttons open a rules web page, the poster screen, or the fan management screen.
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
import com.raltavo.youxuan.member.adapter.MemberInviteFansAdapter;
import com.raltavo.youxuan.member.bean.MarueeBean;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.presenter.MemberFansAwardListPresenter;
import com.raltavo.youxuan.presenter.MemberFansListPresenter;
import com.raltavo.youxuan.presenter.MemberFansPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.MarqueeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberPlusInvateFansActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_member_suspension_banner)
    MarqueeImageView tvMemberSuspensionBanner;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.title)
    TextView title;
    /**
     * Created in initView. setPlusPackage later hands it the goods from the package reply.
     */
    private MemberInviteFansAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_plus_invate_fans;
    }

    @Override
    protected void initView() {
        setTitle("邀请粉丝", title);
        tvTopRight.setVisibility(View.VISIBLE);
        // Two-column grid for the goods list.
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MemberInviteFansAdapter(this);
        recycleview.setAdapter(adapter);
        recycleview.setNestedScrollingEnabled(false);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The three requests run independently, so their replies may reach Sucess in any order.
        getPackage();
        getPlusList();
        getPlusAwardList();

    }

    private void getPlusAwardList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        // Of the three presenters, only this one is given the shared iRetrofit.
        MemberFansAwardListPresenter plusAwardListPresenter = new MemberFansAwardListPresenter(this, iRetrofit);
        plusAwardListPresenter.getFansAward(map);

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
        // Replies after the view is unbound are ignored. A MemberPlusBean fills the grid, and a
        // MemberPlusListBean fills the header and marquee.
        if (isViewBound){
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
        if (isViewBound){
            // String.valueOf turns a null message into the text "null".
            ToastUtils.showToast(this, String.valueOf(message));
        }

    }

    /**
     * The avatar and nickname are set only when both the entity and its user object are present.
     * The avatar is drawn as a circle with a default image as fallback.
     */
    private void setPlusList(Object o) {
        MemberPlusListBean bean = (MemberPlusListBean) o;
        if (bean.getEntity() != null && bean.getEntity().getPddUserVO() != null) {
            MemberPlusListBean.EntityBean.PddUserVOBean pddUserVO = bean.getEntity().getPddUserVO();
            GlideUtils.getCircleInstance(this, pddUserVO.getAvatar(), ivLogo, R.mipmap.img_default_avator);
            tvName.setText(pddUserVO.getNickname());
        }
        // The marquee is hidden when there is no entity or no items. A present entity with a null
        // value list is treated the same way.
        if (bean.getEntity() == null || bean.getEntity().getValueObject() == null || bean
                .getEntity().getValueObject().size() == 0) {
            tvMemberSuspensionBanner.setVisibility(View.GONE);
        } else {
            tvMemberSuspensionBanner.setVisibility(View.VISIBLE);
            // Each value entry becomes one marquee item holding its image URL and content text, so
            // three entries give three items, in the same order.
            List<MarueeBean> title = new ArrayList<MarueeBean>();
            for (int i = 0; i < bean.getEntity().getValueObject().size(); i++) {
                MarueeBean marueeBean = new MarueeBean();
                marueeBean.setImageurl(bean.getEntity().getValueObject().get(i).getImgUrl());
                marueeBean.setTitle(bean.getEntity().getValueObject().get(i).getContent());
                title.add(marueeBean);
            }
            tvMemberSuspensionBanner.startWithList(title);
        }
    }

    private void setPlusAward(Object o) {
        MemberFansListBean bean = (MemberFansListBean) o;
        MemberFansListBean.EntityBean.PddUserVOBean pddUserVO = bean.getEntity().getPddUserVO();
        GlideUtils.getCircleInstance(this, pddUserVO.getAvatar(), ivLogo, R.mipmap.img_default_avator);
        tvName.setText(pddUserVO.getNickname());
    }

    private void setPlusPackage(Object o) {
        MemberPlusBean bean = (MemberPlusBean) o;
        // Passes the reply's goods_list straight to the grid adapter.
        adapter.addData(bean.getEntity().getGoods_list());
    }

    @OnClick({R.id.iv_back, R.id.bt_invate_plus, R.id.tv_member_lookfans, R.id.tv_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_invate_plus:
                Intent intent = new Intent(this, MemberPostActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_member_lookfans: //查看粉丝
                // Reuses the intent variable declared in the earlier case, since all cases of a
                // switch share one scope.
                intent = new Intent(this, MemberPlusManageActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_top_right: //粉丝规则
                Intent intentweb = new Intent(this, MemberWebViewActivity.class);
                // The rules page opens in MemberWebViewActivity with type 1 and a fixed rules URL.
                intentweb.putExtra("type", 1);
                intentweb.putExtra("url", "http://api.example//plus/rule.html");
                startActivity(intentweb);
                break;
        }
    }
}
