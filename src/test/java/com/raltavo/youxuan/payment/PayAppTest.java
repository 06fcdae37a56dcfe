/*
 * Shared base for the payment tests. One static routine takes a newly signed-up user from the plus
 * gift's detail screen through the order form and the address editor to the payment screen, which
 * callers then drive. The routine keeps the order form under its own controller so the form can be
 * paused while the editor runs and resumed afterwards. The constants are also imported by other
 * test classes, so the gift name must match what the detail for GIFT_ID shows.
 */
package com.raltavo.youxuan.payment;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;

import android.content.Intent;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.my.EditAddressActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Payment tests: a new user, invited by a seed member, checks out the plus gift. */
public abstract class PayAppTest extends AppTest {
    /**
     * GIFT is the text the screens are waited on to show, and GIFT_ID is passed as goods_id, so
     * both must name the same goods. INVITER serves twice: as the sign-up invite code and as the
     * plus page's code extra.
     */
    public static final String INVITER = "YX1001", GIFT_ID = "1022", GIFT = "手机无线充电板";

    /** Signs up, takes the plus gift from the plus page into the cart, adds an address on the order form and submits: the payment screen. */
    static PaymentActivity checkout() {
        signIn(newPhone("177"), INVITER);
        Intent gift = new Intent(app(), MemberPlusGoodDetailActivity.class).putExtra("code", INVITER).putExtra("goods_id", GIFT_ID);
        MemberPlusGoodDetailActivity detail = start(MemberPlusGoodDetailActivity.class, gift);
        waitShows(detail, GIFT);
        // Tapping buy must start WriteActivity. Its intent is rebuilt under a controller, rather
        // than started with start, so that the test can pause and resume the form around the
        // address editor.
        ActivityController<WriteActivity> form = Robolectric.buildActivity(WriteActivity.class, tap(detail.findViewById(R.id.bt_member_plus_buy), WriteActivity.class)).setup();
        WriteActivity write = form.get();
        waitShows(write, GIFT, "请选择地址");
        click(write.findViewById(R.id.linearlayou));
        // The form is paused while the editor is in front. Resuming it below is the path that must
        // bring the new address onto the form.
        form.pause();
        EditAddressActivity edit = start(EditAddressActivity.class, next(EditAddressActivity.class));
        type(edit, R.id.et_address_receiver, "张三");
        type(edit, R.id.et_address_mobile, "13312345678");
        type(edit, R.id.et_address_province, "浙江省");
        type(edit, R.id.et_address_city, "杭州市");
        type(edit, R.id.et_address_town, "西湖区");
        type(edit, R.id.et_address_detail, "文三路1号");
        click(edit.findViewById(R.id.tv_address_save));
        // The form is resumed only after the editor has finished, so the address it saved is there
        // to be read.
        waitFor(edit::isFinishing);
        form.resume();
        waitShows(write, "浙江省杭州市西湖区文三路1号");
        // Tapping submit must lead to PaymentActivity. The tests read its orderNo and sumPrice
        // extras.
        return follow(write.findViewById(R.id.textview), PaymentActivity.class);
    }
}
