/*
 * Robolectric tests that run the application against a local ApiServer and check attribution
 * reporting through TTApiReport's static calls and flags. Reports run on background threads, so
 * the tests poll with await and inspect ShadowLog output rather than return values.
 */
package demo;

import static com.valnetec.ad.core.net.TTApiReport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.valnetec.ad.*;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.xiaomi.ad.MiAdSdk;

import example.api.ApiServer;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
  private static int apiPort;
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void pointAtApiServer() throws Exception {
    // apiPort is static, so the server started on a free port in the first test is reused by later
    // ones.
    apiPort = apiPort > 0 ? apiPort : ApiServer.start(0).getAddress().getPort();
    // HttpClient swaps each request URL's scheme and host for this value.
    System.setProperty("api.host", "http://127.0.0.1:" + apiPort);
    // Resets TTApiReport's static flags, which would otherwise carry over between tests.
    havaMatchedDevice = havaAppactivate = haveKeyEventReported = false;
  }

  @Test
  public void onCreateSetsUpTheAdSdk() {
    assertEquals("xm_tpgc", AdCoCoManager.platformMark + "_" + AdCoCoManager.gameId);
    assertTrue(AdAppContextInterface.appConfig.getBoolean("tt_api_report_switch"));
    assertEquals("YOUR_MI_APP_ID" + "YOUR_MI_APP_KEY", MiAdSdk.appId + MiAdSdk.appKey);
    assertTrue(AdCoCoManager.rewardVideoCallBack instanceof JsRewardVideoCallBack);
    assertTrue(AdCoCoManager.feedCallBack instanceof JsFeedCallBack);
  }

  @Test
  public void attributionActivatesAndEventsReport() throws Exception {
    TTSetUserId(context, "u1");
    await(() -> havaMatchedDevice && havaAppactivate);
    TTEventReport(context, 25);
    await(() -> haveKeyEventReported);
  }

  @Test
  public void rejectedReportSetsNoFlag() throws Exception {
    TTSetUserId(context, "");
    await(() -> logged("0 user not matched") == 1);
    assertTrue(havaMatchedDevice);
    assertFalse(havaAppactivate);
  }

  @Test
  public void switchOffSendsNothing() throws Exception {
    // Replaces the meta-data with a Bundle lacking tt_api_report_switch, the key that
    // onCreateSetsUpTheAdSdk expects to be true.
    AdAppContextInterface.appConfig = new Bundle();
    TTSetUserId(context, "off");
    assertNotEquals("off", userId);
    assertEquals(0, logged("MyTag"));
  }

  @Test
  public void unansweredRequestFails() throws Exception {
    // Port 1 is expected to refuse connections, so every attempt throws and fail receives code -1.
    System.setProperty("api.host", "http://127.0.0.1:1");
    TTEventReport(context, 25);
    await(() -> logged("请求失败，返回结果：-1") == 1);
  }

  /**
   * Counts log entries whose tag and message, joined, contain the text.
   */
  private static long logged(String text) {
    return ShadowLog.getLogs().stream().filter(item -> (item.tag + item.msg).contains(text)).count();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Polls every 20 ms up to 500 times, about 10 seconds, before the final assertion.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
    }
    assertTrue(done.getAsBoolean());
  }
}
