package com.teltero.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.http.exception.ApiException;
import com.teltero.api.net.http.exception.FactoryException;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.api.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Views app starts from its own Application and reaches its backend through the base URL setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsAppStartTest {

    interface HomePage {
        @POST("/siya/user/homepage")
        Observable<JsonObject> load(@Body Map<String, Object> params);
    }

    @Test
    public void applicationBuildsItsComponentsRouterAndPreferences() {
        ApiApplication app = ApplicationProvider.getApplicationContext();
        assertSame(app, ApiApplication.getApp());
        DataManager dataManager = app.getAppComponent().getDataManager();
        assertSame(dataManager, app.getAppComponent().getDataManager());
        assertSame(app, dataManager.getContext());
        assertNotNull(ARouter.getInstance());
        // signed out until the login stores it
        assertEquals(false, SPHelper.isLogin());
        SPHelper.changeLogin(app, true);
        assertTrue(SPHelper.isLogin());
    }

    @Test
    public void requestGoesToTheConfiguredBaseUrlWithHeadersAndErrorsGetACode() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            seen.add(ex.getRequestURI().getPath() + " " + (ex.getRequestHeaders().getFirst("Siya-Header2") != null));
            byte[] body = ("{\"code\":\"" + (seen.size() == 1 ? "200" : "500") + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(seen.size() == 1 ? 200 : 500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            SPHelper.saveAccessToken("token-1");
            HomePage api = ApiApplication.getApp().getAppComponent().getDataManager().getService(HomePage.class);
            JsonObject ok = api.load(Collections.emptyMap()).blockingFirst();
            assertEquals("200", ok.get("code").getAsString());
            assertEquals("/siya/user/homepage true", seen.get(0));

            Throwable failure = api.load(Collections.emptyMap()).materialize().blockingFirst().getError();
            assertTrue(failure instanceof HttpException);
            ApiException mapped = FactoryException.analysisException(failure);
            assertEquals(FactoryException.HTTP_ERROR + "500", mapped.getCode());
        } finally {
            server.stop(0);
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        }
    }
}
