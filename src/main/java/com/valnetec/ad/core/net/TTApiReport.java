/*
 * Reports a user id and device identifiers to a remote attribution endpoint, then reports events
 * for that user to a second endpoint, recording the outcomes in shared static flags. Both methods
 * return at once unless the app config flag tt_api_report_switch is true (it defaults to false).
 * TTSetUserId stores the user id, sends the identifiers, and on any successful reply sets
 * havaMatchedDevice and reports event type 0. TTEventReport reads the stored static userId, so it
 * sends null as user_id until TTSetUserId has run.
 */
package com.valnetec.ad.core.net;

import android.content.Context;
import android.util.Log;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.utils.AdConfig;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.common.DeviceIdUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTApiReport {

  /**
   * Set in the attribution success callback whether or not the reply's code is 1, and never
   * cleared here.
   */
  public static boolean havaMatchedDevice;
  public static boolean havaAppactivate;
  public static boolean haveKeyEventReported;
  public static String userId;

  public static void TTSetUserId(final Context context, String userId) throws JSONException {
    if (!AdConfig.booleanValue(AdAppContextInterface.appConfig, "tt_api_report_switch", false)) {
      return;
    }
    // Stored before the request so that TTEventReport, including the call from the success
    // callback, sends this id.
    TTApiReport.userId = userId;

    //这里要进行归因接口的请求
    Map<String,String> params = new HashMap<>();
    // The ident id joins platformMark and gameId with an underscore, so mark "p" and game "12"
    // give "p_12".
    params.put("identid", AdCoCoManager.platformMark + "_" + AdCoCoManager.gameId);
    params.put("user_id", userId);
    params.put("os", "0");
    params.put("imei", DeviceIdUtil.getIMEI(context));
    params.put("oaid", DeviceIdUtil.oaid);
    params.put("android_id", DeviceIdUtil.getAndroidId(context));

    Log.d("MyTag", params.toString());
    Log.d("MyTag", DeviceIdUtil.oaid);

    ReqConfig reqConfig = new ReqConfig.Builder()
            .setUrl("https://api.example/rl")
            .setMethod(0)
            .addParams(params)
            .setErrTimes(1)
            .build();
    HttpClient.getInstance().request(context, reqConfig, new ReqListener(){
      @Override
      public void success(Object response) {
        Log.d("coco-", "头条Api归因接口请求成功:"+response.toString());

        // Event 0 is reported before the reply body is checked, so even a reply that is not JSON
        // or has a code other than 1 triggers it.
        havaMatchedDevice = true;
        try{
          AdLog.d("coco-", "调用服务端接口上报激活");
          TTEventReport(context, 0);
        }catch (JSONException e){
          e.printStackTrace();
        }

        JSONObject object = null;
        try {
          // If parsing fails, object stays null and the callback returns after the activation
          // report above.
          object = new JSONObject((String) response);//response转换为json对象
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if (object == null) {
          return;
        }

        if (!object.has("code")) {
          return;
        }

        // If "code" is not an int, code stays 0 and is logged as an error along with msg.
        int code = 0;
        try {
          code = object.getInt("code");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if (code != 1) {
          try {
            Log.d("coco-", "code错误码：" + code + " " + object.getString("msg"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void fail(int errCode, String errMsg) {
        Log.d("coco-", "头条Api归因接口请求失败，返回结果："+errCode + " "+errMsg);
      }
    });

  }

  /**
   * Only event types 0 and 25 change a flag on success; any other type is sent and its reply is
   * only logged.
   */
  public static void TTEventReport(final Context context, final int event_type) throws JSONException {
    if (!AdConfig.booleanValue(AdAppContextInterface.appConfig, "tt_api_report_switch", false)) {
      return;
    }
    //这里要上报头条Api
    final Map<String,String> params = new HashMap<>();
    params.put("identid", AdCoCoManager.platformMark + "_" + AdCoCoManager.gameId);
    params.put("user_id", userId);
    params.put("event_type", String.valueOf(event_type));

    ReqConfig reqConfig = new ReqConfig.Builder()
            .setUrl("https://api.example/report")
            .setMethod(0)
            .addParams(params)
            .setErrTimes(1)
            .build();
    HttpClient.getInstance().request(context, reqConfig, new ReqListener(){
      @Override
      public void success(Object response) {
        Log.d("coco-", "头条Api事件上报请求回复:"+response.toString());

        JSONObject object = null;
        try {
          object = new JSONObject((String) response);//response转换为json对象
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if (object == null) {
          return;
        }

        if (!object.has("code")) {
          return;
        }

        int code = 0;
        try {
          code = object.getInt("code");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        // Flags change only when the reply's code is 1; a failed request or any other code leaves
        // them as they were.
        if (code == 1) {
          Log.d("coco-", "头条Api事件上报成功："+event_type);
          if (event_type == 0) {//appActivate上报成功
            havaAppactivate = true;
          } else if (event_type == 25){//keyevent上报成功
            haveKeyEventReported = true;
          }
        } else {
          try {
            Log.d("coco-", "code错误码：" + code + " " + object.getString("msg"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void fail(int errCode, String errMsg) {
        Log.d("coco-", "头条Api事件上报请求失败，返回结果："+errCode + " "+errMsg);
      }
    });
  }

}
