/*
 * Shows a centered confirm popup whose confirm action depends on state set beforehand: setType
 * picks between binding a coupon and opening a link, and setMap supplies the request parameters
 * for binding. Both values are read only when ll_known is tapped, so they can be set before or
 * after show but must be set before that tap. A successful bind posts freecouponbind on EventBus,
 * dismisses the popup, then passes the anchor view's tag to the SucessListener. A failure shows a
 * toast and dismisses the popup.
 */
package com.raltavo.youxuan.freedaily.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.freedaily.bean.FreeBindCouponPresenter;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.view.BasePopWindow;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FreeSingleTicketPopWindow extends BasePopWindow {

    //1 绑定优惠券  2 外部链接
    private int type;
    /**
     * Used only when type is 2, as the url_detail of the page that opens.
     */
    private String link;

    public interface SucessListener {
        void Sucess(int position);
    }

    /**
     * Passed as-is to FreeBindCouponPresenter.getData when type is 1.
     */
    private Map<String, Object> map;

    /**
     * Called without a null check after a successful bind, so it has to be set before a type-1
     * confirm.
     */
    private SucessListener listener;

    public void setListener(SucessListener listener) {
        this.listener = listener;
    }

    /**
     * @param view 需要展示的view
     */
    public void show(final View view, final Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_freedaily_item, null);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);

            }
        });

        ///已知晓的tetview
        TextView tvKnown = contentView.findViewById(R.id.tv_known);
        //取消
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        contentView.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        contentView.findViewById(R.id.ll_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When type is left at 0 or holds any value other than 1 or 2, the tap does
                // nothing and the window stays open.
                if (type == 1) {
                    // A new presenter is made on every tap, so repeated taps send repeated bind
                    // requests.
                    FreeBindCouponPresenter freeBindCouponPresenter = new FreeBindCouponPresenter(new NetWorkListener() {
                        @Override
                        public void Sucess(Object object) {
                            // Only a BaseBean result counts as success; any other object leaves
                            // the window open and posts no event.
                            if (object instanceof BaseBean) {


                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setMessage("freecouponbind");
                                EventBus.getDefault().post(messageEvent);

                                // The tag must be a non-null Integer for the int cast below to
                                // succeed.
                                popupWindow.dismiss();
                                // the anchor view carries the item position as its tag
                                listener.Sucess((int) view.getTag());

                            }

                        }

                        @Override
                        public void Fail(Object message) {

                            // Concatenating an empty string turns a null message into the text
                            // null.
                            ToastUtils.showToast(context, message+"");
                            popupWindow.dismiss();


                        }
                    });

                    freeBindCouponPresenter.getData(map);
                } else if (type == 2) {
                    Intent intent = new Intent(context, WebNormalActivity.class);
                    intent.putExtra("url_detail", link);
                    context.startActivity(intent);
                    popupWindow.dismiss();

                }
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();

            }
        });

        // Dimming runs after the listeners are set; the cast needs an Activity context.
        backgroundAlpha(0.3f, (Activity) context);
    }

    public void setType(int type, String link) {
        this.type = type;
        this.link = link;

    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
