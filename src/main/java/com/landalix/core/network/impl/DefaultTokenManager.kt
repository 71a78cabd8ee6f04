/*
 * Stores the access and refresh tokens plus two user fields in an encrypted preferences file. If
 * that file cannot be opened or recreated, it falls back to an in-memory map that lasts only for
 * the process. Each save or update method decodes the JWT payload's exp claim into a millisecond
 * expiry and stores it, or removes the old one, and the expiry checks read that value with a
 * five-minute margin. Each suspend override switches to Dispatchers.IO and swallows exceptions,
 * answering null, false, zero or NO_TOKEN. Status observers register a preference-change listener,
 * and each gets an initial status computed under statusLock on the manager's own scope.
 */
package com.landalix.core.network.impl

import android.content.Context
import android.content.SharedPreferences
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.api.TokenStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Base64
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * TokenManager 接口的默认实现
 * 
 * 功能：
 * 1. 管理 Access Token 和 Refresh Token 的存储和读取
 * 2. 检查 Token 是否过期（提前5分钟判定为已过期）
 * 3. 提供 Token 状态的实时监听功能
 * 4. 支持用户信息（用户名、修改权限等）的存储
 * 
 * 存储说明：
 * - 使用加密的 SharedPreferences 存储 Token
 * - 包含加密失败时的降级处理机制
 * - 提供内存存储作为最后的兜底方案
 * 
 * Token 状态判断逻辑：
 * - NO_TOKEN: 没有 Token
 * - VALID: Token 有效（未过期）
 * - EXPIRED: Token 已过期（包括提前5分钟的缓冲时间）
 * 
 * 过期缓冲时间：5分钟
 * 
 * 线程安全：
 * - 所有方法使用 withContext(Dispatchers.IO) 确保在 IO 线程执行
 * - 使用单独的 CoroutineScope 管理监听器
 * - Flow 的操作在 IO 线程执行
 * 
 * 数据存储键：
 * - access_token: 访问令牌
 * - refresh_token: 刷新令牌
 * - access_token_expire_time: Token 过期时间（毫秒时间戳）
 * - token_saved_time: Token 保存时间戳
 * - username: 用户名
 * - can_modify_username: 是否可以修改用户名
 */
@Singleton
class DefaultTokenManager @Inject constructor(
    @ApplicationContext private val context: Context
) : TokenManager {
    
    /**
     * Shared by every observeTokenStatus collector for its initial status launch. The
     * SupervisorJob keeps one failed launch from cancelling the others, and the scope is not tied
     * to any single collector.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Held while a status is worked out and sent, so that the status sent last is the latest. */
    internal val statusLock = Mutex()

    /**
     * These keys are shared by the save, update, clear and read methods; clearTokens removes
     * exactly these six, while clearTokensSilently wipes the whole file.
     */
    companion object {
        /** Access Token 存储键 */
        private const val KEY_ACCESS_TOKEN = "access_token"
        
        /** Refresh Token 存储键 */
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        
        /** Access Token 过期时间存储键 */
        private const val KEY_ACCESS_TOKEN_EXPIRE_TIME = "access_token_expire_time"
        
        /** Token 保存时间存储键 */
        private const val KEY_TOKEN_SAVED_TIME = "token_saved_time"
        
        /** 用户名存储键 */
        private const val KEY_USERNAME = "username"

        /** 是否可以修改用户名存储键 */
        private const val KEY_CAN_MODIFY_USERNAME = "can_modify_username"
        
        /** Token 过期缓冲时间：5分钟（提前判定 Token 已过期） */
        private const val EXPIRE_BUFFER_MS = 5 * 60 * 1000L // 5 minutes
    }

    /**
     * 延迟初始化加密的 SharedPreferences
     * 
     * 降级处理：
     * - 如果加密初始化失败，尝试清除并重新创建
     * - 如果仍然失败，使用内存存储作为兜底方案
     * 
     * 文件名：siya_secure_tokens
     */
    private val encryptedPrefs: SharedPreferences by lazy {
        // The steps run in order: open normally, then wipe the file and master key and open again,
        // then use the in-memory map. lazy runs this once under its default lock and caches
        // whichever store results for the rest of the process.
        try {
            // Without a custom key spec the builder uses the library's default key alias, which is
            // the alias the fallback below deletes.
            val masterKey: MasterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context,
                "siya_secure_tokens",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // 加密失败时的降级处理
            try {
                // 清除可能损坏的加密文件和密钥
                val prefsFile = getSharedPreferencesPath(context, "siya_secure_tokens")
                if (prefsFile.exists()) {
                    // Deleting the XML drops all saved tokens and user fields; a missing file is
                    // skipped rather than treated as an error.
                    prefsFile.delete()
                }
                // The failed open left this store in the app's in-memory preferences cache; dropping it
                // lets the retry below under the same name start from an empty file.
                context.deleteSharedPreferences("siya_secure_tokens")

                // 尝试清除 KeyStore 中的旧密钥
                val keyStore = java.security.KeyStore.getInstance("AndroidKeyStore")
                // load(null) must be called before any query on the AndroidKeyStore provider,
                // which takes no stream or password.
                keyStore.load(null)
                if (keyStore.containsAlias("_androidx_security_master_key_")) {
                    // With the old key gone, the builder below generates a fresh one. Anything
                    // encrypted under the old key could no longer be read, which is why the file
                    // is deleted first.
                    keyStore.deleteEntry("_androidx_security_master_key_")
                }

                // 重新尝试创建加密存储
                val masterKey: MasterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                // A failure here, or anywhere else in this recovery block, falls through to the
                // in-memory store.
                EncryptedSharedPreferences.create(
                    context,
                    "siya_secure_tokens",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (retryException: Exception) {
                // 最后的兜底方案：使用内存存储
                InMemorySharedPreferences()
            }
        }
    }

    /**
     * 内存存储实现
     * 当加密存储不可用时使用的兜底方案
     * 
     * 注意：
     * - 数据仅存在于内存中，应用退出后丢失
     * - 仅在加密存储不可用时作为降级处理
     */
    class InMemorySharedPreferences : SharedPreferences {
        /**
         * synchronizedMap makes single get, put and remove calls atomic, but iterating the whole
         * map needs a lock on the map itself.
         */
        private val data = java.util.Collections.synchronizedMap(mutableMapOf<String, Any?>())
        /**
         * CopyOnWriteArraySet ignores duplicate registrations and lets apply iterate while other
         * threads add or remove listeners.
         */
        private val listeners = java.util.concurrent.CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener>()
        
        /**
         * The copy is made inside synchronized(data) so that iteration cannot race with writes;
         * callers get a detached map, so editing it does not touch the store.
         */
        override fun getAll(): MutableMap<String, *> = synchronized(data) { data.toMap() }.toMutableMap()

        override fun getString(key: String?, defValue: String?): String? {
            // A value of another type yields defValue instead of throwing; for example, a key
            // holding the Int 5 read through getString returns defValue.
            return data[key] as? String ?: defValue
        }

        override fun getStringSet(
            key: String?,
            defValues: MutableSet<String>?
        ): MutableSet<String>? {
            // The cast only checks for a Set, because element types are erased, so any stored Set
            // passes.
            @Suppress("UNCHECKED_CAST")
            return data[key] as? MutableSet<String> ?: defValues
        }

        override fun getInt(key: String?, defValue: Int): Int {
            return data[key] as? Int ?: defValue
        }

        override fun getLong(key: String?, defValue: Long): Long {
            // An Int stored under the key is not widened: getLong on a key holding 5 returns
            // defValue.
            return data[key] as? Long ?: defValue
        }

        override fun getFloat(key: String?, defValue: Float): Float {
            return data[key] as? Float ?: defValue
        }

        override fun getBoolean(key: String?, defValue: Boolean): Boolean {
            return data[key] as? Boolean ?: defValue
        }

        override fun contains(key: String?): Boolean {
            // Removals delete the entry rather than storing null, so this reports whether a
            // non-null value exists.
            return data.containsKey(key)
        }

        override fun edit(): SharedPreferences.Editor {
            // Each call starts a fresh editor with no pending changes; nothing reaches data until
            // that editor's apply or commit.
            return InMemoryEditor()
        }

        override fun registerOnSharedPreferenceChangeListener(
            listener: SharedPreferences.OnSharedPreferenceChangeListener?
        ) {
            // A null listener is ignored, and registering the same listener twice keeps one entry,
            // so it gets one notification per change.
            listener?.let { listeners.add(it) }
        }

        override fun unregisterOnSharedPreferenceChangeListener(
            listener: SharedPreferences.OnSharedPreferenceChangeListener?
        ) {
            listener?.let { listeners.remove(it) }
        }
        
        /**
         * 内存存储的编辑器实现
         */
        inner class InMemoryEditor : SharedPreferences.Editor {
            /**
             * Pending writes are held by key, and a null value marks a removal. A put with a null
             * value is therefore the same as remove, and a later put on the same key replaces an
             * earlier remove.
             */
            private val changes = mutableMapOf<String, Any?>()
            private var clearRequested = false
            
            override fun putString(key: String?, value: String?): SharedPreferences.Editor {
                // A null key is dropped without error; returning this lets calls be chained.
                key?.let { changes[it] = value }
                return this
            }

            override fun putStringSet(
                key: String?,
                values: MutableSet<String>?
            ): SharedPreferences.Editor {
                key?.let { changes[it] = values }
                return this
            }

            override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
                key?.let { changes[it] = value }
                return this
            }

            override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
                key?.let { changes[it] = value }
                return this
            }

            override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
                key?.let { changes[it] = value }
                return this
            }

            override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
                key?.let { changes[it] = value }
                return this
            }

            override fun remove(key: String?): SharedPreferences.Editor {
                key?.let { changes[it] = null }
                return this
            }

            override fun clear(): SharedPreferences.Editor {
                // This only sets a flag. The wipe runs at apply time before the pending changes,
                // so clear().putString(k, v).apply() leaves only k.
                clearRequested = true
                return this
            }

            override fun commit(): Boolean {
                // The write is synchronous and in memory with no failure path, so it always
                // reports success.
                apply()
                return true
            }

            override fun apply() {
                if (clearRequested) {
                    data.clear()
                }
                
                // Listeners are told once per key in changes, on the calling thread, right after
                // that key is written.
                changes.forEach { (key, value) ->
                    if (value == null) {
                        // Removing a key that is absent leaves data unchanged, but listeners are
                        // still notified for that key.
                        data.remove(key)
                    } else {
                        data[key] = value
                    }
                    // 通知监听器
                    listeners.forEach { listener ->
                        listener.onSharedPreferenceChanged(this@InMemorySharedPreferences, key)
                    }
                }
            }
        }
    }

    /**
     * 解析 JWT Token 的过期时间
     * 
     * 实现方式（不依赖第三方 JWT 库）：
     * 1. 分割 Token 字符串（header.payload.signature）
     * 2. Base64 URL 解码 payload 部分
     * 3. 使用正则表达式提取 "exp" 字段（过期时间）
     * 4. 将 Unix 时间戳（秒）转换为毫秒
     * 
     * JWT 结构：
     * - 格式：xxxxx.yyyyy.zzzzz
     * - Part 1: Header（编码的 JSON）
     * - Part 2: Payload（编码的 JSON，包含 exp 字段）
     * - Part 3: Signature（签名）
     * 
     * @param token JWT Token 字符串
     * @return 过期时间（毫秒时间戳），解析失败返回 null
     */
    private fun parseJwtExpireTime(token: String?): Long? {
        // Any failure, such as bad Base64, a wrong segment count or no numeric exp, yields null;
        // callers then remove the stored expiry.
        return try {
            // 分割 JWT：通常包含 3 部分（Header.Payload.Signature）
            val parts = token?.split(".") ?: return null
            // An empty string splits into one part and "a.b" into two, so both are rejected here.
            if (parts.size != 3) return null
            
            // Base64 URL 解码 payload 部分
            val decodedBytes = Base64.getUrlDecoder().decode(parts[1])
            // The URL decoder above accepts input with or without '=' padding and throws on
            // characters outside its alphabet; the catch turns that into null.
            val payloadJson = String(decodedBytes, Charsets.UTF_8)
            
            // 使用正则表达式提取 "exp" 字段（无需完整的 JSON 解析）
            val pattern = Pattern.compile("\"exp\"\\s*:\\s*(\\d+)")
            // The pattern matches the first "exp" key followed by digits anywhere in the text,
            // even inside a nested object. A quoted value such as "exp":"123" does not match, and
            // 12.5 is read as 12.
            val matcher = pattern.matcher(payloadJson)
            if (matcher.find()) {
                // Digits beyond the Long range make toLongOrNull return null. A claim of
                // 1700000000 seconds becomes 1700000000000 ms.
                val exp = matcher.group(1)?.toLongOrNull() ?: return null
                // 将 Unix 时间戳（秒）转换为毫秒
                exp * 1000
            } else {
                null
            }
        } catch (e: Exception) {
            // 解析失败时返回 null，不抛出异常
            null
        }
    }

    /**
     * 计算当前 Token 状态
     * 
     * 判断逻辑：
     * 1. 如果 access_token 不存在 → NO_TOKEN
     * 2. 如果 Token 已过期（包括缓冲时间） → EXPIRED
     * 3. 否则 → VALID
     * 
     * @return Token 状态（NO_TOKEN/VALID/EXPIRED）
     */
    internal suspend fun calculateTokenStatus(): TokenStatus = withContext(Dispatchers.IO) {
        // Only the presence of the access token and the stored expiry decide the result. A token
        // saved without a parsable exp stays VALID, because isAccessTokenExpired answers false
        // when no expiry is stored.
        try {
            val token = encryptedPrefs.getString(KEY_ACCESS_TOKEN, null)
            if (token == null) {
                TokenStatus.NO_TOKEN
            } else if (isAccessTokenExpired()) {
                TokenStatus.EXPIRED
            } else {
                TokenStatus.VALID
            }
        } catch (e: Exception) {
            // A read failure is reported as NO_TOKEN, without clearing the store the way
            // getAccessToken does.
            TokenStatus.NO_TOKEN
        }
    }

    /**
     * 静默清理 Token（不抛出异常）
     * 在 getAccessToken 读取失败时使用
     */
    private suspend fun clearTokensSilently() {
        try {
            // clear() wipes every key in the file, not only the six keys that clearTokens removes.
            encryptedPrefs.edit().clear().apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Both tokens and the saved time are written in one editor batch. A null access token reads
     * back as null, so saveTokens(null, r) leads to NO_TOKEN.
     */
    override suspend fun saveTokens(accessToken: String?, refreshToken: String?): Unit = withContext(Dispatchers.IO) {
        try {
            val now = System.currentTimeMillis()
            // When no exp is parsed, the expire time stored earlier is removed so it does not
            // apply to the new token. The save and update methods below all follow this rule.
            val accessTokenExpireTime = parseJwtExpireTime(accessToken) ?: 0L

            encryptedPrefs.edit().apply {
                putString(KEY_ACCESS_TOKEN, accessToken)
                putString(KEY_REFRESH_TOKEN, refreshToken)
                // A parsed exp of 0 also lands in the else branch and removes the key.
                if (accessTokenExpireTime > 0) {
                    putLong(KEY_ACCESS_TOKEN_EXPIRE_TIME, accessTokenExpireTime)
                } else {
                    remove(KEY_ACCESS_TOKEN_EXPIRE_TIME)
                }
                // Only the three save methods write this timestamp; updateAccessToken and
                // updateTokens leave the earlier value in place.
                putLong(KEY_TOKEN_SAVED_TIME, now)
                // apply() updates the in-memory copy at once and writes to disk in the background,
                // so a disk failure is not reported to this method.
                apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces only the access token and its expiry; the stored refresh token and user fields are
     * kept.
     */
    override suspend fun saveToken(accessToken: String?): Unit = withContext(Dispatchers.IO) {
        try {
            val now = System.currentTimeMillis()
            val accessTokenExpireTime = parseJwtExpireTime(accessToken)
            val actualExpireTime = accessTokenExpireTime ?: 0L

            encryptedPrefs.edit().apply {
                putString(KEY_ACCESS_TOKEN, accessToken)
                if (actualExpireTime > 0) {
                    putLong(KEY_ACCESS_TOKEN_EXPIRE_TIME, actualExpireTime)
                } else {
                    remove(KEY_ACCESS_TOKEN_EXPIRE_TIME)
                }
                putLong(KEY_TOKEN_SAVED_TIME, now)
                apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Does the same as saveTokens and also writes the username and modify flag, all in the same
     * batch.
     */
    override suspend fun saveTokenWithUserInfo(
        accessToken: String,
        refreshToken: String,
        username: String,
        canModifyUsername: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        try {
            val now = System.currentTimeMillis()
            val accessTokenExpireTime = parseJwtExpireTime(accessToken)
            val actualExpireTime = accessTokenExpireTime ?: 0L

            encryptedPrefs.edit().apply {
                putString(KEY_ACCESS_TOKEN, accessToken)
                putString(KEY_REFRESH_TOKEN, refreshToken)
                if (actualExpireTime > 0) {
                    putLong(KEY_ACCESS_TOKEN_EXPIRE_TIME, actualExpireTime)
                } else {
                    remove(KEY_ACCESS_TOKEN_EXPIRE_TIME)
                }
                putLong(KEY_TOKEN_SAVED_TIME, now)
                putString(KEY_USERNAME, username)
                putBoolean(KEY_CAN_MODIFY_USERNAME, canModifyUsername)
                apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The six known keys are removed in one batch; because the access token is gone, status
     * becomes NO_TOKEN.
     */
    override suspend fun clearTokens(): Unit = withContext(Dispatchers.IO) {
        try {
            encryptedPrefs.edit().apply {
                remove(KEY_ACCESS_TOKEN)
                remove(KEY_REFRESH_TOKEN)
                remove(KEY_ACCESS_TOKEN_EXPIRE_TIME)
                remove(KEY_TOKEN_SAVED_TIME)
                remove(KEY_USERNAME)
                remove(KEY_CAN_MODIFY_USERNAME)
                apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null both when no token is stored and when it is within the five-minute margin. The
     * expired token stays stored, and getAccessTokenRaw still returns it.
     */
    override suspend fun getAccessToken(): String? = withContext(Dispatchers.IO) {
        // On a read failure, the whole file is cleared and null is returned.
        try {
            // Calling the suspend isAccessTokenExpired inside takeUnless is allowed because that
            // lambda is inlined.
            encryptedPrefs.getString(KEY_ACCESS_TOKEN, null)?.takeUnless {
                isAccessTokenExpired()
            }
        } catch (e: Exception) {
            // 获取Token失败时静默清理存储
            clearTokensSilently().let { null }
        }
    }

    override suspend fun getRefreshToken(): String? = withContext(Dispatchers.IO) {
        try {
            // 即使 Access Token 过期也可以返回 Refresh Token
            encryptedPrefs.getString(KEY_REFRESH_TOKEN, null)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getAccessTokenRaw(): String? = withContext(Dispatchers.IO) {
        try {
            // 直接返回原始 Token，不检查过期
            encryptedPrefs.getString(KEY_ACCESS_TOKEN, null)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getUsername(): String? = withContext(Dispatchers.IO) {
        try {
            encryptedPrefs.getString(KEY_USERNAME, null)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * false is returned both when the flag was never set and on a read failure, so callers cannot
     * tell these cases apart.
     */
    override suspend fun getCanModifyUsername(): Boolean = withContext(Dispatchers.IO) {
        try {
            encryptedPrefs.getBoolean(KEY_CAN_MODIFY_USERNAME, false)
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getTokenExpireTime(): Long = withContext(Dispatchers.IO) {
        try {
            // 0 means no expiry is stored, which isAccessTokenExpired treats as a token that never
            // expires.
            encryptedPrefs.getLong(KEY_ACCESS_TOKEN_EXPIRE_TIME, 0L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Works like saveToken but leaves KEY_TOKEN_SAVED_TIME unchanged.
     */
    override suspend fun updateAccessToken(accessToken: String?): Unit = withContext(Dispatchers.IO) {
        try {
            val accessTokenExpireTime = parseJwtExpireTime(accessToken) ?: 0L

            encryptedPrefs.edit().apply {
                putString(KEY_ACCESS_TOKEN, accessToken)
                if (accessTokenExpireTime > 0) {
                    putLong(KEY_ACCESS_TOKEN_EXPIRE_TIME, accessTokenExpireTime)
                } else {
                    remove(KEY_ACCESS_TOKEN_EXPIRE_TIME)
                }
                apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Example: with expireTime 1000000000 ms, the token counts as expired from now = 999700000,
     * which is 300000 ms early. A missing expiry or a read error answers false.
     */
    override suspend fun isAccessTokenExpired(): Boolean = withContext(Dispatchers.IO) {
        try {
            val expireTime = encryptedPrefs.getLong(KEY_ACCESS_TOKEN_EXPIRE_TIME, 0L)
            if (expireTime == 0L) {
                return@withContext false
            }

            val now = System.currentTimeMillis()
            return@withContext now >= (expireTime - EXPIRE_BUFFER_MS)
        } catch (e: Exception) {
            return@withContext false
        }
    }

    /**
     * Each collector gets its own listener and channel. The initial status is sent from scope and
     * later changes arrive through the listener, while flowOn(Dispatchers.IO) runs the
     * registration off the collector's thread.
     */
    override fun observeTokenStatus(): Flow<TokenStatus> {
        return callbackFlow {
            val listener = TokenPreferenceListener(this@DefaultTokenManager, this@callbackFlow)
            try {
                encryptedPrefs.registerOnSharedPreferenceChangeListener(listener)
                tokenStatusListeners.add(listener)
            } catch (e: Exception) {
                // If registration fails, the collector gets NO_TOKEN at once, and the initial
                // computation below is still launched.
                trySend(TokenStatus.NO_TOKEN)
            }

            // Runs on the manager's scope rather than the flow's, under statusLock as the
            // listener-triggered sends do. distinctUntilChanged drops repeated values, and trySend
            // on a closed flow fails without throwing.
            scope.launch {
                statusLock.withLock { trySend(calculateTokenStatus()) }
            }

            // This runs when the collector cancels or the channel closes, unregistering the
            // listener and releasing the reference kept in tokenStatusListeners.
            awaitClose { removeListener(listener) }

        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Keeps a strong reference to each registered listener, because platform SharedPreferences
     * holds listeners weakly and could otherwise let one be collected while its flow is still
     * active.
     */
    private val tokenStatusListeners = java.util.Collections.synchronizedSet(mutableSetOf<SharedPreferences.OnSharedPreferenceChangeListener>())

    private fun removeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        try {
            // Unregistering a listener that was never registered has no effect, so a listener
            // whose registration failed can still pass through here.
            encryptedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
            tokenStatusListeners.remove(listener)
        } catch (e: Exception) {
        }
    }

    /**
     * Works like saveTokens but leaves KEY_TOKEN_SAVED_TIME unchanged.
     */
    override suspend fun updateTokens(accessToken: String?, refreshToken: String?): Unit = withContext(Dispatchers.IO) {
        try {
            val accessTokenExpireTime = parseJwtExpireTime(accessToken) ?: 0L

            encryptedPrefs.edit().apply {
                putString(KEY_ACCESS_TOKEN, accessToken)
                putString(KEY_REFRESH_TOKEN, refreshToken)
                if (accessTokenExpireTime > 0) {
                    putLong(KEY_ACCESS_TOKEN_EXPIRE_TIME, accessTokenExpireTime)
                } else {
                    remove(KEY_ACCESS_TOKEN_EXPIRE_TIME)
                }
                apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null username reads back as null afterwards, just as if the key were removed.
     */
    override suspend fun updateUsername(username: String?): Unit = withContext(Dispatchers.IO) {
        try {
            encryptedPrefs.edit().apply {
                putString(KEY_USERNAME, username)
                apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Writes only the flag; the token keys are untouched, though registered listeners still
     * receive the change.
     */
    override suspend fun updateCanModifyUsername(canModify: Boolean): Unit = withContext(Dispatchers.IO) {
        try {
            encryptedPrefs.edit().apply {
                putBoolean(KEY_CAN_MODIFY_USERNAME, canModify)
                apply()
            }
        } catch (e: Exception) {
        }
    }
}

/**
 * 返回指定名称的 SharedPreferences 文件在应用数据目录中的路径
 */
private fun getSharedPreferencesPath(context: Context, name: String): File {
    // Builds dataDir/shared_prefs/<name>.xml, the platform's usual location for a named
    // preferences file.
    return File(File(context.applicationInfo.dataDir, "shared_prefs"), "$name.xml")
}
