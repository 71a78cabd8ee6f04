package com.teltero.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.SPHelper;
import com.teltero.stubserver.UserRoutes;
import com.teltero.stubserver.ViewsStubServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Signs a returning user in at the stand-in server (as the sign-in form does) and keeps the profile on the device. */
public final class ViewsTestAccount {
    private ViewsTestAccount() {
    }

    public static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ViewsStubServer.BASE_URL_PROPERTY) + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Signs {@code email} in and saves its profile, with the given VIP level, as the app does after sign-in. */
    public static JsonObject signIn(String email, int vipLevel) throws Exception {
        ViewsStubServer.addAccount(email);
        UserRoutes.setVipLevel(email, vipLevel);
        UserRoutes.setRegisterType(email, 2);
        post("/siya/sms/sendRegisterCode", "{\"username\":\"" + email + "\"}");
        JsonObject signedIn = post("/siya/user/signIn", "{\"loginType\":\"email\",\"username\":\"" + email + "\",\"verifyCode\":\"" + ViewsStubServer.sentCode(email) + "\"}");
        SPHelper.saveAccessToken(signedIn.getAsJsonObject("data").get("jwtToken").getAsString());
        JsonObject profile = post("/siya/user/homepage", "{}").getAsJsonObject("data");
        SPHelper.changeLogin(ApplicationProvider.getApplicationContext(), true);
        saveProfile(profile);
        return profile;
    }

    public static void saveProfile(JsonObject profile) {
        ApiApplication app = ApplicationProvider.getApplicationContext();
        app.getAppComponent().getDataManager().getSharePreferenceHelper().saveUserData(profile.toString());
    }

    /** Bounds a test's wait for what normally comes at once: long enough for a machine under load. */
    public static final long WAIT_MS = 60_000;

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Leaves a photo in the camera's capture file, as an earlier photo taken in the app does. */
    public static void leaveEarlierPhoto() throws Exception {
        File earlier = OpenSystemIntent.getTakeImageFile();
        earlier.getParentFile().mkdirs();
        Files.write(earlier.toPath(), new byte[] {7, 7, 7});
    }
}
