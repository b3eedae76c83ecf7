/*
 * Drives the wallet screens against the seeded test server. It covers balance and frozen balance,
 * the paged balance log and the points log, and listing, unbinding and adding debit and credit
 * cards with SMS codes. It also covers the bank-transfer instructions and a bank-card payment the
 * server refuses. SMS codes are read back with issuedCode, so no code has to be known ahead.
 * Server rows in this file are added or edited only inside synchronized (server) blocks; stored()
 * takes no lock and relies on its callers for that.
 */
package com.taltarex.sanheconsumer;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.AddBankCardActivity;
import com.taltarex.sanheconsumer.ui.activity.BankCardActivity;
import com.taltarex.sanheconsumer.ui.activity.BillActivity;
import com.taltarex.sanheconsumer.ui.activity.DataceActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.OrderDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.RemittanceActivity;
import com.taltarex.sanheconsumer.ui.activity.WalletActivity;
import com.taltarex.sanheconsumer.ui.activity.WalletDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 16: wallet, balance and points logs, bank cards, bank transfer and bank-card payment. */
public class WalletTest extends AppTest {

    @Test
    public void walletShowsBalanceAndOpensItsLogsAndInvoice() {
        login("13800000001");
        WalletActivity wallet = start(WalletActivity.class, null);
        // The balance loads asynchronously; the frozen amount is checked once it has shown.
        waitFor(() -> text(wallet, R.id.tv_wallet_balance).equals("500.00"));
        assertEquals("冻结余额：20.00", text(wallet, R.id.tv_wallet_frostBalance));
        click(wallet, R.id.linear_wallet_details);
        assertEquals(WalletDetailsActivity.class.getName(), next(wallet).getComponent().getClassName());
        click(wallet, R.id.linear_wallet_integralDetails);
        assertEquals(IntegralDetailsActivity.class.getName(), next(wallet).getComponent().getClassName());
        click(wallet, R.id.linear_wallet_invoice);
        Intent invoice = next(wallet);
        assertEquals(BillActivity.class.getName(), invoice.getComponent().getClassName());
        // An int extra of 1; a missing extra would come back as the default 0 and fail.
        assertEquals(1, invoice.getIntExtra("type", 0));
    }

    @Test
    public void balanceLogIsPagedAndPointsLogShowsPoints() {
        login("13800000001");
        synchronized (server) {
            // Eleven spending rows join the seeded log, row i dated i hours ago.
            for (int i = 1; i <= 11; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", "1");
                row.addProperty("change_desc", "消费" + i);
                row.addProperty("user_money", "-" + i + ".00");
                row.addProperty("pay_points", "0");
                // change_time is in seconds since the epoch, hence the division by 1000.
                row.addProperty("change_time", String.valueOf(System.currentTimeMillis() / 1000 - 3600 * i));
                server.state().getAsJsonArray("account_log").add(row);
            }
        }
        WalletDetailsActivity balance = start(WalletDetailsActivity.class, null);
        RecyclerView rows = balance.findViewById(R.id.recycler_walletDetails);
        // The first page holds 10 rows, newest first, so the row from an hour ago leads.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(texts(rows).startsWith("消费1\n"));
        // Pulling up loads the next page: the last added row plus one seeded top-up, 12 rows in
        // all.
        pullUp(balance.findViewById(R.id.sr_walletDetails), rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Scrolling to the last row makes the list bind it, so its text can be read.
        scrollToEnd(rows);
        assertTrue(texts(rows).contains("充值\n"));
        assertTrue(texts(rows).contains("+500.00"));

        IntegralDetailsActivity points = start(IntegralDetailsActivity.class, null);
        RecyclerView pointRows = points.findViewById(R.id.recycler_integralDetails);
        waitFor(() -> texts(pointRows).contains("注册赠送积分\n"));
        assertTrue(texts(pointRows).contains("+1000"));
        // The added rows carry 0 points and are not listed; only the seeded registration bonus is.
        assertEquals(1, pointRows.getAdapter().getItemCount());
    }

    @Test
    public void bankCardsListUnbindAndAddADebitCard() {
        login("13800000001");
        BankCardActivity cards = start(BankCardActivity.class, null);
        RecyclerView list = cards.findViewById(R.id.recycler_bankCard);
        waitFor(() -> texts(list).contains("【银联储蓄卡】6222****0001"));
        // findViewById on the list finds the first row's unbind button.
        list.findViewById(R.id.tv_bankCard_unbind_item).performClick();
        clickDialog(R.id.tv_unBindBankCard_sure_dialog);
        settle();
        // Unbinding the only card brings up the no-card view.
        waitFor(() -> "解绑成功".equals(toast()) && cards.findViewById(R.id.linear_bankCard_noCard).getVisibility() == View.VISIBLE);
        assertFalse(texts(list).contains("6222****0001"));

        // The add-card footer is still in the list once the last card is gone.
        list.findViewById(R.id.relative_bankCard_addCard_footerView).performClick();
        Intent add = next(cards);
        // Robolectric only records the started intent, so the form is started by hand.
        AddBankCardActivity form = start(AddBankCardActivity.class, add);
        type(form, R.id.et_addBankCardDebit_cardNum, "6217000012345678");
        type(form, R.id.et_addBankCardDebit_name, "张三");
        type(form, R.id.et_addBankCardDebit_identityNum, "110101199001011234");
        type(form, R.id.et_addBankCardDebit_phone, "13800000001");
        click(form, R.id.tv_addBankCardDebit_getVerifyCode);
        waitFor(() -> "发送成功".equals(toast()));
        // Uses the code the server issued for this phone.
        type(form, R.id.et_addBankCardDebit_verifyCode, server.issuedCode("13800000001"));
        click(form, R.id.tv_addBankCardDebit_add);
        waitFor(form::isFinishing);
        // A successful add finishes the form with result code 502.
        assertEquals(502, Shadows.shadowOf(form).getResultCode());

        // Delivers the form's result to the card list by hand, the way the platform would. The
        // list then shows the new card with its first and last four digits: 6217000012345678
        // becomes 6217****5678.
        Shadows.shadowOf(cards).receiveResult(add, 502, Shadows.shadowOf(form).getResultIntent());
        waitFor(() -> texts(list).contains("【银联储蓄卡】6217****5678"));
    }

    @Test
    public void creditCardChecksItsFieldsAndAWrongCodeBindsNothing() {
        login("13800000003");
        AddBankCardActivity form = start(AddBankCardActivity.class, null);
        ((ViewGroup) form.findViewById(R.id.tabLayout_addBankCard)).getChildAt(1).performClick();
        // Tab 1 switches the pager to the credit-card page.
        assertEquals(1, ((ViewPager) form.findViewById(R.id.vp_addBankCard)).getCurrentItem());
        type(form, R.id.et_addBankCardCredit_cardNum, "6225880012345678");
        type(form, R.id.et_addBankCardCredit_name, "王五");
        type(form, R.id.et_addBankCardCredit_identityNum, "320102199001011234");
        type(form, R.id.et_addBankCardCredit_phone, "13800000003");
        click(form, R.id.tv_addBankCardCredit_getVerifyCode);
        // The code request is refused at once for the missing expiry date.
        assertEquals("请输入有效期", toast());
        type(form, R.id.et_addBankCardCredit_valid, "1228");
        type(form, R.id.et_addBankCardCredit_cvv2, "123");
        click(form, R.id.tv_addBankCardCredit_add);
        // With every field but the code, adding is refused for the missing SMS code.
        assertEquals("请输入短信验证码", toast());
        click(form, R.id.tv_addBankCardCredit_getVerifyCode);
        waitFor(() -> "发送成功".equals(toast()));
        // Picks a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(form, R.id.et_addBankCardCredit_verifyCode, "000000".equals(server.issuedCode("13800000003")) ? "111111" : "000000");
        click(form, R.id.tv_addBankCardCredit_add);
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the form open for another try.
        assertFalse(form.isFinishing());
        type(form, R.id.et_addBankCardCredit_verifyCode, server.issuedCode("13800000003"));
        click(form, R.id.tv_addBankCardCredit_add);
        waitFor(form::isFinishing);
        assertEquals("添加成功", toast());
    }

    @Test
    public void bestitemBankTransferShowsTheInstructionsDialsTheirPhoneAndOpensTheOrder() {
        login("13800000001");
        // order() sets the common extras; the extra type is handed on to the order-details link
        // below.
        RemittanceActivity transfer = start(RemittanceActivity.class, order("1003", "银行汇款").putExtra("type", "bestitem"));
        assertEquals("银行汇款", text(transfer, R.id.tv_remittance_payType));
        assertEquals("￥89.00", text(transfer, R.id.tv_remittance_price));
        // The instructions load asynchronously.
        waitFor(() -> text(transfer, R.id.tv_remittance_content).startsWith("请转账至"));
        click(transfer, R.id.tv_remittance_service);
        Intent dial = next(transfer);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is loaded for the order, which is why an unknown order below offers
        // none.
        assertEquals("tel:400-800-0002", dial.getDataString());
        click(transfer, R.id.tv_remittance_lookOrder);
        Intent details = next(transfer);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("order_id"));
        assertEquals("bestitem", details.getStringExtra("type"));
    }

    @Test
    public void bankTransferOfAnUnknownOrderOffersNoPhone() {
        login("13800000001");
        RemittanceActivity transfer = start(RemittanceActivity.class, order("9999", "银行汇款"));
        // Order 9999 is not in the server state, so no contact phone is loaded and the service
        // button answers with a toast instead of dialling.
        waitFor(() -> "订单不存在".equals(toast()));
        click(transfer, R.id.tv_remittance_service);
        assertEquals("未获取到客服联系方式", toast());
    }

    @Test
    public void payByBankCardAsksForCardAndCodeAndTheOrderStaysUnpaid() {
        login("13800000001");
        synchronized (server) {
            // Forces order 1002 unpaid before the screen loads it.
            stored("1002").addProperty("pay_status", "0");
        }
        DataceActivity pay = start(DataceActivity.class, order("1002", "银行卡支付"));
        RecyclerView list = pay.findViewById(R.id.recycler_datace_bankCard);
        waitFor(() -> texts(list).contains("【银联储蓄卡】6222****0001"));
        click(pay, R.id.tv_datace_goPay);
        // The checks run in order: card chosen, code requested, code typed.
        assertEquals("请选择银行卡", toast());
        // Chooses the first card row.
        list.getChildAt(0).performClick();
        click(pay, R.id.tv_datace_goPay);
        assertEquals("请发送短信验证码", toast());
        click(pay, R.id.tv_datace_getVerifyCode);
        waitFor(() -> "发送成功".equals(toast()));
        click(pay, R.id.tv_datace_goPay);
        assertEquals("请输入短信验证码", toast());
        type(pay, R.id.et_datace_inputCode, server.issuedCode("13800000001"));
        click(pay, R.id.tv_datace_goPay);
        // Even with everything filled, the server's bank-card service refuses, so the order stays
        // unpaid both on screen and in the server state.
        waitFor(() -> "银行卡支付服务不可用，订单未支付".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals("待支付", text(pay, R.id.tv_detace_payStatus));
        synchronized (server) {
            assertEquals("0", stored("1002").get("pay_status").getAsString());
        }
    }

    /**
     * Returns the live row inside the server state, so edits through it change the server's own
     * data; an unknown id fails the test.
     */
    private JsonObject stored(String orderId) {
        for (JsonElement o : server.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(orderId)) return o.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Each call shares the amount and order number; only the id and title vary.
     */
    private static Intent order(String id, String title) {
        return new Intent().putExtra("order_id", id).putExtra("title", title).putExtra("order_amount", "89.00")
                .putExtra("order_sn", "20240101100002");
    }

    private static void scrollToEnd(RecyclerView rows) {
        // Scrolls to the last index, count minus one; settle() then lets that row bind.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
    }
}
