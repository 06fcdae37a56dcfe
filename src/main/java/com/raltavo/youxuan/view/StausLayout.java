/*
 * A FrameLayout that stacks three inflated state panels (empty, error, loading) over its own
 * content and switches which one is visible. When inflated from XML it shows the loading panel if
 * the network is reachable and the error panel if not. Callers then report results through
 * showEmpty, showError or showNoEmpty, which swap panels after a short delay. A RecyclerView
 * passed to setRecyclerView is watched through an adapter observer, so its item count alone can
 * choose between the empty and content states. Button taps in the empty and error panels go to the
 * CallBack set through setCallBack.
 */
package com.raltavo.youxuan.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.net.NetWorkIsAvaible;

public class StausLayout extends FrameLayout {

    private Context context;

    private View emptyView;
    private View errorView;
    private View loadView;
    private RecyclerView recyclerView;
    private View contentView;

    ImageView ivEmptyLogo;
    TextView tvEmptyTitle;
    TextView tvEmptyDes;
    ImageView tvEmptyChoice;
    ImageView ivNonetLogo;
    TextView tvNonetTitle;
    ImageView tvNonetChoice;
    TextView tvNonetDes;

    private AnimationDrawable drawable;
    /**
     * Delay in milliseconds before showEmpty, showError and showNoEmpty swap the panels.
     * showLoading applies at once.
     */
    private int loadDely = 300;
    /**
     * Only onChanged is overridden, so only a full data-set change re-checks emptiness; item-range
     * notifications leave the panels as they are. A count of 0 shows the empty panel, and any
     * other count reveals the content.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (recyclerView.getAdapter().getItemCount() == 0) {
                showEmpty();
            } else {
                showNoEmpty();
            }
            super.onChanged();
        }
    };
    private CallBack callBack;


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public StausLayout(@NonNull Context context) {
        this(context, null);

    }

    public StausLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public StausLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The other two constructors chain to this one, so init always runs and the panel child
        // views exist before any setter uses them.
        init(context);
    }

    public void init(Context context) {
        emptyView = View.inflate(context, R.layout.layout_empty_view, null);
        loadView = View.inflate(context, R.layout.layout_loading_view, null);
        errorView = View.inflate(context, R.layout.layout_error_view, null);
        //添加空布局
        this.addView(emptyView);
        this.addView(errorView);
        this.addView(loadView);
        initEmptyView(context, emptyView);
        initLoadView(context, loadView);
        initErrorView(context, errorView);


        // The loading panel is left visible, so a new layout shows loading until onFinishInflate
        // or a show method changes it.
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }


    public void initEmptyView(Context context, View emptyView) {
        ivEmptyLogo=(ImageView)emptyView.findViewById(R.id.iv_empty_logo);
        tvEmptyTitle=(TextView) emptyView.findViewById(R.id.tv_empty_title);
        tvEmptyDes=(TextView) emptyView.findViewById(R.id.tv_empty_des);
        tvEmptyChoice=(ImageView) emptyView.findViewById(R.id.tv_empty_choice);
        // The empty panel's button only forwards to CallBack.jump. With no callback set, the tap
        // does nothing.
        tvEmptyChoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    callBack.jump();
                }
            }
        });

    }

    public void initLoadView(Context context, View loadView) {
    }

    public void initErrorView(Context context, View errorView) {
        ivNonetLogo=(ImageView)errorView.findViewById(R.id.iv_nonet_logo);
        tvNonetTitle=(TextView) errorView.findViewById(R.id.tv_nonet_title);
        tvNonetDes=(TextView) errorView.findViewById(R.id.tv_nonet_des);
        tvNonetChoice=(ImageView) errorView.findViewById(R.id.tv_nonet_choice);
        tvNonetChoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // The loading panel is shown only when the network is reachable, but refresh
                    // is called either way. The callback therefore handles an offline retry
                    // itself.
                    if (NetWorkIsAvaible.getIsAvailable(YouxuanApp.getContext())){
                        showLoading();
                        startLoading();
                    }
                    callBack.refresh();

                }
            }
        });
    }


    public void setEmptyInfo(String title, String des,int choiceId,int resouceId) {
        ivEmptyLogo.setImageResource(resouceId);
        // A resource id of 0 means no logo, so the image view is hidden instead of being left
        // blank.
        if (resouceId==0){
            ivEmptyLogo.setVisibility(GONE);
        }else{
            ivEmptyLogo.setVisibility(VISIBLE);
        }
        tvEmptyChoice.setImageResource(choiceId);
        tvEmptyDes.setText(des);
        tvEmptyTitle.setText(title);
    }


    public void setLoadingInfo(String title,String des,String choice,int resouceId) {
    }

    public void showErrorInfo(String error){
        tvNonetTitle.setText(error);
    }
    public void hideError(int refreshId){
        ivNonetLogo.setVisibility(GONE);
        tvNonetChoice.setImageResource(refreshId);
        // Passing 0 clears the button background and leaves only the image set from refreshId.
        tvNonetChoice.setBackgroundResource(0);
    }

    public interface CallBack {
        void refresh();

        void jump();
    }

    public void showLoading() {
        errorView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        loadView.setVisibility(VISIBLE);
    }

    /**
     * The list or content view is hidden at once, while the panel swap waits loadDely. During that
     * gap the loading panel stays on screen.
     */
    public void showEmpty() {
        stopLoading();
        if (recyclerView!=null){
            recyclerView.setVisibility(GONE);
        }
        if (contentView!=null){
            contentView.setVisibility(GONE);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loadView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
            }
        },loadDely);

    }

    public void showError() {
        stopLoading();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                errorView.setVisibility(VISIBLE);
                loadView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
            }
        }, loadDely);

    }

    /**
     * This is the reverse of showEmpty: the list and content are revealed only after the delay, at
     * the same moment all three panels are hidden.
     */
    public void showNoEmpty() {
        stopLoading();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView!=null){
                    recyclerView.setVisibility(VISIBLE);
                }
                if (contentView!=null){
                    contentView.setVisibility(VISIBLE);
                }
                errorView.setVisibility(GONE);
                loadView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
            }
        }, loadDely);

    }

    /**
     * The adapter must already be attached, because it is read here to register the observer. The
     * list starts hidden and appears once the observer sees a non-empty change or showNoEmpty
     * runs.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setVisibility(GONE);
        this.recyclerView.getAdapter().registerAdapterDataObserver(observer);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        this.contentView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only after XML inflation, so a layout built in code never reaches
        // this choice and stays on the loading panel set by init.
        if (NetWorkIsAvaible.getIsAvailable(YouxuanApp.getContext())){
            showLoading();
            startLoading();
        }else{
            showError();
        }


    }


    public void startLoading() {

    }

    public void stopLoading() {
    }

    public void setButtonVisiably(boolean visiably){
        if (visiably){
            tvEmptyChoice.setVisibility(VISIBLE);
        }else {
            tvEmptyChoice.setVisibility(GONE);
        }
    }

    public void setEmptyButton(int resId){
        tvEmptyChoice.setImageResource(resId);
    }

    public void setErrorCenter(String errorCenter){
        tvNonetDes.setText(errorCenter);
    }

    public void hideEmpty(){
        emptyView.setVisibility(GONE);
    }



}
