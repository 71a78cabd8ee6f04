/*
 * Streams an AI character-setting generation over HTTP POST on a background thread and relays the
 * response to a callback on the UI thread. The constructor registers the caller's callback in the
 * static map of SiyaAIGeneratorStreamCall under a generated tag, and each later UI-thread callback
 * looks it up by that tag again. The request body is the whole CreateSiyaCharacterEntity
 * singleton, so initCreateSiyaData or any other writer must fill it before the request starts.
 * Response text is passed on chunk by chunk until a failure marker or another content type shows
 * up, and a quota code opens an in-app route.
 */
package com.teltero.api.net;

import android.app.Activity;
import android.text.TextUtils;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.encrypt.util.APICryptoUtils;
import com.teltero.api.net.tools.AppHeaderUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import com.alibaba.android.arouter.launcher.ARouter;

public class SiyaAIGeneratorStream {
    /**
     * Every callback runs on the UI thread through runOnUiThread, posted in the order Start, any
     * number of Stream calls, then End.
     */
    public interface ISiyaAIGeneratorStreamCall {
        void GeneratorStreamCallStart();

        void GeneratorStreamCallStream(String data);

        void GeneratorStreamCallEnd();
    }

    /**
     * Key of this instance's callback in the shared map; callbacks are found again through it
     * rather than held directly.
     */
    private final String tag;

    public SiyaAIGeneratorStream(String name, ISiyaAIGeneratorStreamCall call) {
        super();
        // Two instances built with the same name in the same millisecond get the same tag, so the
        // later callback replaces the earlier one in the map.
        tag = name + System.currentTimeMillis();
        SiyaAIGeneratorStreamCall.getHashMap().put(tag, call);
    }

    /**
     * Copies the upload URLs of the cropped head and body images into the avatar and background
     * fields of the character singleton. A missing map entry leaves the matching field as it was.
     */
    public static void initCreateSiyaData() {
        CreateSiyaImgListEntity.CreateImgEntity mCreateImgBodyEntity1 = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        CreateSiyaImgListEntity.CreateImgEntity mCreateImgHeadEntity1 = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        if (mCreateImgHeadEntity1 != null) {
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setAvatarUrl(mCreateImgHeadEntity1.getUpLoadPicUrl());
        }
        if (mCreateImgBodyEntity1 != null) {
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setBackgroundImgUrl(mCreateImgBodyEntity1.getUpLoadPicUrl());
        }
    }


    /**
     * Returns at once. urls is the full endpoint address, and all network work runs on a new
     * thread.
     */
    public void testGenerateCharacterSettingStream(Activity activity, String urls) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                HttpURLConnection connection = null;
                URL url = null;
                try {
                    // If urls does not parse, url stays null and openConnection below throws into
                    // the ignored catch. Because connection is still null, the finally block then
                    // posts no End.
                    url = new URL(urls);
                } catch (Exception ignored) {
                }
                try {
                    // Start is posted before the connection opens, so the UI is told even when the
                    // request later fails.
                    activity.runOnUiThread(() -> {
                        if (SiyaAIGeneratorStreamCall.getHashMap().containsKey(tag)) {
                            Objects.requireNonNull(SiyaAIGeneratorStreamCall.getHashMap().get(tag)).GeneratorStreamCallStart();
                        }
                    });
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    // Both headers go through encryptHttpHeader with the key from getRsaPublicKey:
                    // Header2 wraps the stored access token and Header1 wraps the app exchange
                    // info.
                    connection.setRequestProperty("Siya-Header2", APICryptoUtils.encryptHttpHeader(SPHelper.getAccessToken(), APICryptoUtils.getRsaPublicKey()));
                    connection.setRequestProperty("Siya-Header1", APICryptoUtils.encryptHttpHeader(AppHeaderUtil.getXExchangeInfo(ApiApplication.getApp()), APICryptoUtils.getRsaPublicKey()));
                    connection.setDoOutput(true);

                    OutputStream os = connection.getOutputStream();
                    // The body is the whole character singleton as UTF-8 JSON, read at the moment
                    // the thread runs.
                    byte[] input = GsonTools.getInstance().toJson(CreateSiyaCharacterEntity.createSiyaInstance()).getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                    os.flush();
                    os.close();
                    // Any status other than 200 skips reading entirely and goes straight to the
                    // finally block.
                    int responseCode = connection.getResponseCode();
                    if (200 == responseCode) {
                        // Holds all text received so far, so the marker checks below also see text
                        // split across chunks.
                        String endData = "";
                        // Stops the quota screen from opening again on later chunks, since endData
                        // still contains VIP001 after the first match.
                        boolean quotaShown = false;
                        InputStream inputStream = connection.getInputStream();
                        InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        // read may return fewer than 2048 chars, so chunks fall on arbitrary
                        // boundaries and a Stream call can carry part of a JSON object.
                        char[] buffer = new char[2048];
                        int n;
                        while ((n = reader.read(buffer)) != -1) {
                            // A new String each pass, so every posted lambda keeps its own chunk
                            // even though the UI thread runs it later.
                            String data = new String(buffer, 0, n);
                            endData += data;
                            // Only this exact content type counts as JSON; everything read so
                            // far is checked for the failure marker.
                            if (connection.getContentType().equals("application/json;charset=UTF-8")
                                    && !endData.contains("\"success\":false")) {
                                // Json
                                activity.runOnUiThread(() -> {
                                    if (SiyaAIGeneratorStreamCall.getHashMap().containsKey(tag)) {
                                        Objects.requireNonNull(SiyaAIGeneratorStreamCall.getHashMap().get(tag)).GeneratorStreamCallStream(data);
                                    }
                                });
                            } else {
                                // A JSON failure or any other content type. This check covers
                                // everything read so far, not only the latest chunk.
                                if (!TextUtils.isEmpty(endData)) {
                                    // For example, a body that first contains VIP001 in the second
                                    // chunk opens the route once, and every later chunk is skipped
                                    // by the flag.
                                    if (!quotaShown && endData.contains("VIP001")) {
                                        quotaShown = true;
                                        // Navigation is started from this background thread, not
                                        // posted to the UI thread.
                                        ARouter.getInstance().build("/human_dot_insufficient/teltero/activity/").navigation();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    // Disconnect comes before End is posted, so End also marks that the connection
                    // is released. End is sent only when a connection object exists, whether
                    // reading succeeded or threw.
                    if (connection != null) {
                        connection.disconnect();
                        activity.runOnUiThread(() -> {
                            if (SiyaAIGeneratorStreamCall.getHashMap().containsKey(tag)) {
                                Objects.requireNonNull(SiyaAIGeneratorStreamCall.getHashMap().get(tag)).GeneratorStreamCallEnd();
                            }
                        });
                    }
                }
            }
        };
        // Each call starts its own thread, so repeated calls on one instance run in parallel and
        // share the same tag.
        thread.start();
    }
}
