/*
 * Shows a carousel of share posters. initView styles the title bar in gold and then switches to an
 * orange and white palette when the user type is "fans". loadData asks PostTopPresenter for the
 * poster list. Sucess builds one tab per poster and gives the same list to the cover-flow adapter.
 * It also links tab taps and carousel selection so that both show the same index, with the bottom
 * text showing that poster's description. Tapping the bottom text asks the adapter to share
 * whichever poster is currently selected.
 */
package com.raltavo.youxuan.member.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.PostTopBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberPostAdapter;
import com.raltavo.youxuan.member.view.CoverFlowLayoutManger;
import com.raltavo.youxuan.member.view.RecyclerCoverFlow;
import com.raltavo.youxuan.presenter.PostTopPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MemberPostActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.iv_member_choice_date)
    LinearLayout ivMemberChoiceDate;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cover_flow)
    RecyclerCoverFlow coverFlow;
    /**
     * Filled from the member_title string array in initView, while the tabs take their text from
     * the server list instead.
     */
    private List<String> titles;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private MemberPostAdapter postadapter;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_member_bottom_des)
    TextView tvMemberBottomDes;
    @BindView(R.id.iv_member_bottom_logo)
    ImageView ivMemberBottomLogo;
    /**
     * Set in Sucess and read later by the carousel selection callback, which looks up the
     * description for the selected index. It stays null if the reply carried no list.
     */
    private List<PostTopBean.EntityBean.ListBean> list;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_post;
    }

    @Override
    protected void initView() {
        coverFlow.setFlatFlow(false);
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        title.setTextColor(getResources().getColor(R.color.app_write));
        titles = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.member_title);
        titles.addAll(Arrays.asList(stringArray));
        title.setText("我的海报");
        title.setTextColor(Color.parseColor("#E3B161"));
        ivTitleBar.setImageResource(R.mipmap.img_member_manage_center_back);
        llTitleBar.setBackgroundResource(R.mipmap.img_member_small);

        ViewGroup.LayoutParams layoutParams = llTitleBar.getLayoutParams();
        // The status bar is made transparent above, so the bar grows by getLiuHaiHeight() to
        // extend under it. For example, at density 3 the 44dp part is 132px, plus that value.
        layoutParams.height = DensityUtil.dp2px(this, 44) + getLiuHaiHeight();
        llTitleBar.setLayoutParams(layoutParams);
        postadapter = new MemberPostAdapter<>(this);
        coverFlow.setAdapter(postadapter);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Must run after the default gold styling, because for fans it overrides the colors,
        // backgrounds and back icon set just above.
        setUserType();

    }

    private void setUserType() {
        // Only the exact string "fans" switches the palette, and any other user type keeps the
        // gold look from initView.
        if(UserUtils.userType().equals("fans")){
            tablayout.setSelectedTabIndicatorColor(Color.parseColor("#FE7027"));
            ivMemberBottomLogo.setImageResource(R.mipmap.img_member_bottom_fanslogo);
            tablayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#FE7027"));
            title.setTextColor(Color.parseColor("#ffffff"));
            llTitleBar.setBackgroundResource(R.mipmap.img_regular_small);
            tvMemberBottomDes.setTextColor(Color.parseColor("#ffffff"));
            ivTitleBar.setImageResource(R.mipmap.img_kill_back);

            // The cast requires the cover flow's parent in the layout to be a RelativeLayout, or
            // it throws ClassCastException.
            RelativeLayout parent = (RelativeLayout) coverFlow.getParent();

            parent.setBackgroundColor(Color.parseColor("#F3F3F3"));


        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        PostTopPresenter postTopPresenter = new PostTopPresenter(this, iRetrofit);
        postTopPresenter.getPostTop(map);
    }

    @OnClick({R.id.iv_back, R.id.tv_member_bottom_des})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_member_bottom_des:
                // Shares the poster at the carousel's current position, with the adapter doing the
                // sharing and this activity passed as the context.
                int selectedPos = coverFlow.getSelectedPos();
                postadapter.share(selectedPos,this);
                break;
        }
    }

    @Override
    public void Sucess(Object o) {
        if (isViewBound) {
            if (o instanceof PostTopBean) {
                PostTopBean bean = (PostTopBean) o;
                if (bean.isSuccess() && bean.getEntity() != null) {
                    PostTopBean.EntityBean entity = bean.getEntity();
                    list = entity.getList();
                    // The bottom text starts with the first poster's description, or is empty when
                    // the list is null or empty or that description is null.
                    tvMemberBottomDes.setText(list == null || list.isEmpty() ? "" : (list.get(0).getDesc() == null ? "" : list.get(0).getDesc()));
                    // Checking list != null in the loop condition means a null list adds no tabs.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        TabLayout.Tab tab = tablayout.newTab();
                        View view = tab.view;
                        // The tab's index is stored as its tag so the click handler can scroll the
                        // carousel to the matching poster.
                        view.setTag(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                coverFlow.smoothScrollToPosition((Integer) v.getTag());
                            }
                        });
                        tab.setText(list.get(i).getName());
                        tablayout.addTab(tab);
                    }
                    postadapter.addData(list);
                    // Keeps tab and text in step when the carousel itself settles on a poster. Tab
                    // index i and list index i always name the same poster because both were built
                    // from the same loop.
                    coverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
                        @Override
                        public void onItemSelected(int position) {
                            // Returns early when no tab exists at that position, such as an index
                            // past the number of tabs, so getTabAt(...).select() cannot hit null.
                            if (tablayout == null || tablayout.getTabAt(position) == null) {
                                return;
                            }
                            tablayout.getTabAt(position).select();
                            tvMemberBottomDes.setText(list == null ? "" : (list.get(position).getDesc() == null ? "" : list.get(position).getDesc()));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            ToastUtils.showToast(this, message + "");
        }
    }


}
