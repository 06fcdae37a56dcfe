/*
 * Shows one goods item to a member: initView reads the code, plustype and goods_id extras and sets
 * the price label and buy-button visibility, and loadData requests the goods detail and the bottom
 * description through presenters. Every reply arrives in Sucess, which routes it by bean type to
 * fill the banner and prices, open a web view, start checkout, or build the detail images. Tapping
 * buy requests a promotion URL when there is no code and otherwise calls the add-to-cart
 * presenter. A CollectionBean reply leads to a cart fetch whose first entry opens WriteActivity.
 * The detail images are scraped from a page's script data on a worker thread and drawn on the UI
 * thread, and the parsed result is posted back to the server through mApi.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.CartBean;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.bean.GoodDetailBottomBean;
import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.bean.GoodsDetailBean;
import com.raltavo.youxuan.bean.PddGoodsDetailDes;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.payment.WriteActivity;
import com.raltavo.youxuan.presenter.CartPresenter;
import com.raltavo.youxuan.presenter.GoodDetailGetUrlPresenter;
import com.raltavo.youxuan.presenter.GoodDetailPresenter;
import com.raltavo.youxuan.presenter.GoodDetailbottomPresenter;
import com.raltavo.youxuan.presenter.MemberAddGoodToCartPresenter;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MemberPlusGoodDetailActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_member_goods_name)
    TextView tvMemberGoodsName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_plus_price)
    TextView tvPlusPrice;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.tv_member_old_price)
    TextView tvMemberOldPrice;
    @BindView(R.id.bt_member_plus_buy)
    Button btMemberPlusBuy;
    @BindView(R.id.ll_image_containtor)
    LinearLayout llImageContaintor;
    @BindView(R.id.tv_good_des)
    TextView tvGoodDes;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    /**
     * Last goods-detail reply, kept as a field when setMemberPlusDetial runs.
     */
    private GoodsDetailBean bean;
    /**
     * Price in hundredths, as the display code divides it by 100.
     */
    private int min_group_price;
    /**
     * getStringExtra returns null for a missing extra, so these "" defaults are replaced by null
     * in that case. The buy click treats a null or empty code the same way.
     */
    private String goods_id = "";
    private String code = "";
    @BindView(R.id.title)
    TextView title;
    /**
     * Stays -1 when the extra is absent. Any value other than 0, 1 or 2 leaves the buy button
     * visible.
     */
    private int plustype;
    /**
     * Built in initView and used only by updateGoodsDetailDes.
     */
    private IRetrofit mApi;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_plus_good_detail;
    }

    @Override
    protected void initView() {
        title.setText("商品详情");

        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        plustype = intent.getIntExtra("plustype", -1);
        // Plus users get a label chosen by plustype. For other plustype values the label is left
        // as set elsewhere.
        if (UserUtils.isPlus()) {
            btMemberPlusBuy.setVisibility(View.GONE);
            if (plustype == 1 || plustype == 2) {
                tvUserType.setText("粉丝价¥");
            } else if (plustype == 0) {
                tvUserType.setText("会员尊享¥");
            }
        }

        // This check looks only at plustype, so it overrides the GONE set above. For example, a
        // plus user with plustype -1 has the button hidden at the first check and shown again
        // here.
        if (plustype == 0 || plustype == 2 || plustype == 1) {
            btMemberPlusBuy.setVisibility(View.GONE);
        } else {
            btMemberPlusBuy.setVisibility(View.VISIBLE);
        }
        goods_id = intent.getStringExtra("goods_id");

        // A separate Retrofit instance with a Gson converter. It serves only the updateWeb call,
        // not the presenters' iRetrofit.
        Retrofit retrofit = new Retrofit.Builder()//创建Retrofit对象
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器 Gson
                .baseUrl("http://api.example/").build();
        mApi = retrofit.create(IRetrofit.class);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // Non-plus users get the fan-price label here, because initView sets labels only for plus
        // users.
        if(!UserUtils.isPlus()){
            tvUserType.setText("粉丝价¥");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id", goods_id);
        // Both presenters report back through this activity's Sucess and Fail, so the two replies
        // may arrive in either order.
        GoodDetailPresenter presenter = new GoodDetailPresenter(this, iRetrofit);
        presenter.getGoodDetail(map);
        loadBottomData();
    }

    public void loadBottomData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id", goods_id);
        GoodDetailbottomPresenter presenter = new GoodDetailbottomPresenter(this, iRetrofit);
        presenter.getGoodDetailBottom(map);
    }

    /**
     * The type checks are separate ifs rather than else-ifs, but each bean type has its own
     * handler. Replies that arrive after the view is unbound are dropped.
     */
    @Override
    public void Sucess(Object o) {
        if (isViewBound) {
            if (o instanceof CollectionBean) {
                CollectionBean bean = (CollectionBean) o;
                // The collection reply's content is not read; it only starts the cart fetch that
                // leads to checkout.
                getCartData();
            }
            if (o instanceof GoodsDetailBean) {
                setMemberPlusDetial(o);
            }
            if (o instanceof CartBean) {
                setCartData(o);
            }
            if (o instanceof GoodDetailUrlBean) {
                setGoodUrl(o);
            }
            if (o instanceof GoodDetailBottomBean) {
                setGoodsBottom(o);
            }
        }
    }

    /**
     * Only the first cart entry is used, and its type, id, now-price and rebate price are passed
     * on. An empty entity list starts nothing.
     */
    private void setCartData(Object o) {
        CartBean bean = (CartBean) o;
        if (bean.getEntity().size() != 0) {
            startWriteActivity(bean.getEntity().get(0).getDataType(), bean.getEntity().get(0).getId(), bean.getEntity().get(0).getBook().getNowPrice(), bean.getEntity().get(0).getBook().getRebatePrice());
        }

    }

    private void setGoodUrl(Object o) {
        if (isViewBound) {
            GoodDetailUrlBean body = (GoodDetailUrlBean) o;
            // Opens the first promotion URL in the web view; an empty list does nothing.
            if (body.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().isEmpty()) {
                return;
            }
            String we_app_web_view_url = body.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(0).getWe_app_web_view_url();
            Intent intent = new Intent(this, WebNormalActivity.class);
            intent.putExtra("url_detail", we_app_web_view_url);
            startActivity(intent);
        }
    }

    /**
     * Reads only the first goods_details element. A missing entity leaves the screen as it is.
     */
    private void setMemberPlusDetial(Object o) {
        bean = (GoodsDetailBean) o;
        if (bean.getEntity() != null) {
            GoodsDetailBean.EntityBean.GoodsDetailResponseBean.GoodsDetailsBean goodsDetailsBean = bean.getEntity().getGoods_detail_response().getGoods_details().get(0);
            String goods_name = goodsDetailsBean.getGoods_name();
            List<String> goods_gallery_urls = goodsDetailsBean.getGoods_gallery_urls();
            // The banner shows at most five images; with 8 gallery URLs, only the first 5 are
            // kept.
            if (goods_gallery_urls.size() > 5) {
                goods_gallery_urls = goods_gallery_urls.subList(0, 5);
            }
            mBanner.setImages(goods_gallery_urls);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new PicassoImageloader4Banner());
            mBanner.start();
            min_group_price = goodsDetailsBean.getMin_group_price();
            // setFlags replaces the paint's whole flag set, leaving only strike-through on this
            // text.
            tvMemberOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMemberOldPrice.setText("原价" + ToolUtils.twoWei(goodsDetailsBean.getMin_group_price() / 100f));
            // The coupon is subtracted before scaling. For example, 1990 and 500 give 1490, so
            // 14.9 is passed to twoWei.
            tvPlusPrice.setText(ToolUtils.twoWei((goodsDetailsBean.getMin_group_price() - goodsDetailsBean.getCoupon_discount()) / 100f));
            tvMemberCount.setText(goodsDetailsBean.getSold_quantity() + "人购买");
            tvMemberGoodsName.setText(goods_name);
        }
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            // Concatenating with "" turns a null message into the text "null" instead of failing.
            ToastUtils.showToast(this, message + "");
        }

    }

    @OnClick({R.id.iv_back, R.id.bt_member_plus_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_member_plus_buy: //立即购买
                // With no code, the buy button asks for a promotion URL, whose reply opens the web
                // view in setGoodUrl. With a code, it adds the item to the cart instead.
                if (TextUtils.isEmpty(code)) {
                    loadUrl(goods_id);
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", UserUtils.token());
                map.put("goods_id", goods_id);
                map.put("code", code);
                new MemberAddGoodToCartPresenter(this, iRetrofit).addToCart(map);
                break;

        }
    }

    /**
     * Unlike the other requests, the cart request is keyed by userId as well as the token.
     */
    public void getCartData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtils.userId());
        map.put("token", UserUtils.token());
        CartPresenter presenter = new CartPresenter(this, iRetrofit);
        presenter.getCart(map);
    }

    public void startWriteActivity(String dataType, int id, double price, double rebatePrice) {
        Intent intent = new Intent();
        intent.setClass(this, WriteActivity.class);
        intent.putExtra("dataType", dataType);
        intent.putExtra("cartId", id);
        intent.putExtra("price", price);
        intent.putExtra("repeatprice", rebatePrice);
        startActivity(intent);
    }

    /**
     * A single id is sent under the goods_id_list key.
     */
    public void loadUrl(String goods_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id_list", goods_id);
        GoodDetailGetUrlPresenter presenter = new GoodDetailGetUrlPresenter(this, iRetrofit);
        presenter.getGoodDetailUrl(map);

    }

    /**
     * Builds the long-image area and the share text from the bottom-description reply. A reply
     * with no entity or no gallery changes nothing.
     */
    private void setGoodsBottom(Object o) {
        if (isViewBound) {
            GoodDetailBottomBean body = (GoodDetailBottomBean) o;
            if (body.getEntity() == null || body.getEntity().getDetailGallery() == null) {
                return;
            }
            GoodDetailBottomBean.EntityBean entity = body.getEntity();
            // Gson round-trip that copies the entity's fields into a PddGoodsDetailDes by matching
            // JSON names.
            Gson gson = new Gson();
            String json = gson.toJson(entity);
            PddGoodsDetailDes pddGoodsDetailDes = gson.fromJson(json, PddGoodsDetailDes.class);
            // Jsoup's connect fetches over the network, which Android forbids on the main thread,
            // so the scrape runs on a new thread. Its result is handed back through runOnUiThread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // If this returns null or has no gallery, the UI loop below is skipped.
                    final PddGoodsDetailDes goodsDetailByJsoup = getGoodsDetailByJsoup(pddGoodsDetailDes);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // isViewBound is checked again because the screen may have closed
                            // while the page was loading.
                            if (isViewBound && goodsDetailByJsoup != null && goodsDetailByJsoup.getDetailGallery() != null) {
                                // The first pass adds one empty, pre-sized ImageView per gallery
                                // entry. The second pass finds each of them again by the same
                                // index i and loads the image into it.
                                for (int i = 0; i < goodsDetailByJsoup.getDetailGallery().size(); i++) {
                                    ImageView imageView = new ImageView(MemberPlusGoodDetailActivity.this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    // The helper's returned array supplies the width in index 0
                                    // and the height in index 1, taken from each image's own size.
                                    int[] windowWisth = DensityUtil.getWindowWisth(goodsDetailByJsoup.getDetailGallery().get(i).getWidth(), goodsDetailByJsoup.getDetailGallery().get(i).getHeight(), MemberPlusGoodDetailActivity.this);
                                    layoutParams.width = windowWisth[0];
                                    layoutParams.height = windowWisth[1];
                                    imageView.setLayoutParams(layoutParams);
                                    if (llImageContaintor != null) {
                                        llImageContaintor.addView(imageView);
                                    }
                                }
                                for (int i = 0; i < goodsDetailByJsoup.getDetailGallery().size(); i++) {
                                    if (isViewBound) {
                                        ImageView imageView = (ImageView) llImageContaintor.getChildAt(i);
                                        String replace = "http:" + goodsDetailByJsoup.getDetailGallery().get(i).getUrl();
                                        replace = replace.replace("quality/70", "quality/30");
                                        RequestOptions options = new RequestOptions();
                                        int[] windowWisth = DensityUtil.getWindowWisth(goodsDetailByJsoup.getDetailGallery().get(i).getWidth(), goodsDetailByJsoup.getDetailGallery().get(i).getHeight(), MemberPlusGoodDetailActivity.this);
                                        // Glide caches on disk but skips the memory cache, and
                                        // decodes each image at the computed layout size.
                                        options.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(windowWisth[0], windowWisth[1]);
                                        if (MemberPlusGoodDetailActivity.this != null) {
                                            Glide.with(MemberPlusGoodDetailActivity.this).load(replace).apply(options).into(imageView);
                                        }
                                    }


                                }
                            }
                        }
                    });
                    super.run();
                }
            };
            thread.start();
            // The share text is given one of two inline image tags. Plus users with plustype 0, 1
            // or 2 get the plus variant and everyone else gets the other.
            if (UserUtils.isPlus() && (plustype == 0 || plustype == 1 || plustype == 2)) {
                tvGoodDes.setText(ToolUtils.getSpanner(body.getEntity().getShareDesc(), this, "<img src=\"img_good_plus_recommod\"/>"));
            } else
                tvGoodDes.setText(ToolUtils.getSpanner(body.getEntity().getShareDesc(), this, "<img src=\"img_good_detail_recommod\">"));

        }
    }

    /**
     * Returns the input unchanged when it is null, already marked as real, or lacks a page URL or
     * goods id. Otherwise it fetches that page and maps the goods object found in a script into a
     * new PddGoodsDetailDes. Any exception is swallowed, and the last value mapped (or the input)
     * is returned.
     */
    public PddGoodsDetailDes getGoodsDetailByJsoup(PddGoodsDetailDes defaultPddGoodsDetailDes) {
        if (defaultPddGoodsDetailDes == null) {
            return defaultPddGoodsDetailDes;
        }

        if (defaultPddGoodsDetailDes.isRealDesc()) {
            return defaultPddGoodsDetailDes;
        }
        if (TextUtils.isEmpty(defaultPddGoodsDetailDes.getPddUrl())) {
            return defaultPddGoodsDetailDes;
        }
        if (TextUtils.isEmpty(defaultPddGoodsDetailDes.getGoodsId())) {
            return defaultPddGoodsDetailDes;
        }

        PddGoodsDetailDes pddGoodsDetailDes = defaultPddGoodsDetailDes;

        // Lenient parsing accepts script JSON that strict Gson would reject, and dates use the
        // given pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create();


        try {
            Document doc = Jsoup.connect(defaultPddGoodsDetailDes.getPddUrl()).get();
            //获取所有的script标签内容
            Elements elScripts = doc.getElementsByTag("script");
            for (Element scipt : elScripts) {
                //截取window.rawData中的json字符串
                String elScriptList = scipt.data().toString();
                if (!elScriptList.contains("window.rawData")) {
                    continue;
                }
                // Cuts from the first "{" through the "}" of the first "};". For example,
                // window.rawData = {"a":{"goods":1}}; yields {"a":{"goods":1}}.
                elScriptList = elScriptList.substring(elScriptList.indexOf("{"), elScriptList.indexOf("};") + 1);
                JsonParser jsonParser = new JsonParser();
                JsonElement object = jsonParser.parse(elScriptList);
                JsonElement goods = jsonTree(object, "goods");               //调用jsonTree方法获取goods标签内的内容
                // A script with no goods key ends the scan and returns the input, discarding
                // anything mapped from an earlier script.
                if (goods == null) {
                    return defaultPddGoodsDetailDes;
                }
                pddGoodsDetailDes = gson.fromJson(goods, PddGoodsDetailDes.class);
                // The id and URL come from the input because the scraped JSON may not hold them.
                // Marking the result as real makes a later call on it return at once.
                pddGoodsDetailDes.setGoodsId(defaultPddGoodsDetailDes.getGoodsId());
                pddGoodsDetailDes.setRealDesc(true);
                pddGoodsDetailDes.setPddUrl(defaultPddGoodsDetailDes.getPddUrl());
                // Each matching script is posted to the server, and the loop continues, so a later
                // match replaces the returned value.
                updateGoodsDetailDes(pddGoodsDetailDes);
            }
        } catch (Exception ex) {

        }
        return pddGoodsDetailDes;
    }

    /**
     * Empties the description, name and share text on the same object that is handed to the UI,
     * then posts it as JSON. The result of the call is ignored either way.
     */
    private void updateGoodsDetailDes(PddGoodsDetailDes pddGoodsDetailDes) {
        Gson gson = new Gson();
        pddGoodsDetailDes.setGoodsDesc("");
        pddGoodsDetailDes.setGoodsName("");
        pddGoodsDetailDes.setShareDesc("");
        String json = gson.toJson(pddGoodsDetailDes);
        Call<Object> goodDetailUrl = mApi.updateWeb(json);
        goodDetailUrl.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * Depth-first search through nested objects that returns the value of the first key equal to
     * key, ignoring case (for example, "Goods" matches "goods"). Arrays and primitives are not
     * searched. Returns null when nothing matches.
     */
    public JsonElement jsonTree(JsonElement e, String key) {
        if (e.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> es = e.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> en : es) {
                if (en.getKey().equalsIgnoreCase(key)) {
                    return en.getValue();
                } else {
                    JsonElement json = jsonTree(en.getValue(), key);
                    if (null != json) {
                        return json;
                    }
                }
            }
        }
        return null;
    }
}
