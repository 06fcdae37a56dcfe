/*
 * Builds the personal-center screen: each resume checks the stored login token, shows or hides the
 * logged-in sections, and, when a token exists, sends a profile request. Results from the profile,
 * banner and recommended-goods presenters all arrive in Sucess, which branches on the message's
 * runtime type to fill the avatars, nicknames, amounts, invite code, banner image and a two-column
 * goods grid. Taps, bound by ButterKnife or wired by hand in setViewListeners, open the matching
 * activity, many of them only when loginActivity returns false. The refresh flag set by
 * refreshData makes the next profile result post one "userType" EventBus event.
 */
package com.raltavo.youxuan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.NoticationMessageActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.adapter.LikeAdapter;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.BannerBean;
import com.raltavo.youxuan.bean.LikeBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberBountyListActivity;
import com.raltavo.youxuan.member.activity.MemberCashInTransitActivity;
import com.raltavo.youxuan.member.activity.MemberFansManageActivity;
import com.raltavo.youxuan.member.activity.MemberGetCashActivity;
import com.raltavo.youxuan.member.activity.MemberNormalInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusInvatePlusActivity;
import com.raltavo.youxuan.member.activity.MemberPlusManageActivity;
import com.raltavo.youxuan.member.activity.MemberPostActivity;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.member.activity.MemberllAccumulateDearningActivity;
import com.raltavo.youxuan.my.AboutActivity;
import com.raltavo.youxuan.my.CollectActivity;
import com.raltavo.youxuan.my.PersonalActivity;
import com.raltavo.youxuan.presenter.BannerPresenter;
import com.raltavo.youxuan.presenter.CartLikePresenter;
import com.raltavo.youxuan.presenter.PersionCenterPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 **/

public class MyFragment extends BaseFragment implements NetWorkListener {


    @BindView(R.id.img_me_icon)
    ImageView imgMeIcon;
    /**
     * Not bound by annotation; initView looks it up, so it stays null until initViews has run, and
     * isLogin and setUserInfo rely on that order.
     */
    private ImageView img_me_plus_icon;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.ll_my_invate)
    LinearLayout llMyInvate;
    @BindView(R.id.iv_normal_user)
    ImageView ivNormalUser;
    @BindView(R.id.iv_persion_logo_bottom)
    ImageView ivPersionLogoBottom;
    Unbinder unbinder;
    @BindView(R.id.tv_me_plus_name)
    TextView tvMePlusName;
    @BindView(R.id.ll_my_plus_addwechat)
    LinearLayout llAddWeChat;

    @BindView(R.id.tv_my_plus_total_price)
    TextView tvMyPlusTotalPrice;
    @BindView(R.id.tv_my_in_trans)
    TextView tvMyInTrans;
    @BindView(R.id.tv_my_getcash)
    TextView tvMyGetcash;
    @BindView(R.id.ll_my_cash_get)
    LinearLayout llMyCashGet;
    @BindView(R.id.ll_plus_member)
    LinearLayout llPlusMember;
    @BindView(R.id.ll_my_manage)
    LinearLayout llMyManage;
    @BindView(R.id.ll_my_fans)
    LinearLayout llMyFans;
    @BindView(R.id.ll_regular_member)
    LinearLayout llRegularMember;
    @BindView(R.id.ll_plus)
    LinearLayout llPlus;
    @BindView(R.id.rl_my_login)
    RelativeLayout rlMyLogin;

    @BindView(R.id.tv_my_invitation)
    TextView tvMyInvitation;
    @BindView(R.id.tv_fans_invate)
    TextView tvFansInvate;
    @BindView(R.id.tv_fans_copy)
    TextView tvFansCopy;
    @BindView(R.id.ll_fans_copy)
    LinearLayout llFansCopy;
    @BindView(R.id.ll_my_fans_addwechat)
    LinearLayout llFansAddWeChat;
    /**
     * Set by refreshData. When true, the next profile result posts a "userType" event and clears
     * it, so one refreshData call yields at most one event.
     */
    private boolean refresh;
    @BindView(R.id.tv_my_invitate_code)
    TextView tvMyInvitateCode;
    @BindView(R.id.ll_my_copy)
    TextView llMyCopy;
    /**
     * Its first two children must be LinearLayouts with at least two children each, because
     * setViewListeners casts them and indexes into them without checks.
     */
    @BindView(R.id.ll_myfans_invate)
    LinearLayout getLlMyFansInvate;
    /**
     * Created once in initView; setLike replaces its contents and refreshCart re-applies the user
     * type to them.
     */
    private LikeAdapter adapter;

    /**
     * Nested scrolling is turned off on the grid and it gets a GridLayoutManager with two columns;
     * the adapter is attached empty and filled later by setLike.
     */
    private void initView(View view) {
        img_me_plus_icon = (ImageView) view.findViewById(R.id.img_me_plus_icon);
        adapter = new LikeAdapter(getActivity());
        recycleview.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 17 is the value passed to loginActivity(17) by the PLUS name and login entries below.
        // When that returns RESULT_OK and the views are still bound, both name labels take the
        // stored nickname right away, before any new profile result arrives.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            if (isBoundView) {
                tvMePlusName.setText(UserUtils.nick());
                tvMeName.setText(UserUtils.nick());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initViews(View view) {
      initView(view);
    }


    @Override
    protected void setViewListeners() {
        // Two rows of two children each. The loop index becomes each view's tag: i 0 and 1 go to
        // the first row at index i, and i 2 and 3 go to the second row at index i - 2. The click
        // handlers read the tag back to choose a target, so the view at row two, position one gets
        // tag 3 and opens fans management.
        LinearLayout lin1 = (LinearLayout) getLlMyFansInvate.getChildAt(0);
        LinearLayout lin2 = (LinearLayout) getLlMyFansInvate.getChildAt(1);
        for(int i = 0 ; i < 4 ; i++){
            if(i < 2){
                lin1.getChildAt(i).setTag(i);
                lin1.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = (int) view.getTag();
                        // Tag 0 opens the web view with type 2 only after the login check passes;
                        // tag 1 opens the invite screen with no login check.
                        if(tag == 0){
                            if (!loginActivity()) {
                                Intent intentweb = new Intent(getActivity(), MemberWebViewActivity.class);
                                intentweb.putExtra("type", 2);
                                intentweb.putExtra("url", "http://shop.example//plus/pullPlus.html?plusCode=");
                                startActivity(intentweb);
                            }
                        }else{
                            if (tag == 1) {
                                Intent intent = new Intent(getActivity(), MemberNormalInvateFansActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }else{
                lin2.getChildAt(i - 2).setTag(i);
                lin2.getChildAt(i - 2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         int tag = (int) view.getTag();
                        // Tag 2 opens posting with no login check, while tag 3 requires the login
                        // check first.
                        if (tag == 2) {
                            Intent postIntent = new Intent(getActivity(), MemberPostActivity.class);
                            startActivity(postIntent);
                        }else{
                            if(tag == 3){
                                if (!loginActivity()) {
                                    Intent intent = new Intent(getActivity(), MemberFansManageActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }

                    }
                });
            }
        }



    }


    /**
     * Only the banner and goods requests are sent here. The profile request is sent from onResume
     * through isLogin, so the profile is fetched again on every resume.
     */
    @Override
    protected void setViewData() {
        getBangBanner();
        getLike();
    }

    @Override
    protected int getContentId() {
        return R.layout.my_fragment;
    }


    /**
     * Dispatches on the tapped view's id. Entries wrapped in !loginActivity() open their screen
     * only when that call returns false. Screens shared by the PLUS and regular sections receive a
     * "type" extra of "plus" or "regular" naming the section that launched them.
     */
    @OnClick({R.id.ll_regular_cashintransit, R.id.iv_notication_message, R.id.iv_my_plus, R.id.rl_user_plus_login, R.id.ll_my_cash_get, R.id.ll_my_plus_login, R.id.ll_my_member_manage, R.id.ll_regular_accumulateearnings, R.id.ll_my_post, R.id.ll_my_community, R.id.ll_my_connect, R.id.ll_my_copy, R.id.ll_my_order, R.id.ll_my_cash_in_transit, R.id.rl_my_login, R.id.rl_user_login, R.id.ll_regular_cancarrycash, R.id.iv_persion_logo_bottom, R.id.ll_my_collection, R.id.ll_my_accumulatedearnings, R.id.tv_fans_copy, R.id.iv_my_fans, R.id.iv_notication_plus_message, R.id.tv_me_plus_name})
    public void onClick(View view) {
        switch (view.getId()) {
            //普通用户邀请粉丝
            case R.id.iv_my_fans:
                Intent intentFans = new Intent(getActivity(), MemberPlusInvateFansActivity.class);
                startActivity(intentFans);
                break;

            //普通用户，通知消息
            case R.id.iv_notication_message:
                if (!loginActivity()) {
                    Intent intentMessage = new Intent(getActivity(), NoticationMessageActivity.class);
                    startActivity(intentMessage);
                }
                break;

            //plus用户，通知消息
            case R.id.iv_notication_plus_message:
                if (!loginActivity()) {
                    Intent intentMessage = new Intent(getActivity(), NoticationMessageActivity.class);
                    startActivity(intentMessage);
                }
                break;


            //plus用户，普通用户,累计收益
            case R.id.ll_my_accumulatedearnings:
                Intent intentAccumulate = new Intent(getActivity(), MemberllAccumulateDearningActivity.class);
                intentAccumulate.putExtra("type", "plus");
                startActivity(intentAccumulate);
                break;

            //Plus用户,收益提现
            case R.id.ll_my_cash_get:
                Intent intentMemberGetCash = new Intent(getActivity(), MemberGetCashActivity.class);
                intentMemberGetCash.putExtra("type", "plus");
                startActivity(intentMemberGetCash);
                break;

            //plus用户，邀请plus
            case R.id.iv_my_plus:
                Intent intentPlus = new Intent(getActivity(), MemberPlusInvatePlusActivity.class);
                startActivity(intentPlus);
                break;


            case R.id.ll_my_community:
                //我的社群
                Intent intentWeb = new Intent(getActivity(), WebNormalActivity.class);
                intentWeb.putExtra("type", 3);
                // The token and the current time in milliseconds are appended as query parameters,
                // so each tap builds a distinct URL.
                intentWeb.putExtra("url_detail", "https://shop.example/plus/my_group.html?token=" + UserUtils.token() + "&time=" + System.currentTimeMillis());
                startActivity(intentWeb);

                break;
            case R.id.ll_my_connect:
                /*我的联系*/
                Intent intent = new Intent();
                intent.setClass(getContext(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_copy:
                // Copies whatever the invite-code label currently shows. setFansData fills it from
                // the profile; before that it holds the layout's initial text.
                ToolUtils.copy(getActivity(), tvMyInvitateCode.getText().toString());
                break;
            //plus用户    普通用户，订单
            case R.id.ll_my_order:
                Intent intentOrder = new Intent(getActivity(), WebNormalActivity.class);
                intentOrder.putExtra("url_detail", "https://mobile.yangkeduo.com/duo_cms_mall.html?pid=YOUR_PID&cpsSign=YOUR_CPS_SIGN&duoduo_type=2&launch_wx=1");
                startActivity(intentOrder);
                break;

            //plus，普通用户，提现中
            case R.id.ll_my_cash_in_transit:
                Intent intentMemberCashInTransite = new Intent(getActivity(), MemberCashInTransitActivity.class);
                intentMemberCashInTransite.putExtra("type", "plus");
                startActivity(intentMemberCashInTransite);
                break;

            //plus用户，去登录
            case R.id.rl_my_login:
                if (!loginActivity()) {
                    Intent intent1 = new Intent(getActivity(), PersonalActivity.class);
                    startActivity(intent1);
                }
                break;

            //普通用户去登录
            case R.id.rl_user_login:
                if (!loginActivity()) {
                    Intent intent1 = new Intent(getActivity(), PersonalActivity.class);
                    startActivity(intent1);
                }
                break;

            //plus登录
            case R.id.ll_my_plus_login:
                // Uses 17, the request code onActivityResult checks, so a successful login from
                // here updates both name labels on return.
                if (!loginActivity(17)) {
                    Intent intentpersion = new Intent(getActivity(), PersonalActivity.class);
                    startActivity(intentpersion);
                }
                break;

            //登录plus用户
            case R.id.rl_user_plus_login:
                if (!loginActivity()) {
                    Intent intentPersion = new Intent(getActivity(), PersonalActivity.class);
                    startActivity(intentPersion);
                }
                break;

            //plus点击名字，去登录
            case R.id.tv_me_plus_name:
                if (!loginActivity(17)) {
                    Intent intentpersion = new Intent(getActivity(), PersonalActivity.class);
                    startActivity(intentpersion);
                }
                break;
            //普通用户：可提现
            case R.id.ll_regular_cancarrycash:
                Intent intentMemberGetCashCan = new Intent(getActivity(), MemberGetCashActivity.class);
                intentMemberGetCashCan.putExtra("type", "regular");
                startActivity(intentMemberGetCashCan);
                break;
            //普通用户：累计收益
            case R.id.ll_regular_accumulateearnings:
                Intent intetAccumulate = new Intent(getActivity(), MemberllAccumulateDearningActivity.class);
                intetAccumulate.putExtra("type", "regular");
                startActivity(intetAccumulate);
                break;
            //普通用户，提现中
            case R.id.ll_regular_cashintransit:
                Intent intentMemberCashInTransiteRegular = new Intent(getActivity(), MemberCashInTransitActivity.class);
                intentMemberCashInTransiteRegular.putExtra("type", "regular");
                startActivity(intentMemberCashInTransiteRegular);
                break;
            //plus，普通用户，粉丝发帖
            case R.id.ll_my_post:
                Intent postIntent = new Intent(getActivity(), MemberPostActivity.class);
                startActivity(postIntent);
                break;
            //plus，普通用户，粉丝管理
            case R.id.ll_my_member_manage:
                if (!loginActivity()) {
                    Intent ntent = new Intent(getActivity(), MemberPlusManageActivity.class);
                    startActivity(ntent);
                }
                break;
            //plus用户和普通用户，赏金栏目
            case R.id.iv_persion_logo_bottom:
                if (!loginActivity()) {
                    Intent webIntent = new Intent(getActivity(), MemberBountyListActivity.class);
                    startActivity(webIntent);
                }
                break;

            //plus用户和普通用户，我的收藏
            case R.id.ll_my_collection:
                if (!loginActivity()) {
                    Intent intentCollection = new Intent(getActivity(), CollectActivity.class);
                    startActivity(intentCollection);
                }
                break;
        }


    }


    @Override
    public void onResume() {
        // isLogin runs before super.onResume, so visibility and names are re-evaluated each time
        // the fragment comes back to the front, for example after logging in or out on another
        // screen.
        isLogin();
        super.onResume();
    }

    /**
     * 判断当前用户是否登录
     */
    private void isLogin() {
        // Runs on both branches. When logged out, the code below then hides ivNormalUser,
        // overriding the visible state setIsPlus(false) gives it.
        setUserType();
        // A null or empty token both count as logged out, since TextUtils.isEmpty treats them the
        // same.
        if (!TextUtils.isEmpty(UserUtils.token())) {
            getAddress();
            llMyManage.setVisibility(View.VISIBLE);
            llPlusMember.setVisibility(View.VISIBLE);
            llRegularMember.setVisibility(View.VISIBLE);

        } else {
            //未登录
            llFansCopy.setVisibility(View.GONE);
            // When logged out, the manage, PLUS and regular sections are hidden, both names read
            // "登录", and both avatars revert to the default image.
            llMyManage.setVisibility(View.GONE);
            llPlusMember.setVisibility(View.GONE);
            llRegularMember.setVisibility(View.GONE);
            tvMePlusName.setText("登录");
            tvMeName.setText("登录");

            ivNormalUser.setVisibility(View.GONE);

            img_me_plus_icon.setImageResource(R.mipmap.img_default_avator);
            imgMeIcon.setImageResource(R.mipmap.img_default_avator);

        }
    }

    //设置用户的身份
    private void setUserType() {
        setIsPlus(UserUtils.isPlus());
    }

    /**
     * Passes this fragment as the listener, so the presenter's reply reaches Sucess or Fail. The
     * stored token goes with the request.
     */
    public void getAddress() {
        PersionCenterPresenter persionCenterPresenter = new PersionCenterPresenter(this, iRetrofit);
        persionCenterPresenter.getAddress(UserUtils.token());
    }


    /**
     * 获取banner条幅
     */

    public void getBangBanner() {

        // Sends an empty parameter map; a BannerBean reply is handled in Sucess.
        BannerPresenter presenter = new BannerPresenter(this);
        presenter.getData(new HashMap<String, Object>());

    }


    /*退出登录*/
    public void exit() {
        // After the stored session is deleted, isLogin re-reads the token and re-applies the user
        // type. The three sections are then hidden again whichever branch isLogin took.
        UserUtils.deleteDaoSession();
        isLogin();
        llMyManage.setVisibility(View.GONE);
        llRegularMember.setVisibility(View.GONE);
        llPlusMember.setVisibility(View.GONE);
    }


    /**
     * Failures from every presenter are ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void Fail(Object message) {
    }


    /**
     * All three presenters report here. The isBoundView check skips every update once the views
     * are unbound. Each instanceof test is separate, and only the matching branch runs for a given
     * message.
     */
    @Override
    public void Sucess(Object message) {
        if (isBoundView) {
            if (message instanceof PersionInfoBean.EntityBean) {
                PersionInfoBean.EntityBean bean = (PersionInfoBean.EntityBean) message;
                PersionInfoBean.EntityBean.UserExpandBean userExpand = bean.getUserExpand();
                // A level of 0 stores the user type "fans" and any other level stores "plus". The
                // stored record is then written back so UserUtils.isPlus() and userType() reflect
                // the new level.
                //等级为0是粉丝，其余为plus
                if (UserUtils.getLoginDao() != null && bean.getPddUserVO() != null) {
                    int level = bean.getPddUserVO().getLevel();
                    if (level == 0) {
                        UserUtils.getLoginDao().userType = "fans";
                    } else {
                        UserUtils.getLoginDao().userType = "plus";
                    }
                    // The login record is saved before setUserType runs, because setUserType reads
                    // UserUtils.isPlus().
                    YouxuanApp.getDaoSession().insertOrReplace(UserUtils.getLoginDao());
                    // The flag is cleared right after posting, so a later profile result without a
                    // new refreshData call posts nothing.
                    if (refresh) {
                        MessageEvent event = new MessageEvent();
                        event.setMessage("userType");
                        EventBus.getDefault().post(event);
                        refresh = false;
                    }
                    setUserType();
                }

                // These run even when there is no login record or level, so names, amounts and the
                // invite code still update.
                setUserInfo(bean, userExpand);
                //设置PLUS用户的数据
                setPlusData(bean);
                //普通用户的数据
                setFansData(bean);
            }
            if (message instanceof BannerBean) {
                BannerBean banner = (BannerBean) message;

                List<BannerBean.EntityBean> entity = banner.getEntity();
                // A null or empty list leaves the previous banner image in place.
                if (entity != null && entity.size() != 0) {
                    // Only the first entry is shown. Its images URL is a path appended to a fixed
                    // host prefix.
                    String imagesUrl = "http://cdn.example/" + entity.get(0).getImagesUrl();
                    GlideUtils.getInstance(getActivity(), imagesUrl, ivPersionLogoBottom, null);
                }
            }
            if(message instanceof LikeBean){
               setLike(message);

            }
        }

    }

    private void setUserInfo(PersionInfoBean.EntityBean bean, PersionInfoBean.EntityBean.UserExpandBean userExpand) {

        new RequestOptions()
                .placeholder(R.mipmap.img_default_avator).error(R.mipmap.img_default_avator);

        GlideUtils.getCircleInstance(getActivity(), userExpand.getAvatar(), img_me_plus_icon, 0);
        GlideUtils.getCircleInstance(getActivity(), userExpand.getAvatar(), imgMeIcon, 0);

        tvMePlusName.setText(userExpand.getNickname() + "");
        tvMeName.setText(userExpand.getNickname() + "");
        // The add-WeChat rows in both sections show only while the account is null or empty, and
        // hide once one is set.
        llFansAddWeChat.setVisibility(TextUtils.isEmpty(userExpand.getWx_account()) ? View.VISIBLE : View.GONE);
        llAddWeChat.setVisibility(TextUtils.isEmpty(userExpand.getWx_account()) ? View.VISIBLE : View.GONE);

    }

    //Plus用户的数据
    private void setPlusData(PersionInfoBean.EntityBean bean) {
        PersionInfoBean.EntityBean.AmountMapBean amountMap = bean.getAmountMap();
        if (amountMap != null) {
            // Amounts arrive as whole numbers of hundredths. The cast to float comes before the
            // division so the fraction survives; 12345 becomes 123.45, which twoWei then formats.
            // Integer division would give 123.
            tvMyPlusTotalPrice.setText(ToolUtils.twoWei((float) amountMap.getTotalAmount() / 100) + "");
            tvMyInTrans.setText(ToolUtils.twoWei((float) amountMap.getNAmount() / 100) + "");
            tvMyGetcash.setText(ToolUtils.twoWei((float) amountMap.getAmount() / 100) + "");
            //普通用户的数据
            tvMyRegularGetcash.setText(ToolUtils.twoWei((float) amountMap.getAmount() / 100) + "元");
            tvMyRegularTotal.setText(ToolUtils.twoWei((float) amountMap.getTotalAmount() / 100) + "元");
            tvMyRegularIntrans.setText(ToolUtils.twoWei((float) amountMap.getNAmount() / 100) + "元");

        }
    }

    //普通用户的数据
    private void setFansData(PersionInfoBean.EntityBean bean) {
        PersionInfoBean.EntityBean.PddUserVOBean pddUserVO = bean.getPddUserVO();
        // When the profile has no pddUserVO, both invite areas are hidden. Otherwise its code
        // fills both invite labels and both areas are shown.
        if (pddUserVO != null) {
            llFansCopy.setVisibility(View.VISIBLE);
            tvFansInvate.setText(pddUserVO.getCode() + "");
            tvMyInvitateCode.setText(pddUserVO.getCode() + "");
            llMyInvate.setVisibility(View.VISIBLE);

        } else {
            llFansCopy.setVisibility(View.GONE);
            llMyInvate.setVisibility(View.GONE);

        }
    }

    @BindView(R.id.tv_my_regular_total)
    TextView tvMyRegularTotal;
    @BindView(R.id.tv_my_regular_intrans)
    TextView tvMyRegularIntrans;
    @BindView(R.id.tv_my_regular_getcash)
    TextView tvMyRegularGetcash;

    /**
     * PLUS users see llPlus, with the fans section and the normal-user icon hidden. Everyone else
     * gets the reverse.
     */
    public void setIsPlus(boolean plus) {
        if (plus) {
            ivNormalUser.setVisibility(View.GONE);
            llPlus.setVisibility(View.VISIBLE);
            llMyFans.setVisibility(View.GONE);
        } else {
            ivNormalUser.setVisibility(View.VISIBLE);
            llMyFans.setVisibility(View.VISIBLE);
            llPlus.setVisibility(View.GONE);
        }
    }

    /**
     * Calls onResume directly to re-run isLogin and the profile request. The flag is set first so
     * the reply can post the "userType" event.
     */
    public void refreshData(boolean b) {
        refresh = b;
        onResume();
    }

    /**
     * The token is sent even when it is empty, so the goods grid is requested for logged-out users
     * too.
     */
    public void getLike() {
        CartLikePresenter presenter = new CartLikePresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        presenter.getData(map);
    }


    /**
     * Clears the adapter before adding so repeated replies replace the list rather than append to
     * it. The user type is set before the items are added.
     */
    private void setLike(Object message) {
        LikeBean message1 = (LikeBean) message;
        List<LikeBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list = message1.getEntity().getGoods_search_response().getGoods_list();
        adapter.cleanData();
        adapter.setUserType(UserUtils.userType());
        adapter.addData(goods_list);
    }

    /**
     * Re-applies the current user type to the items already loaded and redraws the grid without a
     * new request.
     */
    public void refreshCart() {
        adapter.setUserType(UserUtils.userType());
        adapter.notifyDataSetChanged();
    }
}
