/*
 * Tests of the 我的 tab and the screens it opens: profile, balance and order counts, nickname
 * editing, orders by status, service prices edited in a dialog, replies to left messages, and
 * dialling customer service. Most tests log in a fresh number through openFromMine. It taps one
 * view of the fragment and launches the activity that tap started. The fragment text helper reads
 * a view by id from the fragment's root view.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.EditMineActivity;
import com.telvefen.worker.ui.activity.MyMessageActivity;
import com.telvefen.worker.ui.activity.MyOrderActivity;
import com.telvefen.worker.ui.activity.ServicePriceActivity;
import com.telvefen.worker.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 我的 tab: profile, nickname, orders, prices, left messages, customer service. */
public class MineTest extends AppTestCase {

    @Test
    public void myPageShowsTheProfileMoneyOrdersAndSpecialties() {
        acceptAgreement();
        // The profile carries specialty ids 3 and 7, and the review below approves it.
        lawyerWithProfile("13900004101", "张律师", "正义律师事务所", "3,7");
        server.review("13900004101", true);
        MineFragment mine = openMine();
        assertEquals("张律师", text(mine, R.id.tvUserName));
        // The mobile is shown after a separator, so the expected text keeps the leading space and
        // bar.
        assertEquals(" |  电话:13900004101", text(mine, R.id.tvUserMobile));
        assertEquals("所在律所: 正义律师事务所", text(mine, R.id.tvUserAgency));
        // the seed's two services that have run out were credited: 30.00 + 50.00
        assertEquals("80.00", text(mine, R.id.tvBalance));
        assertEquals("80.00", text(mine, R.id.tvTotalIncome));
        // Order counts: one waiting, two completed (the two credited services that the orders test
        // below lists) and one cancelled.
        assertEquals("1", text(mine, R.id.tvWaitServiceOrder));
        assertEquals("2", text(mine, R.id.tvCompleteOrder));
        assertEquals("1", text(mine, R.id.tvCancelOrder));
        ViewGroup labels = mine.getView().findViewById(R.id.mLabelsView);
        // Specialty ids 3 and 7 produce two labels in that order, 合同纠纷 then 房产纠纷.
        assertEquals(2, labels.getChildCount());
        assertEquals("合同纠纷", text((TextView) labels.getChildAt(0)));
        assertEquals("房产纠纷", text((TextView) labels.getChildAt(1)));
        assertEquals("工作日 09:00-18:00", text(mine, R.id.tvCustomServiceTime));
    }

    @Test
    public void editingTheNicknameSavesItAndMyPageShowsIt() {
        EditMineActivity edit = openFromMine("13900004102", R.id.ivEditAvatar, EditMineActivity.class);
        EditText name = edit.findViewById(R.id.etNickName);
        // A fresh account's default nickname is the prefix followed by the last four digits of its
        // number, 4102 here.
        assertEquals("律师4102", name.getText().toString());
        // Saving an avatar offline must raise the offline toast; the connection is restored before
        // the nickname checks.
        offline();
        edit.saveAvatar(tempImage());
        awaitOfflineToast();
        online();
        name.setText("");
        click(edit.findViewById(R.id.btnSaveUserInfo));
        // An empty nickname is refused at once with a toast and no wait.
        assertEquals("请填写昵称", lastToast());
        name.setText("王大律师");
        click(edit.findViewById(R.id.btnSaveUserInfo));
        // The screen finishes only after the save succeeds, so isFinishing marks completion.
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // The saved nickname is read back through mineData.
        assertEquals("王大律师", mineData().getNickname());
    }

    @Test
    public void myOrdersOpenOnTheTappedStatusAndListThoseOrders() {
        MyOrderActivity orders = openFromMine("13900004103", R.id.tvCompleteOrder, MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        // The completed count was tapped, so the pager opens on page 3.
        assertEquals(3, pager.getCurrentItem());
        RecyclerView list = currentPage(pager).getView().findViewById(R.id.mRecyclerView);
        waitFor("completed orders", () -> count(list) == 2);
        View first = row(list, 0);
        // newest first: the seed's 视频咨询 ended an hour ago, the 电话咨询 36 days ago
        assertEquals("视频咨询", text(first, R.id.tvServiceName));
        assertEquals("陈先生", text(first, R.id.tvUserName));
        assertEquals("¥50.00", text(first, R.id.tvOrderPrice));
        // Completed orders hide the consult button.
        assertEquals(View.GONE, first.findViewById(R.id.btnToConsult).getVisibility());
        assertEquals("电话咨询", text(row(list, 1), R.id.tvServiceName));
    }

    @Test
    public void aPriceEditedInTheDialogIsSavedAndShown() {
        ServicePriceActivity prices = openFromMine("13900004104", R.id.tvConsultPrice, ServicePriceActivity.class);
        // Prices load asynchronously; the phone consultation shows ¥30.00 before the edit.
        waitFor("prices", () -> text(prices, R.id.tvServicePricePhone).equals("¥30.00"));
        assertTrue(text(prices, R.id.tvServiceDescPhone).startsWith("预约时间，电话沟通"));
        click(prices.findViewById(R.id.tvEditPricePhone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修改电话咨询价格", text(dialog.findViewById(R.id.tvText)));
        click(dialog.findViewById(R.id.tvConfirm));
        // Confirming with an empty field is refused with a toast and the dialog stays open for the
        // next try.
        assertEquals("请输入价格", lastToast());
        ((EditText) dialog.findViewById(R.id.etPrice)).setText("88");
        click(dialog.findViewById(R.id.tvConfirm));
        waitFor("new price", () -> text(prices, R.id.tvServicePricePhone).equals("¥88.00"));
        assertEquals("修改成功", lastToast());
        assertFalse(dialog.isShowing());
        // Saving closes the dialog and leaves the other price at ¥10.00.
        assertEquals("¥10.00", text(prices, R.id.tvServicePrice));
    }

    @Test
    public void aLeftMessageIsAnsweredThroughTheDialog() {
        MyMessageActivity messages = openFromMine("13900004105", R.id.tvMessage, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        waitFor("messages", () -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("李先生", text(first, R.id.textView));
        assertEquals("待回复", text(first, R.id.tvState));
        assertEquals("请问申请劳动仲裁需要准备哪些材料？", text(first, R.id.tvContentText));
        click(first.findViewById(R.id.btnRobOrder));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText reply = dialog.findViewById(R.id.et_message);
        // Whitespace alone counts as empty, so the reply is refused.
        reply.setText("   ");
        click(dialog.findViewById(R.id.tvSentMessage));
        assertEquals("回复不能为空", lastToast());
        reply.setText("劳动合同和工资流水。");
        click(dialog.findViewById(R.id.tvSentMessage));
        // The row is fetched again through row(list, 0) rather than reusing first, since the list
        // may rebind its views after the reply.
        waitFor("replied", () -> text(row(list, 0), R.id.tvState).equals("已回复"));
        assertEquals("回复成功", lastToast());
        assertEquals("劳动合同和工资流水。", text(row(list, 0), R.id.tvReplyContent));
        // The answered row hides its reply button, while the second message still waits.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnRobOrder).getVisibility());
        assertEquals("待回复", text(row(list, 1), R.id.tvState));
    }

    @Test
    public void customerServiceDialsTheServiceNumber() {
        acceptAgreement();
        login("13900004106");
        MineFragment mine = openMine();
        // the number comes from /common/kftel, which may answer after /lawyer/index
        waitFor("the service number", () -> field(mine, "tel") != null);
        click(mine.getView().findViewById(R.id.tvCustomService));
        // find searches the dialog's view tree for a view showing the number, so the menu entry is
        // located by its text.
        View entry = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "400-000-0000");
        assertNotNull("menu entry with the /common/kftel number", entry);
        click(entry);
        Intent dial = nextStarted();
        // ACTION_DIAL only opens the dialler with the number filled in; it does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** Logs in, taps this view of 我的 and opens the screen it starts. */
    private static <A extends Activity> A openFromMine(String mobile, int view, Class<A> type) {
        acceptAgreement();
        login(mobile);
        click(openMine().getView().findViewById(view));
        // started returns the intent the tap produced, and launch builds the typed activity from
        // it.
        return launch(type, started(type));
    }

    private static String text(Fragment fragment, int id) {
        // Looks the id up inside the fragment's root view.
        return text(fragment.getView(), id);
    }
}
