/*
 * Covers the lawyer's chat: the conversation list and its unread badge on the third tab, the chat
 * screen with its service countdown and action panel, the document quote dialog, and reporting a
 * client. IMCloud delivers client messages and profiles and returns what a client received. The
 * agreement is accepted in @Before. Each test then logs in a lawyer, and where chat is needed it
 * signs in to IM first, either through MainActivity or through TXUtils.getSigAndLoginIm.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.HomeModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.model.AcceptOrderResponse;
import com.telvefen.worker.model.OrderBean;
import com.telvefen.worker.model.OrderPageResponse;
import com.telvefen.worker.ui.activity.ChatActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.activity.ReportActivity;
import com.telvefen.worker.ui.adapter.SessionListAdapter;
import com.telvefen.worker.ui.utils.TXUtils;
import com.telvefen.worker.ui.widget.dialog.PaperPurchaseDialog;
import com.tencent.qcloud.tim.uikit.IMCloud;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Conversation list, unread badge, chat with a client, document quote, report. */
public class ChatTest extends AppTestCase {

    @Before
    public void agreed() {
        acceptAgreement();
    }

    @Test
    public void aClientsMessageShowsInTheConversationListAndOpensTheChat() {
        login("13900003001");
        MainActivity main = launch(MainActivity.class);
        waitFor("IM login", () -> IMCloud.getLoginUser() != null);
        // The profile gives user_1 the name that the row and the chat intent are expected to show.
        IMCloud.setProfile("user_1", "张女士", "");
        IMCloud.receive("user_1", "律师您好，想咨询离婚财产分割");
        // Tab index 2 is the conversation tab.
        click(tab(main.findViewById(R.id.commonTabLayout), 2));
        RecyclerView list = find(main.findViewById(R.id.mConversationLayout), RecyclerView.class);
        // One sender means exactly one row once the list is laid out.
        waitFor("the row", () -> laidOut(list).getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("张女士", text(row, R.id.tvLawyerName));
        assertEquals("律师您好，想咨询离婚财产分割", text(row, R.id.tvMessage));
        // viewRemind is visible because the message is still unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewRemind).getVisibility());
        click(row);
        Intent chat = started(ChatActivity.class);
        assertEquals("user_1", chat.getStringExtra("id"));
        assertEquals("张女士", chat.getStringExtra("name"));

        // the row, bound again to a conversation without messages, keeps none of this preview
        ConversationInfo empty = new ConversationInfo();
        empty.setTitle("赵先生");
        ConversationProvider provider = new ConversationProvider();
        provider.setDataSource(Collections.singletonList(empty));
        SessionListAdapter adapter = (SessionListAdapter) list.getAdapter();
        adapter.setDataProvider(provider);
        adapter.onBindViewHolder(list.getChildViewHolder(row), 0);
        assertEquals("", text(row, R.id.tvMessage));
        assertEquals("", text(row, R.id.tvTime));
    }

    @Test
    public void unreadChatMessagesShowAsTheSessionTabBadgeUntilRead() {
        login("13900003002");
        // The list of unread watchers is read by reflection before the screen exists. After
        // destroy its size must be back to this count, so MainActivity must remove the watcher it
        // adds.
        List<?> watchers = (List<?>) field(ConversationManagerKit.getInstance(), "unreadWatchers");
        int before = watchers.size();
        // The screen is built with a controller so the test can destroy it at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        waitFor("IM login", () -> IMCloud.getLoginUser() != null);
        IMCloud.receive("user_2", "在吗");
        IMCloud.receive("user_2", "请问劳动仲裁要准备什么");
        MsgView badge = ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getMsgView(2);
        // Two messages from one client give the badge "2". Opening the chat with that client marks
        // them as read and hides the badge.
        waitFor("badge 2", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        launch(ChatActivity.class, chatIntent("user_2", "李先生"));
        waitFor("badge hidden", () -> badge.getVisibility() != View.VISIBLE);

        screen.pause().stop().destroy();
        assertEquals(before, watchers.size());
    }

    @Test
    public void aTakenOrderCountsDownInTheChatAndTextReachesTheClient() {
        int id = lawyerWithProfile("13900003003", "王律师", "天河律师事务所", "1,2").getUserinfo().getId();
        // The first order in the lawyer's list is taken with acceptNow. The response names the
        // client whose IM id the chat is opened with.
        OrderPageResponse mine = call(r -> HomeModel.orderList(10, 1, 10, r));
        OrderBean order = mine.getList().get(0);
        AcceptOrderResponse taken = call(r -> LawyerModel.acceptNow(order.getId(), order.getServiceType(), r));
        String client = taken.getUser().getTxuserid();
        TXUtils.getSigAndLoginIm();
        waitFor("IM login", () -> IMCloud.getLoginUser() != null);

        ActivityController<ChatActivity> screen =
                Robolectric.buildActivity(ChatActivity.class, chatIntent(client, taken.getUser().getNickname())).setup();
        ChatLayout layout = screen.get().findViewById(R.id.mChatLayout);
        TextView notice = layout.getNoticeLayout().getContent();
        waitFor("countdown", () -> notice.getText().toString().startsWith("服务到期时间："));
        assertEquals(View.VISIBLE, layout.getNoticeLayout().getVisibility());
        String shown = notice.getText().toString();
        // The notice reads "服务到期时间：" followed by two numbers separated by " : ", and the regex
        // keeps the first as minutes. For example, "服务到期时间：29 : 58" gives 29, which must lie
        // between 1 and 30.
        int minutes = Integer.parseInt(shown.replaceAll("服务到期时间：(\\d+) : \\d+", "$1"));
        assertTrue(shown, minutes > 0 && minutes <= 30);
        // After two seconds on the main looper the text must differ, which shows the countdown is
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown.equals(notice.getText().toString()));
        // With a running service, the "+" panel offers "图片".
        assertTrue(moreActions(layout).contains("图片"));

        EditText input = find(layout.getInputLayout(), EditText.class);
        input.setText("您好，我是您的律师");
        click(find(layout.getInputLayout(), "发送"));
        // The last message the client holds from this lawyer must carry the sent text in getExtra.
        List<MessageInfo> received = IMCloud.getMessages(client, "lawyer_" + id);
        assertEquals("您好，我是您的律师", received.get(received.size() - 1).getExtra());

        // leaving the chat stops its countdown
        screen.pause().stop().destroy();
        // After destroy, two more seconds must leave the notice unchanged, so destroying the
        // screen stops the countdown.
        String left = notice.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, notice.getText().toString());
    }

    // No service running: expired notice, no photo, camera or call action
    @Test
    public void withoutARunningServiceTheChatShowsExpired() {
        login("13900003004");
        ChatActivity chat = launch(ChatActivity.class, chatIntent("user_5", "陈先生"));
        ChatLayout layout = chat.findViewById(R.id.mChatLayout);
        // No order was taken for this client, so the notice reads "服务已到期" and the panel lacks 图片,
        // 拍照 and 视频通话 but keeps 文书服务.
        waitFor("notice", () -> "服务已到期".contentEquals(layout.getNoticeLayout().getContent().getText()));
        List<String> actions = moreActions(layout);
        assertFalse(actions.toString(), actions.contains("图片") || actions.contains("拍照") || actions.contains("视频通话"));
        assertTrue(actions.toString(), actions.contains("文书服务"));
    }

    @Test
    public void aDocumentQuoteIsSentIntoTheChat() {
        int id = login("13900003005").getUserinfo().getId();
        TXUtils.getSigAndLoginIm();
        waitFor("IM login", () -> IMCloud.getLoginUser() != null);
        ChatActivity chat = launch(ChatActivity.class, chatIntent("user_1", "张女士"));
        ChatLayout layout = chat.findViewById(R.id.mChatLayout);
        // Called only to open the "+" panel. The label's parent is the view that takes the click.
        moreActions(layout);
        click((View) find(layout.getInputLayout(), "文书服务").getParent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PaperPurchaseDialog);

        View send = dialog.findViewById(R.id.btSend);
        // The dialog checks its fields in this order, and each refusal names the next empty field.
        assertRefused(chat, send, "请输入文书名称");
        type(dialog, R.id.mevName, "房屋租赁合同");
        assertRefused(chat, send, "请输入工时预估中的沟通需求");
        type(dialog, R.id.mevTalkNeeds, "1");
        assertRefused(chat, send, "请输入工时预估中的查阅检索");
        type(dialog, R.id.mevCheck, "0.5");
        assertRefused(chat, send, "请输入工时预估中的案情梳理");
        type(dialog, R.id.mevCaseStudy, "1");
        assertRefused(chat, send, "请输入工时预估中的文书撰写");
        type(dialog, R.id.mevPaperWrite, "2");
        assertRefused(chat, send, "请输入工时预估中的交付时间");
        // The delivery time is set through a date picker opened from its inner et_content. A date
        // seven days ahead is picked, and the field shows it as yyyy-MM-dd (%tF).
        click(dialog.findViewById(R.id.mevGiveTime).findViewById(R.id.et_content));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7);
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(String.format("%tF", day), text(dialog, R.id.mevGiveTime));
        assertRefused(chat, send, "请输入工时预估中的文书价格");
        // A price of 0 passes the empty check but is refused as invalid, and the dialog stays
        // open.
        type(dialog, R.id.mevPaperPrice, "0");
        click(send);
        waitFor("refusal", () -> "请输入正确的文书价格".equals(lastToast()));
        assertTrue(dialog.isShowing());
        type(dialog, R.id.mevPaperPrice, "120");
        click(send);

        // With a valid price the dialog closes, the client's last message data contains "¥120",
        // and the chat list draws a tv_price view showing "¥120".
        waitFor("quote sent", () -> !dialog.isShowing());
        List<MessageInfo> received = IMCloud.getMessages("user_1", "lawyer_" + id);
        assertTrue(received.get(received.size() - 1).getData().contains("¥120"));
        View list = find(layout, RecyclerView.class);
        waitFor("drawn quote", () -> find(laidOut(list), TextView.class,
                v -> v.getId() == R.id.tv_price && "¥120".contentEquals(v.getText())) != null);
    }

    @Test
    public void aReportNeedsTextThenSucceedsAfterTwoSeconds() {
        login("13900003006");
        ChatActivity chat = launch(ChatActivity.class, chatIntent("user_2", "李先生"));
        ChatLayout layout = chat.findViewById(R.id.mChatLayout);
        click(find(layout.getTitleBar().getRightGroup(), "举报"));
        // Tapping "举报" starts ReportActivity, and that started intent is launched so the report
        // screen can be driven.
        ReportActivity report = launch(ReportActivity.class, started(ReportActivity.class));
        click(report.findViewById(R.id.btReport));
        assertEquals("举报内容不能为空", lastToast());
        assertFalse(report.isFinishing());
        ((EditText) report.findViewById(R.id.etContent)).setText("对方发送骚扰信息");
        click(report.findViewById(R.id.btReport));
        // Success is delayed. At 1.9 s the screen is still open; after another 0.2 s (2.1 s in
        // all) the success toast has shown and the screen is finishing, so the delay lies between
        // 1.9 s and 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(report.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("举报成功", lastToast());
        assertTrue(report.isFinishing());
    }

    // ---- helpers ----

    private static Intent chatIntent(String id, String name) {
        // The client's IM id goes in "id" and the display name in "name", the extras checked on
        // the intent started from the conversation list.
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("id", id).putExtra("name", name);
    }

    /** Opens the input's "+" panel and lists its action titles. */
    private static List<String> moreActions(ChatLayout layout) {
        click(find(layout.getInputLayout(), "+"));
        List<String> titles = new ArrayList<>();
        collect(layout.getInputLayout(), titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        // Only shown TextViews are collected, so hidden actions are left out. Any other shown
        // label in the input layout is collected as well.
        if (view instanceof TextView && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /**
     * Each dialog field is a compound view whose EditText has the id et_content.
     */
    private static void type(Dialog dialog, int field, String value) {
        ((EditText) dialog.findViewById(field).findViewById(R.id.et_content)).setText(value);
    }

    private static String text(Dialog dialog, int field) {
        return ((EditText) dialog.findViewById(field).findViewById(R.id.et_content)).getText().toString();
    }
}
