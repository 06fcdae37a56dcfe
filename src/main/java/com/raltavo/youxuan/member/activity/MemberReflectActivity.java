/*
 * Withdrawal screen that shows the balance passed in by the caller, checks whether a WeChat
 * account is bound, and routes the submit tap by amount and bind status. initView registers on
 * EventBus, sizes the title bar, reads the money extra and starts the bind check. The presenter
 * answers through Sucess(Object), which stores the response code and nickname that onClick later
 * reads. A tap with 30 or more opens either the bind popup (code "0099") or the getCashPopowindow
 * (code "0000"). The cash popup reports completion through Sucess(), which opens the success
 * screen and finishes, while a "bindsucess" event reruns the bind check so the nickname and popup
 * stay current.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.IsBindWeChatBean;
import com.raltavo.youxuan.net.NetWorkIsAvaible;
import com.raltavo.youxuan.presenter.BindWechatIsPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.utils.WeChatUtils;
import com.raltavo.youxuan.view.BasePopWindow;
import com.raltavo.youxuan.view.BindWeChatPopWindow;
import com.raltavo.youxuan.view.LessThanFivePopWindow;
import com.raltavo.youxuan.view.getCashPopowindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener twice: as BasePopWindow.SucessListener for the cash popup's Sucess(), and as
 * NetWorkListener for the bind-check presenter's Sucess(Object) and Fail(Object).
 */
public class MemberReflectActivity extends BaseActivity implements BasePopWindow.SucessListener,NetWorkListener {


    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_member_reflect_money_count)
    TextView tvMemberReflectMoneyCount;
    @BindView(R.id.tv_member_money_all)
    TextView tvMemberMoneyAll;
    @BindView(R.id.ll_member_question)
    LinearLayout llMemberQuestion;
    @BindView(R.id.tv_member_no_bindwechat)
    TextView tvMemberNoBindwechat;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Balance string from the "money" extra; it is parsed with Double.parseDouble in setUserType
     * and on submit, and reset to "0" once the cash popup reports success.
     */
    private String money = "";
    /**
     * Bind popup, created lazily on the first commit() and reused afterwards, so its listener is
     * attached only once.
     */
    private BindWeChatPopWindow popWindow;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_reflect;

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without this registration Event never receives
        // the "bindsucess" message.
        EventBus.getDefault().register(this);
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        ViewGroup.LayoutParams layoutParams = llTitleBar.getLayoutParams();
        // Title bar height is 44dp converted to pixels plus getLiuHaiHeight(), so the bar reaches
        // under the transparent status bar set just above.
        layoutParams.height = DensityUtil.dp2px(MemberReflectActivity.this,44)+getLiuHaiHeight();
        llTitleBar.setLayoutParams(layoutParams);
        title.setText("提现");
        money = getIntent().getStringExtra("money");
        tvMemberMoneyAll.setText(money);
        setUserType();
        isBindWeChat();

        // Created here because setListener attaches this activity to it, so setListener has to run
        // after initView.
        popowindow = new getCashPopowindow();
    }

    /**
     * Chooses the title bar and submit button drawables by UserUtils.isPlus(). For a plus user
     * with a non-empty money string, the button background set first is immediately replaced by
     * the can-getcash variant; a regular user gets the fans drawable only when money is non-empty.
     */
    private void setUserType(){
        if(UserUtils.isPlus()){
            btMemberReflectCommit.setBackgroundResource(R.drawable.shape_member_relect_commit_conner);
            ivTitleBar.setImageResource(R.mipmap.img_kill_back);
            llTitleBar.setBackgroundResource(R.mipmap.img_member_small);
            if(!TextUtils.isEmpty(money)){
                double money1 = Double.parseDouble(money);
                    btMemberReflectCommit.setBackgroundResource(R.drawable.shape_member_relect_can_getcash_commit_conner);

            }
        }else{
            if(!TextUtils.isEmpty(money)){
                double money1 = Double.parseDouble(money);
                    btMemberReflectCommit.setBackgroundResource(R.drawable.shape_member_relect_fans_commit_conner);
            }

            ivTitleBar.setImageResource(R.mipmap.img_kill_back);
            llTitleBar.setBackgroundResource(R.mipmap.img_regular_small);
        }
        title.setTextColor(getResources().getColor(R.color.app_write));
    }

    @Override
    protected void setListener() {
        popowindow.setListener(this);

    }
    //提现
    @BindView(R.id.bt_member_reflect_commit)
    Button btMemberReflectCommit;
    @BindView(R.id.ll_member_wechat_nick)
    LinearLayout llMemberWechatNick;
    @BindView(R.id.tv_member_nick)
    TextView tvMemberNick;
    /**
     * Message and code from the last bind check. The code stays "" until Sucess(Object) runs, so a
     * submit tap with 30 or more before that reply shows the "获取信息失败" toast when the network is
     * up.
     */
    private String message = "";
    private String code = "";
    /**
     * True until a "bindsucess" event arrives; it is passed with nickName to the bind popup
     * through setIsFirst.
     */
    private boolean isFirst = true;
    private getCashPopowindow popowindow;
    private String nickName = "";

    @Override
    protected void loadData() {

    }
    @OnClick({R.id.bt_member_reflect_commit,R.id.ll_member_question,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_member_reflect_commit:
                // Worked case: money "25.5" fails the 30 check and shows LessThanFivePopWindow.
                // With "30", code "0000" and a working network, the cash popup opens with the user
                // type, amount and nickname.
                double reflect = Double.parseDouble(money);
                if(reflect >= 30){
                    // Code "0099" skips the network check and goes straight to the WeChat bind
                    // popup.
                    if(TextUtils.equals(code,"0099")){
                        commit();
                    }else {
                        if (NetWorkIsAvaible.getIsAvailable(this)) {
                            if (TextUtils.equals(code,"0000")) {
                                popowindow.getCash(this, llContent, UserUtils.userType(), money,nickName);
                            } else {
                                ToastUtils.showToast(MemberReflectActivity.this, "获取信息失败");

                            }

                        } else {
                            ToastUtils.showToast(MemberReflectActivity.this, "网络连接不可用");

                        }
                    }


                }else {
                    LessThanFivePopWindow popWindow = new LessThanFivePopWindow();
                    popWindow.Show(MemberReflectActivity.this,llContent);
                }

                break;
            case R.id.ll_member_question:
                Intent intent = new Intent(MemberReflectActivity.this,MemberWebViewActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("url","http://app.example//plus/question.html");
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;


        }
    }
    /**
     * The bind popup's confirm callback calls WeChatUtils.WeChatLogin(7) when ToolUtils reports
     * WeChat available, and shows a toast otherwise. The popup is shown over llContent before
     * isFirst and nickName are pushed, so they are set again on every show.
     */
    private void commit(){
        if(popWindow == null){
            popWindow = new BindWeChatPopWindow();
            popWindow.setListener(new BasePopWindow.SucessListener() {
                @Override
                public void Sucess() {
                    if(ToolUtils.isWeixinAvilible(MemberReflectActivity.this)){
                        WeChatUtils.WeChatLogin(7);
                    }else {
                        ToastUtils.showToast(MemberReflectActivity.this,"请先安装微信客户端");
                    }
                }
            });
        }
        popWindow.BindWeChat(this,llContent);
        popWindow.setIsFirst(isFirst,nickName);
    }

    /**
     * Called by getCashPopowindow's listener. The extra is put before money is reset, so the
     * success screen receives the original amount. The caller then gets RESULT_OK with an empty
     * intent before this screen finishes.
     */
    @Override
    public void Sucess() {
        //跳转提现成功
        Intent intent = new Intent(MemberReflectActivity.this,MemberRelectSucessActivity.class);
        intent.putExtra("money",money);
        money = "0";
        tvMemberMoneyAll.setText(money);
        setUserType();
        startActivity(intent);
        Intent intentSucess = new Intent();
        setResult(RESULT_OK,intentSucess);
        finish();

    }

    /**
     * On a "bindsucess" message, isFirst is cleared before the bind check reruns, so its reply
     * also refreshes an already-created bind popup with the new nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        if(messageEvent.getMessage().equals("bindsucess")){
            isFirst = false;
            isBindWeChat();

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Builds a new presenter on each call with this activity as listener and sends an empty
     * parameter map.
     */
    public void isBindWeChat(){

            BindWechatIsPresenter presenter = new BindWechatIsPresenter(this);

        Map<String,Object> map = new HashMap<>();
        presenter.getData(map);



    }

    /**
     * Runs only while isViewBound holds. It stores message and code from any IsBindWeChatBean, but
     * shows the nickname row and hides the not-bound label only for code "0000" with a non-null
     * entity.
     */
    @Override
    public void Sucess(Object o) {
        //是否绑定微信
        if(isViewBound) {
            if (o instanceof IsBindWeChatBean) {
                IsBindWeChatBean bindWeChatBean = (IsBindWeChatBean) o;
                String code = bindWeChatBean.getCode();
                message = bindWeChatBean.getMessage();
                this.code = bindWeChatBean.getCode();
                if (TextUtils.equals(code, "0000")) {
                    IsBindWeChatBean.EntityBean entity = bindWeChatBean.getEntity();
                    if (entity != null) {
                        nickName = entity.getName();
                        tvMemberNick.setText(nickName);
                        llMemberWechatNick.setVisibility(View.VISIBLE);
                        tvMemberNoBindwechat.setVisibility(View.GONE);
                        // The popup is updated only after a bind event has cleared isFirst, and
                        // only if commit() has already created it.
                        if(!isFirst) {
                            if(popWindow!=null)
                                popWindow.setIsFirst(false,nickName);
                        }
                    }


                }
            }
        }
    }

    /**
     * Failures are ignored, so code keeps its previous value.
     */
    @Override
    public void Fail(Object message) {

    }
}
