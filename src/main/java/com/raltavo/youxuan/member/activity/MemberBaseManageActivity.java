/*
 * Abstract base for the fans management screen, where two tabs each hold a
 * MemberFansManageFragment under one shared header. The header has a join-time sort, a fan-count
 * sort, a Plus filter popup and a search box. Subclasses supply the layout, the active arrow
 * drawable and the highlight colour through getLayoutId, arrow and getPlusOrFansColor. Each
 * control builds a MemberFansManageDataBean, in which 2 means no sort or no filter, and
 * refreshData hands it only to the fragment of the visible tab. loadData asks
 * MemberFansManagePresenter for the header totals, which come back through Sucess or Fail because
 * the activity is the NetWorkListener.
 */
package com.raltavo.youxuan.member.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberFansManageBean;
import com.raltavo.youxuan.member.bean.MemberFansManageDataBean;
import com.raltavo.youxuan.member.fragment.MemberFansManageFragment;
import com.raltavo.youxuan.member.view.UserChoicePopwindow;
import com.raltavo.youxuan.presenter.MemberFansManagePresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MemberBaseManageActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.img_second_kill_back)
    ImageView imgSecondKillBack;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_fans_searchuser)
    EditText etFansSearchuser;
    @BindView(R.id.iv_fans_serach_logo)
    ImageView ivFansSerachLogo;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_fans_invate_name)
    TextView tvFansInvateName;
    @BindView(R.id.ll_fans_addtime)
    LinearLayout llFansAddtime;
    @BindView(R.id.ll_fans_count)
    LinearLayout llFansCount;
    @BindView(R.id.ll_fans_choice)
    LinearLayout llFansChoice;
    @BindView(R.id.rl_second_kill_title)
    RelativeLayout rlSecondKillTitle;
    @BindView(R.id.bt_fans_own)
    TextView btFansOwn;
    /**
     * setChoiceFans sets this field, and loadData sends it only when it is 0 or 1.
     */
    private int numSort = 2;//按粉丝数排序 0、1为排序方向,2 为不排序
    /**
     * Has no initializer, so it starts at 0; loadData always sends it, and select(1) sets it to 0
     * or 1.
     */
    private int dateSort; //按加入时间的排序 0、1为排序方向,2 为不排序
    private String nickName;//查询用户昵称或者ID
    /**
     * The filter popup sets this to the chosen position (0 or 1), and loadData sends it only in
     * that range.
     */
    private int plusFilter = 2;//会员筛选条件：2为不筛选
    private List<Fragment> fragments; //fragment集合
    private List<String> titles; //tablayout标题集合
    private NoticationAdapter adapter;
    /**
     * Holds one filter label per tab, indexed by tab position, so onPageSelected can restore the
     * label that belongs to each tab.
     */
    private List<String> choice = new ArrayList<>();

    public abstract int getLayoutId();

    @Override
    protected int getContentId() {
        return getLayoutId();
    }

    /**
     * Drawable resource shown on whichever sort arrow is active.
     */
    public abstract int arrow();

    @Override
    protected void initView() {
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        ViewGroup.LayoutParams layoutParams = rlSecondKillTitle.getLayoutParams();
        // The height is 44dp converted to pixels plus getLiuHaiHeight(), and it is set right after
        // the window is made fully transparent.
        layoutParams.height = DensityUtil.dp2px(this, 44) + getLiuHaiHeight();
        rlSecondKillTitle.setLayoutParams(layoutParams);
        // Both entries must exist before onPageSelected calls choice.get(position) with 0 or 1.
        choice.add("全部");
        choice.add("全部");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("专属粉丝");
        titles.add("普通粉丝");
        // Builds one fragment per title, so the tab index, the fragment index and the postion
        // argument all match as 0 and 1; each fragment also receives the shared bottom TextView.
        for (int i = 0; i < titles.size(); i++) {
            MemberFansManageFragment fansManageFragment = new MemberFansManageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("postion", i);
            fansManageFragment.setBottom(btFansOwn);
            fansManageFragment.setArguments(bundle);
            fragments.add(fansManageFragment);
        }

        adapter = new NoticationAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        tablayout.setupWithViewPager(pager);
        // A limit of 2 keeps both tab pages retained while the user switches between them.
        pager.setOffscreenPageLimit(2);
        // With type 0, select only styles the controls and marks the fan-count arrow selected;
        // dateSort keeps its initial value of 0.
        select(0);
    }

    @Override
    protected void setListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because every entry in fragments is a MemberFansManageFragment;
                // the bottom text and the filter label follow the newly shown tab.
                MemberFansManageFragment fansManageFragment = (MemberFansManageFragment) fragments.get(position);
                btFansOwn.setText(fansManageFragment.getBottomName());
                TextView textView = (TextView) llFansChoice.getChildAt(0);
                textView.setText(choice.get(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        etFansSearchuser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action because actionId is not checked; the search resets
                // both sorts and the filter to 2 and refreshes only the current tab.
                nickName = etFansSearchuser.getText().toString();
                MemberFansManageDataBean memberFansManageDataBean = new MemberFansManageDataBean();
                memberFansManageDataBean.setNumSort(2);
                memberFansManageDataBean.setDateSort(2);
                memberFansManageDataBean.setPlusFilter(2);
                memberFansManageDataBean.setNickName(nickName);
                refreshData(memberFansManageDataBean);
                // Returning false lets the editor's default action handling continue.
                return false;
            }

        });

        etFansSearchuser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search icon is visible only while the box is empty.
                if (TextUtils.isEmpty(etFansSearchuser.getText())) {
                    if (ivFansSerachLogo.getVisibility() == View.GONE) {
                        ivFansSerachLogo.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivFansSerachLogo.getVisibility() == View.VISIBLE) {
                        ivFansSerachLogo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void loadData() {
        // A new presenter is made on each call, and it reports back to Sucess or Fail on this
        // activity.
        MemberFansManagePresenter presenter = new MemberFansManagePresenter(this);
        Map<String, Object> map = new HashMap<>();
        // The visible tab index, 0 or 1, is sent as fansType.
        map.put("fansType", pager.getCurrentItem());
        map.put("token", UserUtils.token());
        // A value of 2 means no filter, so the key is left out. For example, at start plusFilter
        // and numSort are both 2, so the map holds only fansType, token and dateSort 0.
        if (plusFilter == 0 || plusFilter == 1) {
            map.put("plusFilter", plusFilter);
        }
        map.put("dateSort", dateSort);
        if (numSort == 0 || numSort == 1) {
            map.put("numSort", numSort);
        }
        presenter.getData(map);
    }

    /**
     * The returned string goes to Color.parseColor, so it must be a format that parseColor
     * accepts, such as #RRGGBB.
     */
    public abstract String getPlusOrFansColor();

    @OnClick({R.id.img_second_kill_back, R.id.ll_fans_addtime, R.id.ll_fans_count, R.id.ll_fans_choice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_second_kill_back:
                finish();
                break;
            case R.id.ll_fans_addtime:
                //按照加入时间排序
                TextView tt = (TextView) llFansChoice.getChildAt(0);
                tt.setText("全部");
                setChoiceTime(1);
                break;
            case R.id.ll_fans_count:
                TextView tv = (TextView) llFansChoice.getChildAt(0);
                tv.setText("全部");
                // 设置按粉丝数排序
                setChoiceFans();
                break;
            case R.id.ll_fans_choice: //选择pulse 、等级、 粉丝数
                // Both sort controls return to the unselected look, but both arrows are marked
                // selected. The next tap on either sort therefore yields direction 0, because
                // select and setChoiceFans treat a selected arrow as the 0 case.
                ImageView fans_choiceTime = (ImageView) llFansAddtime.getChildAt(1);
                ImageView fans_choiceFans = (ImageView) llFansCount.getChildAt(1);
                TextView fans_choiceAdd = (TextView) llFansAddtime.getChildAt(0);
                TextView fans_choiceCout = (TextView) llFansCount.getChildAt(0);
                fans_choiceFans.setImageResource(R.drawable.img_unselect);
                fans_choiceTime.setImageResource(R.drawable.img_unselect);
                fans_choiceFans.setSelected(true);
                fans_choiceCout.setTextColor(Color.parseColor("#333333"));
                fans_choiceAdd.setTextColor(Color.parseColor("#333333"));
                fans_choiceTime.setSelected(true);
                TextView textView = (TextView) llFansChoice.getChildAt(0);
                // The filter label becomes the only control in the highlight colour.
                textView.setTextColor(Color.parseColor(getPlusOrFansColor()));
                UserChoicePopwindow popwindow = new UserChoicePopwindow();
                popwindow.show(view, this);
                //点击监听
                popwindow.setListener(new UserChoicePopwindow.onClickListener() {
                    @Override
                    public void onClick(int postion) {
                        //0为全部  1为plus
                        plusFilter = postion;
                        if (pager.getCurrentItem() == 0) {
                            if (postion == 0) {
                                choice.set(0, "全部");
                            } else {
                                choice.set(0, "Plus");
                            }
                        } else {
                            if (postion == 0) {
                                choice.set(1, "全部");
                            } else {
                                choice.set(1, "Plus");
                            }
                        }
                        TextView textView = (TextView) llFansChoice.getChildAt(0);
                        textView.setText((postion == 0 ? "全部" : "Plus"));

                        // A filter refresh clears both sorts and the nickname, and sends only the
                        // chosen filter.
                        MemberFansManageDataBean memberFansManageDataBean = new MemberFansManageDataBean();
                        memberFansManageDataBean.setNumSort(2);
                        memberFansManageDataBean.setDateSort(2);
                        memberFansManageDataBean.setNickName("");
                        memberFansManageDataBean.setPlusFilter(plusFilter);
                        refreshData(memberFansManageDataBean);
                    }
                });
                break;
        }
    }

    /**
     * Toggles the fan-count sort: the arrow's selected state picks the direction and is then
     * flipped. For example, initView marks the arrow selected, so the first tap sets numSort to 0
     * and clears it, and the second tap sets 1. The time arrow is marked selected, so a later time
     * tap starts at dateSort 0.
     */
    private void setChoiceFans() {
        ImageView fans_choiceTime = (ImageView) llFansAddtime.getChildAt(1);
        ImageView fans_choiceFans = (ImageView) llFansCount.getChildAt(1);
        TextView fans_choiceAdd = (TextView) llFansAddtime.getChildAt(0);
        TextView fans_choiceCout = (TextView) llFansCount.getChildAt(0);
        fans_choiceTime.setSelected(true);
        fans_choiceAdd.setTextColor(Color.parseColor("#333333")); ////设置plus选中为项目主题色、未选中设置#333333
        fans_choiceCout.setTextColor(Color.parseColor(getPlusOrFansColor()));
        TextView textView = (TextView) llFansChoice.getChildAt(0);
        textView.setTextColor(Color.parseColor("#333333"));
        fans_choiceFans.setImageResource(arrow());
        fans_choiceTime.setImageResource(R.drawable.img_unselect);
        // 根据箭头选中状态切换排序方向
        if ((fans_choiceFans.isSelected())) {
            numSort = 0;
            fans_choiceFans.setSelected((false));
        } else {
            numSort = 1;
            fans_choiceFans.setSelected((true));
        }

        MemberFansManageDataBean memberFansManageDataBean = new MemberFansManageDataBean();
        memberFansManageDataBean.setNumSort(numSort);
        memberFansManageDataBean.setDateSort(2);
        memberFansManageDataBean.setNickName("");
        memberFansManageDataBean.setPlusFilter(2);
        refreshData(memberFansManageDataBean);
    }


    @Override
    public void Sucess(Object data) {
        // Returns early when isViewBound is false, so no view is touched.
        if (!isViewBound) {
            return;
        }
        // Any other result type is ignored.
        if (data instanceof MemberFansManageBean) {
            setFansBean(data);
        }
    }

    @Override
    public void Fail(Object message) {
        if (!isViewBound) {
            return;
        }
        // Appending an empty string turns any message into text, and a null message shows as
        // "null".
        ToastUtils.showToast(this, message + "");
    }

    /**
     * 我的粉丝数据
     *
     * @param data
     */
    private void setFansBean(Object data) {
        MemberFansManageBean bean = (MemberFansManageBean) data;
        MemberFansManageBean.EntityBean entity = bean.getEntity();
        tvFansCount.setText(String.valueOf(entity.getTotal()));
        tvFansInvateName.setText("我的邀请人: " + " " + entity.getSuperiorName());
        btFansOwn.setText("专属粉丝： " + entity.getSubTotal());
    }

    /**
     * 按日期进行排序 setChoiceTime(1);
     *
     * @param type 1为按时间排序
     */
    private void setChoiceTime(int type) {
        select(type);
        MemberFansManageDataBean memberFansManageDataBean = new MemberFansManageDataBean();
        memberFansManageDataBean.setNumSort(2);
        //数字排序不设置，全部TYPE
        memberFansManageDataBean.setDateSort(dateSort);
        memberFansManageDataBean.setNickName("");
        memberFansManageDataBean.setPlusFilter(2);
        refreshData(memberFansManageDataBean);
    }


    /**
     * Styles the controls with join time highlighted and marks the fan-count arrow selected. Only
     * type 1 changes dateSort: a selected time arrow gives 0 and is cleared, and an unselected one
     * gives 1 and is set. For example, a View starts unselected, so the first time tap after
     * launch gives dateSort 1 and the second gives 0.
     */
    private void select(int type) {
        ImageView fans_choiceTime = (ImageView) llFansAddtime.getChildAt(1);
        ImageView fans_choiceFans = (ImageView) llFansCount.getChildAt(1);
        fans_choiceFans.setSelected(true);
        TextView fans_choiceAdd = (TextView) llFansAddtime.getChildAt(0);
        TextView fans_choiceCout = (TextView) llFansCount.getChildAt(0);
        fans_choiceAdd.setTextColor(Color.parseColor(getPlusOrFansColor())); ////设置plus选中为项目主题色、未选中设置#333333
        fans_choiceCout.setTextColor(Color.parseColor("#333333"));
        TextView textView = (TextView) llFansChoice.getChildAt(0);
        textView.setTextColor(Color.parseColor("#333333"));
        fans_choiceFans.setImageResource(R.drawable.img_unselect);
        fans_choiceTime.setImageResource(arrow());
        // 箭头不选择 选中按时间
        if (type == 1) {
            dateSort = 0;
            if (fans_choiceTime.isSelected()) {
                fans_choiceTime.setSelected(false);
            } else {
                dateSort = 1;
                fans_choiceTime.setSelected(true);
            }
        }
    }

    /**
     * @param memberFansManageDataBean mDateSort 按加入时间排序，2为不排序，以下同理
     *                                 mNumSort 按粉丝数
     *                                 mNumSort=2和mDateSort=2为筛选或搜索时数据
     */

    public void refreshData(MemberFansManageDataBean memberFansManageDataBean) {
        int currentPager = pager.getCurrentItem();
        MemberFansManageFragment memberFansManageFragment = (MemberFansManageFragment) fragments.get(currentPager);
        memberFansManageFragment.refreshData(memberFansManageDataBean);
    }
}
