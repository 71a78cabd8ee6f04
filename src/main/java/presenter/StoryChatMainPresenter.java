package presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.api.factory.impl.SocketTypeFactory;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.socket.AppSocket;
import com.teltero.api.socket.IEmitterListener;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.ChatCheckConnectEntity;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatSocketEntity;
import com.teltero.chat.contract.StoryChatMainActContract;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Presenter of the story conversation. The user's lines go to the story over the socket ("chat" with the play's
 * session); each step of the story comes back on it: its scenes, the choice offered next and, at the end, the
 * evaluation. A new play is started by its opening line once the screen is shown; a play going on is resumed.
 */
public class StoryChatMainPresenter implements StoryChatMainActContract.Presenter, IEmitterListener {
    /** How long a line waits for the socket to connect before it is tried again. */
    private static final long CONNECT_RETRY_MS = 500;

    private final StoryChatMainActContract.View view;
    private final DataManager dataManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean listening;
    /** The play was started (its opening line sent) or resumed. */
    private boolean started;
    /** The next line starts the story anew. */
    private boolean restarting;

    @Inject
    public StoryChatMainPresenter(StoryChatMainActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private ApiService api() {
        return RestApi.getInstance().create(ApiService.class);
    }

    private void listen() {
        if (!listening) {
            listening = true;
            SocketTypeFactory.getInstance().addListener(this);
        }
    }

    @Override
    public void refreshConnection() {
        listen();
        // asks the socket service to connect if it is not
        EventBus.getDefault().post(new ChatCheckConnectEntity());
        if (!started) {
            started = true;
            view.onStartSocket();
        }
    }

    @Override
    public void restorePlot() {
        listen();
        started = true;
        // an empty line asks the story for the step the play stopped at
        emit("", false);
    }

    @Override
    public void refreshPlotView() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("plotId", view.getPlotId());
        params.addBodyParameter("sessionId", view.getSessionId());
        HttpRxObservable.getObservable(api().checkPlotView(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CheckPlotViewEntity>>("story_plot_view", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CheckPlotViewEntity> response) {
                        view.showPlotCheckResult(response.getData());
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    @Override
    public void sendMessage(String msgId, String text, String type) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        boolean restart = restarting;
        restarting = false;
        emit(text, restart);
    }

    private void emit(String text, boolean restart) {
        if (view.isDestroyed()) {
            stopListening();
            return;
        }
        AppSocket socket = AppSocket.getInstance();
        if (socket == null || !socket.isConnected()) {
            // sent once the socket service has connected
            if (listening) {
                mainHandler.postDelayed(() -> emit(text, restart), CONNECT_RETRY_MS);
            }
            return;
        }
        com.google.gson.JsonObject line = new com.google.gson.JsonObject();
        line.addProperty("msgId", UUID.randomUUID().toString());
        line.addProperty("sessionId", view.getSessionId());
        line.addProperty("plotId", view.getPlotId());
        line.addProperty("message", text);
        line.addProperty("messageType", 0);
        line.addProperty("sendingTimestamp", System.currentTimeMillis());
        if (restart) {
            line.addProperty("restart", true);
        }
        socket.emit("chat", line.toString(), this);
    }

    /** A step of this play's story, from the socket. */
    @Override
    public void emitterListenerResult(String eventId, Object... args) {
        if (!"chat".equals(eventId) || args == null || args.length == 0 || args[0] == null) {
            return;
        }
        StoryChatSocketEntity step;
        try {
            step = GsonTools.getInstance().fromJson(args[0].toString(), StoryChatSocketEntity.class);
        } catch (RuntimeException e) {
            return;
        }
        if (step == null || step.getSessionId() == null || !step.getSessionId().equals(view.getSessionId())) {
            return;
        }
        mainHandler.post(() -> {
            if (!listening) {
                return;
            }
            if (view.isDestroyed()) {
                // the screen is gone: this play is no longer shown
                stopListening();
                return;
            }
            view.onSocketMessage(step, step.isEnded());
            if (!step.isEnded()) {
                view.showMessageList(toRows(step.getScenes()));
            }
        });
    }

    private static List<SIYAStoryChatDataEntity> toRows(List<StoryChatSocketEntity.SceneDTO> scenes) {
        List<SIYAStoryChatDataEntity> rows = new ArrayList<>();
        if (scenes == null) {
            return rows;
        }
        for (StoryChatSocketEntity.SceneDTO scene : scenes) {
            SIYAStoryChatDataEntity row = new SIYAStoryChatDataEntity();
            row.setTYPE(scene.getType() == null ? "0" : scene.getType());
            row.setTITLE(scene.getTitle());
            row.setCONTENT(scene.getContent());
            row.setCHARACTER(scene.getCharacter());
            row.setAVATARURL(scene.getAvatarUrl());
            rows.add(row);
        }
        return rows;
    }

    /** The screen picks the step from the panel it shows: the goal, or a scene. */
    @Override
    public void onTargetClick() {
        view.goToNextStep();
    }

    @Override
    public void onResultClick() {
        view.goToNextStep();
    }

    /** From the goal to the scenes of the first step (a wait while they have not come). */
    @Override
    public void handleTargetNext() {
        view.setInputVisible(false);
    }

    @Override
    public void handleResultNext() {
        view.showNextScene();
    }

    @Override
    public void onFoldClick() {
        view.setInputVisible(false);
    }

    @Override
    public void onInputClick() {
        view.openInputPanel();
    }

    /** A choice is sent as the user's line; the last entry opens the input for a line of the user's own. */
    @Override
    public void onItemClick(Integer position) {
        List<String> options = view.getOptionList();
        if (position == null || position < 0 || position >= options.size()) {
            return;
        }
        if (position == options.size() - 1) {
            view.openInputPanel();
            return;
        }
        say(options.get(position));
    }

    @Override
    public void onSendClick() {
        String text = view.getInputText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        view.hideInputPanel();
        say(text);
    }

    /** Shows the user's line, waiting for the story's answer, and sends it. */
    private void say(String text) {
        view.showUserLine(text);
        sendMessage(null, text, "TEXT");
    }

    @Override
    public void onResetClick() {
        view.showResetDialog();
    }

    /** Starts the story anew from its opening line. */
    @Override
    public void resetPlot() {
        restarting = true;
        view.onStartSocket();
    }

    @Override
    public void handleBack() {
        view.showLeaveDialog();
    }

    @Override
    public void onBackClick() {
        handleBack();
    }

    /** Opens the switch of the character played, where the story allows it. */
    @Override
    public void onVirtualClick() {
        if (!view.isVirtualSwitchAllowed()) {
            return;
        }
        ARouter.getInstance().build("/story_change_virtual/teltero/activity/")
                .withString("INTENT_SESSION_ID_KEY", view.getSessionId())
                .withString("INTENT_PLOT_ID_KEY", view.getPlotId())
                .navigation(view);
    }

    @Override
    public void onBaseLayoutClick() {
        // taps beside the panels do nothing
    }

    @Override
    public void onLayoutChanged() {
        // the window resizes with the keyboard (adjustResize); nothing to follow here
    }

    @Override
    public void onSaveHistorySelectClick() {
        view.toggleSaveHistorySelected();
    }

    /** Keeps the ended play in the history (or not, as chosen), then closes the story. */
    @Override
    public void onSaveHistoryClick() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        params.addBodyParameter("memoryStatus", view.isPlotChecked() ? 1 : 0);
        HttpRxObservable.getObservable(api().savePlotSession(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("story_plot_save", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        stopListening();
                        ActivityHelper.getInstance().finishActivity(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    private void stopListening() {
        listening = false;
        SocketTypeFactory.getInstance().removeListener(this);
        mainHandler.removeCallbacksAndMessages(null);
    }
}
