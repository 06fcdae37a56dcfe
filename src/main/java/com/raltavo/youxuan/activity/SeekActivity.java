/*
 * Shows a search screen with saved search history and server-supplied hot keywords, both in
 * four-column grids, and opens SearchResultActivity with the chosen keyword. onCreate must find
 * the views before building the adapters, because the adapters are attached to those
 * RecyclerViews. The adapters share the mHistory and mHot lists, which later code appends to in
 * place and then notifies. Typed searches are stored through an xUtils DbManager in history.db and
 * also added to mHistory, so they show at once and load again on the next launch.
 */
package com.raltavo.youxuan.activity;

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
import com.raltavo.youxuan.bean.SearchBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.ss.History;
import com.raltavo.youxuan.ss.MyHistoryRecyclerViewAdapter;
import com.raltavo.youxuan.ss.MyHotRecyclerViewAdapter;
import com.raltavo.youxuan.ss.onClickHistoryListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SeekActivity extends AppCompatActivity {
    /**
     * Backing list shared with the history adapter. It is changed in place, so the adapter must be
     * notified after each change.
     */
    private ArrayList<History> mHistory = new ArrayList<>();
    /**
     * Created in MyAdapter and handed to the hot adapter; the callback in loaddata appends to it.
     */
    private  List<SearchBean.EntityBean> mHot;
    private MyHistoryRecyclerViewAdapter mMyHistoryRecyclerViewAdapter;
    private MyHotRecyclerViewAdapter mMyHotRecyclerViewAdapter;
    private DbManager mManager;
    private RecyclerView RelativeLayout_hot_id;
    private LinearLayout LinearLayout_History_id;
    private TextView tv_History_id;
    private RecyclerView recyclerview_history_id;
    private EditText et_seek_id;
    private TextView tv_cancel_id;
    IRetrofit mApi;
    private ImageView iv_delete_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek);
        initView();
        MyAdapter();
        loaddata();
        // The database is opened after loaddata's request is queued but before HistoryAdd, which
        // reads from it and must come after.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("history.db");
        daoConfig.setDbVersion(1);
        mManager = x.getDb(daoConfig);
        HistoryAdd();
        et_seek_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The saved name is the trimmed text with one space added on each side, while the
                // search below sends the raw, untrimmed text.
                String name = " " + et_seek_id.getText().toString().trim() + " ";
                try {
                    // A database failure is only printed, and the entry is still added to the
                    // on-screen list.
                    mManager.save(new History(name));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                mHistory.add(new History(name));
                mMyHistoryRecyclerViewAdapter.notifyDataSetChanged();
                // Shows the history header again if it was blanked, as HistoryAdd does on a null
                // result and cancel_mHistory does on clear.
                if (tv_History_id.getText().toString().trim().equals("")) {
                    LinearLayout_History_id.setVisibility(View.VISIBLE);
                    tv_History_id.setText("历史记录");
                }
                //进入搜索结果页面
                Intent intent = new Intent(SeekActivity.this, SearchResultActivity.class);
                intent.putExtra("keyword",et_seek_id.getText().toString());
                startActivity(intent);
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

/*
* 获取到保存的数据库中的数据
* */
    private void HistoryAdd() {
        // Appends each stored History row to mHistory. A null result from findAll hides the
        // history section, while an empty list leaves the section as the layout set it.
        List<History> all = null;
        ArrayList<History> list = new ArrayList<History>();

        try {
            all = mManager.findAll(History.class);
            if (!(all==null)) {
                for (int i = 0;i<all.size(); i++) {
                  mHistory.add(all.get(i));
                }
            }else {
                tv_History_id.setText("");
                LinearLayout_History_id.setVisibility(View.GONE);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    private void MyAdapter() {
        //初始化搜索历史适配器
        mMyHistoryRecyclerViewAdapter = new MyHistoryRecyclerViewAdapter(this, mHistory, new onClickHistoryListener() {
            @Override
            public void onClickHistoryListener(int position) {
                //进入搜索结果页面
                Intent intent = new Intent(SeekActivity.this, SearchResultActivity.class);
                intent.putExtra("keyword",mHistory.get(position).getName());
                startActivity(intent);
            }
        });
        recyclerview_history_id.setAdapter(mMyHistoryRecyclerViewAdapter);
        //初始化热门的适配器
        mHot = new ArrayList<SearchBean.EntityBean>();
        mMyHotRecyclerViewAdapter = new MyHotRecyclerViewAdapter(this, mHot, new onClickHistoryListener() {
            @Override
            public void onClickHistoryListener(int position) {
                //进入搜索结果页面
                Intent intent = new Intent(SeekActivity.this, SearchResultActivity.class);
                intent.putExtra("keyword",mHot.get(position).getKeyword());
                startActivity(intent);
            }
        });
        RelativeLayout_hot_id.setAdapter(mMyHotRecyclerViewAdapter);
    }

    private void initView() {
        et_seek_id = (EditText) findViewById(R.id.et_seek_id);
        tv_cancel_id = (TextView) findViewById(R.id.tv_cancel_id);
        iv_delete_id= (ImageView) findViewById(R.id.iv_delete_id);
        recyclerview_history_id = (RecyclerView) findViewById(R.id.recyclerview_history_id);
        RelativeLayout_hot_id = (RecyclerView) findViewById(R.id.RelativeLayout_hot_id);
        // Both lists use four-column grids.
        recyclerview_history_id.setLayoutManager(new GridLayoutManager(this, 4));
        RelativeLayout_hot_id.setLayoutManager(new GridLayoutManager(this, 4));
        tv_History_id = (TextView) findViewById(R.id.tv_History_id);
        LinearLayout_History_id = (LinearLayout) findViewById(R.id.LinearLayout_History_id);
    }
/*
* 取消的点击事件
* */
    public void cancel_incident(View view) {
        finish();
    }

    /*
* 清空搜索历史的点击事件
* */
    public void cancel_mHistory(View view) {
        // Deletes every History row, then clears and hides the list whether or not the delete
        // succeeded.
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

    public void loaddata() {
        Log.i("wewwwqww","daAAA");
        // Fetches hot keywords with a fresh Retrofit client. A failure is ignored, which leaves
        // the hot grid empty.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<SearchBean> search = mApi.getSearch();
        search.enqueue(new retrofit2.Callback<SearchBean>() {
            @Override
            public void onResponse(Call<SearchBean> call, Response<SearchBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                    List<SearchBean.EntityBean> goods_list = response.body().getEntity();
                    // Appends to whatever mHot already holds rather than replacing it.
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
