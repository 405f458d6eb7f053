/*
 * Tests of the order lists: pending work on the home tab by service type, taking a dispatched
 * order and a second take being refused, tasks by specialty, and the service order screen by
 * status. Helpers find list pages among nested fragments by an int argument, wait for a list's
 * first rows, and pick a row by a visible button label. The tests then check the texts in those
 * rows.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.HomeModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.model.OrderBean;
import com.telvefen.worker.model.OrderPageResponse;
import com.telvefen.worker.ui.activity.FailOrderActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.activity.ServiceOrderActivity;
import com.telvefen.worker.ui.activity.SuccessfulOrderActivity;
import com.telvefen.worker.ui.adapter.ViewPagerAdapter;
import com.telvefen.worker.ui.fragment.HomeFragment;
import com.telvefen.worker.ui.fragment.PendingWorkListFragment;
import com.telvefen.worker.ui.fragment.TaskFragment;
import com.telvefen.worker.ui.fragment.TaskListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@Config(qualifiers = "h1600dp")
public class OrdersTest extends AppTestCase {

    /**
     * Returns the first fragment of type whose int argument argKey equals arg, or the first of
     * that type when argKey is null, and returns null when none matches. requireArguments throws
     * if a checked fragment has no arguments.
     */
    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type, String argKey, int arg) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && (argKey == null || f.requireArguments().getInt(argKey) == arg)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The list page of a home tab (service type) or a task tab (specialty id). */
    private static Fragment page(MainActivity main, boolean home, int arg) {
        FragmentManager fm = main.getSupportFragmentManager();
        // Home pages live in HomeFragment's child manager keyed by service_type, and task pages in
        // TaskFragment's keyed by lawyer_list. A page not yet created yields null, which the
        // specialty test waits on.
        return home ? fragment(fragment(fm, HomeFragment.class, null, 0).getChildFragmentManager(), PendingWorkListFragment.class, "service_type", arg)
                : fragment(fragment(fm, TaskFragment.class, null, 0).getChildFragmentManager(), TaskListFragment.class, "lawyer_list", arg);
    }

    /** The row views the list shows once its first page has arrived. */
    private static List<View> rows(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.mRecyclerView);
        // The wait needs an adapter item, a laid-out child and a price field in that child, so a
        // child without the order layout is not taken as a row.
        waitFor("rows", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.tvOrderPrice) != null);
        List<View> rows = new ArrayList<>();
        // Only children laid out at this moment are collected, so rows outside the visible area
        // are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Returns the first row whose button with this id is visible and shows label, or null; rows
     * without that button are skipped.
     */
    private static View rowWithButton(List<View> rows, int button, String label) {
        for (View row : rows) {
            View b = row.findViewById(button);
            if (b != null && b.getVisibility() == View.VISIBLE && ((TextView) b).getText().toString().equals(label)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void homeListsPendingWorkByServiceType() {
        acceptAgreement();
        login("13900002101");
        MainActivity main = launch(MainActivity.class);
        List<View> all = rows(page(main, true, 0));
        // 立即接单 marks an order dispatched to this lawyer and 立即抢单 one in the open pool.
        View mine = rowWithButton(all, R.id.btnToConsult, "立即接单");
        assertNotNull("the order dispatched to me", mine);
        assertEquals("文字咨询", text(mine, R.id.tvServiceName));
        assertEquals("待接单", text(mine, R.id.tvStatus));
        assertEquals("¥10.00", text(mine, R.id.tvOrderPrice));
        assertFalse(text(mine, R.id.tvOrderNo).isEmpty());
        assertNotNull("a pool order", rowWithButton(all, R.id.btnToConsult, "立即抢单"));

        click(tab(main.findViewById(R.id.mSlidingTabLayout), 1));
        // Service type 1 lists only text consultations, which the loop below checks; type 0 mixes
        // them.
        List<View> written = rows(page(main, true, 1));
        assertNotNull(rowWithButton(written, R.id.btnToConsult, "立即接单"));
        for (View row : written) {
            assertEquals("文字咨询", text(row, R.id.tvServiceName));
        }

        // offline, a refresh of the list reports the failure
        PendingWorkListFragment shown = (PendingWorkListFragment) page(main, true, 1);
        offline();
        // onRefresh is called directly with the refresh layout, so no swipe gesture is needed.
        shown.onRefresh(shown.requireView().findViewById(R.id.mSmartRefreshLayout));
        awaitOfflineToast();
    }

    @Test
    public void takingAnOrderShowsItAndASecondTakeIsRefused() {
        acceptAgreement();
        lawyerWithProfile("13900002102", "郑律师", "天河律师事务所", "1,2");
        server.review("13900002102", true);
        MainActivity main = launch(MainActivity.class);
        View mine = rowWithButton(rows(page(main, true, 0)), R.id.btnToConsult, "立即接单");
        click(mine.findViewById(R.id.btnToConsult));
        // awaitStarted waits because the success screen opens only after the accept request
        // returns.
        SuccessfulOrderActivity done = launch(SuccessfulOrderActivity.class, awaitStarted(SuccessfulOrderActivity.class));
        assertEquals("王先生", text(done, R.id.tvName));
        assertEquals("¥10.00", text(done, R.id.tvNumber));
        assertEquals("文字咨询", text(done, R.id.tvQuestionType));
        assertEquals("需要律师帮忙看一下离婚协议中的子女抚养权条款。", text(done, R.id.tvQuestionDescription));

        // the row on the home list is stale now: taking it again reaches the server, which refuses
        click(mine.findViewById(R.id.btnToConsult));
        waitFor("refusal", () -> toastShown("订单已失效或已被处理"));
    }

    @Test
    public void failedOrderScreenOpensFromItsIntentWithItsTitle() {
        acceptAgreement();
        assertEquals("抢单失败", title(launch(FailOrderActivity.class)));
    }

    @Test
    public void tasksAreListedBySpecialty() {
        acceptAgreement();
        lawyerWithProfile("13900002103", "冯律师", "天河律师事务所", "1,2");
        server.review("13900002103", true);
        // take the order dispatched to me, so that one task row is in service (item type 2)
        AtomicReference<Object> result = new AtomicReference<>();
        // The worklist is fetched directly through HomeModel, and the callback stores the answer
        // so waitFor can poll for it.
        HomeModel.worklist(0, 1, 10, callback(result));
        waitFor("worklist", () -> result.get() != null);
        OrderBean dispatched = null;
        for (OrderBean o : ((OrderPageResponse) result.get()).getList()) {
            // An order with a nonzero getLid is taken as the dispatched one; if there are several,
            // the last is kept.
            if (o.getLid() != 0) dispatched = o;
        }
        // Cleared so the next wait sees only the accept result.
        result.set(null);
        LawyerModel.acceptNow(dispatched.getId(), dispatched.getServiceType(), callback(result));
        waitFor("accept", () -> result.get() != null);

        MainActivity main = launch(MainActivity.class);
        ViewGroup mainTabs = main.findViewById(R.id.commonTabLayout);
        click(tab(mainTabs, 1));
        Fragment task = fragment(main.getSupportFragmentManager(), TaskFragment.class, null, 0);
        // The specialty tabs appear only after their data arrives, so the test waits until the
        // first task page exists.
        waitFor("specialty tabs", () -> page(main, false, 0) != null);
        ViewGroup tabs = task.requireView().findViewById(R.id.mSlidingTabLayout);
        // The tab strip's first child holds one view per tab: nine here.
        assertEquals(9, ((ViewGroup) tabs.getChildAt(0)).getChildCount());

        List<View> all = rows(page(main, false, 0));
        // 继续沟通 labels the row that entered service through the accept above.
        View served = rowWithButton(all, R.id.btnToConsult, "继续沟通");
        assertNotNull("my order in service", served);
        assertEquals("需要律师帮忙看一下离婚协议中的子女抚养权条款。", text(served, R.id.tvConsultContent));
        assertEquals("¥10.00", text(served, R.id.tvOrderPrice));
        // On the task list the pool row's label sits on btnRobOrder, not on btnToConsult as on the
        // home list.
        assertNotNull("a pool order", rowWithButton(all, R.id.btnRobOrder, "立即抢单"));

        click(tab(tabs, 1));  // 婚姻家庭 (id 1)
        List<View> family = rows(page(main, false, 1));
        assertNotNull(rowWithButton(family, R.id.btnToConsult, "继续沟通"));
        for (View row : family) {
            // Every row on the 婚姻家庭 tab must mention 婚 in its consult content; the content itself
            // is the failure message.
            assertTrue(text(row, R.id.tvConsultContent), text(row, R.id.tvConsultContent).contains("婚"));
        }
    }

    @Test
    public void serviceOrdersStartedByTheirOwnStartListThePoolAndMyOrdersByStatus() {
        acceptAgreement();
        login("13900002104");
        // The status passed to start chooses the page the pager shows first.
        ServiceOrderActivity.start(RuntimeEnvironment.getApplication(), 1);
        ServiceOrderActivity orders = launch(ServiceOrderActivity.class, started(ServiceOrderActivity.class));
        assertEquals("服务订单", title(orders));
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        assertNotNull(find(orders.findViewById(R.id.mSlidingTabLayout), "退款/取消"));

        assertEquals(1, pager.getCurrentItem());  // 待服务, as asked: the order dispatched to me
        List<View> mine = rows(currentPage(pager));
        // Exactly one row: the order dispatched to this lawyer.
        assertEquals(1, mine.size());
        assertEquals("王先生", text(mine.get(0), R.id.tvUserName));
        assertEquals("文字咨询", text(mine.get(0), R.id.tvServiceName));

        click(tab(orders.findViewById(R.id.mSlidingTabLayout), 0));  // 派单池
        List<View> pool = rows(currentPage(pager));
        assertFalse(pool.isEmpty());
        for (View row : pool) {
            // Each pool price shows the yuan sign and exactly two decimals.
            assertTrue(text(row, R.id.tvOrderPrice), text(row, R.id.tvOrderPrice).matches("¥\\d+\\.\\d\\d"));
            assertFalse(text(row, R.id.tvUserName).isEmpty());
        }

        // the adapter finds a shown page, and a removed page leaves no stale one in its place
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        assertSame(currentPage(pager), adapter.getFragment(0));
        adapter.removeFragment(0);
        // After removeFragment(0), getItem(0) must return the very fragment now shown, so the
        // pager holds no stale page at position 0.
        assertSame(adapter.getItem(0), currentPage(pager));
    }
}
