/*
 * Base class for RecyclerView adapters over a list of T. A subclass supplies the row layout, a
 * bindView that fills each row, and an item-click callback. An optional bindData hook also
 * receives the holder. The list is created on the first addData, so before that getData returns
 * null and the item count is 0. addData and remove refresh the whole list, but cleanData does not.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class TBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    private List<T> data;

    public TBaseAdapter(Context context) {
        this.context = context;
    }
    public void addData(List<T> dat){
        if(data==null){
            data=new ArrayList<>();
        }
        // dat must not be null, because addAll would throw on it.
        this.data.addAll(dat);
        notifyDataSetChanged();
    }
    public List<T> getData(){
        if(data!=null){
            return data;
        }else {
            return null;
        }

    }
    public void cleanData(){
        if (data!=null){
            // No notify call is made here, so the views keep showing old rows until the next
            // addData or another refresh.
            data.clear();
        }
    }
    public void remove(int postion){
        if(data!=null){
            // postion must be within 0 to size minus 1, or List.remove throws. Every change
            // notifies the full data set, not just the changed row.
            data.remove(postion);
            notifyDataSetChanged();
        }
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate= LayoutInflater.from(context).inflate(getLayoutId(),viewGroup,false);
        BaseViewHolder holder=new BaseViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, final int i) {

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position at bind time. A row that shifts without being rebound reports
                // its old position.
                setOnItemClickListener(i,data);
            }
        });
        bindView(i,data,context,viewHolder.itemView);
        // bindView always runs first, so bindData can override what bindView set.
        bindData(i,data,context,viewHolder.itemView,viewHolder);
    }

    public void bindData(int postion, List<T> data, Context context, View view,BaseViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }
    public abstract int getLayoutId();
    @Deprecated
    public abstract void bindView(int postion, List<T> data, Context context,View view);
    public abstract void setOnItemClickListener(int postion,List<T> data);
}
