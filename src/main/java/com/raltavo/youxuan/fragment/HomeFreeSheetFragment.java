/*
 * Shows a two-tab pager: the first page is a FreeActivityFragment that is handed the pager, the
 * second a FreeSingleRecordFragment, with a TabLayout linked to the pager. initViews builds both
 * pages and the adapter. The refresh icon spins and asks whichever page is current to reload,
 * passing the animation to it. setFristPostion lets callers switch back to the first tab.
 */
package com.raltavo.youxuan.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import butterknife.Unbinder;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.freedaily.fragment.FreeActivityFragment;
import com.raltavo.youxuan.freedaily.fragment.FreeSingleRecordFragment;
import com.raltavo.youxuan.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFreeSheetFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.iv_refesh)
    ImageView ivRefesh;
    @BindView(R.id.rl_freesheet_bar)
    LinearLayout rlFreesheetBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    Unbinder unbinder;
    private NoticationAdapter adapter;
    private List<Fragment> fragments;

    @Override
    protected void initViews(View root) {
        ViewGroup.LayoutParams layoutParams = rlFreesheetBar.getLayoutParams();
        // The bar height is 44 dp converted by DensityUtil, plus the extra height from
        // getLiuHaiHeight().
        layoutParams.height = (int) (DensityUtil.dp2px(getActivity(), 44) + getLiuHaiHeight());
        rlFreesheetBar.setLayoutParams(layoutParams);

        ivBack.setVisibility(View.GONE);
        ivRefesh.setVisibility(View.VISIBLE);

        final List<String> titles = new ArrayList<>();
        titles.add("免单活动");
        titles.add("免单记录");

        // fragments and titles are parallel lists: index 0 is the activity page and index 1 the
        // record page. The casts in onClick rely on this order.
        fragments = new ArrayList<>();
        FreeActivityFragment freeActivityFragment = new FreeActivityFragment();
        freeActivityFragment.setFristPostion(pager);
        fragments.add(freeActivityFragment);
        fragments.add(new FreeSingleRecordFragment());

        adapter = new NoticationAdapter(getChildFragmentManager(), fragments, titles);

        pager.setAdapter(adapter);
        // The offscreen limit equals the page count of 2, so neither page's view is destroyed
        // while the other is shown.
        pager.setOffscreenPageLimit(titles.size());

        // Child 0 of a TabLayout is the strip that holds the tab views; setting dividers on it
        // draws a line between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_notication_line));
        linearLayout.setDividerPadding(DensityUtil.dp2px(getActivity(), 10));

        // Linking the tabs to the pager builds them from the adapter's page titles.
        tablayout.setupWithViewPager(pager);
    }

    @Override
    protected void setViewListeners() {

    }

    @Override
    protected void setViewData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home_free_sheet;
    }

    @OnClick({R.id.iv_question, R.id.iv_refesh})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_question:

                break;
            case R.id.iv_refesh:
                // With a repeat count of 1 the spin plays twice, and each run restarts from the
                // beginning.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_top_refresh);
                animation.setRepeatMode(Animation.RESTART);
                animation.setRepeatCount(1);
                ivRefesh.startAnimation(animation);
                int currentItem = pager.getCurrentItem();
                // Any position other than 0 is treated as the record page at index 1.
                if (currentItem == 0) {
                    FreeActivityFragment fragment = (FreeActivityFragment) fragments.get(currentItem);
                    fragment.refresh(animation);
                } else {
                    FreeSingleRecordFragment singleFragment = (FreeSingleRecordFragment) fragments.get(1);
                    singleFragment.refresh(animation);
                }
                break;
        }
    }

    public void setFristPostion() {
        pager.setCurrentItem(0);
    }
}
