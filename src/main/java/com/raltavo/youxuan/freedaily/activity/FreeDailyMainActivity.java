/*
 * Shows the user's free-order coupons in three tabs: unused, used and expired. Each tab is a
 * FreeCouponFragment that receives its tab index and the "type" and "ordersn" values from the
 * launching intent. The header bar is resized to sit under a transparent status bar. The refresh
 * icon spins and asks the visible tab's fragment to reload, handing it the animation.
 */
package com.raltavo.youxuan.freedaily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.freedaily.fragment.FreeCouponFragment;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 我的免单券*/
public class FreeDailyMainActivity extends BaseActivity {

    /**
     * Replaced in initView by getStringExtra, which returns null when the intent has no "ordersn",
     * so the empty default does not survive that case.
     */
    private String couponId="";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rl_freesheet_bar)
    LinearLayout rlFreesheetBar;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_refesh)
    ImageView ivRefesh;
    private NoticationAdapter adapter;
    private List<Fragment> fragments;
    private int type;

    @Override
    protected int getContentId() {
        return R.layout.activity_free_daily_main;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的免单券");
        ivRefesh.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Defaults to 0 when the launcher passes no "type"; every tab gets the same value.
        type = intent.getIntExtra("type", 0);
        couponId = intent.getStringExtra("ordersn");
        // The status bar is made transparent, so the bar below is made taller to stay clear of it.
        CommonUtils.setStatusBarFullTransparent(getWindow());
        ViewGroup.LayoutParams params = rlFreesheetBar.getLayoutParams();
        // Height is 44 dp converted to pixels plus getLiuHaiHeight(), the extra top space added
        // for the cutout.
        params.height = DensityUtil.dp2px(this, 44) + getLiuHaiHeight();
        rlFreesheetBar.setLayoutParams(params);
        fragments = new ArrayList<>();
        List<String> titles=new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        // The loop index becomes each fragment's "postion", so 0, 1 and 2 match the title order
        // unused, used, expired.
        for (int i = 0; i < titles.size(); i++) {
            FreeCouponFragment freeCouponFragment = new FreeCouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("postion", i);
            bundle.putInt("type", type);
            bundle.putString("couponId",couponId);
            freeCouponFragment.setArguments(bundle);
            fragments.add(freeCouponFragment);
        }
        adapter = new NoticationAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        tablayout.setupWithViewPager(pager);
        // With only three pages, a limit of 3 keeps every tab's fragment loaded while switching
        // tabs.
        pager.setOffscreenPageLimit(3);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.iv_back, R.id.iv_question, R.id.iv_refesh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_question:
                // Opens the free-order help page in MemberWebViewActivity with type 3.
                Intent intent = new Intent(this, MemberWebViewActivity.class);
                intent.putExtra("url", "http://shop-api.example//plus/freeOrderQuestion.html");
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.iv_refesh://当前用户展开的是哪个免单券
                int currentItem = pager.getCurrentItem();
                // fragments was built in tab order, so the pager's current index picks the visible
                // tab's fragment. The cast holds because every entry is a FreeCouponFragment.
                FreeCouponFragment freeCouponFragment = (FreeCouponFragment) fragments.get(currentItem);
                Animation rotateTop = AnimationUtils.loadAnimation(this, R.anim.anim_top_refresh);
                ivRefesh.startAnimation(rotateTop);
                // The running animation is passed along with the reload request, so the fragment
                // receives it together with the refresh.
                freeCouponFragment.refreshData(rotateTop);
                break;
        }
    }
}
