/*
 * Builds the order-confirmation screen and hands a created or existing order on to payment.
 * initView reads prices, ids and an optional single order item from the Intent, shows the prices,
 * then lists either the user's cart (fetched over Retrofit) or that one item. Address and
 * order-creation requests go through presenters and come back through Sucess or Fail, which fill
 * the address views or store the created order. Submit reuses an order number passed in or created
 * earlier, or creates a new order once an address id is known. Every path reaches payment by
 * putting orderNo, sumPrice and createTime in fields and posting to handler, which starts
 * PaymentActivity with request code 52.
 */
package com.raltavo.youxuan.payment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.CartBean;
import com.raltavo.youxuan.bean.OrdeListBean;
import com.raltavo.youxuan.bean.OrderInfoBean;
import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.cart.Cart2Adapter;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.my.EditAddressActivity;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.CreateOrderPresenter;
import com.raltavo.youxuan.presenter.getAddressPresenter;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WriteActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_good_prcie)
    TextView tvGoodPrcie;
    @BindView(R.id.weite_tv_number)
    TextView weiteTvNumber;
    @BindView(R.id.weite_tv_number2)
    TextView weiteTvNumber2;
    @BindView(R.id.write_site)
    TextView writeSite;
    @BindView(R.id.write_name)
    TextView writeName;
    @BindView(R.id.write_phone)
    TextView writePhone;
    @BindView(R.id.title)
    TextView title;
    private RecyclerView recylerview;
    private double price;
    private Cart2Adapter cart2Adapter;
    /**
     * The single ordered item passed as the "data" extra; when present, the list shows only this
     * item instead of fetching the cart.
     */
    OrdeListBean.EntityBean.OrderListBean.OrderDetailsListBean orderDetailsListBean;
    private String dataType;
    private int cartId;
    private double doubleExtra;
    private double sumprice;
    IRetrofit mApi;
    private String orderId;
    private String createTime1;
    /**
     * Address id requested by the caller, -1 when absent; it decides whether setAddressInfo takes
     * the first address or searches for this id.
     */
    private long addressId;
    private PersionInfoBean.EntityBean.UserAddressListBean userAddressListBean;
    private double sumPrice = 0;
    private String orderNo = "";
    /**
     * Order from a previous successful creation; once set, later submits reuse it instead of
     * creating another order.
     */
    private OrderInfoBean.EntityBean entity;
    /**
     * Id of the address on screen, sent as addressId when an order is created; it stays -1 until a
     * usable address arrives, and while it is -1 submit stops with a toast.
     */
    private long id = -1;
    /**
     * Runs on the main looper and ignores the message contents, reading orderNo, sumPrice,
     * createTime and entity when the message is handled, so callers must assign those fields
     * before sendEmptyMessage.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(WriteActivity.this, PaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("sumPrice", sumPrice);
            intent.putExtra("time", createTime);
            intent.putExtra("data", entity);
            // Request code 52 is the one onActivityResult checks before closing this screen.
            startActivityForResult(intent, 52);
            super.handleMessage(msg);

        }
    };
    String createTime;


    @Override
    protected int getContentId() {
        return R.layout.activity_write;
    }

    private void setViewData() {
        setTitle("填写订单", title);
        recylerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recylerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        getAddress();
        // With no single item passed in, the cart for the current user and token is fetched and
        // shown.
        if (orderDetailsListBean == null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", UserUtils.userId());
            map.put("token", UserUtils.token());
            Call<CartBean> news = mApi.getCartBean(map);
            news.enqueue(new Callback<CartBean>() {
                @Override
                public void onResponse(Call<CartBean> call, Response<CartBean> response) {
                    CartBean body = response.body();
                    // A missing body, for example after a non-2xx status, returns early and leaves
                    // the list without an adapter.
                    if (body == null) {
                        return;
                    }
                    List<CartBean.EntityBean> entity = body.getEntity();
                    // An unsuccessful response has no body and leaves the list empty.
                    cart2Adapter = new Cart2Adapter(WriteActivity.this, entity);
                    recylerview.setAdapter(cart2Adapter);

                }

                @Override
                public void onFailure(Call<CartBean> call, Throwable t) {

                }
            });
        }else {
            // Builds a one-entry list from the order item, copying price, book info and id from
            // its book and name and image from the item's shop fields.
            List<CartBean.EntityBean> data = new ArrayList<>();
            CartBean.EntityBean e = new CartBean.EntityBean();
            CartBean.EntityBean.BookBean book1 = new CartBean.EntityBean.BookBean();
            book1.setPrice(orderDetailsListBean.getBook().getPrice());
            book1.setBookName(orderDetailsListBean.getShopName());
            book1.setBookImg(orderDetailsListBean.getShopImg());
            book1.setBookInfo(orderDetailsListBean.getBook().getBookInfo());
            book1.setBookId(orderDetailsListBean.getBook().getBookId());
            e.setBook(book1);
            data.add(e);
            cart2Adapter = new Cart2Adapter(this, data);
            recylerview.setAdapter(cart2Adapter);
        }

    }

    /**
     * 提交订单去支付，或跳转到编辑收货地址
     */
    public void onClick(View view) {
        // Submit decides in order: an orderId extra wins and reuses orderId, time and sumprice
        // from the Intent; otherwise an order already stored in entity is reused; otherwise a new
        // one is created, which needs an address id and a non-empty token (with an empty token
        // nothing happens).
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.textview:
                if (orderId == null) {
                    if (entity == null) {
                        if (id == -1) {
                            ToastUtils.showShortToast(WriteActivity.this, "请选择地址");
                            return;
                        }

                        if (!TextUtils.isEmpty(UserUtils.token())) {
                            getOrderInfo();
                        }

                    } else {
                        orderNo = entity.getOrderNo();
                        createTime = entity.getCreateTime();
                        sumPrice = entity.getSumPrice();
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    orderNo = orderId;
                    createTime = createTime1;
                    sumPrice = sumprice;
                    handler.sendEmptyMessage(1);
                }
                break;
            case R.id.linearlayou:
                intent.setClass(WriteActivity.this, EditAddressActivity.class);
                // Passes the address currently shown, which is null if no address list has arrived
                // yet.
                intent.putExtra("address",userAddressListBean);

                startActivity(intent);
                break;
        }

    }

    @Override
    protected void initView() {
        recylerview = (RecyclerView) findViewById(R.id.recylerview);
        Intent intent = getIntent();

        // Missing extras fall back to -1 for addressId, cartId, sumprice, repeatprice and price,
        // and to null for the strings and the item.
        addressId = intent.getLongExtra("addressId",-1);
        orderDetailsListBean = (OrdeListBean.EntityBean.OrderListBean.OrderDetailsListBean) intent.getSerializableExtra("data");
        dataType = intent.getStringExtra("dataType");
        cartId = intent.getIntExtra("cartId", -1);
        sumprice = intent.getDoubleExtra("sumprice", -1);
        createTime1 = intent.getStringExtra("time");
        orderId = intent.getStringExtra("orderId");
        doubleExtra = intent.getDoubleExtra("repeatprice", -1);
        price = intent.getDoubleExtra("price", -1);
        tvGoodPrcie.setText("¥" + price);
        weiteTvNumber.setText("¥" + doubleExtra);

        // The shown total is repeatprice plus price, e.g. 3.0 and 12.5 give "¥15.5".
        double v = doubleExtra + price;
        weiteTvNumber2.setText("¥" + v);
        setViewData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    public void getOrderInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Values are sent as strings: the single cartId, dataType, the chosen address id and a
        // fixed pay type, together with the user id and token.
        map.put("cartIds", "" + cartId);
        map.put("dataType", "" + dataType);
        map.put("userId", UserUtils.userId());
        map.put("addressId", "" + id);
        map.put("payType", "ALIPAY");
        map.put("token", UserUtils.token());
        // The created order comes back through Sucess as an OrderInfoBean, and errors come back
        // through Fail.
        CreateOrderPresenter orderPresenter = new CreateOrderPresenter(this, iRetrofit);
        orderPresenter.createOrder(map);
    }

    public void getAddress() {
        getAddressPresenter getAddressPresenter = new getAddressPresenter(this, iRetrofit);
        getAddressPresenter.getAddress(UserUtils.token());
    }

    @Override
    protected void onResume() {
        // Re-requests the address list on every resume, including after returning from
        // EditAddressActivity, so the shown address and id track the stored list.
        getAddress();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A RESULT_OK from PaymentActivity (request 52) closes this screen as well.
        if (requestCode == 52 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void Sucess(Object o) {
        // Dispatches on the runtime type of the result: an address entity fills the address views,
        // an OrderInfoBean stores the order, and any other type is ignored.
        if (isViewBound) {
            if (o instanceof PersionInfoBean.EntityBean) {
                setAddressInfo((PersionInfoBean.EntityBean) o);

            }
            if (o instanceof OrderInfoBean) {
                setOrderInfo(o);
            }
        }
    }

    private void setOrderInfo(Object o) {
        OrderInfoBean bean = (OrderInfoBean) o;
        // On success the order fields are stored before handler is posted, because the handler
        // reads them when it runs; on failure only the server message is shown in a toast.
        if (bean.isSuccess()) {
            entity = bean.getEntity();

            orderNo = entity.getOrderNo();

            sumPrice = entity.getSumPrice();

            createTime = entity.getCreateTime();
            handler.sendEmptyMessage(1);
        } else {
            ToastUtils.showShortToast(WriteActivity.this, "" + bean.getMessage());
        }
    }

    private void setAddressInfo(PersionInfoBean.EntityBean o) {
        if (isViewBound) {
            PersionInfoBean.EntityBean data = o;
            // With no requested id the first address is shown; otherwise the list is searched,
            // e.g. addressId 7 with ids [3, 7] shows the second entry and sets id to 7, and when
            // no id matches, the views and id keep their earlier values.
            if (addressId==-1) {
                List<PersionInfoBean.EntityBean.UserAddressListBean> userAddressList = data.getUserAddressList();
                if (userAddressList.size() != 0) {
                    //设置地址数据
                    userAddressListBean = userAddressList.get(0);
                    writeSite.setText(""+userAddressListBean.getProvinceStr()+userAddressListBean.getCityStr()+userAddressListBean.getTownStr()+userAddressListBean.getAddress());
                    id = userAddressListBean.getId();
                    writeName.setText(userAddressListBean.getReceiver());
                    writePhone.setText(userAddressListBean.getMobile());
                } else {
                    writeSite.setText("请选择地址");
                }
            }else {
                List<PersionInfoBean.EntityBean.UserAddressListBean> userAddressList = data.getUserAddressList();
                if (userAddressList.size() != 0) {
                    for (int j = 0; j <userAddressList.size(); j++) {
                        PersionInfoBean.EntityBean.UserAddressListBean userAddressListBean1 = userAddressList.get(j);
                        if (userAddressListBean1.getId()==addressId) {
                            writeSite.setText(""+userAddressListBean1.getProvinceStr()+userAddressListBean1.getCityStr()+userAddressListBean1.getTownStr()+userAddressListBean1.getAddress());
                            id = userAddressListBean1.getId();
                            writeName.setText(userAddressListBean1.getReceiver());
                            writePhone.setText(userAddressListBean1.getMobile());
                        }
                    }
                } else {
                    writeSite.setText("请选择地址");
                }
            }
        }
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            // Any failure from either presenter is shown as a toast of its string form, but only
            // while isViewBound is true.
            com.raltavo.youxuan.utils.ToastUtils.showToast(WriteActivity.this, "" + message);
        }
    }
}
