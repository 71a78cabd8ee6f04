/*
 * Extends BaseChatMessage with a list of ChatPostsDTO posts, stored and returned as given and null
 * until set.
 */
package com.teltero.been.chat;

import java.util.List;

public class ChatPushEntity extends BaseChatMessage {
    private List<ChatPostsDTO> posts;

    public List<ChatPostsDTO> getPosts() {
        return posts;
    }

    public void setPosts(List<ChatPostsDTO> posts) {
        this.posts = posts;
    }
}
