package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.member.activity.MemberManageCenterActivity;
import com.raltavo.youxuan.member.activity.MemberTouchOfFansActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Member centre and its fans / Plus lists, as the seed Plus member 优选达人 sees them. */
public class MemberCentreTest extends MemberAppTest {
    @Test
    public void centreShowsTheMembersCountsAndTilesOpenTheirLists() {
        signIn(PLUS);
        MemberManageCenterActivity centre = start(MemberManageCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberManageCenterActivity.class));
        until(centre, () -> Screens.shows(root(centre), "优选达人"));
        String plusTotal = text(centre, R.id.tv_member_manage_center_accumulative_cumulative_plus_count);
        String fansTotal = text(centre, R.id.tv_member_manage_center_accumulative_contact_count);

        MemberTouchOfFansActivity plus = follow(centre, centre.findViewById(R.id.ll_member_plus_total_add), MemberTouchOfFansActivity.class);
        RecyclerView plusRows = plus.findViewById(R.id.recycleview);
        until(plus, () -> plusRows.getAdapter().getItemCount() > 0);
        assertEquals("Plus会员管理", text(plus, R.id.tv_member_touch_title));
        assertEquals(plusTotal, "" + plusRows.getAdapter().getItemCount());
        assertEquals(plusTotal, text(plus, R.id.tv_member_total_people));
        assertTrue(Screens.texts(row(plusRows, "阿杰")).contains("¥40.95"));

        MemberTouchOfFansActivity fans = follow(centre, centre.findViewById(R.id.ll_member_fans_total_add), MemberTouchOfFansActivity.class);
        RecyclerView fanRows = fans.findViewById(R.id.recycleview);
        until(fans, () -> fanRows.getAdapter().getItemCount() > 0);
        assertEquals("我的粉丝", text(fans, R.id.tv_member_touch_title));
        assertEquals(fansTotal, "" + fanRows.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(fanRows, "小鹿")).contains("¥31.80"));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
