/*
 * Builds the flash-sale screen. loadData turns the integer array killarray into a row of time-slot
 * entries in llKillTime, starts a once-per-second countdown to the next slot, and then requests
 * the sale goods over Retrofit into a RecyclerView. The steps share state through fields and must
 * run in this order: TimerCount reads integers, then killtime inflates one row per entry and
 * records in datacount every slot at or after the current hour, and only then does loadData strip
 * those entries from integers and append rows for the rest. The handler keeps rescheduling itself
 * until onDestroy clears its queue.
 */
package com.raltavo.youxuan.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.GoodsListAdapter;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: 秒杀
 */
public class SecondKillActivity extends BaseActivity {

    @BindView(R.id.img_second_kill_back)
    ImageView imgSecondKillBack;
    @BindView(R.id.rl_second_kill_title)
    RelativeLayout rlSecondKillTitle;
    @BindView(R.id.ll_second_kill_time)
    LinearLayout llSecondKillTime;
    @BindView(R.id.recycler_second_kill)
    RecyclerView recyclerSecondKill;
    @BindView(R.id.tvtime4)
    TextView tvtime4;
    @BindView(R.id.tvtime5)
    TextView tvtime5;
    @BindView(R.id.tvtime6)
    TextView tvtime6;
    @BindView(R.id.ll_kill_time)
    LinearLayout llKillTime;

    IRetrofit mApi;
    GoodsListAdapter adapter_goods_list = null;
    private  List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> data;
    /**
     * Seconds left in the countdown; TimerCount sets it and the handler shows and decrements it
     * once per tick.
     */
    private long timedate = 0;
    private int hour;//当前的小时，比如23:20，hour=23
    /**
     * The pattern must match what getTime1 parses: hour, minute and second, each followed by its
     * marker character.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH时mm分ss秒");
    /**
     * Set only by normal's odd-hour branch, to the slot just before the first slot at or after the
     * current hour; loadData then removes it from integers so it gets no second row.
     */
    private  String currentKillTime;//当前抢购的时间点 比如12
    @Override
    protected int getContentId() {
        return R.layout.activity_second_kill;
    }

    @Override
    protected void initView() {
        CommonUtils.setStatusBarFullTransparent(getWindow());
        ViewGroup.LayoutParams layoutParams = rlSecondKillTitle.getLayoutParams();
        Log.i("wweww",getLiuHaiHeight()+"aw");
        // The title bar is 44dp, converted to pixels for the device density, plus whatever height
        // getLiuHaiHeight reports.
        layoutParams.height = DensityUtil.dp2px(this, 44) + getLiuHaiHeight();
        rlSecondKillTitle.setLayoutParams(layoutParams);
        recyclerSecondKill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        data = new ArrayList<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>();

    }

    @Override
    protected void setListener() {
    }

    /**
     * Slot hours as strings, filled from killarray. loadData removes entries from it after
     * killtime runs, so the later loop sees a shorter list.
     */
    private List<String> integers = new ArrayList<String>();
    /**
     * Slots at or after the current hour, in array order. Whether it is still empty decides which
     * slot normal receives.
     */
    private List<String> datacount = new ArrayList<String>();

    @Override
    protected void loadData() {
        int[] killarray = getResources().getIntArray(R.array.killarray);
        //先获取到数组储存起来
        for (int i = 0; i < killarray.length; i++) {
            // Stored as strings so they can later be removed by value with List.remove(Object),
            // matching the strings killtime puts into datacount.
            integers.add("" + killarray[i]);
        }

        // Any exception while building the slots, such as a non-numeric entry, is swallowed here,
        // so the goods request below still runs.
        try {//都放在一起防止报错
            TimerCount();//该方法取出比当前时间大一点的时间点放在time中
            killtime();//该方法在llKillTime中添加子元素

            //把所有数据跟datacount中的数据对比之后remove
            for (int j = 0; j < datacount.size(); j++) {
                // Removes by equal string each slot killtime already laid out; what is left are
                // the slots earlier than the current hour.
                integers.remove(datacount.get(j));
            }
            // With an odd hour, the in-progress row shows the slot before the first upcoming one,
            // so that slot is removed as well and gets no extra row. At midnight killtime has set
            // hour to 24, so this check treats it as even. Example: with slots 10, 12, 14 at hour
            // 11, datacount holds 12 and 14, currentKillTime is 10, and nothing is left to append.
            if (hour%2!=0){//不等于0 说明是奇数  那么删除，正常状态下的抢购时间
                integers.remove(currentKillTime);
            }


            for (int i = 0; i < integers.size(); i++) {
                // Rows for the remaining earlier slots are appended after the rows killtime added,
                // styled grey as not started.
                LinearLayout linearLayout = (LinearLayout) View.inflate(SecondKillActivity.this, R.layout.item_kill_top, null);

                TextView tvTime = (TextView) linearLayout.getChildAt(0);
                TextView tvStaus = (TextView) linearLayout.getChildAt(1);

                //展示出没抢购的

                    tvTime.setText(integers.get(i) + ":" + "00");

                tvStaus.setText("未开抢");
                    tvStaus.setTextColor(Color.parseColor("#999999"));
                    tvTime.setTextColor(Color.parseColor("#999999"));

                llKillTime.addView(linearLayout);
            }


        } catch (Exception e) {

        }
        // Called outside the try, so the goods list loads even if slot building failed.
        loadSecondKillGoodsList();
    }
    @OnClick(R.id.img_second_kill_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_second_kill_back) {
            finish();
        }
    }

    public void loadSecondKillGoodsList() {
        // Builds a fresh Retrofit client on each call and sends the user token to getKill. On
        // Android, Retrofit delivers the callbacks on the main thread, so they can touch views
        // directly.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
               .baseUrl("https://api.shop.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());

        Call<GoodsDataListBean> optionCall = mApi.getKill(map);

        optionCall.enqueue(new retrofit2.Callback<GoodsDataListBean>() {
            @Override
            public void onResponse(Call<GoodsDataListBean> call, Response<GoodsDataListBean> response) {
                if (!isViewBound) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {

                    // A null goods_search_response or goods list ends in the catch below, which
                    // shows a toast instead of crashing.
                    try {
                        GoodsDataListBean goodsDataListBean = response.body();
                        GoodsDataListBean.EntityBean.GoodsSearchResponseBean goods_search_response = goodsDataListBean.getEntity().getGoods_search_response();
                        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list = goods_search_response.getGoods_list();

                        // Each successful reply gets a new adapter that replaces any earlier one,
                        // so the list shows only this response's goods.
                        adapter_goods_list = new GoodsListAdapter(SecondKillActivity.this);

                        recyclerSecondKill.setAdapter(adapter_goods_list);

                        // 设置用户类型
                        adapter_goods_list.setUserType(UserUtils.userType());
                        adapter_goods_list.addData(goods_list);
                    } catch (Exception e) {
                        Toast.makeText(SecondKillActivity.this, "显示数据出现异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodsDataListBean> call, Throwable t) {
                if (!isViewBound) {
                    return;
                }
                Toast.makeText(SecondKillActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 该方法取出比当前时间大一点的时间点放在time中
     */
    private void TimerCount() {
        // Picks the first slot, in array order, whose hour is strictly greater than the current
        // hour. If none is, time stays 0, the difference comes out negative and no countdown
        // starts. Example: at 11:20:30 with next slot 12, 43200 - 40830 gives 2370 seconds.
        Integer time = 0;
        Calendar calendar = Calendar.getInstance();
        // This local hour shadows the field, which killtime sets later.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < integers.size(); i++) {
            //先判断是那个时间点  在判断每个小时的时间点与现在的时间
            Integer charTime = Integer.parseInt(integers.get(i));
            if (charTime > hour) {
                time = charTime;
                break;
            }
        }
        long timedate2 = getTime1(time + "时0分0秒");
        String format = dateFormat.format(new Date());
        long timedate1 = getTime1(format);
        this.timedate = timedate2 - timedate1;//相差的时间


        if (timedate > 0) {
            // Schedules the first tick one second from now; after that the handler reschedules
            // itself.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds joined by a full-width colon,
     * which the handler splits on. Example: 3725 gives minute 62 and second 5, then hour 1 and
     * minute 2, so "1：2：5".
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();

        if (second > 60) {
            minute = second / 60;       //取整
            second = second % 60;       //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = hour + "：" + minute + "：" + second;
        return strtime;
    }

    /**
     * Runs on the main thread once per second: it shows the current timedate, then decrements it.
     * When timedate has reached 0, it resets to 7200 seconds without updating the text on that
     * tick, and the next tick shows 02, 00, 00.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timedate > 0) {
                String formatLongToTimeStr = formatLongToTimeStr(timedate);
                timedate--;
                String[] split = formatLongToTimeStr.split("：");
                for (int i = 0; i < split.length; i++) {
                    {
                        // Pads each part to two digits: "0" becomes "00", "5" becomes "05", and
                        // "12" stays. The null checks skip any view field that has been set to
                        // null.
                        if (i == 0 && tvtime4 != null) {

                            String s = split[0];
                            if (s.equals("0")) {
                                tvtime4.setText("00");
                            } else if (s.length() == 1) {
                                tvtime4.setText("0" + split[0]);
                            } else {
                                tvtime4.setText("" + split[0]);
                            }
                        }
                        if (i == 1 && tvtime5 != null) {
                            String s = split[1];

                            if (s.equals("0")) {
                                tvtime5.setText("00");
                            } else if (s.length() == 1) {
                                tvtime5.setText("0" + split[1]);
                            } else {

                                tvtime5.setText("" + split[1]);
                            }
                        }
                        if (i == 2 && tvtime6 != null) {
                            String s = split[2];
                            if (s.equals("0")) {
                                tvtime6.setText("00");
                            } else if (s.length() == 1) {
                                tvtime6.setText("0" + split[2]);
                            } else {
                                tvtime6.setText("" + split[2]);
                            }

                        }
                    }
                }
            } else {
                timedate = 2 * 60 * 60;
            }
            // Reschedules unconditionally, so ticking continues until onDestroy removes the
            // pending message.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    /**
     * Lays out one row per slot and hides them all. It then shows the slots at or after the
     * current hour in grey and lets normal mark the in-progress one. Hour 0 is treated as 24, and
     * that value is stored in the field hour.
     */
    public void killtime() {
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        View linearLayout;
        for (int i = 0; i < integers.size(); i++) {

            // All rows are inflated first, so the second loop can address each row by the same
            // index as integers.
            linearLayout = View.inflate(SecondKillActivity.this, R.layout.item_kill_top, null);

            llKillTime.addView(linearLayout);
        }

        for (int i = 0; i < integers.size(); i++) {

            Integer integer = Integer.parseInt(integers.get(i));//时间点 比如12:00
            LinearLayout linearLayout1 = (LinearLayout) llKillTime.getChildAt(i);
            linearLayout1.setVisibility(View.GONE);
            // Writes the time into the row's second child. tosmall and normal later overwrite it
            // for rows they show; hidden rows keep it.
            TextView tvTime = (TextView) linearLayout1.getChildAt(1);
            tvTime.setText(integers.get(i) + ":" + "00");
            if (hour != 0) {
                if (hour <= integer) {
                    tosmall(i, integer);
                    // Only the first slot at or after the current hour reaches normal, because
                    // datacount is empty only then.
                    if (datacount.size() == 0) {
                        normal(i, hour);
                    }
                    datacount.add(integer + "");

                }

            } else {
                // Midnight becomes 24, so only a slot of 24 or more qualifies.
                hour = 24;
                if (hour <= integer) {
                    tosmall(i, integer);
                    if (datacount.size() == 0) {
                        normal(i, hour);
                    }
                    datacount.add(integer + "");
                }
            }

        }
    }


    /**
     * With an even hour, the slot at index i, which is at or after that hour, becomes the
     * in-progress row in orange. With an odd hour, the row at i - 1 is made visible and marked in
     * progress instead, and its slot is saved to currentKillTime. Example: at hour 11 with slots
     * 10 and 12, i is 1 for slot 12, so row 0 shows 10:00 as in progress.
     */
    private void normal(int i, int hour) {

        LinearLayout linearLayout1;
        TextView tvTime;
        TextView tvStaus;
        if (hour % 2 == 0) {//偶数时调用

            linearLayout1 = (LinearLayout) llKillTime.getChildAt(i);
            linearLayout1.setVisibility(View.VISIBLE);
            tvTime = (TextView) linearLayout1.getChildAt(0);
            tvStaus = (TextView) linearLayout1.getChildAt(1);
            tvStaus.setText("抢购中");

            tvTime.setText(integers.get(i) + ":" + "00");
            tvStaus.setTextColor(Color.parseColor("#F26343"));
            tvTime.setTextColor(Color.parseColor("#F26343"));
            linearLayout1.setVisibility(View.VISIBLE);
        } else {//奇数时调用
            linearLayout1 = (LinearLayout) llKillTime.getChildAt(i - 1);
            linearLayout1.setVisibility(View.VISIBLE);
            tvTime = (TextView) linearLayout1.getChildAt(0);
            tvStaus = (TextView) linearLayout1.getChildAt(1);
            tvStaus.setText("抢购中");
            currentKillTime = integers.get(i - 1);
            tvTime.setText(integers.get(i - 1) + ":" + "00");

            tvStaus.setTextColor(Color.parseColor("#F26343"));
            tvTime.setTextColor(Color.parseColor("#F26343"));
            linearLayout1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Clears every pending tick. Without this, the self-rescheduling handler would keep
        // running and touching this activity's views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Makes row i visible as a not-started slot in grey, with the given hour shown as HH:00.
     */
    private void tosmall(int i, Integer integer) {
        LinearLayout linearLayout1 = (LinearLayout) llKillTime.getChildAt(i);
        TextView tvTime = (TextView) linearLayout1.getChildAt(0);
        TextView tvStaus = (TextView) linearLayout1.getChildAt(1);
        tvTime.setText(integer + ":" + "00");
        tvStaus.setText("未开抢");
        tvStaus.setTextColor(Color.parseColor("#999999"));
        tvTime.setTextColor(Color.parseColor("#999999"));
        linearLayout1.setVisibility(View.VISIBLE);
    }

    /**
     * Parses a string in dateFormat's shape into seconds since midnight, reading the numbers
     * between the hour, minute and second markers. Example: "11时20分30秒" gives 39600 + 1200 + 30 =
     * 40830.
     */
    public long getTime1(String time) {
        String s1 = time.substring(0, time.indexOf("时"));

        long h = Integer.parseInt(s1) * 60 * 60;//小时化成秒
        String m = time.substring(time.indexOf("时") + 1, time.indexOf("分"));
        long fen = Integer.parseInt(m) * 60;
        String s = time.substring(time.indexOf("分") + 1, time.indexOf("秒"));

        long second = Integer.parseInt(s);
        return h + fen + second;
    }
}
