/*
 * Turns the discovery repository's flows of tags, agents and banners into Result values for
 * callers. Each data kind has a suspend one-shot form, which takes only the first emission, and a
 * Flow form, which passes every emission on. Both forms turn thrown exceptions into Result.Error
 * wrapping SiyaException.UnknownException. Its text comes either from I18nProvider or from a fixed
 * string, and e.message is attached as detail. Only tags change shape on the way: the repository's
 * id/name pairs become DiscoveryTag objects.
 */
package com.landalix.features.agent.domain.usecase

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.repository.map
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.shared.domain.models.Agent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.landalix.features.agent.ui.explore.DiscoveryTag

/**
 * Agent发现业务用例
 */
@Singleton
class AgentDiscoveryUseCase
    @Inject
    constructor(
        private val agentDiscoveryRepository: AgentDiscoveryRepository,
        private val i18n: I18nProvider,
    ) {
        /**
         * 获取发现标签
         */
        suspend fun getDiscoveryTags(): Result<List<DiscoveryTag>> {
            // first() suspends until the repository emits once and then stops collecting. If the
            // flow completes without emitting, first() throws NoSuchElementException, and the
            // catch below turns that into a Result.Error.
            return try {
                // The imported Result.map extension converts the payload of the first Result. It
                // turns the list of pairs into DiscoveryTag objects.
                agentDiscoveryRepository.getDiscoveryTagsFlow().first().map { it.toDiscoveryTags() }
            } catch (e: Exception) {
                // The user-facing text is resolved through I18nProvider at failure time. The
                // exception's message, which may be null, is passed along as the second argument.
                Result.Error(
                    SiyaException.UnknownException(
                        i18n.getString(R.string.agent_error_get_discovery_tags),
                        e.message,
                    ),
                )
            }
        }

        /**
         * 获取发现标签
         */
        fun getDiscoveryTagsFlow(): Flow<Result<List<DiscoveryTag>>> {
            // Every emission is mapped, not just the first. catch only sees exceptions from
            // upstream, meaning the repository flow and this map, not from the collector. After it
            // emits the single Error, the flow completes, so the collector gets no later updates.
            return agentDiscoveryRepository.getDiscoveryTagsFlow()
                .map { result -> result.map { it.toDiscoveryTags() } }
                .catch { e ->
                    emit(
                        Result.Error(
                            SiyaException.UnknownException(
                                i18n.getString(R.string.agent_error_get_discovery_tags),
                                e.message,
                            ),
                        ),
                    )
                }
        }

        // Destructures each Pair, with the first component as id. For example, ("3", "Anime")
        // becomes DiscoveryTag(id = "3", name = "Anime").
        private fun List<Pair<String, String>>.toDiscoveryTags() = map { (id, name) -> DiscoveryTag(id = id, name = name) }

        /**
         * 获取发现Agent列表
         */
        suspend fun getDiscoveryAgents(
            tagId: String,
            page: Int = 1,
            pageSize: Int = 20,
            sortField: String? = null,
            sortOrder: String? = null,
            userId: String? = null,
        ): Result<List<Agent>> {
            return try {
                // page, pageSize and both sort arguments go to the repository unchanged, including
                // the defaults of 1 and 20 and null sorts. The repository's Result is returned as
                // it is.
                agentDiscoveryRepository.getDiscoveryAgentsFlow(tagId, page, pageSize, sortField, sortOrder).first()
            } catch (e: Exception) {
                Result.Error(
                    SiyaException.UnknownException("获取发现Agent列表失败", e.message),
                )
            }
        }

        /**
         * 获取发现Agent列表
         */
        fun getDiscoveryAgentsFlow(
            tagId: String,
            page: Int = 1,
            pageSize: Int = 20,
            sortField: String? = null,
            sortOrder: String? = null,
        ): Flow<Result<List<Agent>>> {
            // Passes the repository's emissions straight through. An upstream exception ends the
            // stream with one Error carrying a fixed message.
            return agentDiscoveryRepository.getDiscoveryAgentsFlow(tagId, page, pageSize, sortField, sortOrder)
                .catch { e ->
                    emit(
                        Result.Error(
                            SiyaException.UnknownException("获取发现Agent列表失败", e.message),
                        ),
                    )
                }
        }

        /**
         * 获取广告位数据
         */
        suspend fun getBanners(): Result<List<Banner>> {
            return try {
                // Returns the first banner Result the repository emits. If the flow is empty, the
                // NoSuchElementException is caught below.
                agentDiscoveryRepository.getBannersFlow().first()
            } catch (e: Exception) {
                // Uses the generic R.string.error_unknown text rather than a banner-specific
                // message.
                Result.Error(
                    SiyaException.UnknownException(
                        i18n.getString(R.string.error_unknown),
                        e.message,
                    ),
                )
            }
        }

        /**
         * 获取广告位数据
         */
        fun getBannersFlow(): Flow<Result<List<Banner>>> {
            // Unlike getBanners, the error text here is a fixed string and is not resolved through
            // I18nProvider.
            return agentDiscoveryRepository.getBannersFlow()
                .catch { e ->
                    emit(
                        Result.Error(
                            SiyaException.UnknownException("获取Banner失败", e.message),
                        ),
                    )
                }
        }
    }
