/*
 * Signs in as the Plus member, opens fans management and works the first page's list through a
 * sort toggle, a search and a filter popup. It then opens a fan's card and checks that the card
 * masks the phone number. Each step reorders or narrows the same list, so the steps must stay in
 * this order.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.activity.MemberPlusManageActivity;

import org.junit.Test;

import java.util.List;

/** Fans management of 优选达人: exclusive fans tab, search, sort by join time, Plus filter, a fan's profit card. */
public class MemberFansManageTest extends MemberAppTest {
    @Test
    public void searchSortAndFilterChangeTheFansAndARowShowsItsProfit() {
        signIn(PLUS, "");
        MemberPlusManageActivity a = open(MemberPlusManageActivity.class);
        View own = tab(a, 0);
        RecyclerView list = own.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(listed(list, "小鹿") && listed(list, "阿杰"));
        assertTrue(text(a.findViewById(R.id.tv_fans_invate_name)).endsWith(" "));

        // The join-time header toggles the order. The first tap puts one fan before the other, and
        // the second tap reverses them.
        click(a.findViewById(R.id.ll_fans_addtime));
        waitFor(() -> before(list, "小鹿", "阿杰"));
        click(a.findViewById(R.id.ll_fans_addtime));
        waitFor(() -> before(list, "阿杰", "小鹿"));

        EditText search = a.findViewById(R.id.et_fans_searchuser);
        search.setText("小鹿");
        // Calling onEditorAction with the search action stands in for the keyboard's search key,
        // which is what runs the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && shows(own, "小鹿"));
        assertEquals("专属粉丝： 1", text(a.findViewById(R.id.bt_fans_own)));

        click(a.findViewById(R.id.ll_fans_choice));
        ViewGroup choices = (ViewGroup) popup().getContentView();
        // The second entry in the filter popup keeps only Plus members. The header label then
        // shows the filter name and the list count.
        click(choices.getChildAt(1));
        waitFor(() -> listed(list, "阿杰") && !listed(list, "小鹿"));
        assertEquals("Plus会员：" + list.getAdapter().getItemCount(), text(a.findViewById(R.id.bt_fans_own)));

        click(row(list, "阿杰"));
        PopupWindow card = popup();
        waitFor(() -> shows(card.getContentView(), "YX1003"));
        List<String> shown = texts(card.getContentView());
        assertTrue(shown.toString(), shown.containsAll(List.of("阿杰", "137****0000", "ajie88", "40.95")));
        // The card must show the masked phone and never the full number.
        assertFalse(shown.contains("13700000000"));
    }

    /**
     * Flattens all row texts into one list and compares the first positions of the two names. If
     * either name is absent the method returns false, so waitFor keeps polling.
     */
    private static boolean before(RecyclerView list, String first, String second) {
        List<String> names = new java.util.ArrayList<>();
        rows(list).forEach(names::addAll);
        return names.contains(first) && names.contains(second) && names.indexOf(first) < names.indexOf(second);
    }
}
