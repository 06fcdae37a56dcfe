/*
 * Loads the share text and the goods pictures for one Taobao item, then copies the text and shares
 * the chosen pictures to WeChat. loadData fires two requests with the same item id, and Sucess
 * tells the replies apart by type, so they may arrive in either order. Tapping copy or a WeChat
 * row copies the edited text. A WeChat row then fetches each chosen picture with Glide, and share
 * either posts a single picture at once or saves all of them to files and hands the full set over
 * once the last one is saved.
 */
package com.raltavo.youxuan.taobao.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.TaoBaoGoodPresenter;
import com.raltavo.youxuan.presenter.TaoBaoShrarePresenter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoShareAdapter;
import com.raltavo.youxuan.taobao.bean.TaoBaoChoiceBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoShareBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoShareContentBean;
import com.raltavo.youxuan.taobao.view.TaoBaoWechatFriendPopWindow;
import com.raltavo.youxuan.utils.TaoBaoShareUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Share composer for the Taobao goods of the "goods_id" extra: the share reply's text and earning,
 * the goods pictures to pick from, copy, and share to WeChat friends or Moments (one picture through
 * ShareSDK; several are saved and handed to WeChat). Subclasses style it and wire the option rows.
 */
public class BaseTaoBaoShareActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_taoba_descript)
    RelativeLayout rlTaobaDescript;
    @BindView(R.id.ll_taobao_copy)
    LinearLayout llTaobaoCopy;
    @BindView(R.id.tv_share_earn)
    TextView tvShareEarn;
    @BindView(R.id.ll_taobao_choice)
    LinearLayout llTaobaoChoice;
    @BindView(R.id.tv_hua)
    EditText tv_hua;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Latest share reply, open to subclasses.
     */
    protected TaoBaoShareBean.EntityBean entity;
    private TaoBaoShareAdapter adapter;
    /**
     * Gallery pictures in reply order; the choices index into this list.
     */
    private final List<TaoBaoChoiceBean> pictures = new ArrayList<>();
    /**
     * Indices of the pictures picked in the adapter, as strings; the adapter's listener replaces
     * the whole list.
     */
    private List<String> choices = new ArrayList<>();
    /**
     * Files saved for the current multi-picture share; cleared on every share tap.
     */
    private final List<File> files = new ArrayList<>();
    private String platform;

    @Override
    protected int getContentId() {
        return R.layout.activity_taobao_share_text;
    }

    @Override
    protected void initView() {
        setTitle("创建分享", title);
        setBack(ivBack);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TaoBaoShareAdapter(this);
        recycleview.setAdapter(adapter);
        adapter.setListener(choices -> this.choices = choices);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        // A missing extra sends item id 0.
        map.put("itemId", getIntent().getLongExtra("goods_id", 0));
        new TaoBaoGoodPresenter(this).getData(map);
        // The second request gets its own copy of the parameters.
        new TaoBaoShrarePresenter(this).getData(new HashMap<>(map));
    }

    @OnClick({R.id.ll_taobao_copy, R.id.ll_wechat, R.id.ll_wechat_quan})
    public void onClick(View view) {
        // The text is copied on every tap, so sharing also leaves it on the clipboard.
        ToolUtils.copy(this, tv_hua.getText().toString());
        // Until the gallery reply arrives there is nothing to share.
        if (view.getId() == R.id.ll_taobao_copy || pictures.isEmpty()) {
            return;
        }
        platform = view.getId() == R.id.ll_wechat ? Wechat.NAME : WechatMoments.NAME;
        files.clear();
        for (String choice : choices) {
            // The loads run in parallel and finish in any order, so the files and their numbers
            // follow completion order, not pick order.
            Glide.with(this).asBitmap().load(pictures.get(Integer.parseInt(choice)).getUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                    share(bitmap);
                }
            });
        }
    }

    private void share(Bitmap bitmap) {
        // A single pick is shared straight through ShareSDK without a file.
        if (choices.size() == 1) {
            TaoBaoShareContentBean bean = new TaoBaoShareContentBean();
            bean.setPlatFormName(platform);
            bean.setBitmap(bitmap);
            TaoBaoShareUtils.share(this, bean);
            return;
        }
        // e.g. three picks give share_0.jpg, share_1.jpg and share_2.jpg in the external cache
        // directory, saved as JPEG at quality 90.
        File file = new File(getExternalCacheDir(), "share_" + files.size() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failed save is never added, so files never reaches the pick count and nothing is
            // shared for this tap.
            ToastUtils.showToast(this, "图片保存失败");
            return;
        }
        files.add(file);
        // Only the last saved picture triggers the hand-over.
        if (files.size() == choices.size()) {
            TaoBaoWechatFriendPopWindow popWindow = new TaoBaoWechatFriendPopWindow();
            // Friends get the popup with the files; Moments get file URIs.
            if (Wechat.NAME.equals(platform)) {
                popWindow.show(this, files, platform);
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                for (File f : files) {
                    uris.add(Uri.fromFile(f));
                }
                popWindow.shareWeChatMoment(this, uris);
            }
        }
    }

    @Override
    public void Sucess(Object o) {
        if (isViewBound && o instanceof TaoBaoShareBean && ((TaoBaoShareBean) o).getEntity() != null) {
            entity = ((TaoBaoShareBean) o).getEntity();
            tv_hua.setText(entity.getContent());
            tvShareEarn.setText("预估赚 ¥" + ToolUtils.twoWei(entity.getShareEarn()));
        } else if (isViewBound && o instanceof TaoBaoGoodDetailBean && ((TaoBaoGoodDetailBean) o).getEntity() != null) {
            for (String url : ((TaoBaoGoodDetailBean) o).getEntity().getGoods_gallery_urls()) {
                TaoBaoChoiceBean picture = new TaoBaoChoiceBean();
                picture.setUrl(url);
                // Only the first picture ever added starts selected and visible.
                picture.setSelect(pictures.isEmpty());
                picture.setVisibily(pictures.isEmpty());
                pictures.add(picture);
            }
            // The adapter gets the whole list, which also holds the pictures of any earlier reply.
            adapter.addData(pictures);
        }
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            ToastUtils.showToast(this, message + "");
        }
    }
}
