/*
 * Stand-in for the Views app's post (community) endpoints, part of the stand-in backend ViewsStubServer: the
 * world and followed feeds, publishing, the characters a user may post as, hiding and deleting posts, and a
 * post's treasure card and its minting. State lives in ViewsStubServer's maps; every answer is computed from it.
 */
package com.teltero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class DynamicRoutes {
    private DynamicRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/community/v2/post/square/list", body -> ViewsStubServer.ok(page(body, allPosts())));
        ViewsStubServer.route("/siya/community/post/following/list", body -> ViewsStubServer.ok(page(body, followedPosts())));
        ViewsStubServer.route("/siya/community/publish", DynamicRoutes::publish);
        ViewsStubServer.route("/siya/community/optionalvclist", body -> ViewsStubServer.ok(ownCharacters()));
        ViewsStubServer.route("/siya/community/post/delete", DynamicRoutes::delete);
        ViewsStubServer.route("/siya/community/post/block", DynamicRoutes::hide);
        ViewsStubServer.route("/siya/community/nft/collect/skc/data/V2", body -> ViewsStubServer.ok(card(body)));
        ViewsStubServer.route("/siya/payment/order/moment", DynamicRoutes::mint);
    }

    /** Gives the account {@code email} a character of its own, which it may post as (what the create screens do). */
    public static long ownCharacter(String email, String name) {
        JsonObject owner = ViewsStubServer.accounts.get(email);
        long id = ViewsStubServer.nextId();
        JsonObject c = new JsonObject();
        c.addProperty("virtualCharacterId", id);
        c.addProperty("name", name);
        c.addProperty("followStatus", 0);
        c.addProperty("followCount", 0);
        c.addProperty("ownerId", owner.get("userId").getAsLong());
        ViewsStubServer.characters.put(id, c);
        return id;
    }

    /** The posts the server holds, newest first. */
    public static List<JsonObject> posts() {
        return ViewsStubServer.posts.values().stream()
                .sorted(Comparator.comparingLong((JsonObject p) -> p.get("postId").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private static Long currentUserId() {
        JsonObject user = ViewsStubServer.currentEmail == null ? null : ViewsStubServer.accounts.get(ViewsStubServer.currentEmail);
        return user == null ? null : user.get("userId").getAsLong();
    }

    private static List<JsonObject> allPosts() {
        return posts().stream().filter(p -> !p.has("hidden") && (!p.has("visibility")
                || "0".equals(p.get("visibility").getAsString()) || isMine(p))).collect(Collectors.toList());
    }

    private static List<JsonObject> followedPosts() {
        return allPosts().stream().filter(p -> {
            JsonObject c = ViewsStubServer.characters.get(p.get("virtualCharacterId").getAsLong());
            return c != null && c.get("followStatus").getAsInt() == 1;
        }).collect(Collectors.toList());
    }

    static boolean isMine(JsonObject post) {
        Long me = currentUserId();
        return me != null && post.has("ownerId") && post.get("ownerId").getAsLong() == me;
    }

    /** A post as a feed row of the app (DynamicListEntity.RowsDTO). */
    private static JsonObject row(JsonObject p) {
        JsonObject r = new JsonObject();
        long vcId = p.get("virtualCharacterId").getAsLong();
        JsonObject c = ViewsStubServer.characters.get(vcId);
        r.addProperty("postId", p.get("postId").getAsString());
        r.addProperty("content", p.get("content").getAsString());
        r.addProperty("isLike", p.get("likeStatus").getAsInt() == 1);
        r.addProperty("likeCount", p.get("likeCount").getAsInt());
        r.addProperty("senderId", String.valueOf(vcId));
        r.addProperty("senderNickname", c == null ? "" : c.get("name").getAsString());
        r.addProperty("hasFollowed", c != null && c.get("followStatus").getAsInt() == 1);
        r.addProperty("isMine", isMine(p));
        r.addProperty("postType", p.has("postType") ? p.get("postType").getAsString() : "0");
        r.addProperty("visibility", p.has("visibility") ? p.get("visibility").getAsInt() : 0);
        r.addProperty("collectCount", "0");
        r.add("multimediaUrls", p.has("multimediaUrls") ? p.get("multimediaUrls").deepCopy() : new JsonArray());
        return r;
    }

    private static JsonObject page(JsonObject body, List<JsonObject> posts) {
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(posts.size(), pageNum * pageSize); i++) {
            rows.add(row(posts.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", posts.size());
        return data;
    }

    private static JsonObject ownCharacters() {
        JsonObject user = ViewsStubServer.requireUser();
        long me = user.get("userId").getAsLong();
        JsonArray rows = new JsonArray();
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject c : ViewsStubServer.characters.values()) {
            if (c.has("ownerId") && c.get("ownerId").getAsLong() == me) {
                own.add(c);
            }
        }
        own.sort(Comparator.comparingLong(c -> c.get("virtualCharacterId").getAsLong()));
        for (JsonObject c : own) {
            JsonObject r = new JsonObject();
            r.addProperty("virtualCharacterId", c.get("virtualCharacterId").getAsString());
            r.addProperty("name", c.get("name").getAsString());
            r.addProperty("followCount", c.get("followCount").getAsInt());
            r.addProperty("isDefault", rows.size() == 0);
            r.addProperty("gender", 0);
            r.addProperty("siyaId", c.get("virtualCharacterId").getAsString());
            rows.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", rows.size());
        return data;
    }

    private static JsonObject publish(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        String vc = ViewsStubServer.str(body, "virtualCharacterId");
        JsonObject c = vc == null ? null : ViewsStubServer.characters.get(Long.parseLong(vc));
        if (c == null || !c.has("ownerId") || c.get("ownerId").getAsLong() != user.get("userId").getAsLong()) {
            throw new ViewsStubServer.StubError("POST002", "choose one of your characters");
        }
        String content = ViewsStubServer.str(body, "content");
        JsonElement media = body.get("multimediaUrls");
        boolean noMedia = media == null || !media.isJsonArray() || media.getAsJsonArray().size() == 0;
        if ((content == null || content.isBlank()) && noMedia) {
            throw new ViewsStubServer.StubError("POST003", "a post needs text or media");
        }
        long id = ViewsStubServer.nextId();
        JsonObject p = new JsonObject();
        p.addProperty("postId", id);
        p.addProperty("virtualCharacterId", c.get("virtualCharacterId").getAsLong());
        p.addProperty("ownerId", user.get("userId").getAsLong());
        p.addProperty("content", content == null ? "" : content);
        p.addProperty("likeCount", 0);
        p.addProperty("likeStatus", 0);
        p.addProperty("postType", body.has("postType") ? body.get("postType").getAsString() : "0");
        p.addProperty("visibility", body.has("visibility") ? body.get("visibility").getAsString() : "0");
        p.add("multimediaUrls", noMedia ? new JsonArray() : media.deepCopy());
        ViewsStubServer.posts.put(id, p);
        JsonObject data = new JsonObject();
        data.addProperty("postId", String.valueOf(id));
        return ViewsStubServer.ok(data);
    }

    private static JsonObject postOf(JsonObject body) {
        String id = ViewsStubServer.str(body, "postId");
        JsonObject p = id == null ? null : ViewsStubServer.posts.get(Long.parseLong(id));
        if (p == null) {
            throw new ViewsStubServer.StubError("POST001", "post not found");
        }
        return p;
    }

    private static JsonObject delete(JsonObject body) {
        ViewsStubServer.requireUser();
        JsonObject p = postOf(body);
        if (!isMine(p)) {
            throw new ViewsStubServer.StubError("POST004", "only the author may delete a post");
        }
        ViewsStubServer.posts.remove(p.get("postId").getAsLong());
        return ViewsStubServer.ok(null);
    }

    private static JsonObject hide(JsonObject body) {
        ViewsStubServer.requireUser();
        postOf(body).addProperty("hidden", true);
        return ViewsStubServer.ok(null);
    }

    /** The treasure cards a post offers, and what one costs in dots. */
    private static final int CARD_SUPPLY = 100;
    private static final int CARD_PRICE = 10;

    /** The accounts that collected the post's card. */
    private static JsonArray collectors(JsonObject post) {
        if (!post.has("collectors")) {
            post.add("collectors", new JsonArray());
        }
        return post.getAsJsonArray("collectors");
    }

    /** The post's treasure card as the signed-in account sees it: price, its dot balance, what is left. */
    private static JsonObject card(JsonObject body) {
        String email = ViewsStubServer.requireUser().get("email").getAsString();
        JsonObject p = postOf(body);
        boolean mine = collectors(p).contains(new JsonPrimitive(email));
        int balance = SubscriptionRoutes.balance(email);
        JsonObject data = new JsonObject();
        data.addProperty("productName", p.get("content").getAsString());
        data.addProperty("level", "1");
        data.addProperty("price", CARD_PRICE + " Dots");
        data.addProperty("balance", String.valueOf(balance));
        data.addProperty("balanceInsufficient", balance < CARD_PRICE ? 1 : 0);
        data.addProperty("remainder", CARD_SUPPLY - collectors(p).size());
        data.addProperty("totalSupply", CARD_SUPPLY);
        data.addProperty("collected", mine ? 1 : 0);
        data.addProperty("canBuy", mine ? 0 : 1);
        return data;
    }

    /** Collects the post's card for the signed-in account, paid with its dots. */
    private static JsonObject mint(JsonObject body) {
        String email = ViewsStubServer.requireUser().get("email").getAsString();
        JsonObject p = postOf(body);
        if (collectors(p).contains(new JsonPrimitive(email))) {
            throw new ViewsStubServer.StubError("NFT001", "already collected");
        }
        if (collectors(p).size() >= CARD_SUPPLY) {
            throw new ViewsStubServer.StubError("NFT003", "no cards left");
        }
        if (SubscriptionRoutes.balance(email) < CARD_PRICE) {
            throw new ViewsStubServer.StubError("NFT002", "not enough dots");
        }
        SubscriptionRoutes.spend(email, CARD_PRICE, "Treasure card");
        collectors(p).add(email);
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", "moment-" + ViewsStubServer.nextId());
        data.addProperty("nftUid", "card-" + p.get("postId").getAsString());
        return ViewsStubServer.ok(data);
    }

    /** The accounts that collected post {@code postId}. */
    public static List<String> collectorsOf(long postId) {
        List<String> out = new ArrayList<>();
        collectors(ViewsStubServer.posts.get(postId)).forEach(e -> out.add(e.getAsString()));
        return out;
    }
}
