/*
 * Lists a user's fans or plus members together with daily, total-income and head-count figures,
 * choosing the mode from the "postion" extra. initView reads postion and sets the texts,
 * visibility and adapter. loadData then requests the fans list for 0–2 and the plus list for any
 * other value. Both presenters answer through Sucess(Object), which refills priceAdapter, toggles
 * the empty view and fills the summary. The ll_choice control resends the request with a sort
 * value that alternates with the selected state of ivChoice, and the invite button opens
 * MemberPostActivity with a position matching the mode.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberInvitePriceAdapter;
import com.raltavo.youxuan.member.adapter.MemberTouchOfFansAdapter;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.presenter.MemberFansAwardListPresenter;
import com.raltavo.youxuan.presenter.MemberPlusAwardListPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;

public class MemberTouchOfFansActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.tv_member_des)
    TextView tvMemberDes;
    @BindView(R.id.iv_member_commit)
    ImageView ivMemberCommit;
    @BindView(R.id.ll_member_fans)
    LinearLayout llMemberFans;
    @BindView(R.id.ll_member_empty)
    LinearLayout llMemberEmpty;
    @BindView(R.id.tv_member_touch_title)
    TextView tvMemberTouchTitle;
    @BindView(R.id.tv_member_tady_add)
    TextView tvMemberTadyAdd;
    @BindView(R.id.tv_member_total_price)
    TextView tvMemberTotalPrice;
    @BindView(R.id.tv_member_total_people)
    TextView tvMemberTotalPeople;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.img_second_kill_back)
    ImageView imgSecondKillBack;
    @BindView(R.id.rl_second_kill_title)
    RelativeLayout rlSecondKillTitle;
    @BindView(R.id.tv_member_choice)
    TextView tvMemberChoice;
    @BindView(R.id.tv_member_money)
    TextView tvMemberMoney;
    @BindView(R.id.ll_suspnson_fans_choice)
    LinearLayout llSuspnsonFansChoice;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Mode from the intent, or -1 when absent; 0–2 select fans, and every other value takes the
     * plus branches in loadData, Sucess and setChoiceType.
     */
    private int postion;
    private MemberTouchOfFansAdapter adapter;
    private MemberInvitePriceAdapter priceAdapter;
    /**
     * Its selected flag is the sort state that setChoiceType reads and flips.
     */
    ImageView ivChoice;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_touch_of_fans;
    }

    @Override
    protected void initView() {
        // The first child of the choice layout has to be an ImageView, or this cast fails.
        ivChoice = (ImageView) llSuspnsonFansChoice.getChildAt(0);
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // The header is 164dp in pixels plus getLiuHaiHeight(), and the title row is pushed down
        // by the same extra height so it clears the status bar made transparent above.
        layoutParams.height = DensityUtil.dp2px(MemberTouchOfFansActivity.this, 164) + getLiuHaiHeight();
        llContent.setLayoutParams(layoutParams);
        // Copying the current params keeps the title row's width and height while only topMargin
        // changes.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlSecondKillTitle.getLayoutParams());
        lp.topMargin = getLiuHaiHeight();
        rlSecondKillTitle.setLayoutParams(lp);
        Intent intent = getIntent();
        postion = intent.getIntExtra("postion", -1);
        switch (postion) {
            case 0:
            case 1:
            case 2:
                llMemberFans.setVisibility(View.VISIBLE);
                tvMemberTouchTitle.setText("我的粉丝");
                tvMemberTitle.setText("您竟然还没有邀请粉丝?");
                tvMemberDes.setText("快去呼唤好友,让您和粉丝的钱包鼓起来吧");
                ivMemberCommit.setImageResource(R.mipmap.img_member_fans);
                break;
            case 3:
            case 4:
            case 5:
                tvMemberTouchTitle.setText("Plus会员管理");
                tvMemberChoice.setText("Plus会员");
                tvMemberMoney.setText("累计收益");
                llSuspnsonFansChoice.setVisibility(View.VISIBLE);
                break;
            // Other values, including the -1 default, leave the layout texts untouched, yet
            // loadData still requests the plus list for them.
            default:

                break;

        }
        priceAdapter = new MemberInvitePriceAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(priceAdapter);
        // The first ll_choice tap overrides this unselected start by selecting the icon before
        // setChoiceType runs.
        ivChoice.setSelected(false);



    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // Worked case: postion 4 and -1 both call getPlusAwardList; only 0, 1 and 2 load fans.
        if(postion ==0 || postion ==1 || postion ==2){
            //粉丝
            getFansAwardList();
        }else {
            getPlusAwardList();

            //会员
        }
    }

    private void getPlusAwardList(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.token());
        // A new presenter per request, with this activity passed as listener alongside iRetrofit.
        MemberPlusAwardListPresenter plusAwardListPresenter = new MemberPlusAwardListPresenter(this, iRetrofit);
        plusAwardListPresenter.getPlusAwardList(params);

    }
    /**
     * Stays 0 until the first ll_choice tap, which also swaps in the selector drawable; later taps
     * only call setChoiceType.
     */
    private int choiceType = 0;
    @OnClick({R.id.img_second_kill_back, R.id.iv_member_commit,R.id.ll_choice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_second_kill_back:
                finish();
                break;
            case R.id.iv_member_commit:
                // The invite screen opens only when loginActivity() returns false. Positions 3–5
                // pass 3, and any other value, including -1, passes 1.
                if (!loginActivity()) {

                    //发起邀请
                    if (postion == 3 || postion ==4 || postion == 5) {
                        Intent intent = new Intent(MemberTouchOfFansActivity.this, MemberPostActivity.class);
                        intent.putExtra("postion", 3);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MemberTouchOfFansActivity.this, MemberPostActivity.class);
                        intent.putExtra("postion", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_choice:
                // Trace: the first tap selects ivChoice, then setChoiceType sees it selected,
                // sends sort "2" and unselects it. The second tap sends "1" and selects it, and
                // further taps keep alternating "2", "1".
                if(choiceType == 0){
                    ivChoice.setImageResource(R.drawable.selector_member_choice_select);
                    ivChoice.setSelected(true);
                    setChoiceType();
                    choiceType = 1;
                }else{
                    setChoiceType();
                }


                break;

        }

    }

    /**
     * Runs only while isViewBound holds and only for MemberFansListBean replies. The mode, not the
     * reply, decides which setter runs, and both setters perform the same steps.
     */
    public void Sucess(Object o){
        if(isViewBound) {
            if (o instanceof MemberFansListBean) {
                if(postion==0 || postion == 1 || postion == 2){
                    //粉丝
                    setMemberPlusAward(o);
                }else{

                    setPlusAward(o);
                }
            }
        }
    }

    /**
     * 会员
     */
    private void setPlusAward(Object o){
        // The adapter is cleared before adding, so a re-sorted reply replaces the list instead of
        // appending to it; a null entity leaves the current list and summary unchanged.
        MemberFansListBean bean  = (MemberFansListBean) o;
        if(bean.getEntity() != null) {
            priceAdapter.cleanData();
            priceAdapter.addData(bean.getEntity().getFuns());
            setIsEmpty();
            setFans(bean.getEntity());
        }
    }
    /**
     * 粉丝
     */
    private void setMemberPlusAward(Object o){
        // Same steps as setPlusAward for fans mode: clear, add getFuns(), update the empty view,
        // then the summary.
        MemberFansListBean bean  = (MemberFansListBean) o;
        if(bean.getEntity() != null) {
            priceAdapter.cleanData();
            priceAdapter.addData(bean.getEntity().getFuns());
            setIsEmpty();
            setFans(bean.getEntity());
        }
    }


    public void setFans(MemberFansListBean.EntityBean entity){
        // Appending "" hands setText text rather than a number, since an int alone would be read
        // as a string resource id.
        tvMemberTadyAdd.setText(entity.getCurrentDayNum()+"");
        // Income is divided by 100 after the float cast, so fractions survive: 12345 gives 123.45
        // before ToolUtils.twoWei formats it after the ¥ sign.
        tvMemberTotalPrice.setText("¥"+ ToolUtils.twoWei((float)entity.getTotalIncome()/100));
        tvMemberTotalPeople.setText(entity.getTotalNum()+"");
    }


    /**
     * Failures leave the list and summary as they were.
     */
    @Override
    public void Fail(Object o) {

    }

    private void getFansAwardList(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.token());
        MemberFansAwardListPresenter plusAwardListPresenter = new MemberFansAwardListPresenter(this, iRetrofit);
        plusAwardListPresenter.getFansAward(params);
    }


    /**
     * Shows the empty layout when the adapter holds zero items and the list otherwise; it runs
     * after each refill.
     */
    public void setIsEmpty(){
        if(priceAdapter.getData().size() == 0){
            recycleview.setVisibility(View.GONE);
            llMemberEmpty.setVisibility(View.VISIBLE);
        }else{
            recycleview.setVisibility(View.VISIBLE);
            llMemberEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Sends sort "2" when ivChoice is selected and "1" when it is not, then flips the selection,
     * so repeated calls alternate. The request goes to the fans or plus presenter by postion, as
     * in loadData, and the reply comes back through Sucess(Object).
     */
    public void setChoiceType(){
        if(ivChoice.isSelected()){
            HashMap<String,Object> params = new HashMap<>();
            params.put("token", UserUtils.token());
            params.put("sort","2");
            if(postion ==0 || postion ==1 || postion ==2){
                MemberFansAwardListPresenter plusAwardListPresenter = new MemberFansAwardListPresenter(this, iRetrofit);
                plusAwardListPresenter.getFansAward(params);
            }else{
                MemberPlusAwardListPresenter plusAwardListPresenter = new MemberPlusAwardListPresenter(this, iRetrofit);
                plusAwardListPresenter.getPlusAwardList(params);
            }


            ivChoice.setSelected(false);
        }else{
            ivChoice.setSelected(true);
            HashMap<String,Object> params = new HashMap<>();
            params.put("token", UserUtils.token());
            params.put("sort","1");
            if(postion ==0 || postion ==1 || postion ==2){

                MemberFansAwardListPresenter plusAwardListPresenter = new MemberFansAwardListPresenter(this, iRetrofit);
                plusAwardListPresenter.getFansAward(params);
            }else{
                MemberPlusAwardListPresenter plusAwardListPresenter = new MemberPlusAwardListPresenter(this, iRetrofit);
                plusAwardListPresenter.getPlusAwardList(params);
            }

        }
    }
}
