/*
 * Checks the wallet and withdrawal screens against the backend for a fresh lawyer. The first test
 * withdraws 20 through the model API, then opens the wallet from the Mine page and reads the
 * balance, total income and the newest row of each of the three tabs. The second withdraws through
 * the form, checking that the amount is capped at the balance and that the cap drops by the amount
 * withdrawn. The third walks the form's checks in the order they fire. The helpers fill the form's
 * compound fields and open a wallet tab and wait for its first row.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.WithDrawModel;
import com.telvefen.worker.ui.activity.MyWalletActivity;
import com.telvefen.worker.ui.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;
import java.util.concurrent.atomic.AtomicReference;

/** Wallet and withdrawal. A new lawyer's balance is 80.00 from the seed's completed services. */
public class WalletTest extends AppTestCase {

    @Test
    public void walletShowsTheBalanceAndTheThreeHistories() {
        acceptAgreement();
        login("13900004201");
        // The model call reports through a callback; the reference is polled until filled, so the
        // withdrawal exists before the wallet opens.
        AtomicReference<Object> result = new AtomicReference<>();
        WithDrawModel.getWithdrawApplyData("wallet@example.com", "张三", 20, callback(result));
        waitFor("withdrawal", () -> result.get() != null);
        // Tapping the balance starts the wallet; started() gives that intent, so the launch below
        // gets the extras the Mine page set.
        click(openMine().getView().findViewById(R.id.tvBalance));
        MyWalletActivity wallet = launch(MyWalletActivity.class, started(MyWalletActivity.class));
        // 80.00 - 20 = 60.00, while total income stays 80.00 because a withdrawal lowers only the
        // balance.
        assertEquals("60.00", text(wallet, R.id.tvBalance));
        assertEquals("80.00", text(wallet, R.id.tvTotalIncome));

        View income = firstRowOfTab(wallet, 0);
        assertTrue(text(income, R.id.tvTeamIncomeName).startsWith("视频咨询订单收入"));
        assertEquals("+ ¥ 50.00", text(income, R.id.tvTeamIncome));
        // Tab 1 holds withdrawals; the row names the account passed above and shows the 20 as
        // pending review.
        View withdrawal = firstRowOfTab(wallet, 1);
        assertEquals("提现到支付宝（wallet@example.com）", text(withdrawal, R.id.tvTeamIncomeName));
        assertEquals("-¥ 20.00", text(withdrawal, R.id.tvTeamIncome));
        assertEquals("审核中", text(withdrawal, R.id.tvState));
        View month = firstRowOfTab(wallet, 2);
        // Tab 2 groups by month; the withdrawal was made now, so the row is the current year-month
        // with 20.00 withdrawn.
        assertEquals(YearMonth.now().toString(), text(month, R.id.tvIncomeTime));
        assertEquals("¥20.00", text(month, R.id.tvWithdrawNumber));
    }

    @Test
    public void withdrawalIsCappedAtTheBalanceAndLowersIt() {
        acceptAgreement();
        login("13900004202");
        // The intent carries the user's data under "MoneyMine", as the Mine page passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("MoneyMine", mineData());
        click(launch(MyWalletActivity.class, intent).findViewById(R.id.btnWithdraw));
        WithdrawActivity withdraw = launch(WithdrawActivity.class, started(WithdrawActivity.class));
        // The cap shown equals the balance, 80.00.
        waitFor("cap", () -> text(withdraw, R.id.tvMaxAmount).equals("¥80.00"));
        assertTrue(text(withdraw, R.id.tvRemark).startsWith("1. 提现金额需大于0元"));
        EditText amount = withdraw.findViewById(R.id.etAmount);
        // Typing 1000 is rewritten to the cap while the text changes, shown as "80.0".
        amount.setText("1000");
        assertEquals("80.0", amount.getText().toString());
        amount.setText("12.5");
        // The expected amount is the entered 12.5 itself.
        assertEquals("预计到账金额:12.5", text(withdraw, R.id.tvExpectAmount));
        type(withdraw, R.id.mevAliAccount, "zfb@example.com");
        type(withdraw, R.id.mevUserName, "李四");
        click(withdraw.findViewById(R.id.btnSubmit));
        // A successful submit finishes the form.
        waitFor("withdrawn", withdraw::isFinishing);
        assertEquals("提现成功", lastToast());
        // Started with 0, yet the cap shows 67.50 = 80.00 - 12.5, so it comes from the server, not
        // from this argument.
        WithdrawActivity.start(RuntimeEnvironment.getApplication(), 0);
        WithdrawActivity again = launch(WithdrawActivity.class, started(WithdrawActivity.class));
        waitFor("new cap", () -> text(again, R.id.tvMaxAmount).equals("¥67.50"));
    }

    @Test
    public void withdrawalNeedsAccountNameAndAPositiveAmount() {
        acceptAgreement();
        login("13900004203");
        // The cap is still awaited, because it is loaded even when an amount is passed.
        WithdrawActivity.start(RuntimeEnvironment.getApplication(), 80);
        WithdrawActivity withdraw = launch(WithdrawActivity.class, started(WithdrawActivity.class));
        waitFor("cap", () -> text(withdraw, R.id.tvMaxAmount).equals("¥80.00"));
        View submit = withdraw.findViewById(R.id.btnSubmit);
        // Each submit fails on the first empty field: account, then name, then amount.
        click(submit);
        assertEquals("支付宝账户不能为空", lastToast());
        type(withdraw, R.id.mevAliAccount, "zfb@example.com");
        click(submit);
        assertEquals("姓名不能为空", lastToast());
        type(withdraw, R.id.mevUserName, "李四");
        click(submit);
        assertEquals("提现金额不能为空", lastToast());
        ((EditText) withdraw.findViewById(R.id.etAmount)).setText(".");
        click(submit);
        assertEquals("提现金额必须大于0", lastToast());
        // Failed checks leave the form open and the balance at 80.00.
        assertFalse(withdraw.isFinishing());
        assertEquals("80.00", mineData().getMoney());
    }

    /**
     * The form fields are compound views; the text goes into the inner EditText with id
     * et_content.
     */
    private static void type(Activity activity, int editView, String value) {
        ((EditText) activity.findViewById(editView).findViewById(R.id.et_content)).setText(value);
    }

    /** Taps the wallet tab and returns the newest row of its list once loaded. */
    private static View firstRowOfTab(MyWalletActivity wallet, int tab) {
        ((SlidingTabLayout) wallet.findViewById(R.id.mSlidingTabLayout)).setCurrentTab(tab);
        // setCurrentTab switches the pager, so the current page is the tab just chosen.
        ViewPager pager = wallet.findViewById(R.id.mViewPager);
        RecyclerView list = currentPage(pager).getView().findViewById(R.id.mRecyclerView);
        // Rows load after the tab opens, so the list is polled until it has one.
        waitFor("tab " + tab, () -> count(list) > 0);
        return row(list, 0);
    }
}
