/*
 * Keeps one listener per fixed socket event name, registers them on a socket so each of those
 * events is forwarded by name to a single IEmitterListener, and later removes exactly those
 * listener objects.
 */
package com.teltero.api.socket;

import io.socket.client.Socket;

import java.util.HashMap;
import java.util.Map;

import io.socket.emitter.Emitter;

class EmitterEvent {
    /**
     * Values start null and are filled by onEmitterEvent; offEmitterEvent needs those same
     * instances to unregister them.
     */
    private Map<String, Emitter.Listener> emitterEventMap = new HashMap<>();
    EmitterEvent(){
        emitterEventMap.put("transport",null);
        emitterEventMap.put("connect_error",null);
        emitterEventMap.put("connect",null);
        emitterEventMap.put("disconnect",null);
        //聊天返回
        emitterEventMap.put("chat-stream",null);
        emitterEventMap.put("test",null);
        emitterEventMap.put("chat",null);
        emitterEventMap.put("chat-stream-end",null);
        emitterEventMap.put("post-push",null);
        emitterEventMap.put("translate",null);
        emitterEventMap.put("exception",null);
    }
    void offEmitterEvent(Socket socket){
        for (Map.Entry<String, Emitter.Listener> emitterEvent: emitterEventMap.entrySet()) {
            socket.off(emitterEvent.getKey(),emitterEvent.getValue());
        }
    }
    void onEmitterEvent(Socket socket,IEmitterListener listener) {
        try {
            for (Map.Entry<String, Emitter.Listener> emitterEvent: emitterEventMap.entrySet()) {
                String name = emitterEvent.getKey();
                // The name is captured per entry, so each listener reports its own event.
                Emitter.Listener fn = args -> listener.emitterListenerResult(name,args);
                // Replacing the value of an existing key is not a structural change, so the entry
                // iteration continues safely.
                emitterEventMap.put(name,fn);
                socket.on(emitterEvent.getKey(),fn);
            }

        } catch (Exception e) {
        }
    }
}
