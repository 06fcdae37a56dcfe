package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.member.activity.MemberPlusManageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Fans management of 优选达人: exclusive fans tab, search, sort by join time, Plus filter, a fan's profit card. */
public class MemberFansManageTest extends MemberAppTest {
    @Test
    public void searchSortAndFilterChangeTheFansAndARowShowsItsProfit() {
        signIn(PLUS);
        MemberPlusManageActivity a = start(MemberPlusManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberPlusManageActivity.class));
        View own = tab(a, 0);
        RecyclerView list = own.findViewById(R.id.recycleview);
        until(a, () -> list.getAdapter().getItemCount() > 0);
        assertTrue(listed(list, "小鹿") && listed(list, "阿杰"));
        assertTrue(((TextView) a.findViewById(R.id.tv_fans_invate_name)).getText().toString().endsWith(" "));

        Screens.click(a.findViewById(R.id.ll_fans_addtime));
        until(a, () -> before(list, "小鹿", "阿杰"));
        Screens.click(a.findViewById(R.id.ll_fans_addtime));
        until(a, () -> before(list, "阿杰", "小鹿"));

        EditText search = a.findViewById(R.id.et_fans_searchuser);
        search.setText("小鹿");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(a, () -> list.getAdapter().getItemCount() == 1 && Screens.shows(own, "小鹿"));
        assertEquals("专属粉丝： 1", ((TextView) a.findViewById(R.id.bt_fans_own)).getText().toString());

        Screens.click(a.findViewById(R.id.ll_fans_choice));
        ViewGroup choices = (ViewGroup) popup().getContentView();
        Screens.click(choices.getChildAt(1));
        until(a, () -> listed(list, "阿杰") && !listed(list, "小鹿"));
        assertEquals("Plus会员：" + list.getAdapter().getItemCount(), ((TextView) a.findViewById(R.id.bt_fans_own)).getText().toString());

        Screens.click(row(list, "阿杰"));
        PopupWindow card = popup();
        until(a, () -> Screens.shows(card.getContentView(), "YX1003"));
        List<String> shown = Screens.texts(card.getContentView());
        assertTrue(shown.toString(), shown.containsAll(List.of("阿杰", "137****0000", "ajie88", "40.95")));
        assertFalse(shown.contains("13700000000"));
    }

    private static boolean before(RecyclerView list, String first, String second) {
        List<String> names = new java.util.ArrayList<>();
        rows(list).forEach(names::addAll);
        return names.contains(first) && names.contains(second) && names.indexOf(first) < names.indexOf(second);
    }
}
