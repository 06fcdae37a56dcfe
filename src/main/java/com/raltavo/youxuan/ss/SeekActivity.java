/*
 * Search screen with two four-column grids, one of saved history keywords and one of hot keywords
 * from the server. Every path ends by opening SearchResultActivity with a "keyword" extra. The
 * activity shares mHistory and mHot with the two adapters, so changes to either list must be
 * followed by that adapter's notifyDataSetChanged. History is kept both in the xUtils "history.db"
 * table and in mHistory. Submitting input adds to both, and the clear action empties both.
 */
package com.raltavo.youxuan.ss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.SearchResultActivity;
import com.raltavo.youxuan.bean.SearchBean;
import com.raltavo.youxuan.net.IRetrofit;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SeekActivity extends AppCompatActivity {
    private EditText et_seek_id;
    private TextView tv_cancel_id;
    private ImageView iv_delete_id;
    private ArrayList<History> mHistory = new ArrayList<>();
    private DbManager mManager;
    private RecyclerView recyclerview_history_id;
    private MyHistoryRecyclerViewAdapter mMyHistoryRecyclerViewAdapter;
    private MyHotRecyclerViewAdapter mMyHotRecyclerViewAdapter;
    private RecyclerView RelativeLayout_hot_id;
    private TextView tv_History_id;
    private LinearLayout LinearLayout_History_id;
    IRetrofit mApi;
    private List<SearchBean.EntityBean> mHot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek);
        initView();
        // The adapters must exist before loaddata, because the network callback appends to mHot
        // and notifies mMyHotRecyclerViewAdapter.
        MyAdapter();
        loaddata();
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("history.db");
        daoConfig.setDbVersion(1);
        mManager = x.getDb(daoConfig);
        // Runs only after mManager is assigned, since it reads from it. No notify is needed
        // because the grid has not been laid out yet.
        HistoryAdd();
        //监听软键盘的搜索按键
        et_seek_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // The trimmed input is stored with one space added on each side, so "  shoes" is
                // saved as " shoes ". The search intent below instead gets the raw, untrimmed
                // text.
                String mString = " " + SeekActivity.this.et_seek_id.getText().toString().trim() + " ";
                try {
                    // A failed save is only logged. The entry is still added to the in-memory list
                    // below, so it shows until the screen is recreated.
                    mManager.save(new History(mString));
                } catch (DbException e) {
                    e.printStackTrace();
                }

                mHistory.add(new History(mString));
                mMyHistoryRecyclerViewAdapter.notifyDataSetChanged();
                // Empty header text means history was cleared earlier by cancel_mHistory, so the
                // section is shown again and its title restored.
                if (tv_History_id.getText().toString().trim().equals("")) {
                    LinearLayout_History_id.setVisibility(View.VISIBLE);
                    tv_History_id.setText("历史记录");
                }
                Intent intent = new Intent(SeekActivity.this, SearchResultActivity.class);
                intent.putExtra("keyword", et_seek_id.getText().toString());
                startActivity(intent);
                // Runs for every editor action delivered, including one with empty input.
                // Returning false leaves the default editor handling in place.
                return false;
            }
        });
    }

    /**
     * Appends every stored row to mHistory. When findAll returns null, the history section is
     * hidden instead.
     */
    private void HistoryAdd() {
        List<History> mHistories = new ArrayList<>();
        try {
            //将history表中所有的值取出来
            List<History> all = mManager.findAll(History.class);
            if (all == null) {
                LinearLayout_History_id.setVisibility(View.GONE);
                return;
            }
            for (int i = 0; i < all.size(); i++) {
                mHistory.add(all.get(i));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds both adapters over the shared lists. Each click handler reads its keyword from the
     * list its adapter shows.
     */
    private void MyAdapter() {
        mMyHistoryRecyclerViewAdapter = new MyHistoryRecyclerViewAdapter(this, mHistory, new onClickHistoryListener() {
            @Override
            public void onClickHistoryListener(int position) {
                Intent intent = new Intent(SeekActivity.this, SearchResultActivity.class);
                // History names are passed as stored, including the padding spaces added when they
                // were saved.
                intent.putExtra("keyword", mHistory.get(position).getName());
                startActivity(intent);
            }
        });
        recyclerview_history_id.setAdapter(mMyHistoryRecyclerViewAdapter);

        // mHot starts empty and is filled only by the loaddata response.
        mHot = new ArrayList<>();
        mMyHotRecyclerViewAdapter = new MyHotRecyclerViewAdapter(SeekActivity.this, mHot, new onClickHistoryListener() {
            @Override
            public void onClickHistoryListener(int position) {
                Intent intent = new Intent(SeekActivity.this, SearchResultActivity.class);
                intent.putExtra("keyword", mHot.get(position).getKeyword());
                startActivity(intent);
            }
        });
        RelativeLayout_hot_id.setAdapter(mMyHotRecyclerViewAdapter);
    }

    private void initView() {
        //输入框
        et_seek_id = findViewById(R.id.et_seek_id);
        tv_cancel_id = findViewById(R.id.tv_cancel_id);
        //清空输入框
        iv_delete_id = findViewById(R.id.iv_delete_id);
        //历史记录
        recyclerview_history_id = findViewById(R.id.recyclerview_history_id);
        RelativeLayout_hot_id = findViewById(R.id.RelativeLayout_hot_id);
        // Both grids lay items out four to a row.
        recyclerview_history_id.setLayoutManager(new GridLayoutManager(this, 4));
        RelativeLayout_hot_id.setLayoutManager(new GridLayoutManager(this, 4));


        tv_History_id = findViewById(R.id.tv_History_id);
        LinearLayout_History_id = findViewById(R.id.LinearLayout_History_id);
    }

    public void cancel_incident(View view) {
        finish();
    }

    /**
     * Deletes every History row and empties mHistory. Setting the header text to "" is also the
     * signal the editor listener checks before showing the section again.
     */
    public void cancel_mHistory(View view) {
        try {
            mManager.delete(History.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        mHistory.clear();
        tv_History_id.setText("");
        LinearLayout_History_id.setVisibility(View.GONE);
        mMyHistoryRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a Retrofit client with a Gson converter and requests the hot keywords asynchronously.
     * On Android, Retrofit runs the callbacks on the main thread, so the adapter can be notified
     * directly.
     */
    public void loaddata() {
        Log.i("wewwwqww", "daAAA");
        Retrofit mRetrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("http://api.example/").build();
        mApi = mRetrofit.create(IRetrofit.class);
        Call<SearchBean> mSearch = mApi.getSearch();
        mSearch.enqueue(new Callback<SearchBean>() {
            @Override
            public void onResponse(Call<SearchBean> call, Response<SearchBean> response) {
                if (response.isSuccessful()) {
                    //从集合列表里面 获取数据
                    List<SearchBean.EntityBean> goods_list = response.body().getEntity();
                    // Results are appended, not replaced. Calling loaddata again would add a
                    // second copy of the keywords.
                    mHot.addAll(goods_list);
                    mMyHotRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<SearchBean> call, Throwable t) {
            }
        });
    }
}
