/*
 * Signs in as the Plus seed member and reads the Plus and contact totals from the member centre.
 * It then opens each tile's list and checks two things: the list's row count equals the total the
 * centre showed, and a known member's row shows its amount.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.activity.MemberManageCenterActivity;
import com.raltavo.youxuan.member.activity.MemberTouchOfFansActivity;

import org.junit.Test;

/** Member centre and its fans / Plus lists, as the seed Plus member 优选达人 sees them. */
public class MemberCentreTest extends MemberAppTest {
    @Test
    public void centreShowsTheMembersCountsAndTilesOpenTheirLists() {
        signIn(PLUS, "");
        MemberManageCenterActivity centre = open(MemberManageCenterActivity.class);
        waitFor(() -> shows(root(centre), "优选达人"));
        // Both totals are read only after the wait, so the loaded values are what get compared
        // later.
        String plusTotal = text(centre.findViewById(R.id.tv_member_manage_center_accumulative_cumulative_plus_count));
        String fansTotal = text(centre.findViewById(R.id.tv_member_manage_center_accumulative_contact_count));

        MemberTouchOfFansActivity plus = follow(centre.findViewById(R.id.ll_member_plus_total_add), MemberTouchOfFansActivity.class);
        RecyclerView plusRows = plus.findViewById(R.id.recycleview);
        waitFor(() -> plusRows.getAdapter().getItemCount() > 0);
        assertEquals("Plus会员管理", text(plus.findViewById(R.id.tv_member_touch_title)));
        // The item count is turned into a string with "" + so it can be compared with the shown
        // text. Both the centre's total and the list header must equal it.
        assertEquals(plusTotal, "" + plusRows.getAdapter().getItemCount());
        assertEquals(plusTotal, text(plus.findViewById(R.id.tv_member_total_people)));
        assertTrue(texts(row(plusRows, "阿杰")).contains("¥40.95"));

        // Both tiles open the same activity class; the title and the rows show which list was
        // requested.
        MemberTouchOfFansActivity fans = follow(centre.findViewById(R.id.ll_member_fans_total_add), MemberTouchOfFansActivity.class);
        RecyclerView fanRows = fans.findViewById(R.id.recycleview);
        waitFor(() -> fanRows.getAdapter().getItemCount() > 0);
        assertEquals("我的粉丝", text(fans.findViewById(R.id.tv_member_touch_title)));
        assertEquals(fansTotal, "" + fanRows.getAdapter().getItemCount());
        assertTrue(texts(row(fanRows, "小鹿")).contains("¥31.80"));
    }
}
