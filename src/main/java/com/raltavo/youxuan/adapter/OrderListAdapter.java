/*
 * Shows a user's orders in a RecyclerView, one row per order, using only the first book in each
 * order's detail list. onBindViewHolder fills the row and attaches three click handlers. Tapping
 * the row opens the goods detail screen. Tapping the sale label opens AboutActivity. The action
 * label either starts payment in WriteActivity or, for orders past the INIT state, calls WuLiu.
 * WuLiu opens a dialog and passes its views to getWuLiu, which fetches tracking data
 * asynchronously with Retrofit and fills those views when the response arrives.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.OrdeListBean;
import com.raltavo.youxuan.bean.WuLiuBean;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.my.AboutActivity;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.payment.WriteActivity;
import com.raltavo.youxuan.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is stored by reference, so the caller's later changes show up after it notifies the
     * adapter.
     */
    private List<OrdeListBean.EntityBean.OrderListBean> listBeans;
    /**
     * It must be decimal text that fits in a long, because getWuLiu parses it with Long.parseLong.
     */
    private String userId;
    /**
     * It is reassigned on every getWuLiu call, so it only ever holds the most recent Retrofit
     * service.
     */
    IRetrofit mApi;
    public OrderListAdapter(Context context, List<OrdeListBean.EntityBean.OrderListBean> listBeans,String userId) {
        this.context=context;
        this.userId=userId;
        this.listBeans=listBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_list_item, null);

        OrderListViewHolder holder = new OrderListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final OrderListViewHolder holder1= (OrderListViewHolder) holder;
        // Every order must have at least one detail entry, because its first book supplies the
        // name, both prices, the description, the image and the detail id.
        holder1.tvOrderName.setText(listBeans.get(position).getOrderDetailsList().get(0).getBook().getBookName());
        RequestOptions options=new RequestOptions();
        // tvOrderSize shows the original price with a strike-through, and tvOrderPrice shows the
        // current price.
        holder1.tvOrderSize.setText("¥"+listBeans.get(position).getOrderDetailsList().get(0).getBook().getPrice());
        holder1.tvOrderSize.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        holder1.tvOrderPrice.setText("¥"+listBeans.get(position).getOrderDetailsList().get(0).getBook().getNowPrice());
        // The label chosen here also works as state: the click handler below reads it back to
        // decide what to do. Any change to these strings must be matched there.
        if(TextUtils.equals(listBeans.get(position).getOrderState(),"INIT")){
            holder1.tvWuliu.setText("立即支付");
        }else {
            holder1.tvWuliu.setText("查看物流");
        }
        holder1.ivSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(context, AboutActivity.class);
                context.startActivity(intent);
            }
        });
        holder1.tvWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Any label other than the logistics text means the order is still INIT, so the tap
             // starts payment.
             if(!holder1.tvWuliu.getText().toString().equals("查看物流")){
                 // This check stops the payment launch when the list or the order's detail list is
                 // empty.
                 if(listBeans.size()==0||listBeans.get(position).getOrderDetailsList().size()==0){
                     return;
                 }else {
                     Intent intent= new Intent(context, WriteActivity.class);
                     intent.putExtra("dataType",listBeans.get(position).getOrderDetailsList().get(0).getDataType());
                     intent.putExtra("repeatprice",listBeans.get(position).getOrderDetailsList().get(0).getBook().getRebatePrice());
                     intent.putExtra("price",listBeans.get(position).getOrderDetailsList().get(0).getBook().getNowPrice());
                     intent.putExtra("orderId",listBeans.get(position).getOrderDetailsList().get(0).getOrderNo());
                     intent.putExtra("sumprice",listBeans.get(position).getSumPrice());
                     intent.putExtra("addressId",listBeans.get(position).getOrderBook().getAddressId());
                     intent.putExtra("time",listBeans.get(position).getCreateTime());
                     OrdeListBean.EntityBean.OrderListBean.OrderDetailsListBean dataEntity=listBeans.get(position).getOrderDetailsList().get(0);
                     // The first detail bean is sent whole as an extra, so the putExtra overload
                     // requires it to be Parcelable or Serializable.
                     intent.putExtra("data",dataEntity);
                     context.startActivity(intent);
                 }
             }else {
                 WuLiu(position);
             }
            }
        });
        // The book info is rendered as HTML, so its tags format the description line and are not
        // shown as text.
        Spanned spanned = Html.fromHtml(listBeans.get(position).getOrderDetailsList().get(0).getBook().getBookInfo().toString());
        holder1.tvOrderColor.setText(spanned);
        options.skipMemoryCache(true);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, MemberPlusGoodDetailActivity.class);
                    intent.putExtra("plustype",2);
                    // The book id is sent as a String extra, not a number.
                    intent.putExtra("goods_id",""+listBeans.get(position).getOrderDetailsList().get(0).getBook().getBookId());
                    context.startActivity(intent);
                }
            });
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The image URL is the fixed host prefix followed by the first detail's shop image path.
        Glide.with(context).load("http://static.store.example/"+listBeans.get(position).getOrderDetailsList().get(0).getShopImg()).apply(options).into(holder1.ivOrderLogo);
    }



    @Override
    public int getItemCount() {
        return listBeans.size();
    }
    /**
     * ButterKnife.bind fills the annotated fields through the ViewBinding class, so every id
     * listed here must exist in order_list_item.
     */
    public static class OrderListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_order_logo)
        ImageView ivOrderLogo;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_color)
        TextView tvOrderColor;
        @BindView(R.id.tv_order_size)
        TextView tvOrderSize;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_wuliu)
        TextView tvWuliu;
        @BindView(R.id.iv_order_sale)
        TextView ivSale;
        public OrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * The dialog is shown and sized before the tracking code is checked. An order without an
     * OrderBook or mail code therefore still gets an open dialog with its views left unfilled.
     */
    public void WuLiu(int postion) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.z_wuliuxinxi, null);
        TextView wuluname = v.findViewById(R.id.wl_gs);
        TextView tv_num = v.findViewById(R.id.wl_dh);
        RecyclerView recyclerView = v.findViewById(R.id.recycleview);
        LinearLayout ll_empty = v.findViewById(R.id.ll_empty);
        alert.setView(v);
        final AlertDialog show = alert.show();
        // The size comes from the window width, for example a width of 1080 gives 930 wide by 1280
        // high.
        show.getWindow().setLayout(DensityUtil.getWindowWidth(context)-150, DensityUtil.getWindowWidth(context)+200);
        if (listBeans.get(postion).getOrderBook()==null||listBeans.get(postion).getOrderBook().getMailCode()==null){
            return;
        }else {
            getWuLiu(listBeans.get(postion).getOrderBook().getMailCode(), recyclerView, ll_empty, wuluname, tv_num);
        }
    }

    /**
     * It builds a new Retrofit client on each call and enqueues the request. The response arrives
     * later, on Retrofit's callback thread, which on Android is the main thread, so the views can
     * be updated directly in onResponse.
     */
    public void getWuLiu(String code, final RecyclerView recyclerView, final LinearLayout ll_empty, final TextView tvName, final TextView tvNum) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create()).baseUrl("http://api.store.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<WuLiuBean> wuLiu = mApi.getWuLiu(Long.parseLong(userId), code);
        wuLiu.enqueue(new Callback<WuLiuBean>() {
            @Override
            public void onResponse(Call<WuLiuBean> call, Response<WuLiuBean> response) {
                // A body is used only when the HTTP call succeeded, the body is present and its
                // own success flag is true. In every other case the dialog keeps its initial
                // content.
                if (response.isSuccessful()&&response.body()!=null){
                    boolean success = response.body().isSuccess();
                    if (success) {
                        String shipperCode = response.body().getShipperCode();
                        String logisticCode = response.body().getLogisticCode();
                        // Each empty field is shown as the "暂无" placeholder, so neither label is
                        // left blank.
                        if (!TextUtils.isEmpty(logisticCode)) {
                            tvNum.setText(logisticCode);
                        } else {
                            tvNum.setText("暂无");
                        }
                        if (TextUtils.isEmpty(shipperCode)) {
                            tvName.setText("暂无");
                        } else {
                            tvName.setText(shipperCode + "");
                        }
                        // When there are no traces the list adapter is never set, and ll_empty
                        // stays visible.
                        if (response.body().getTraces()==null){
                            return;
                        }else {
                            List<WuLiuBean.TracesBean> traces = response.body().getTraces();
                            // The traces are copied in reverse order, so for example traces A, B,
                            // C become C, B, A in data.
                            List<WuLiuBean.TracesBean> data = new ArrayList<>();
                            // newest trace first
                            for (int i = traces.size() - 1; i >= 0; i--) {
                                WuLiuBean.TracesBean tracesBean = traces.get(i);
                                data.add(tracesBean);
                            }
                            WuLiuAdapter adapter = new WuLiuAdapter(data, context);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(adapter);
                            // ll_empty is hidden only when at least one trace exists. An empty
                            // traces list sets an empty adapter and leaves ll_empty showing.
                            if (traces.size() != 0) {
                                ll_empty.setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<WuLiuBean> call, Throwable t) {

            }
        });
    }
}
