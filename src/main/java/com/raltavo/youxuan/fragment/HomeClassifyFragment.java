/*
 * Category screen with a search bar, an ad banner, a vertical list of parent categories and a
 * three-column grid of child categories. setViewData starts two loads: the banner ads, and the
 * parent categories for id 0. The first parent response creates the parent adapter and loads the
 * children of the first parent. Tapping a parent loads that parent's children into the child grid.
 * Tapping a child opens GoodsList1Activity with the whole child response and the tapped position.
 * The banner click handler, the parent click handler and the child click handler each read shared
 * fields (entity, parentOptList, sonOptionBean) that the latest responses overwrite.
 */
package com.raltavo.youxuan.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsList1Activity;
import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.adapter.ListTypeParentAdapter;
import com.raltavo.youxuan.adapter.ListTypeSonAdapter;
import com.raltavo.youxuan.bean.OptADBean;
import com.raltavo.youxuan.bean.ParentOptionBean;
import com.raltavo.youxuan.bean.SonOptionBean;
import com.raltavo.youxuan.history.SeekActivity;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 首页 --》   分类页面
 */
public class HomeClassifyFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rl_home_search)
    RelativeLayout rlFreesheetBar;
    @BindView(R.id.recycler_goods_list_type_parent)
    RecyclerView recycler_goods_list_type_parent;
    @BindView(R.id.recycler_goods_list_type_son)
    RecyclerView recycler_goods_list_type_son;
    IRetrofit mApi;
    @BindView(R.id.banner)
    Banner banner;
    private String title;
    private Call<OptADBean> optionCall;
    private List<OptADBean.EntityBean> entity;
    private List<String> list_banner_link;
    /**
     * The latest parent list. The parent click handler indexes into it, so a position always
     * refers to the most recent response.
     */
    List<ParentOptionBean.EntityBean.GoodsOptGetResponseBean.GoodsOptListBean> parentOptList;
    ListTypeParentAdapter adapter_parent;
    ListTypeSonAdapter adapter_son;
    private int normalSeection = 0;
    private Call<ParentOptionBean> optionCallPatentBean;
    /**
     * The most recent child response. A tap on any child passes this whole object, so it reflects
     * whichever response arrived last.
     */
    private SonOptionBean sonOptionBean;

    @Override
    protected void initViews(View root) {
        list_banner_link = new ArrayList<>();
        ViewGroup.LayoutParams layoutParams = rlFreesheetBar.getLayoutParams();
        // The bar is 44dp plus the value returned by getLiuHaiHeight(). The next lines make the
        // status bar fully transparent, so the layout draws underneath it.
        layoutParams.height = DensityUtil.dp2px(getActivity(), 44) + getLiuHaiHeight();
        rlFreesheetBar.setLayoutParams(layoutParams);
        CommonUtils.setStatusBarFullTransparent(getActivity().getWindow());
        CommonUtils.setStatusBarLightMode(getActivity().getWindow());
        recycler_goods_list_type_parent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Children are laid out as a three-column grid.
        recycler_goods_list_type_son.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setViewListeners() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // entity stays null until the first ad response. The click position indexes entity
                // in the same order used to build the image URLs.
                if (entity != null) {
                    ActivityManager.Advertising(entity.get(position).getLinkAddress(), entity.get(position).getPreviewUrl(), getActivity(), entity.get(position).getTitle(), "" + entity.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void setViewData() {
        loadOptADPicture();
        // Id 0 requests the top-level parent categories.
        initParentOption(0);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home_classfiy_item;
    }

    private void loadOptADPicture() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        optionCall = mApi.loadOptADPicture();
        optionCall.enqueue(new Callback<OptADBean>() {
            @Override
            public void onResponse(Call<OptADBean> call, Response<OptADBean> response) {
                if (isBoundView) {
                    if (response.isSuccessful()) {
                        // When entity is null the banner is still started, using whatever
                        // list_banner_link already held.
                        if (response.body() != null) {
                            if (response.body().getEntity() != null) {
                                entity = response.body().getEntity();
                                // The list is cleared so that a reload replaces the old URLs
                                // instead of adding to them.
                                list_banner_link.clear();
                                for (int i = 0; i < entity.size(); i++) {
                                    // Joins the fixed image host and imagesUrl with
                                    // File.separator, which is "/" on Android.
                                    list_banner_link.add("http://img.shop.example/" + File.separator + entity.get(i).getImagesUrl());
                                }
                            }
                            //设置图片
                            banner.setImages(list_banner_link);
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            //设置图片加载器
                            banner.setImageLoader(new PicassoImageloader4Banner());
                            //banner设置方法全部调用完毕时最后调用
                            banner.start();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OptADBean> call, Throwable t) {

            }
        });
    }


    private void initParentOption(int opt_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        optionCallPatentBean = mApi.getParentGoodsOption(opt_id);
        optionCallPatentBean.enqueue(new Callback<ParentOptionBean>() {
            @Override
            public void onResponse(Call<ParentOptionBean> call, Response<ParentOptionBean> response) {
                if (isBoundView) {
                    if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                        final ParentOptionBean optionBean = response.body();
                        ParentOptionBean.EntityBean entityBean = optionBean.getEntity();
                        ParentOptionBean.EntityBean.GoodsOptGetResponseBean goodsOptGetResponseBean = entityBean.getGoods_opt_get_response();
                        List<ParentOptionBean.EntityBean.GoodsOptGetResponseBean.GoodsOptListBean> optListBeans = goodsOptGetResponseBean.getGoods_opt_list();
                        parentOptList = optListBeans;
                        // The adapter is created only once. Later parent responses update
                        // parentOptList but not the rows the adapter shows.
                        if (adapter_parent == null) {
                            adapter_parent = new ListTypeParentAdapter(getActivity(), optListBeans, new ListTypeParentAdapter.OnClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Loads the children of the tapped parent, then redraws the
                                    // parent rows.
                                    loadNormalSonOption(parentOptList.get(position).getOpt_id());
                                    adapter_parent.notifyDataSetChanged();
                                }
                            });
                            recycler_goods_list_type_parent.setAdapter(adapter_parent);
                            // Expects the list to have at least one entry; get(0) on an empty list
                            // throws IndexOutOfBoundsException.
                            loadNormalSonOption(parentOptList.get(0).getOpt_id());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ParentOptionBean> call, Throwable t) {

            }
        });
    }



    //加载正常模式下的product小类(子类型)
    public void loadNormalSonOption(int opt_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        // The parent id is sent to getSonGoodsOption as a string.
        Call<SonOptionBean> optionCall = mApi.getSonGoodsOption(opt_id + "");
        optionCall.enqueue(new Callback<SonOptionBean>() {
            @Override
            public void onResponse(Call<SonOptionBean> call, Response<SonOptionBean> response) {
                if (isBoundView) {
                    if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                        final SonOptionBean optionBean = response.body();
                        // Kept in a field so the child click handler can pass the whole response
                        // to the next screen.
                        sonOptionBean = optionBean;
                        final List<SonOptionBean.EntityBean> entityBean = optionBean.getEntity();

                        // The first child response creates the adapter. Later responses swap its
                        // rows through clearData followed by addData.
                        if (adapter_son == null) {
                            adapter_son = new ListTypeSonAdapter(getActivity(), entityBean, new ListTypeSonAdapter.OnClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), GoodsList1Activity.class);
                                    // The extra key is spelled "postion", and the receiving
                                    // activity has to read the same key.
                                    intent.putExtra("postion", position);
                                    intent.putExtra("data", sonOptionBean);
                                    startActivity(intent);
                                }
                            });
                            recycler_goods_list_type_son.setAdapter(adapter_son);
                        } else {
                            adapter_son.clearData();
                            adapter_son.addData(entityBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SonOptionBean> call, Throwable t) {

            }
        });
    }

    /**
     * Tapping the search bar opens SeekActivity.
     */
    @OnClick(R.id.rl_home_search)
    public void onClick() {
        Intent intent = new Intent(getActivity(),SeekActivity.class);
        startActivity(intent);
    }
}
