/*
 * Robolectric tests that drive the about and feedback screens from the Me tab against the test
 * server. They check what the screens show and what the server stores. The about test first points
 * the app at a dead address, then restores the server and waits for the company info to arrive.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telmetro.customer.ui.activity.AboutTelmetroActivity;
import com.telmetro.customer.ui.activity.AboutTelmetroDetailsInfoActivity;
import com.telmetro.customer.ui.activity.FeedBackActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.ProtocolActivity;
import com.telmetro.model.customer.ServerCustomer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

/** Jobs 9 and 10: about (company phone and address, agreement, version check) and feedback, from the Me tab. */
public class AboutFeedbackTest extends AppTestBase {

    @Test
    public void aboutWaitsForTheCompanyInfoThenShowsPhoneAddressAgreementAndVersion() throws IOException {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        // Binding port 0 takes a free port, and closing the socket leaves an address where nothing
        // listens. The company-info request made when the about screen opens therefore fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerCustomer.I.setApiAddress("http://127.0.0.1:" + closed.getLocalPort() + "/dy/");
        }
        click(main, R.id.tv_about);
        AboutTelmetroActivity about = next(AboutTelmetroActivity.class);
        click(about, R.id.tv_contact);
        // Without the company info, tapping contact starts no screen.
        assertFalse(detailsStarted());

        ServerCustomer.I.setApiAddress(server.getApiAddress());
        // Each round taps contact again and stops once the details screen is requested, which
        // shows the info arrived after the address was restored.
        waitFor("company info", () -> {
            about.findViewById(R.id.tv_contact).performClick();
            return detailsStarted();
        });
        assertTrue(texts(next(AboutTelmetroDetailsInfoActivity.class)).contains("联系电话 | 联系电话 | 0838-2200000"));
        click(about, R.id.tv_address);
        assertTrue(texts(next(AboutTelmetroDetailsInfoActivity.class)).contains("公司地址 | 四川省德阳市旌阳区长江西路1号"));
        click(about, R.id.atv_protocol);
        assertTrue(texts(next(ProtocolActivity.class)).contains("Telmetro用户协议"));
        click(about, R.id.ll_checkVersion);
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackSendsNothingBlankThenSendsTheSuggestion() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.tv_feedback);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        EditText text = feedback.findViewById(R.id.ed_sugestion);
        text.setText("   ");
        click(feedback, R.id.title_right_tv);
        // Whitespace alone counts as blank, so the server gets no feedback collection.
        assertFalse(server.data().has("feedback"));

        text.setText("希望多些停车位");
        // The counter shows the typed length against a limit of 50; the suggestion is 7 characters
        // long.
        assertTrue(texts(feedback).contains("7/50"));
        click(feedback, R.id.title_right_tv);
        waitFor("sent", () -> "反馈成功，感谢您的宝贵意见！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望多些停车位", sent.get("feedbackContent").getAsString());
        assertEquals("u1", sent.get("userId").getAsString());
        // Runs delayed main-looper work so that the screen's delayed finish takes place.
        idleFor(300);
        assertTrue(feedback.isFinishing());
    }

    private boolean detailsStarted() {
        // Peeking leaves the intent queued, so next() can still take and start it.
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && AboutTelmetroDetailsInfoActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
