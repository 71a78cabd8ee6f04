/*
 * Streams an AI photo generation request over HTTP POST on a background thread and passes the
 * response to a callback registered under a tag in SiyaAIGeneratorStreamCall. Unlike the character
 * stream, the request body is a small SiyaAIGeneratorStreamPhotoEntity built inside the thread
 * from the uploaded head image and the gender in the character singleton. Callbacks arrive on the
 * UI thread in the order start, stream chunks, end. Streaming stops once the accumulated text
 * carries a failure marker, and a quota code opens the insufficient-balance route once.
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
import com.teltero.been.create.SiyaAIGeneratorStreamPhotoEntity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import com.alibaba.android.arouter.launcher.ARouter;

public class SiyaAIGeneratorStreamPhoto {
    private final String tag;

    /**
     * Uses the callback interface of SiyaAIGeneratorStream and registers in the same map. Tag
     * clashes happen only for equal names created in the same millisecond.
     */
    public SiyaAIGeneratorStreamPhoto(String name, SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall call) {
        super();
        tag = name + System.currentTimeMillis();
        SiyaAIGeneratorStreamCall.getHashMap().put(tag, call);
    }


    /**
     * Returns immediately. All work, including reading the singletons for the body, happens on the
     * new thread.
     */
    public void testGenerateCharacterSettingStream(Activity activity, String urls) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                HttpURLConnection connection = null;
                URL url = null;
                try {
                    // An unparseable urls leaves url null, so openConnection throws, the exception
                    // is swallowed, and no End is posted because connection was never set.
                    url = new URL(urls);
                } catch (Exception ignored) {
                }
                try {
                    // Posted before any network work, so Start reaches the UI even for requests
                    // that fail to connect.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (SiyaAIGeneratorStreamCall.getHashMap().containsKey(tag)) {
                                Objects.requireNonNull(SiyaAIGeneratorStreamCall.getHashMap().get(tag)).GeneratorStreamCallStart();
                            }
                        }
                    });
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    // The access token and the exchange info are each passed through
                    // encryptHttpHeader with the same public key before they are sent.
                    connection.setRequestProperty("Siya-Header2", APICryptoUtils.encryptHttpHeader(SPHelper.getAccessToken(), APICryptoUtils.getRsaPublicKey()));
                    connection.setRequestProperty("Siya-Header1", APICryptoUtils.encryptHttpHeader(AppHeaderUtil.getXExchangeInfo(ApiApplication.getApp()), APICryptoUtils.getRsaPublicKey()));
                    connection.setDoOutput(true);

                    // Opening the output stream before the body exists is harmless here, because
                    // bytes are written only after the entity is serialized.
                    OutputStream os = connection.getOutputStream();


                    // The body is built fresh on each call from the current state of the two
                    // singletons, not from constructor arguments.
                    SiyaAIGeneratorStreamPhotoEntity requestEntity = new SiyaAIGeneratorStreamPhotoEntity();
                    // Reads the uncropped head image key, not the crop key that initCreateSiyaData
                    // uses.
                    CreateSiyaImgListEntity.CreateImgEntity mCreateImgHeadEntity1 = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");

                    if (mCreateImgHeadEntity1 != null) {
                        // An entry whose upload URL is null or empty leaves aiImageUrl unset
                        // instead of sending an empty value.
                        if (!TextUtils.isEmpty(mCreateImgHeadEntity1.getUpLoadPicUrl())) {
                            requestEntity.setAiImageUrl(mCreateImgHeadEntity1.getUpLoadPicUrl());
                        }
                    }

                    // Gender is always copied. Only the value 2 also sends the custom gender text,
                    // and for example gender 1 sends no customizeGender field from here.
                    CreateSiyaCharacterEntity.BasicDTO mCreateBasicData = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                    requestEntity.setGender(mCreateBasicData.getGender());
                    if (mCreateBasicData.getGender() == 2) {
                        requestEntity.setCustomizeGender(mCreateBasicData.getCustomizeGender());
                    }

                    // The entity is sent as UTF-8 JSON through the shared Gson instance.
                    byte[] input = GsonTools.getInstance().toJson(requestEntity).getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                    os.flush();
                    os.close();
                    // Reading happens only on status 200. Any other status falls to the finally
                    // block with no Stream call.
                    int responseCode = connection.getResponseCode();
                    if (200 == responseCode) {
                        String endData = "";
                        // Makes sure the quota route opens at most once per request, even though
                        // the accumulated text keeps matching VIP001.
                        boolean quotaShown = false;
                        InputStream inputStream = connection.getInputStream();
                        InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        char[] buffer = new char[2048];
                        int n;
                        while ((n = reader.read(buffer)) != -1) {
                            // Each chunk is a new String captured by its own Runnable, so later
                            // reads do not change what the UI receives.
                            String data = new String(buffer, 0, n);
                            endData += data;
                            // Only this exact content type counts as JSON; everything read so
                            // far is checked for the failure marker.
                            if (connection.getContentType().equals("application/json;charset=UTF-8")
                                    && !endData.contains("\"success\":false")) {
                                // Json
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (SiyaAIGeneratorStreamCall.getHashMap().containsKey(tag)) {
                                            Objects.requireNonNull(SiyaAIGeneratorStreamCall.getHashMap().get(tag)).GeneratorStreamCallStream(data);
                                        }
                                    }
                                });
                            } else {
                                // A JSON failure or any other content type. This check covers
                                // everything read so far, not only the latest chunk.
                                if (!TextUtils.isEmpty(endData)) {
                                    // For example, if VIP001 first appears in chunk three, the
                                    // route opens then and later chunks do not open it again.
                                    if (!quotaShown && endData.contains("VIP001")) {
                                        quotaShown = true;
                                        ARouter.getInstance().build("/human_dot_insufficient/teltero/activity/").navigation();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    // Only a created connection leads to disconnect and the End post. End follows
                    // both a finished read and a swallowed exception.
                    if (connection != null) {
                        connection.disconnect();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (SiyaAIGeneratorStreamCall.getHashMap().containsKey(tag)) {
                                    Objects.requireNonNull(SiyaAIGeneratorStreamCall.getHashMap().get(tag)).GeneratorStreamCallEnd();
                                }
                            }
                        });
                    }
                }
            }
        };
        thread.start();
    }
}
