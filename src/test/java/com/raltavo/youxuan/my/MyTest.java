package com.raltavo.youxuan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.MyCommunityActivity;
import com.raltavo.youxuan.activity.NewGiftActivity;
import com.raltavo.youxuan.activity.NoticationDetailActivity;
import com.raltavo.youxuan.activity.NoticationMessageActivity;
import com.raltavo.youxuan.free.SignIn;
import com.raltavo.youxuan.fragment.MyFragment;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The My tab and the screens it leads to, run as a signed-in user against the backend stand-in. */
public class MyTest extends AppTest {
    /** Screens.waitFor, with the main looper's clock following real time so delayed posts (StausLayout's 300 ms swaps) run. */
    static void until(BooleanSupplier condition) {
        Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    static String newUser() {
        String phone = "1597" + String.format("%07d", new Random().nextInt(10000000));
        SignIn.as(phone, "YX1001");
        return phone;
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myTabShowsTheUserAndItsEntriesOpenTheirScreens() {
        String phone = newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ll_main_me));
        View my = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get().getView();
        until(() -> Screens.shows(my, "用户" + phone.substring(7)));
        assertTrue(Screens.shows(my, "YX" + UserUtils.userId()));
        RecyclerView like = my.findViewById(R.id.recycleview);
        until(() -> like.getAdapter().getItemCount() > 0);
        ImageView banner = my.findViewById(R.id.iv_persion_logo_bottom);
        until(() -> banner.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        Screens.click(my.findViewById(R.id.iv_notication_message));
        assertEquals(NoticationMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(my.findViewById(R.id.ll_my_collection));
        assertEquals(CollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(my.findViewById(R.id.rl_user_login));
        assertEquals(PersonalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInTodayRaisesPointsOnceAndMarksTheDay() {
        newUser();
        SignActivity sign = open(SignActivity.class);
        TextView score = sign.findViewById(R.id.tv_sign_score), tc = sign.findViewById(R.id.tc);
        until(() -> ((ViewGroup) sign.findViewById(R.id.banner)).getChildCount() == 2);
        assertEquals("我的积分:  0", score.getText().toString());
        Screens.click(tc);
        until(() -> score.getText().toString().equals("我的积分:  10"));
        assertEquals("已完成", tc.getText().toString());
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        int slot = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        SignActivity again = open(SignActivity.class);
        until(() -> ((TextView) again.findViewById(R.id.tc)).getText().toString().equals("已完成"));
        for (int i = 0; i < 7; i++) {
            ImageView day = (ImageView) ((ViewGroup) ((ViewGroup) again.findViewById(R.id.ll_sign_iv)).getChildAt(i)).getChildAt(0);
            assertEquals(i == slot, day.getDrawable() != null && shadowOf(day.getDrawable()).getCreatedFromResId() == R.mipmap.img_sign_yellow);
        }
        assertFalse(again.findViewById(R.id.tc).isClickable());
        Screens.click(again.findViewById(R.id.tc));
        long end = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > end);
        assertEquals(shown, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("我的积分:  10", ((TextView) again.findViewById(R.id.tv_sign_score)).getText().toString());
    }

    @Test
    public void giftOrdersListTheUsersOrdersAndTheirLogistics() {
        SignIn.as("13800000000", "YX1001");
        OrderListActivity orders = open(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycleview);
        until(() -> list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> Screens.shows(list, "查看物流"));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (Screens.shows(list.getChildAt(i), "查看物流")) row = list.getChildAt(i);
        Screens.click(row.findViewById(R.id.tv_wuliu));
        Dialog d = ShadowDialog.getLatestDialog();
        until(() -> Screens.shows(d.getWindow().getDecorView(), "派件中"));
        assertEquals("SF1000001001", ((TextView) d.findViewById(R.id.wl_dh)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.ll_empty).getVisibility());
        assertTrue(Screens.texts(d.findViewById(R.id.recycleview)).get(0).contains("派件中"));
    }

    @Test
    public void feedbackWithTextIsAcceptedAndShortFeedbackIsStopped() {
        newUser();
        OpinionActivity opinion = open(OpinionActivity.class);
        Screens.click(opinion.findViewById(R.id.bt_persdion_feedback));
        assertEquals("请至少输入10个字符", toast());
        ((EditText) opinion.findViewById(R.id.et_persion_feedback)).setText("希望能多上一些家居好物，谢谢");
        Screens.click(opinion.findViewById(R.id.bt_persdion_feedback));
        until(opinion::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void aCodeRedeemsOnceThenIsRefused() {
        newUser();
        for (int i = 0; i < 2; i++) {
            ExChangleCodeActivity code = open(ExChangleCodeActivity.class);
            ((EditText) code.findViewById(R.id.et_name)).setText("POINTS100");
            java.util.ArrayList<View> button = new java.util.ArrayList<>();
            root(code).findViewsWithText(button, "exchange", View.FIND_VIEWS_WITH_TEXT);
            Screens.click(button.get(0));
            until(() -> toast() != null && toast().startsWith("兑换"));
            assertEquals(i == 0 ? "兑换成功，获得100积分" : "兑换码已被使用", toast());
            assertEquals(i == 0, code.isFinishing());
            ShadowToast.reset();
        }
    }

    @Test
    public void anOpenedAnnouncementShowsItsDetailAndCountsAsRead() {
        newUser();
        NoticationMessageActivity centre = open(NoticationMessageActivity.class);
        View row = announcement(centre, "系统维护通知");
        assertEquals(R.mipmap.img_member_noread, shadowOf(((ImageView) row.findViewById(R.id.iv_member_read_staus)).getDrawable()).getCreatedFromResId());
        Screens.click(row);
        NoticationDetailActivity detail = Robolectric.buildActivity(NoticationDetailActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        until(() -> Screens.shows(root(detail), "本周日凌晨2点至4点系统维护"));
        assertEquals("系统维护通知", ((TextView) detail.findViewById(R.id.tv_notication_title)).getText().toString());
        View again = announcement(open(NoticationMessageActivity.class), "系统维护通知");
        assertEquals(R.mipmap.img_member_read, shadowOf(((ImageView) again.findViewById(R.id.iv_member_read_staus)).getDrawable()).getCreatedFromResId());
    }

    static View announcement(NoticationMessageActivity centre, String title) {
        Screens.click(((ViewGroup) ((android.support.design.widget.TabLayout) centre.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1));
        ViewPager pager = centre.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycleview);
        until(() -> Screens.shows(list, title));
        for (int i = 0; ; i++)
            if (Screens.shows(list.getChildAt(i), title)) return list.getChildAt(i);
    }

    @Test
    public void myCommunityShowsItsImageAndSavesIt() throws Exception {
        newUser();
        MyCommunityActivity community = open(MyCommunityActivity.class);
        ImageView code = community.findViewById(R.id.iv_code_logo);
        until(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        Screens.click(community.findViewById(R.id.bt_save_code));
        until(() -> "保存成功".equals(toast()));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        java.io.File saved = new java.io.File(scan.getData().getPath());
        assertTrue(saved.length() > 0);
        assertEquals((byte) 0x89, java.nio.file.Files.readAllBytes(saved.toPath())[0]);
    }

    @Test
    public void newUserGiftsListTheSeedGifts() {
        newUser();
        NewGiftActivity gifts = open(NewGiftActivity.class);
        until(() -> Screens.shows(root(gifts), "坚果每日混合装 30包"));
        assertTrue(Screens.shows(root(gifts), "辣条大礼包 零食组合"));
    }
}
