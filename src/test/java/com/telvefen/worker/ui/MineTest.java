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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.data.model.MineModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.ui.activity.EditMineActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.activity.MyMessageActivity;
import com.telvefen.worker.ui.activity.MyOrderActivity;
import com.telvefen.worker.ui.activity.ServicePriceActivity;
import com.telvefen.worker.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** 我的 tab: profile, nickname, orders, prices, left messages, customer service (jobs 23–25, 27, 28, 31). */
public class MineTest extends AppTestCase {

    @Test
    public void myPageShowsTheProfileMoneyOrdersAndSpecialties() throws Exception {
        acceptAgreement();
        login("13900004101");
        verify("13900004101");
        MineFragment mine = openMine();
        assertEquals("张律师", text(mine, R.id.tvUserName));
        assertEquals(" |  电话:13900004101", text(mine, R.id.tvUserMobile));
        assertEquals("所在律所: 正义律师事务所", text(mine, R.id.tvUserAgency));
        // the seed's two services that have run out were credited: 30.00 + 50.00
        assertEquals("80.00", text(mine, R.id.tvBalance));
        assertEquals("80.00", text(mine, R.id.tvTotalIncome));
        assertEquals("1", text(mine, R.id.tvWaitServiceOrder));
        assertEquals("2", text(mine, R.id.tvCompleteOrder));
        assertEquals("1", text(mine, R.id.tvCancelOrder));
        ViewGroup labels = mine.getView().findViewById(R.id.mLabelsView);
        assertEquals(2, labels.getChildCount());
        assertEquals("合同纠纷", text((TextView) labels.getChildAt(0)));
        assertEquals("房产纠纷", text((TextView) labels.getChildAt(1)));
        assertEquals("工作日 09:00-18:00", text(mine, R.id.tvCustomServiceTime));
    }

    @Test
    public void editingTheNicknameSavesItAndMyPageShowsIt() {
        EditMineActivity edit = openFromMine("13900004102", R.id.ivEditAvatar, EditMineActivity.class);
        EditText name = edit.findViewById(R.id.etNickName);
        assertEquals("律师4102", name.getText().toString());
        name.setText("");
        click(edit.findViewById(R.id.btnSaveUserInfo));
        assertEquals("请填写昵称", lastToast());
        name.setText("王大律师");
        click(edit.findViewById(R.id.btnSaveUserInfo));
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("王大律师", mine().getNickname());
    }

    @Test
    public void myOrdersOpenOnTheTappedStatusAndListThoseOrders() {
        MyOrderActivity orders = openFromMine("13900004103", R.id.tvCompleteOrder, MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getCurrentItem());
        RecyclerView list = currentPage(pager).getView().findViewById(R.id.mRecyclerView);
        waitFor("completed orders", () -> count(list) == 2);
        View first = row(list, 0);
        // newest first: the seed's 视频咨询 ended an hour ago, the 电话咨询 36 days ago
        assertEquals("视频咨询", text(first, R.id.tvServiceName));
        assertEquals("陈先生", text(first, R.id.tvUserName));
        assertEquals("¥50.00", text(first, R.id.tvOrderPrice));
        assertEquals(View.GONE, first.findViewById(R.id.btnToConsult).getVisibility());
        assertEquals("电话咨询", text(row(list, 1), R.id.tvServiceName));
    }

    @Test
    public void aPriceEditedInTheDialogIsSavedAndShown() {
        ServicePriceActivity prices = openFromMine("13900004104", R.id.tvConsultPrice, ServicePriceActivity.class);
        waitFor("prices", () -> text(prices, R.id.tvServicePricePhone).equals("¥30.00"));
        assertTrue(text(prices, R.id.tvServiceDescPhone).startsWith("预约时间，电话沟通"));
        click(prices.findViewById(R.id.tvEditPricePhone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修改电话咨询价格", text(dialog.findViewById(R.id.tvText)));
        click(dialog.findViewById(R.id.tvConfirm));
        assertEquals("请输入价格", lastToast());
        ((EditText) dialog.findViewById(R.id.etPrice)).setText("88");
        click(dialog.findViewById(R.id.tvConfirm));
        waitFor("new price", () -> text(prices, R.id.tvServicePricePhone).equals("¥88.00"));
        assertEquals("修改成功", lastToast());
        assertFalse(dialog.isShowing());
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
        reply.setText("   ");
        click(dialog.findViewById(R.id.tvSentMessage));
        assertEquals("回复不能为空", lastToast());
        reply.setText("劳动合同和工资流水。");
        click(dialog.findViewById(R.id.tvSentMessage));
        waitFor("replied", () -> text(row(list, 0), R.id.tvState).equals("已回复"));
        assertEquals("回复成功", lastToast());
        assertEquals("劳动合同和工资流水。", text(row(list, 0), R.id.tvReplyContent));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnRobOrder).getVisibility());
        assertEquals("待回复", text(row(list, 1), R.id.tvState));
    }

    @Test
    public void customerServiceDialsTheServiceNumber() {
        acceptAgreement();
        login("13900004106");
        click(openMine().getView().findViewById(R.id.tvCustomService));
        View entry = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "400-000-0000");
        assertNotNull("menu entry with the /common/kftel number", entry);
        click(entry);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    // ---- helpers shared by this area's tests ----

    /** Opens MainActivity on the 我的 tab and waits until /lawyer/index has filled it. */
    static MineFragment openMine() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.commonTabLayout)).getChildAt(0);
        click(tabs.getChildAt(3));
        MineFragment page = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        waitFor("my page", () -> !text(page, R.id.tvCustomServiceTime).isEmpty());
        while (nextStarted() != null) {
            // drop what MainActivity started on its own
        }
        return page;
    }

    /** Logs in, taps this view of 我的 and opens the screen it starts. */
    static <A extends Activity> A openFromMine(String mobile, int view, Class<A> type) {
        acceptAgreement();
        login(mobile);
        click(openMine().getView().findViewById(view));
        return launch(type, started(type));
    }

    /** The activity started last, which must be of the given class. */
    static Intent started(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity started, once something is (for starts that follow a request). */
    static Intent awaitStarted() {
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitFor("an activity start", () -> {
            if (intent.get() == null) intent.set(nextStarted());
            return intent.get() != null;
        });
        return intent.get();
    }

    /** /lawyer/index as the app reads it. */
    static MineBean mine() {
        AtomicReference<Object> result = new AtomicReference<>();
        MineModel.getMineData(callback(result));
        waitFor("/lawyer/index", () -> result.get() != null);
        return (MineBean) result.get();
    }

    /** Verification and profile (specialties 3 and 7) through the app's models, approved. */
    static void verify(String mobile) throws Exception {
        File png = File.createTempFile("photo", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        AtomicReference<Object> result = new AtomicReference<>();
        CommonModel.uploadImg(Collections.singletonList(png.getPath()), new OnHttpParseProgress<List<String>>() {
            @Override
            public void onSuccessResponse(List<String> urls) {
                result.set(urls.get(0));
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                result.set("error: " + error.getErrorMsg());
            }

            @Override
            public void progress(int progress, long total, long speed) {
            }
        });
        waitFor("upload", () -> result.get() != null);
        String url = (String) result.getAndSet(null);
        LawyerModel.applyCertification(url, "1", "张律师", mobile, 440305, "科技园1号", "法学硕士", url, url, callback(result));
        waitFor("apply1", () -> result.get() != null);
        assertEquals("认证成功", result.getAndSet(null));
        LawyerModel.applyCompleteProfile("14403201810001234", "正义律师事务所", "民商事", "3,7", "2018-06-01", url, callback(result));
        waitFor("apply2", () -> result.get() != null);
        assertEquals("提交成功，请等待审核", result.get());
        server.review(mobile, true);
    }

    static Fragment currentPage(ViewPager pager) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** Rows loaded into the list (BRVAH counts its empty view as an item). */
    static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view at this adapter position, laid out if the list has not been yet. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    /** The first view under root that shows exactly this text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(text((TextView) root))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen title that BaseActivity puts into its toolbar. */
    static String title(FragmentActivity activity) {
        return text((TextView) activity.findViewById(R.id.mBaseTooBar).findViewWithTag("toolbar_middle_title"));
    }
}
