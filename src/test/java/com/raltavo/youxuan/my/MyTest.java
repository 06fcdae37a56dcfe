/*
 * Exercises the My tab and the screens behind it. Most tests sign in a freshly made account
 * through newUser, so points, redeemed codes and read marks start unused; the rest use the seed
 * Plus number. The tab is read from the MyFragment inside a newly opened MainActivity. Signing in
 * again between reads changes which entries it shows.
 */
package com.raltavo.youxuan.my;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.MyCommunityActivity;
import com.raltavo.youxuan.activity.NewGiftActivity;
import com.raltavo.youxuan.activity.NoticationDetailActivity;
import com.raltavo.youxuan.activity.NoticationMessageActivity;
import com.raltavo.youxuan.fragment.MyFragment;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The My tab and the screens it leads to, run as a signed-in user against the backend stand-in. */
public class MyTest extends AppTest {
    /**
     * Signs in with a new number built from the 1597 prefix and the YX1001 code. It returns the
     * phone number used, so callers can match the shown name.
     */
    static String newUser() {
        return signIn(newPhone("1597"), "YX1001");
    }

    @Test
    public void myTabShowsTheUserAndItsEntriesOpenTheirScreens() {
        // Read before any sign-in, none of the three money entries is shown.
        View out = myTab();
        for (int entry : new int[] {R.id.ll_my_cash_get, R.id.ll_regular_cancarrycash, R.id.ll_my_member_manage}) {
            assertFalse(out.findViewById(entry).isShown());
        }

        String phone = newUser();
        View my = myTab();
        // A new account is named 用户 plus the phone's digits from index 7. For example, phone
        // 15970001234 shows 用户1234.
        waitFor(() -> shows(my, "用户" + phone.substring(7)));
        assertTrue(my.findViewById(R.id.ll_regular_cancarrycash).isShown());
        assertFalse(my.findViewById(R.id.ll_my_cash_get).isShown());
        // The shown invite code is YX followed by the user id.
        assertTrue(shows(my, "YX" + UserUtils.userId()));
        RecyclerView like = my.findViewById(R.id.recycleview);
        waitFor(() -> like.getAdapter().getItemCount() > 0);
        ImageView banner = my.findViewById(R.id.iv_persion_logo_bottom);
        // Waits until the banner's drawable is a BitmapDrawable, that is, until its image has been
        // set.
        waitFor(() -> banner.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        tap(my.findViewById(R.id.iv_notication_message), NoticationMessageActivity.class);
        tap(my.findViewById(R.id.ll_my_collection), CollectActivity.class);
        tap(my.findViewById(R.id.rl_user_login), PersonalActivity.class);

        // Switching to the seed Plus number flips the entries: cash and member management show
        // instead of the regular cash entry.
        signIn("13800000000", "");
        View plus = myTab();
        waitFor(() -> shows(plus, "优选达人"));
        assertTrue(plus.findViewById(R.id.ll_my_cash_get).isShown() && plus.findViewById(R.id.ll_my_member_manage).isShown());
        assertFalse(plus.findViewById(R.id.ll_regular_cancarrycash).isShown());
    }

    /**
     * Opens a new MainActivity on each call and taps the Me tab, so the fragment reflects the
     * current sign-in.
     */
    private static View myTab() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.ll_main_me));
        return fragment(main, MyFragment.class);
    }

    @Test
    public void signingInTodayRaisesPointsOnceAndMarksTheDay() {
        newUser();
        SignActivity sign = open(SignActivity.class);
        TextView score = sign.findViewById(R.id.tv_sign_score), tc = sign.findViewById(R.id.tc);
        // Two children in the banner mark the sign screen as loaded. A new user starts at 0
        // points, and one sign-in adds 10.
        waitFor(() -> ((ViewGroup) sign.findViewById(R.id.banner)).getChildCount() == 2);
        assertEquals("我的积分:  0", text(score));
        click(tc);
        waitFor(() -> text(score).equals("我的积分:  10"));
        assertEquals("已完成", text(tc));
        PopupWindow shown = popup();
        assertTrue(shown.isShowing());
        // Maps Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) to a Monday-first slot. Monday 2
        // gives (2+5)%7 = 0, and Sunday 1 gives (1+5)%7 = 6.
        int slot = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        SignActivity again = open(SignActivity.class);
        waitFor(() -> text(again.findViewById(R.id.tc)).equals("已完成"));
        // Only today's slot may show the yellow mark. The other six must not, whether they have no
        // drawable or a different one.
        for (int i = 0; i < 7; i++) {
            ImageView day = (ImageView) ((ViewGroup) ((ViewGroup) again.findViewById(R.id.ll_sign_iv)).getChildAt(i)).getChildAt(0);
            assertEquals(i == slot, day.getDrawable() != null && shadowOf(day.getDrawable()).getCreatedFromResId() == R.mipmap.img_sign_yellow);
        }
        // After signing, the button is no longer clickable, so another tap must neither open a new
        // popup nor add points. pass(1500) lets time advance before those checks.
        assertFalse(again.findViewById(R.id.tc).isClickable());
        click(again.findViewById(R.id.tc));
        pass(1500);
        // The latest popup must still be the one opened by the first sign-in.
        assertEquals(shown, popup());
        assertEquals("我的积分:  10", text(again.findViewById(R.id.tv_sign_score)));
    }

    @Test
    public void giftOrdersListTheUsersOrdersAndTheirLogistics() {
        signIn("13800000000", "");
        OrderListActivity orders = open(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Taps the logistics button inside the first row that shows it, then reads the dialog it
        // opens.
        click(row(list, "查看物流").findViewById(R.id.tv_wuliu));
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> shows(d.getWindow().getDecorView(), "派件中"));
        assertEquals("SF1000001001", text(d.findViewById(R.id.wl_dh)));
        assertEquals(View.GONE, d.findViewById(R.id.ll_empty).getVisibility());
        assertTrue(texts(d.findViewById(R.id.recycleview)).get(0).contains("派件中"));
    }

    @Test
    public void feedbackWithTextIsAcceptedAndShortFeedbackIsStopped() {
        newUser();
        OpinionActivity opinion = open(OpinionActivity.class);
        // Submitting an empty field is stopped with a toast asking for at least 10 characters. The
        // longer text passes, closes the screen and shows a thank-you toast.
        click(opinion.findViewById(R.id.bt_persdion_feedback));
        assertEquals("请至少输入10个字符", toast());
        type(opinion, R.id.et_persion_feedback, "希望能多上一些家居好物，谢谢");
        click(opinion.findViewById(R.id.bt_persdion_feedback));
        waitFor(opinion::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void aCodeRedeemsOnceThenIsRefused() {
        newUser();
        // Redeems the same code twice, on a fresh screen each time. The first attempt succeeds and
        // finishes the screen; the second is refused and the screen stays open.
        for (int i = 0; i < 2; i++) {
            ExChangleCodeActivity code = open(ExChangleCodeActivity.class);
            type(code, R.id.et_name, "POINTS100");
            java.util.ArrayList<View> button = new java.util.ArrayList<>();
            root(code).findViewsWithText(button, "exchange", View.FIND_VIEWS_WITH_TEXT);
            click(button.get(0));
            waitFor(() -> toast() != null && toast().startsWith("兑换"));
            assertEquals(i == 0 ? "兑换成功，获得100积分" : "兑换码已被使用", toast());
            assertEquals(i == 0, code.isFinishing());
            // Clearing the recorded toast makes the second pass wait for its own message instead
            // of seeing the first one.
            ShadowToast.reset();
        }
    }

    @Test
    public void anOpenedAnnouncementShowsItsDetailAndCountsAsRead() {
        newUser();
        NoticationMessageActivity centre = open(NoticationMessageActivity.class);
        // A fresh user's announcement starts with the unread icon. After its detail has been
        // opened, a newly opened list shows the read icon.
        View row = announcement(centre, "系统维护通知");
        assertEquals(R.mipmap.img_member_noread, shadowOf(((ImageView) row.findViewById(R.id.iv_member_read_staus)).getDrawable()).getCreatedFromResId());
        NoticationDetailActivity detail = follow(row, NoticationDetailActivity.class);
        waitFor(() -> shows(root(detail), "本周日凌晨2点至4点系统维护"));
        assertEquals("系统维护通知", text(detail.findViewById(R.id.tv_notication_title)));
        View again = announcement(open(NoticationMessageActivity.class), "系统维护通知");
        assertEquals(R.mipmap.img_member_read, shadowOf(((ImageView) again.findViewById(R.id.iv_member_read_staus)).getDrawable()).getCreatedFromResId());
    }

    static View announcement(NoticationMessageActivity centre, String title) {
        // Taps the second tab in the tab layout's strip and checks that the pager moved to page 1.
        // It then waits for the title in that page's list before returning its row.
        click(((ViewGroup) ((android.support.design.widget.TabLayout) centre.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1));
        ViewPager pager = centre.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = page(pager, 1).findViewById(R.id.recycleview);
        waitFor(() -> shows(list, title));
        return row(list, title);
    }

    @Test
    public void myCommunityShowsItsImageAndSavesIt() throws Exception {
        newUser();
        MyCommunityActivity community = open(MyCommunityActivity.class);
        ImageView code = community.findViewById(R.id.iv_code_logo);
        waitFor(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        click(community.findViewById(R.id.bt_save_code));
        waitFor(() -> "保存成功".equals(toast()));
        // The saved file is found through the media-scanner broadcast, whose data path names the
        // written file. findFirst().get() fails if no such broadcast was sent.
        Intent scan = shadowOf(app()).getBroadcastIntents().stream().filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        java.io.File saved = new java.io.File(scan.getData().getPath());
        assertTrue(saved.length() > 0);
        assertEquals((byte) 0x89, java.nio.file.Files.readAllBytes(saved.toPath())[0]);
    }

    @Test
    public void newUserGiftsListTheSeedGifts() {
        newUser();
        NewGiftActivity gifts = open(NewGiftActivity.class);
        waitFor(() -> shows(root(gifts), "坚果每日混合装 30包"));
        assertTrue(shows(root(gifts), "辣条大礼包 零食组合"));
    }
}
