/*
 * Checks the privacy, agreement, feedback and about screens. For each privacy type, the test
 * asserts which asset the WebView loads and what the title says, then stands in a recording
 * WebView and fires the page-finished callback to capture the JavaScript calls. The second test
 * submits feedback and reads the version shown on the about screen.
 */
package bqb.manage.scq.activty;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import bqb.manage.scq.R;
import bqb.manage.scq.Screens;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    @Test
    public void privacyPagesLoadTheirAssetAndFillInTheNames() throws Exception {
        // Each row gives the type extra, the asset base name and the expected title: type 0 is
        // privacy_policy and type 1 is user_agreement.
        String[][] cases = {{"0", "privacy_policy", "隐私政策"}, {"1", "user_agreement", "用户协议"}};
        for (String[] c : cases) {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class);
            PrivacyActivity a = Screens.start(PrivacyActivity.class, in.putExtra("type", Integer.parseInt(c[0])));
            assertEquals("file:///android_asset/" + c[1] + ".html", shadowOf(a.webView).getLastLoadedUrl());
            assertEquals(c[2], a.topBar.getTitleView().getText().toString());
            assertTrue(a.webView.getSettings().getJavaScriptEnabled());
            WebViewClient client = shadowOf(a.webView).getWebViewClient();
            List<String> js = new ArrayList<>();
            // The replacement view records each evaluateJavascript script instead of running it.
            // It is both stored in the field and passed to onPageFinished, so the calls are caught
            // whichever one the client uses.
            a.webView = new WebView(a) {
                @Override
                public void evaluateJavascript(String s, ValueCallback<String> cb) {
                    js.add(s);
                }
            };
            client.onPageFinished(a.webView, "");
            // Sorting makes the check independent of the order of calls; "setCompany" sorts before
            // "textModify".
            js.sort(null);
            assertEquals(asList("setCompany('" + a.getString(R.string.companyname) + "')",
                    "textModify('" + a.getString(R.string.app_name) + "')"), js);
            String html = new String(a.getAssets().open(c[1] + ".html").readAllBytes(), UTF_8);
            // The asset itself must define both functions that the client calls, or the calls
            // would do nothing on a real page.
            assertTrue(html.contains("function setCompany") && html.contains("function textModify"));
        }
    }

    @Test
    public void feedbackSubmitsAndAboutShowsTheVersion() {
        FeedbackActivity f = Screens.start(FeedbackActivity.class, null);
        f.etContent.setText("很好用");
        f.findViewById(R.id.btnSubmit).performClick();
        Screens.idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a submit the text field is cleared and the screen closes.
        assertEquals("", f.etContent.getText().toString());
        assertTrue(f.isFinishing());
        AboutActivity a = Screens.start(AboutActivity.class, null);
        assertEquals("V1.5", a.version.getText().toString());
        // The QMUI top bar's back item must close the about screen.
        a.topBar.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(a.isFinishing());
    }
}
