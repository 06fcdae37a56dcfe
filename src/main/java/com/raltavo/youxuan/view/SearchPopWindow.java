/*
 * Offers to search for text the user has copied. SearchPopWindow reads the clipboard, clears it
 * and shows a small centred popup. It then calls getData, which sends the text to
 * TaoKouLinPresenter; a successful reply is kept in taoKouLinBean and its entity is shown as text.
 * The two search buttons pass that entity to SearchActivity and differ only in searchType.
 * popupWindow and taoKouLinBean are static, so each call replaces the previous popup and result.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.TaoKouLinPresenter;
import com.raltavo.youxuan.taobao.activity.SearchActivity;
import com.raltavo.youxuan.taobao.bean.TaoKouLinBean;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchPopWindow extends BasePopWindow {
    private static PopupWindow popupWindow;
    /**
     * Null from each show until that popup's lookup succeeds. The search buttons do nothing until
     * it is set.
     */
    private static TaoKouLinBean taoKouLinBean;

    public static void SearchPopWindow(final Context context, RelativeLayout my_popowindow_anchor) {
        // The text is read before the clipboard is cleared; reversing the two calls would lose the
        // copied text.
        String clip = ToolUtils.getCopy(context);
        ToolUtils.cleanClipBoard(context);
        taoKouLinBean = null;
        final View myPopowindowItem = LayoutInflater.from(context).inflate(R.layout.search_popwindow_item, null);
        final TextView tvResult = myPopowindowItem.findViewById(R.id.tv_popowindow_result);
        //各种点击事件


        myPopowindowItem.findViewById(R.id.ll_search_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }

                    }
                }
        );
        myPopowindowItem.findViewById(R.id.ll_taobao_search).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (taoKouLinBean != null) {
                            // The keyword is the entity returned by the lookup, not the raw
                            // clipboard text. This button sends searchType 1, and the other sends
                            // 0.
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra("keyword", taoKouLinBean.getEntity());
                            intent.putExtra("searchType", 1);
                            context.startActivity(intent);
                            popupWindow.dismiss();
                        }

                    }
                }
        );
        myPopowindowItem.findViewById(R.id.ll_pdd_search).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (taoKouLinBean != null) {
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra("keyword", taoKouLinBean.getEntity());
                            intent.putExtra("searchType", 0);
                            context.startActivity(intent);
                            popupWindow.dismiss();
                        }

                    }
                }
        );
        // Fixed at 280 by 300 dp, converted to pixels by DensityUtil; focusable, so it takes input
        // while shown.
        popupWindow = new PopupWindow(myPopowindowItem, DensityUtil.dp2px(context, 280), DensityUtil.dp2px(context, 300), true);
        //设置可触
        popupWindow.setOutsideTouchable(true);
        //设置显示位置
        popupWindow.showAtLocation(my_popowindow_anchor, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);
            }
        });
        // The activity is dimmed only after the popup is shown; the dismiss listener above brings
        // it back to 1f.
        backgroundAlpha(0.3f, (Activity) context);

        getData(tvResult, clip);
    }

    /**
     * Closes the popup from outside it and does nothing when none is showing. It sets alpha 1f
     * itself, which the dismiss listener also does.
     */
    public static void dissmiss(Activity activity) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            backgroundAlpha(1f, activity);
        }
    }

    /**
     * tvResult belongs to the popup that started the request. Failures are ignored, so on failure
     * the result text stays unset and the search buttons stay inactive.
     */
    public static void getData(final TextView tvResult, String clip) {
        Map<String, Object> integer = new HashMap<>();
        TaoKouLinPresenter mytyPresenter = new TaoKouLinPresenter(new NetWorkListener() {
            @Override
            public void Sucess(Object bearing) {
                if (bearing instanceof TaoKouLinBean) {
                    taoKouLinBean = (TaoKouLinBean) bearing;
                    tvResult.setText(taoKouLinBean.getEntity());

                }
            }

            @Override
            public void Fail(Object fail) {

            }
        });
        // The whole clipboard text goes in as queryString without trimming or an empty check.
        integer.put("queryString", clip);
        mytyPresenter.getData(integer);
    }

}
