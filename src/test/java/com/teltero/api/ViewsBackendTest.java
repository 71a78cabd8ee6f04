/*
 * Exercises the app's HTTP client, socket client, chat database and media helpers against
 * ViewsStubServer, which every test starts and resets first. HTTP calls go through the ApiService
 * built by RestApi and are unwrapped by ResponseFunc, so a server error code arrives as a
 * ServerException rather than as data. signIn requests a code, reads back from the server the code
 * it issued, and signs in, leaving an access token in SPHelper for later calls and the socket.
 * After each test any AppSocket is closed before the server stops, so no connection outlives its
 * server.
 */
package com.teltero.api;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.database.dao.ChatMessageMoreDao;
import com.teltero.api.factory.impl.SocketTypeFactory;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.http.exception.ServerException;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.response.ResponseFunc;
import com.teltero.api.service.impl.model.SocketServiceModel;
import com.teltero.api.socket.AppSocket;
import com.teltero.api.socket.IEmitterListener;
import com.teltero.api.utils.ImageSaver;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Views app's HTTP client (ApiService), socket client and chat database against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsBackendTest {
    /**
     * The account used by signIn, and the username expected back from loadUserInfo.
     */
    private static final String EMAIL = "bob@example.com";
    private ApiService api;

    @Before
    public void start() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        // A new ApiService is created for every test from the shared RestApi instance.
        api = RestApi.getInstance().create(ApiService.class);
    }

    @After
    public void stop() {
        // The null check covers tests that never created a socket.
        if (AppSocket.getInstance() != null) {
            AppSocket.getInstance().close();
        }
        ViewsStubServer.stop();
    }

    /**
     * Turns alternating keys and values into a map, for example body("postId", 1) gives
     * {postId=1}. An odd count throws at pairs[i + 1], and a key that is not a String throws
     * ClassCastException.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private <T extends HttpResponseBean<?>> T ok(io.reactivex.Observable<T> call) {
        // ResponseFunc turns a failed response into an error, and blockingFirst waits on the
        // calling thread and rethrows it, so any failure ends the test.
        return call.map(new ResponseFunc<T>()).blockingFirst();
    }

    private String signIn() {
        ok(api.getCode(body("username", EMAIL, "verifyType", "email")));
        // The code passed is the one ViewsStubServer issued for this address on the getCode call
        // just before.
        ok(api.signIn(body("username", EMAIL, "loginType", "email", "verifyCode", ViewsStubServer.sentCode(EMAIL))));
        // The token is read from SPHelper rather than from the response, so this also shows the
        // response handling stored it.
        return SPHelper.getAccessToken();
    }

    @Test
    public void signInFollowAndPostRoundTrips() {
        assertFalse("the response handling stored the token", signIn().isEmpty());

        UserInfoEntity me = ok(api.loadUserInfo(body("username", EMAIL))).getData();
        assertEquals(EMAIL, me.getUsername());

        ok(api.attentionHuman(body("virtualCharacterId", 1)));
        DynamicPostDetailsEntity post = ok(api.getPostDetails(body("postId", 1))).getData();
        // getPostId returns a Long, hence the boxed expected value.
        assertEquals(Long.valueOf(1), post.getPostId());
    }

    @Test
    public void serverErrorCodesBecomeServerExceptions() {
        ok(api.getCode(body("username", EMAIL, "verifyType", "email")));
        // A wrong code makes sign-in fail. materialize turns that error into a Notification, so
        // blockingFirst returns it instead of throwing, and getError takes the exception out.
        Throwable error = api.signIn(body("username", EMAIL, "loginType", "email", "verifyCode", "x"))
                .map(new ResponseFunc<>()).materialize().blockingFirst().getError();
        assertTrue(error instanceof ServerException);
        assertEquals("SIGNUP003", ((ServerException) error).getCode());
    }

    @Test
    public void chatMessageGetsTheCharactersReplyOverTheSocket() throws Exception {
        String token = signIn();
        // Copy-on-write lists, because socket callbacks add from another thread while the test
        // thread polls them.
        List<String> events = new CopyOnWriteArrayList<>();
        List<Object> replies = new CopyOnWriteArrayList<>();
        SocketTypeFactory.getInstance().addListener(new IEmitterListener() {
            @Override
            public void emitterListenerResult(String event, Object... args) {
                events.add(event);
                if ("chat".equals(event)) {
                    replies.add(args[0]);
                }
            }
        });
        // The socket is configured with the token in "token=" form before connect.
        new SocketServiceModel(ApiApplication.getApp()).initConfig("token=" + token);
        AppSocket.getInstance().connect();
        // connect returns before the connection is up, so the test polls isConnected.
        waitUntil(() -> AppSocket.getInstance().isConnected());

        JsonObject message = new JsonObject();
        message.addProperty("message", "hello Mia");
        message.addProperty("sessionId", 100001L);
        message.addProperty("virtualCharacterId", 1L);
        // No acknowledgement callback is passed; the reply is caught by the chat listener above.
        AppSocket.getInstance().emit("chat", message.toString(), null);
        waitUntil(() -> !replies.isEmpty());

        // Going through toString and parsing accepts the payload whether it arrives as a JSON
        // object or as a string.
        JsonObject reply = JsonParser.parseString(replies.get(0).toString()).getAsJsonObject();
        assertEquals(1L, reply.get("virtualCharacterId").getAsLong());
        assertTrue(events.contains("connect"));
    }

    @Test
    public void chatMessagesAreStoredAndReadBackByIdRange() {
        ChatMessageMoreDao dao = ChatMessageMoreDao.getInstance(ApiApplication.getApp());
        SIYAChatDataEntity other = new SIYAChatDataEntity();
        other.setCONTENT("another character's");
        // Stored under a different second key ("other"), so the later read for "backend" must
        // leave it out.
        dao.addMessage("1", "other", other);
        for (int i = 1; i <= 3; i++) {
            SIYAChatDataEntity m = new SIYAChatDataEntity();
            m.setCONTENT("m" + i);
            m.setTYPE("REQUEST");
            m.setTIME((long) i);
            dao.addMessage("1", "backend", m);
        }
        // Only TIME and CONTENT are set on the edit, so the update can find the stored message by
        // TIME 2 alone.
        SIYAChatDataEntity edit = new SIYAChatDataEntity();
        edit.setTIME(2L);
        edit.setCONTENT("edited");
        dao.updateDataResultContent(edit, "1", "backend");

        // Of the three backend messages, this range returns two: the edited one and m3, in that
        // order.
        List<SIYAChatDataEntity> lastTwo = dao.getAllMessageOnIndex(1, 4, "1", "backend");
        assertEquals(2, lastTwo.size());
        assertEquals("edited", lastTwo.get(0).getCONTENT());
        assertEquals("m3", lastTwo.get(1).getCONTENT());
    }

    @Test
    public void savedMessageTextKeepsItsApostrophes() {
        ChatMessageMoreDao dao = ChatMessageMoreDao.getInstance(ApiApplication.getApp());
        SIYAChatDataEntity m = new SIYAChatDataEntity();
        m.setCONTENT("draft");
        m.setTIME(7L);
        dao.addMessage("1", "quotes", m);
        m.setCONTENT("it's Mia's");
        // Content with apostrophes has to survive saving, updating, translating and a search whose
        // own term holds an apostrophe.
        dao.saveUpdateDataBase("1", "quotes", m);
        assertEquals("it's Mia's", dao.getAllMessage("1", "quotes", "%").get(0).getCONTENT());
        m.setCONTENT("it's Mia's, edited");
        dao.updateDataResultContent(m, "1", "quotes");
        dao.updateDataResultAudioTranslateContent(m, "1", "quotes", "c'est Mia");
        SIYAChatDataEntity found = dao.getAllMessageForSearch("Mia's", "1", "quotes", "%").get(0);
        assertEquals("it's Mia's, edited", found.getCONTENT());
        assertEquals("c'est Mia", found.getTRANSLATE());
    }

    @Test
    public void aVideoFileIsToldByItsVideoTrack() {
        // The shadow returns this metadata for the path, so no real file is needed.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/clip.mp4", android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        assertTrue(IsVoiceTools.getIsVoiceTools().checkIfVideoUrl("/sdcard/clip.mp4"));
    }

    @Test
    public void anImageThatFailsToDownloadIsReportedAsFailed() throws Exception {
        // A one-element array lets the anonymous listener set a flag that the waitUntil lambda can
        // read.
        boolean[] failed = {false};
        // The URL names a file the test expects the server not to serve, so the download should
        // fail.
        ImageSaver.saveImageUrlToGallery(ApiApplication.getApp(), com.teltero.api.net.rx.RetrofitClient.baseUrl() + "missing.png", new ImageSaver.ImageSaverOnListener() {
            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onFail() {
                failed[0] = true;
            }
        });
        waitUntil(() -> failed[0]);
    }

    @Test
    public void streamedTextInAnyScriptArrivesWhole() throws Exception {
        signIn();
        StringBuilder setting = new StringBuilder();
        // 1000 copies of four CJK characters make 4000 characters, 12,000 bytes in UTF-8 at three
        // bytes each, so a stream chunk that split a character and decoded it badly would break
        // the final comparison.
        for (int i = 0; i < 1000; i++) {
            setting.append("你好世界");
        }
        com.teltero.been.create.CreateSiyaCharacterEntity character = com.teltero.been.create.CreateSiyaCharacterEntity.createSiyaInstance();
        character.getBasic().setName("Mia");
        character.getCharacter().setCharacterSetting(setting.toString());
        // A plain Robolectric activity hosts the stream call.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        StringBuilder text = new StringBuilder();
        boolean[] ended = {false};
        try {
            new com.teltero.api.net.SiyaAIGeneratorStream("create_select_greeting", new com.teltero.api.net.SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall() {
                @Override
                public void GeneratorStreamCallStart() {
                }

                @Override
                public void GeneratorStreamCallStream(String data) {
                    text.append(data);
                }

                @Override
                public void GeneratorStreamCallEnd() {
                    ended[0] = true;
                }
            }).testGenerateCharacterSettingStream(activity, com.teltero.api.net.rx.RetrofitClient.baseUrl().replaceAll("/+$", "") + com.teltero.constans.HttpUrl.GENERATE_GREETING_STREAM);
            waitUntil(() -> ended[0]);
        } finally {
            // The shared character entity is cleared in finally, even when waiting fails, so the
            // next test does not see this one's name and setting.
            character.destoryCharacterEntity();
        }
        // The streamed text must equal the greeting prefix followed by the whole setting, with
        // nothing lost or garbled.
        assertEquals("Hello, I am Mia. " + setting, text.toString());
    }
}
