package com.teltero.constans;

/**
 * Socket event names and result codes. Values mix lowercase event names with uppercase codes like
 * "REQUEST" and "SUB000", so renaming or changing case alters the exact text sent or compared.
 */
public interface SocketEventConfig {

    /**
     * 异常事件
     */
    String EXCEPTION = "exception";

    //聊天请求
    String CHAT = "chat";
    //测试请求
    String TEST = "test";
    /***
     * 创建会话
     * */
    String CHAT_CREATE_STREAM = "create-session";
    //聊天  文本请求
    String CHAT_STREAM = "chat-stream";
    //聊天  文本结束
    String CHAT_STREAM_END = "chat-stream-end";
    //聊天  文本背景消息
    String CHAT_POST_PUSH = "post-push";
    //翻译消息
    String TRANSLATE = "translate";
    //请求
    String SOCKET_REQUEST = "REQUEST";
    //结果
    String SOCKET_RESULT = "RESULT";
    //  VC对话 次数不足
    String SOCKET_NUMBER_LIMIT = "SUB000";
    //  VC对话 钻石不足
    String SOCKET_NUMBER_ERROR = "CB000";
    //   VC对话 获取不到VC信息错误
    String SOCKET_HUMAN_NO_FOUND = "VC000";
    //   VC对话 未支付 VIP无法使用
    String SOCKET_HUMAN_NO_POINT = "VIP001";
}
