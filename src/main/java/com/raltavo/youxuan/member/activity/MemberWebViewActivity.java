/*
 * Shows a web page inside the activity, choosing the header text from an integer "type" extra and
 * loading the "url" extra. For type 2 the page is not loaded at once. A code request goes through
 * MemberGetCodePresenter, and Sucess appends the returned code to url, loads it and registers a
 * JavaScript bridge whose callback opens MemberPlusGoodDetailActivity. The progress bar follows
 * page loading, and request failures become toasts.
 */
package com.raltavo.youxuan.member.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.PddLinkBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberGetCodeBean;
import com.raltavo.youxuan.member.inteface.MemberAddCartInterface;
import com.raltavo.youxuan.presenter.MemberGetCodePresenter;
import com.raltavo.youxuan.presenter.getPddLinkPresenter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MemberWebViewActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Base address from the intent; for type 2 it becomes the full address only once the fetched
     * code is appended in Sucess.
     */
    private String url;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @Override
    protected int getContentId() {
        return R.layout.activity_member_web_view;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        Log.i("weeerere",url);
         // The value is -1 when the extra is absent; 1 to 4 each choose a header text, and any
         // other value leaves the title as the layout set it.
         int type = intent.getIntExtra("type",-1);
        if(type==1){
            title.setText("提现须知");
        }else if(type==2){
            title.setText(getResources().getString(R.string.app_name)+"Plus会员");
        }else if(type==3){
            title.setText("常见问题");
        }else if(type==4){
            title.setText("服务条款");
        }

        // 显示或者加载网页前的初始化和设置
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小 true
        // 让WebView支持JavaScript脚本
        webview.getSettings().setJavaScriptEnabled(true);
        //在Android 5.0中针对HTTP和HTTPS混合请求时进行处理，我们需要重新设置
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so older devices skip it; compatibility
            // mode lets a secure page load some insecure content.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached copies.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启 DOM storage API 功能 本地储存功能
        webview.getSettings().setDomStorageEnabled(true);

        // Every type except 2 loads the intent url now; type 2 waits until Sucess receives a
        // MemberGetCodeBean.
        if(type!=2){
            webview.loadUrl(url);
        }else {
            MemberGetCodePresenter codePresenter = new MemberGetCodePresenter(this,iRetrofit);
            HashMap<String,Object> map = new HashMap<>();
            map.put("token", UserUtils.token());
            codePresenter.getCode(map);
        }




        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Updates happen only while isViewBound is set; at 100 the bar is hidden, and
                // below that it shows the value, so 40 gives a visible bar at 40.
                if (isViewBound) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String titlename) {
                super.onReceivedTitle(view, titlename);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();

    }

    @Override
    public void Sucess(Object o) {
        // Responses are told apart by runtime class because this listener serves both the code
        // request and the link request from getPddUrl.
        if (isViewBound) {
            if (o instanceof MemberGetCodeBean) {
                final MemberGetCodeBean bean = (MemberGetCodeBean) o;
                final String codeX = bean.getEntity().getCodeX();
                // The code is joined onto url with no separator, so url must already end where the
                // code belongs.
                String s = url + codeX;
                webview.loadUrl(s);
                MemberAddCartInterface memberAddCartInterface = new MemberAddCartInterface();
                // The page calls result with a goods id and a price; only the id and the fetched
                // code go on to the detail screen.
                memberAddCartInterface.setListener(new MemberAddCartInterface.onResultListener() {
                    @Override
                    public void result(String id,double price) {
                        Intent intent = new Intent(MemberWebViewActivity.this,MemberPlusGoodDetailActivity.class);
                        intent.putExtra("code",codeX);
                        intent.putExtra("goods_id",id);
                        startActivity(intent);
                    }
                });
                // Pages loaded in this WebView reach the bridge as the global object named
                // CSYXApp.
                webview.addJavascriptInterface(memberAddCartInterface, "CSYXApp");
            }
            if(o instanceof PddLinkBean){
                PddLinkBean obj = (PddLinkBean) o;
                PddLinkBean.EntityBean entity = obj.getEntity();
                if(entity!=null){
                    if (entity.getGoods_promotion_url_generate_response()!=null){
                        if (entity.getGoods_promotion_url_generate_response().getGoods_promotion_url_list()!= null){
                            entity.getGoods_promotion_url_generate_response().getGoods_promotion_url_list().size();
                        }
                    }
                }
            }

        }
    }

    @Override
    public void Fail(Object message) {
        // message + "" turns any object into text, so a null message shows as "null".
        if (isViewBound)
            ToastUtils.showToast(this, message + "");
    }

    public void getPddUrl(String goodId){
        getPddLinkPresenter pddLinkPresenter = new getPddLinkPresenter(this);
        Map<String,Object> map = new HashMap<>();
        map.put("goods_id_list",goodId);
        pddLinkPresenter.getData(map);
    }
}
