/*
 * Tests of the notice screens. These are an overview holding the newest system and order notice,
 * the lists MessageRecordActivity shows for type 0 (system) and type 1 (order), and the detail of
 * one notice. The records helper calls the activity's own start method and returns the intent it
 * fired, so each list is launched the way the app opens it.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.MessageNoticeActivity;
import com.telvefen.worker.ui.activity.MessageRecordActivity;
import com.telvefen.worker.ui.activity.NoticeDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Notices: the overview, the two lists and one notice. */
public class NoticesTest extends AppTestCase {

    @Test
    public void overviewShowsTheNewestSystemAndOrderNoticeAndOpensTheirList() {
        acceptAgreement();
        login("13900004001");
        // A launch while offline must report the failure; a second launch once online then loads
        // the overview.
        offline();
        launch(MessageNoticeActivity.class);
        awaitOfflineToast();
        online();
        MessageNoticeActivity overview = launch(MessageNoticeActivity.class);
        RecyclerView list = overview.findViewById(R.id.mRecyclerView);
        waitFor("overview", () -> count(list) == 2);
        // Row 0 is the system notice and row 1 the order notice.
        View system = row(list, 0), order = row(list, 1);
        assertEquals("系统信息", text(system, R.id.tvTitle));
        assertEquals("请在接单后及时回复用户，服务时长为30分钟，到期自动完成。", text(system, R.id.tvContent));
        assertEquals("订单消息", text(order, R.id.tvTitle));
        assertTrue(text(order, R.id.tvContent).startsWith("用户王先生向您发起文字咨询"));

        click(order);
        // Tapping the order row opens the record list with type 1.
        assertEquals(1, started(MessageRecordActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void noticeListsByTypeAndATappedNoticeShowsItsContent() {
        acceptAgreement();
        login("13900004002");
        MessageRecordActivity orders = launch(MessageRecordActivity.class, records(1));
        assertEquals("订单信息", title(orders));
        RecyclerView orderList = orders.findViewById(R.id.mRecyclerView);
        // the dispatched order, then the two services the seed has completed
        waitFor("order notices", () -> count(orderList) == 3);
        assertEquals("您有新的派单", text(row(orderList, 0), R.id.tvTitle));
        // Row 1 is the first of the two completed services.
        assertEquals("订单已完成", text(row(orderList, 1), R.id.tvTitle));

        MessageRecordActivity system = launch(MessageRecordActivity.class, records(0));
        assertEquals("系统消息", title(system));
        RecyclerView list = system.findViewById(R.id.mRecyclerView);
        waitFor("system notices", () -> count(list) == 2);
        // The welcome notice is the second row, and the first row is the one opened below.
        assertEquals("欢迎入驻平台", text(row(list, 1), R.id.tvTitle));
        click(row(list, 0));
        NoticeDetailActivity detail = launch(NoticeDetailActivity.class, started(NoticeDetailActivity.class));
        assertEquals("服务规范更新", title(detail));
        // The content is looked up from the activity's content root and trimmed before comparing.
        assertEquals("请在接单后及时回复用户，服务时长为30分钟，到期自动完成。",
                text(detail.findViewById(android.R.id.content), R.id.tvContent).trim());
    }

    /**
     * Calls start with the application context and the type, then hands the fired intent back for
     * launch.
     */
    private static Intent records(int type) {
        MessageRecordActivity.start(RuntimeEnvironment.getApplication(), type);
        return started(MessageRecordActivity.class);
    }
}
