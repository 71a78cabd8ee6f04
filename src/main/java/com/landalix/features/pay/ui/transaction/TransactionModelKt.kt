/*
 * Holds three lookup tables from event type strings to string resource ids, one per currency
 * group, all read by mapEventTypeStringId in TransactionModel. Keys must match the event type text
 * exactly, including case, spaces and underscores, and a key that is not in the table is handed to
 * orDefault.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.res.R as AppResources

/**
 * Used for every currency type other than KOLA and CREDITS. One key can map to different ids in
 * different tables: here Points maps to the plain Points string.
 */
internal val POINTS_EVENT_TYPE_DICTIONARY = hashMapOf(
    "Purchase" to AppResources.string.transaction_event_Purchase,
    "Subscription" to AppResources.string.transaction_event_Subscription,
    "Points" to AppResources.string.transaction_event_Points,
    "Gift" to AppResources.string.transaction_event_Gift,
    "Invite Reward" to AppResources.string.transaction_event_Invite_Reward,
    "SubscriptionIosUpd" to AppResources.string.transaction_event_SubscriptionIosUpd,
    "Chat" to AppResources.string.transaction_event_Chat,
    "Voice" to AppResources.string.transaction_event_Voice,
    "ImageGeneration" to AppResources.string.transaction_event_ImageGeneration,
    "PlatformAgent" to AppResources.string.transaction_event_PlatformAgent,
    "Quota" to AppResources.string.transaction_event_Quota,
    "Welcoming" to AppResources.string.transaction_event_Welcoming,
)

/**
 * Read for CurrencyType.KOLA. Here the Points key maps to the purchase points for charge string,
 * not the one in the points table.
 */
internal val KOLA_EVENT_TYPE_DICTIONARY = hashMapOf(
    "Subscription Fee Share" to AppResources.string.transaction_event_SubscriptionFeeShare,
    "Moment Sales Share" to AppResources.string.transaction_event_MomentSalesShare,
    "Top Up" to AppResources.string.transaction_event_TopUp,
    "Airdrop" to AppResources.string.transaction_event_Airdrop,
    "Chapter Sales Share" to AppResources.string.transaction_event_ChapterSalesShare,
    "Points" to AppResources.string.transaction_event_PurchasePointsForCharge,
    "KOLA Transfer" to AppResources.string.transaction_event_KOLATransfer,
    "Subscribe" to AppResources.string.transaction_event_Subscribe,
    "Collect Moment" to AppResources.string.transaction_event_CollectMoment,
    "Collect Chapter" to AppResources.string.transaction_event_CollectChapter,
    "MemberSubscription" to AppResources.string.transaction_event_MemberSubscription,
    "Purchase Points" to AppResources.string.transaction_event_PurchasePoints,
    "MemorySubscription" to AppResources.string.transaction_event_MemorySubscription,
    "MemoryRenew" to AppResources.string.transaction_event_MemoryRenew,
)

/**
 * Read for CurrencyType.CREDITS and holds only three entries, so any other credits event type
 * falls through to orDefault's result.
 */
internal val CREDITS_EVENT_TYPE_DICTIONARY = hashMapOf(
    "Chat_Bonus_Daily" to AppResources.string.transaction_event_Chat_Bonus_Daily,
    "Consume" to AppResources.string.transaction_event_Consume,
    "S-KOLA_Bonus" to AppResources.string.transaction_event_S_KOLA_Bonus,
)
