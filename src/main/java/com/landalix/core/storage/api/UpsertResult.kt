package com.landalix.core.storage.api

/**
 * 插入或更新（Upsert）单条记录的结果
 */
class UpsertResult
