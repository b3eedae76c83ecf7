/*
 * On a first start the splash screen shows the agreement popup; pressing its confirm button
 * records "yes" in UserCache and starts LoginActivity.
 */
package com.taltarex.sanheconsumer;

import android.widget.TextView;

import com.taltarex.sanheconsumer.ui.activity.LoginActivity;
import com.taltarex.sanheconsumer.ui.activity.SplishActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6: the first start, the agreement and the way on. */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheServersAgreementAndAgreeingOpensLogin() {
        SplishActivity splash = start(SplishActivity.class, null);
        waitFor(() -> popup() != null && popup().isShowing());
        TextView brief = popup().getContentView().findViewById(R.id.tv_protocol_content_dialog);
        assertTrue(brief.getText().toString().contains("请阅读《用户协议》"));

        // settle() lets the click's work finish before the stored value and the started intent are
        // read.
        popup().getContentView().findViewById(R.id.tv_protocol_sure_dialog).performClick();
        settle();
        assertEquals("yes", UserCache.getProtocol());
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
