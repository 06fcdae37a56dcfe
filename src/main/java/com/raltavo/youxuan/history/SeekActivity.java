/*
 * Runs the search entry screen: a text box, a grid of past searches kept in a local xUtils
 * database named history.db, and a grid of hot keywords fetched from the server. onCreate finds
 * the views, builds both adapters over the shared lists mHistory and mHot, starts the hot keyword
 * request, opens the database and loads stored history. Pressing the editor action records a new
 * non-empty term once and opens the results screen; tapping a history or hot entry opens it too.
 * search forwards the keyword and the searchType this screen received, and each list change is
 * followed by notifyDataSetChanged.
 */
package com.raltavo.youxuan.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.SearchBean;
import com.raltavo.youxuan.net.IRetrofit;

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
    private EditText et_seek_id;
    private TextView tv_cancel_id;
    private ImageView iv_delete_id;
    private RecyclerView recyclerview_history_id;
    private RecyclerView RelativeLayout_hot_id;
    private DbManager mManager;
    /**
     * Created once and only ever added to or cleared, so the history adapter keeps reading this
     * same list.
     */
    private ArrayList<History> mHistory = new ArrayList<>();
    private MyHistoryRecyclerViewAdapter mMyHistoryRecyclerViewAdapter;
    private MyHotRecyclerViewAdapter mMyHotRecyclerViewAdapter;
    private TextView tv_History_id;
    private LinearLayout LinearLayout_History_id;
    /**
     * Read from the launching intent, 0 when the extra is absent, and passed on unchanged by
     * search.
     */
    private int searchType ;
    private List<SearchBean.EntityBean> mHot;
    IRetrofit mApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek);

        searchType  = getIntent().getIntExtra("searchType", 0);
        // initView must come first because the adapters attach to the RecyclerViews it finds;
        // MyAdapter creates mHot and the hot adapter that the loaddata callback later fills and
        // notifies.
        initView();
        MyAdapter();
        loaddata();
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("history.db");
        daoConfig.setDbVersion(1);
        // The database has to be opened before HistoryAdd, which reads from it.
        mManager = x.getDb(daoConfig);
        HistoryAdd();
        et_seek_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The trimmed text is compared exactly with every stored name, so typing "tea"
                // twice saves it once while "Tea" counts as new; an empty text is never saved or
                // listed.
                String name = et_seek_id.getText().toString().trim();
                boolean isHave = false;
                try {
                    for (int i = 0; i < mHistory.size(); i++) {
                        String name1 = mHistory.get(i).getName();
                        if (name.equals(name1)) {
                            isHave = true;
                        }
                    }
                    if (!isHave && !TextUtils.isEmpty(name))
                        mManager.save(new History(name));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // This add sits outside the try, so it still happens when the save above throws.
                if (!isHave && !TextUtils.isEmpty(name))
                    mHistory.add(new History(name));
                mMyHistoryRecyclerViewAdapter.notifyDataSetChanged();
                // A blank label means the section was hidden, either at start with nothing stored
                // or after cancel_mHistory; the first search then shows it and sets its header
                // text.
                if (tv_History_id.getText().toString().trim().equals("")) {
                    LinearLayout_History_id.setVisibility(View.VISIBLE);
                    tv_History_id.setText("历史记录");
                }
                // The untrimmed text is sent, and the search runs even when the text is empty.
                search(et_seek_id.getText().toString());

                // Returning false leaves the action unconsumed, so the editor's default handling
                // of it still runs.
                return false;
            }
        });

    }

    /**
     * Copies every stored History into mHistory in the order findAll returns; a null result hides
     * the section and blanks the label, which the editor listener checks later. A database error
     * is printed and leaves mHistory empty.
     */
    private void HistoryAdd() {
        List<History> histories = new ArrayList<>();
        try {
            histories = mManager.findAll(History.class);
            if (histories == null) {
                tv_History_id.setText("");
                LinearLayout_History_id.setVisibility(View.GONE);
                return;
            }

            for (int i = 0; i < histories.size(); i++) {
                mHistory.add(histories.get(i));
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    private void MyAdapter() {
        mMyHistoryRecyclerViewAdapter = new MyHistoryRecyclerViewAdapter(this, mHistory, new onClickHistoryListener() {
            @Override
            public void onClickHistoryListener(int i) {
                // Looks up the name in mHistory at the tapped position.
                search(mHistory.get(i).getName());

            }
        });
        recyclerview_history_id.setAdapter(mMyHistoryRecyclerViewAdapter);
               // Created here before the hot adapter, which keeps this reference; loaddata later
               // appends to it.
               mHot = new ArrayList<>();

        mMyHotRecyclerViewAdapter = new MyHotRecyclerViewAdapter(this, mHot, new onClickHistoryListener() {
            @Override
            public void onClickHistoryListener(int i) {
                search(mHot.get(i).getKeyword());
            }
        });
        RelativeLayout_hot_id.setAdapter(mMyHotRecyclerViewAdapter);
    }
    /*
    * 搜索跳转界面
    * */
    private void search(String name) {
        Intent intent;
        if (searchType  == 0)
            intent = new Intent(SeekActivity.this, com.raltavo.youxuan.taobao.activity.SearchActivity.class);
        else
            intent = new Intent(SeekActivity.this, com.raltavo.youxuan.taobao.activity.SearchActivity.class);

        // The results screen gets the keyword and the searchType this screen was started with.
        intent.putExtra("keyword", name);
        intent.putExtra("searchType", searchType);
        startActivity(intent);
    }

    private void initView() {
        et_seek_id = (EditText) findViewById(R.id.et_seek_id);
        tv_cancel_id = (TextView) findViewById(R.id.tv_cancel_id);
        iv_delete_id = (ImageView) findViewById(R.id.iv_delete_id);
        recyclerview_history_id = (RecyclerView) findViewById(R.id.recyclerview_history_id);
        RelativeLayout_hot_id = (RecyclerView) findViewById(R.id.RelativeLayout_hot_id);
        // Both grids show four entries per row.
        recyclerview_history_id.setLayoutManager(new GridLayoutManager(this,4));
        RelativeLayout_hot_id.setLayoutManager(new GridLayoutManager(this,4));
        tv_History_id = (TextView) findViewById(R.id.tv_History_id);
        LinearLayout_History_id = (LinearLayout) findViewById(R.id.LinearLayout_History_id);

    }

    public void cancel_incident(View view) {
        finish();
    }

    /**
     * Deletes all stored History rows, then empties the shared list, blanks the label and hides
     * the section. A database error is printed, and the in-memory list is cleared anyway.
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
    public  void loaddata(){
        // Each call builds a new Retrofit client and overwrites mApi.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<SearchBean> search = mApi.getSearch();
        search.enqueue(new retrofit2.Callback<SearchBean>()  {
            @Override
            public void onResponse(Call<SearchBean> call, Response<SearchBean> response) {
                // A non-2xx reply, a missing body or a missing entity list leaves the hot grid as
                // it is; otherwise the entries are appended to mHot, the list the hot adapter
                // reads.
                if (!response.isSuccessful())
                    return;
                if (null == response.body() || null == response.body().getEntity())
                    return;
                List<SearchBean.EntityBean> goods_list = response.body().getEntity();
                   mHot.addAll(goods_list);
                mMyHotRecyclerViewAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<SearchBean> call, Throwable t) {

            }
        });
    }
}
