/*
 * Shows the signed-in user's plus and fan counts with their avatar and nickname, and sends taps on
 * each count row to a detail screen. loadData sends the session token through
 * MemberCenterPresenter, and the reply comes back through the NetWorkListener callbacks Sucess or
 * Fail. Both callbacks touch views only while isViewBound is true. setMemberCenter takes the
 * reply's entity and hands it to setPlus, setFans and setUserInfo, which fill the header. The six
 * count rows all open MemberTouchOfFansActivity and differ only in the integer "postion" extra
 * they pass, from 0 to 5.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.raltavo.youxuan.member.bean.MemberCenterBean;
import com.raltavo.youxuan.presenter.MemberCenterPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;

/**
 * 会员与粉丝管理界面
 */

public class MemberManageCenterActivity extends BaseActivity implements NetWorkListener {

    /**
     * ButterKnife injects these fields from the layout given by getContentId, so they can be used
     * only after binding has run.
     */
    @BindView(R.id.iv_member_manage_center_back)
    ImageView ivMemberManageCenterBack;
    @BindView(R.id.iv_member_manage_center_avator)
    ImageView ivMemberManageCenterAvator;
    @BindView(R.id.tv_member_manage_center_no)
    TextView tvMemberManageCenterNo;
    /**
     * The three plus counts (total, today, this month) are filled by setPlus, and the three text
     * views after them by setFans.
     */
    @BindView(R.id.tv_member_manage_center_accumulative_cumulative_plus_count)
    TextView tvMemberManageCenterAccumulativeCumulativePlusCount;
    @BindView(R.id.tv_member_manage_center_newlyaddtoday_plus_count)
    TextView tvMemberManageCenterNewlyaddtodayPlusCount;
    @BindView(R.id.tv_member_manage_center_newmonthadd_plus_count)
    TextView tvMemberManageCenterNewmonthaddPlusCount;
    @BindView(R.id.tv_member_manage_center_accumulative_contact_count)
    TextView tvMemberManageCenterAccumulativeContactCount;
    @BindView(R.id.member_manage_center_newlyaddtoday_count)
    TextView memberManageCenterNewlyaddtodayCount;
    @BindView(R.id.tv_member_manage_center_newmonthadd_count)
    TextView tvMemberManageCenterNewmonthaddCount;
    @BindView(R.id.ll_member_manager_center_mypost)
    LinearLayout llMemberManagerCenterMypost;
    @BindView(R.id.ll_member_manager_center_bounty_list)
    LinearLayout llMemberManagerCenterBountyList;
    @BindView(R.id.tv_member_manage_center_newlyaddtoday)
    TextView tvMemberManageCenterNewlyaddtoday;
    /**
     * These six rows are click targets for onClick, where each id is mapped to its own "postion"
     * value.
     */
    @BindView(R.id.ll_member_fans_month_add)
    LinearLayout llMemberFansMonthAdd;
    @BindView(R.id.ll_member_fans_taday_add)
    LinearLayout llMemberFansTadayAdd;
    @BindView(R.id.ll_member_fans_total_add)
    LinearLayout llMemberFansTotalAdd;
    @BindView(R.id.ll_member_plus_month_add)
    LinearLayout llMemberPlusMonthAdd;
    @BindView(R.id.ll_member_plus_taday_add)
    LinearLayout llMemberPlusTadayAdd;
    @BindView(R.id.ll_member_plus_total_add)
    LinearLayout llMemberPlusTotalAdd;
    /**
     * Header block whose height initView sets at runtime.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_manage_center;
    }

    @Override
    protected void initView() {
        // The status bar is made transparent, so the header draws behind it; that is why the
        // height below adds getLiuHaiHeight().
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        // The existing params are changed in place and then set again, because setLayoutParams is
        // what asks the view to lay out again with the new height.
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // If dp2px gives 495 px for 165 dp and getLiuHaiHeight() gives 80, the header becomes 495
        // + 80 = 575 px tall.
        layoutParams.height = DensityUtil.dp2px(this, 165) + getLiuHaiHeight();
        llContent.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The token is the only request parameter; the presenter is built with this activity as
        // the listener, so the result arrives in Sucess or Fail.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        MemberCenterPresenter presenter = new MemberCenterPresenter(this, iRetrofit);
        presenter.getMemberCenter(map);
    }

    /**
     * One handler serves every id listed here; a view whose id is not listed never reaches it.
     */
    @OnClick({R.id.iv_member_manage_center_back, R.id.ll_member_fans_month_add, R.id.ll_member_fans_taday_add, R.id.ll_member_fans_total_add, R.id.ll_member_manager_center_mypost, R.id.ll_member_plus_month_add, R.id.ll_member_plus_taday_add, R.id.ll_member_plus_total_add, R.id.ll_member_manager_center_bounty_list})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_member_manage_center_back:
                finish();
                break;
            case R.id.ll_member_fans_month_add:
                //粉丝管理中心，本月新增粉丝
                Intent intentFansMonth = new Intent(this, MemberTouchOfFansActivity.class);
                // The row-to-value mapping is: fans today 0, fans month 1, fans total 2, plus
                // today 3, plus month 4, plus total 5.
                intentFansMonth.putExtra("postion", 1);
                startActivity(intentFansMonth);
                break;
            case R.id.ll_member_fans_taday_add:
                //粉丝管理中心，今日新增粉丝
                Intent intentFansToday = new Intent(this, MemberTouchOfFansActivity.class);
                intentFansToday.putExtra("postion", 0);
                startActivity(intentFansToday);
                break;
            case R.id.ll_member_fans_total_add:
                //累积联系粉丝
                Intent intentFansTotal = new Intent(this, MemberTouchOfFansActivity.class);
                intentFansTotal.putExtra("postion", 2);
                startActivity(intentFansTotal);
                break;
            case R.id.ll_member_plus_month_add:
                //plus管理中心，本月新增plus
                Intent intentPlusMonth = new Intent(this, MemberTouchOfFansActivity.class);
                intentPlusMonth.putExtra("postion", 4);
                startActivity(intentPlusMonth);
                break;
            case R.id.ll_member_plus_taday_add:
                //plus管理中心，今日新增plus
                Intent intentPlusTady = new Intent(this, MemberTouchOfFansActivity.class);
                intentPlusTady.putExtra("postion", 3);
                startActivity(intentPlusTady);
                break;
            case R.id.ll_member_plus_total_add:
                //累积联系plus
                Intent intentPlusTotal = new Intent(this, MemberTouchOfFansActivity.class);
                intentPlusTotal.putExtra("postion", 5);
                startActivity(intentPlusTotal);
                break;

            case R.id.ll_member_manager_center_mypost:
                /**
                 * 跳转我的推广码
                 */
                Intent intentPost = new Intent(this, MemberPostActivity.class);
                startActivity(intentPost);
                break;
            case R.id.ll_member_manager_center_bounty_list:
                //跳转赏金
                intent = new Intent(this, MemberBountyListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void Sucess(Object o) {
        // A reply that arrives while isViewBound is false is dropped, so no view is updated when
        // the views are not bound.
        if (isViewBound) {
            // Any result that is not a MemberCenterBean is ignored.
            if (o instanceof MemberCenterBean) {
                setMemberCenter(o);
            }
        }
    }

    private void setMemberCenter(Object o) {
        // The cast relies on Sucess having already checked the type.
        MemberCenterBean bean = (MemberCenterBean) o;
        MemberCenterBean.EntityBean entity = bean.getEntity();
        // With a null entity nothing is updated, and the views keep their layout text.
        if (entity != null) {
            setPlus(entity);
            setFans(entity);
            setUserInfo(entity);
        }
    }

    private void setUserInfo(MemberCenterBean.EntityBean entity) {
        // A null or empty nickname falls back to the app name, so the header never shows blank
        // text.
        if (!TextUtils.isEmpty(entity.getPddUserVO().getNickname())) {
            tvMemberManageCenterNo.setText(entity.getPddUserVO().getNickname());
        } else {
            tvMemberManageCenterNo.setText(getResources().getString(R.string.app_name));
        }
        // The avatar is loaded as a circle, with img_default_avator as the fallback image.
        GlideUtils.getCircleInstance(this, entity.getPddUserVO().getAvatar(), ivMemberManageCenterAvator, R.mipmap.img_default_avator);
    }

    private void setFans(MemberCenterBean.EntityBean entity) {
        // Concatenating with "" turns a numeric count into text, so setText shows the digits
        // instead of reading an int as a string resource id.
        memberManageCenterNewlyaddtodayCount.setText("" + entity.getFans().getCurrentDayNum());
        tvMemberManageCenterNewmonthaddCount.setText("" + entity.getFans().getCurrentMonNum());
        tvMemberManageCenterAccumulativeContactCount.setText("" + entity.getFans().getTotalNum());
    }

    private void setPlus(MemberCenterBean.EntityBean entity) {
        tvMemberManageCenterNewlyaddtodayPlusCount.setText("" + entity.getPlus().getCurrentDayNum());
        tvMemberManageCenterNewmonthaddPlusCount.setText("" + entity.getPlus().getCurrentMonNum());
        tvMemberManageCenterAccumulativeCumulativePlusCount.setText("" + entity.getPlus().getTotalNum());
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            // The message is turned into text before display, so a null message shows as "null".
            ToastUtils.showToast(this, "" + message);
        }
    }
}
