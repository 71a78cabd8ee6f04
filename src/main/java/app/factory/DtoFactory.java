/*
 * Supplies, on each invoke call, one serializer or a disk cache chosen by the integer id fixed at
 * construction. A single class stands in for many no-argument functions: callers create it with
 * the id they need and pass it where a Function0 is expected. invoke then maps the id through a
 * switch to a static serializer accessor on a chat, payment or shared DTO class. Id 10 is the only
 * case that builds an object rather than fetching a serializer.
 */
package app.factory;

import com.landalix.features.chat.data.dto.ChatMessageDto;
import com.landalix.features.chat.data.dto.ChatRecordDto;
import com.landalix.features.chat.data.dto.ChatRecordsDataDto;
import com.landalix.features.chat.data.dto.ChatSettingsSetRequestDto;
import com.landalix.features.chat.data.dto.ChatSettingsSetResponseDto;
import com.landalix.features.chat.data.dto.ChatStreamRequestDto;
import com.landalix.features.chat.data.dto.CreateChatContextRequestDto;
import com.landalix.features.chat.data.dto.CreateContextDataDto;
import com.landalix.features.chat.data.dto.IntimacyDto;
import com.landalix.features.chat.domain.entity.JsonMessageContent;
import com.landalix.features.pay.data.remote.dto.ActiveSubscriptionInfoDto;
import com.landalix.features.pay.data.remote.dto.CancelOrderRequestDto;
import com.landalix.features.pay.data.remote.dto.CreateOrderResponseDto;
import com.landalix.features.pay.data.remote.dto.CurrencyFlowDataDto;
import com.landalix.features.pay.data.remote.dto.RefundRequestDto;
import com.landalix.features.pay.data.remote.dto.StoreProductItemDto;
import com.landalix.features.pay.data.remote.dto.StoreProductsResponseDto;
import com.landalix.features.pay.data.remote.dto.SubscriptionEntitlementDto;
import com.landalix.features.pay.data.remote.dto.UpdateOrderStatusRequestDto;
import com.landalix.features.pay.data.remote.dto.UserSubscriptionDto;
import com.landalix.features.pay.data.remote.dto.UserSubscriptionListResponseDto;
import com.landalix.features.pay.domain.entity.ProductDetails;
import com.landalix.features.shared.data.api.AIModelsResponse;
import com.landalix.features.shared.data.api.AgentCategoriesResponse;

import kotlin.jvm.functions.Function0;

import streams.FileSystems;

import diskcache.DiskCacheBuilder;

public final class DtoFactory implements Function0 {
    /**
     * Selects the branch in invoke; it is final, so one instance always returns from the same
     * branch.
     */
    public final int id;

    public DtoFactory(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 28 each have their own case; for example new DtoFactory(3).invoke() returns
        // ChatSettingsSetRequestDto.stringListSerializer(). Several ids share a DTO class but call
        // different accessors, such as 11 and 12 on ActiveSubscriptionInfoDto and 17 to 20 on
        // StoreProductItemDto. Renumbering a case therefore changes what every instance built with
        // that id returns.
        switch (this.id) {
            case 0:
                return ChatMessageDto.attachmentsSerializer();
            case 1:
                return ChatRecordDto.serializer();
            case 2:
                return ChatRecordsDataDto.recordListSerializer();
            case 3:
                return ChatSettingsSetRequestDto.stringListSerializer();
            case 4:
                return ChatSettingsSetResponseDto.dataSerializer();
            case 5:
                return ChatStreamRequestDto.stringListSerializer();
            case 6:
                return CreateChatContextRequestDto.createSubAgentIdsSerializer();
            case 7:
                return CreateContextDataDto.createSessionInfosSerializer();
            case 8:
                return IntimacyDto.intimacyConfigsSerializer();
            case 9:
                return JsonMessageContent.replyListSerializer();
            case 10:
                // Each invoke with id 10 runs a new builder, so a caller that wants one cache has
                // to keep the returned object rather than invoking again.
                DiskCacheBuilder diskCacheBuilder = new DiskCacheBuilder();
                // The directory is the name coil3_disk_cache resolved against FileSystems.system;
                // it is the only builder setting made before build.
                diskCacheBuilder.directory = FileSystems.system.resolve("coil3_disk_cache");
                return diskCacheBuilder.build();
            case 11:
                return ActiveSubscriptionInfoDto.stringListSerializer();
            case 12:
                return ActiveSubscriptionInfoDto.stringMapSerializer();
            case 13:
                return CancelOrderRequestDto.metadataSerializer();
            case 14:
                return CreateOrderResponseDto.receivingAddressesSerializer();
            case 15:
                return CurrencyFlowDataDto.recordsSerializer();
            case 16:
                return RefundRequestDto.getMetadataSerializer();
            case 17:
                return StoreProductItemDto.localizedNamesSerializer();
            case 18:
                return StoreProductItemDto.localizedDescriptionsSerializer();
            case 19:
                return StoreProductItemDto.imagesSerializer();
            case 20:
                return StoreProductItemDto.chainTypeSerializer();
            case 21:
                return StoreProductsResponseDto.getDataSerializer();
            case 22:
                return SubscriptionEntitlementDto.featuresSerializer();
            case 23:
                return SubscriptionEntitlementDto.activeSubscriptionsSerializer();
            case 24:
                return UpdateOrderStatusRequestDto.stringMapSerializer();
            case 25:
                return UserSubscriptionDto.stringMapSerializer();
            case 26:
                return UserSubscriptionListResponseDto.dataChildSerializer();
            case 27:
                return ProductDetails.billingCycleSerializer();
            case 28:
                return AIModelsResponse.dataListSerializer();
            // Every id outside 0 to 28, negative ones included, lands here and gets the agent
            // category list serializer, so an unknown id returns this serializer instead of
            // throwing.
            default:
                return AgentCategoriesResponse.categoryListSerializer();
        }
    }
}
