/*
 * Shows one text notice with a title, a date and an HTML body. initView reads the pushId extra,
 * and loadData sends it as contentId to MemberMessageDetailPresenter. A MessageDetailBean reply
 * fills the three views, and the status layout then shows the content. On failure it shows the
 * error state, from which its refresh callback reloads.
 */
package com.raltavo.youxuan.activity;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.MessageDetailBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.MemberMessageDetailPresenter;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.Map;

//文字版公告详情
public class NoticationDetailActivity extends BaseActivity implements StausLayout.CallBack, NetWorkListener {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;
    @BindView(R.id.tv_notication_title)
    TextView tvNoticationTitle;
    @BindView(R.id.tv_notication_date)
    TextView tvNoticationDate;
    @BindView(R.id.tv_message_descript)
    TextView tvMessageDescript;
    @BindView(R.id.ll_cotent)
    ScrollView llCotent;

    /**
     * Read from the "pushId" extra; it is 0 when the extra is missing, and 0 is then sent as
     * contentId.
     */
    private int pushId;

    @Override
    protected int getContentId() {
        return R.layout.activity_notication_detail;
    }

    @Override
    protected void initView() {
        setTitle("官方公告", title);
        setBack(ivBack);
        pushId = getIntent().getIntExtra("pushId", 0);
        loadStaus.setContentView(llCotent);
        loadStaus.setCallBack(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", pushId);
        MemberMessageDetailPresenter messageDetailPresenter = new MemberMessageDetailPresenter(this);
        messageDetailPresenter.getData(map);
    }

    /**
     * The body goes through Html.fromHtml so markup in content becomes styled text; the date and
     * title are set as plain text.
     */
    public void setMessage(MessageDetailBean bean) {

        MessageDetailBean.EntityBean entityBeen = bean.getEntity();
        tvNoticationDate.setText(entityBeen.getDate());
        tvMessageDescript.setText(Html.fromHtml(entityBeen.getContent()));
        tvNoticationTitle.setText(entityBeen.getTitle());

    }

    @Override
    public void refresh() {
        // A retry reloads with the same pushId read in initView.
        loadData();

    }

    @Override
    public void jump() {

    }

    @Override
    public void Sucess(Object bean) {
        // The non-short-circuit & evaluates both sides, but the cast runs only when bean is a
        // MessageDetailBean.
        if (isViewBound & bean instanceof MessageDetailBean) {
            MessageDetailBean MessageBean = (MessageDetailBean) bean;
            setMessage(MessageBean);

        }
        // The content state is shown while the view is bound, even when the bean is a different
        // type.
        if (isViewBound) {
            loadStaus.showNoEmpty();
        }

    }

    @Override
    public void Fail(Object message) {
        // Only the error state is shown; no toast or message text reaches the user here.
        if (isViewBound) {
            loadStaus.showError();
        }
    }
}
