/*
 * Row holder that caches child lookups by view id, so findViewById on the item view normally runs
 * once per id. It offers setters for text, color, visibility and images, all built on that cache.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.utils.GlideUtils;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    private View view;
    private SparseArray<View> viewSparseArray;
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        view=itemView;
        viewSparseArray=new SparseArray<>();
    }
    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller. A lookup that finds nothing stores null, which reads as a miss, so that id is
     * searched again on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View convertView = viewSparseArray.get(viewId);
        if (convertView == null) {
            convertView = view.findViewById(viewId);
            viewSparseArray.put(viewId,convertView);
        }
        return (T) convertView;
    }

    public TextView getTextView(int resId) {
        return getView(resId);
    }

    public void setTextColor(int resId, String color) {
        TextView textView = getView(resId);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
        // one missing the leading '#'.
        textView.setTextColor(Color.parseColor(color));
    }

    public void setVisibility(int resId, int visibilty) {
        getView(resId).setVisibility(visibilty);
    }
    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }


    public ImageView getImageView(int id) {
        return getView(id);
    }

    public void setImageViewResource(int id, int resId) {
        ImageView imageView = getView(id);
        imageView.setImageResource(resId);
    }

    public void setImageViewFormNetWork(Context context, int id, String url, int errorImageId, boolean isCircle) {
        ImageView imageView = getView(id);
        // Circle cropping or plain loading is delegated to GlideUtils, with errorImageId passed
        // through.
        if (isCircle) {
            GlideUtils.getCircleInstance(context, url, imageView, errorImageId);
        } else {
            GlideUtils.getInstance(context, url, imageView, errorImageId);
        }
    }
}
