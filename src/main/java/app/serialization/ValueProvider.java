/*
 * A no-argument function whose result is picked by an integer fixed at construction, so one class
 * serves as the initializer for many values. These values are a main-thread Handler, several
 * composition-local defaults, two settings defaults and serializer factories for transfer objects.
 * invoke stores nothing itself: each call runs the chosen branch again, and any caching is left to
 * the holder, such as the lazy delegate in DrawableUtils.
 */
package app.serialization;

import settings.SettingsDefaults;
import settings.SettingsPalette;
import settings.SettingsSwitchListener;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.landalix.core.storage.api.FileUploadResponseDto;
import com.landalix.core.ui.internal.LocalProvidersKt;
import com.landalix.features.agent.data.dto.AgentCreateDataDto;
import com.landalix.features.agent.data.dto.AgentCreateRequestDto;
import com.landalix.features.agent.data.dto.AgentDiscoveryItemDto;
import com.landalix.features.agent.data.dto.AgentDiscoveryPageDto;
import com.landalix.features.agent.data.dto.AgentReviewDataDto;
import com.landalix.features.agent.data.dto.AgentSearchPageDto;
import com.landalix.features.agent.data.dto.AgentSearchResultDto;
import com.landalix.features.agent.data.dto.AgentTagListResponseDto;
import com.landalix.features.agent.data.dto.AgentTagsDto;
import com.landalix.features.agent.data.dto.AgentUpdateRequestDto;
import com.landalix.features.agent.data.dto.AgentUpdateResponseDto;
import com.landalix.features.agent.data.dto.BannerListResponseDto;
import com.landalix.features.agent.data.dto.RecommendTagsResponseDto;
import com.landalix.features.agent.data.dto.ReviewIntimacyDto;
import com.landalix.features.agent.data.dto.TagListResponseDto;
import com.landalix.features.chat.data.dto.ChatContextByIdResponseDto;
import com.landalix.features.chat.data.dto.ChatContextPageData;
import com.landalix.features.chat.data.dto.ChatDetailSettingsDto;

import kotlin.jvm.functions.Function0;

// Supplies a lazily created value; which one is chosen by kind.
public final /* synthetic */ class ValueProvider implements Function0 {
    /**
     * Cases 0 to 28 are matched explicitly. Any other value, including a negative one, falls to
     * the default branch and returns the chat-instructions serializer.
     */
    public final /* synthetic */ int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 is used by DrawableUtils for its lazy main handler. Each call here
                // creates a new Handler bound to the main looper.
                return new Handler(Looper.getMainLooper());
            case 1:
                return FileUploadResponseDto.dataListSerializer();
            case 2:
                // Kinds 2 to 5 return the defaults that LocalProvidersKt supplies for its locals.
                return LocalProvidersKt.areAnimationsEnabled();
            case 3:
                return LocalProvidersKt.isRippleEnabled();
            case 4:
                return LocalProvidersKt.defaultAnimationDuration();
            case 5:
                return LocalProvidersKt.isInPreview();
            case 6:
                // Kinds 6 to 24 and 27 to 28 each return the serializer factory of one
                // transfer-object field. The kind numbers are positional, so inserting a case
                // shifts every caller that relies on a later number.
                return AgentCreateDataDto.createConversationExamplesSerializer();
            case 7:
                return AgentCreateDataDto.createTagListSerializer();
            case 8:
                return AgentCreateRequestDto.conversationExamplesSerializer();
            case 9:
                return AgentCreateRequestDto.tagsSerializer();
            case 10:
                return AgentDiscoveryItemDto.tagListSerializer();
            case 11:
                return AgentDiscoveryPageDto.getRecordsSerializer();
            case 12:
                return AgentReviewDataDto.reviewTagListSerializer();
            case 13:
                return AgentReviewDataDto.characterBookListSerializer();
            case 14:
                return AgentSearchPageDto.recordsSerializer();
            case 15:
                return AgentSearchResultDto.tagsSerializer();
            case 16:
                return AgentTagListResponseDto.dataSerializer();
            case 17:
                return AgentTagsDto.createDataSerializer();
            case 18:
                return AgentUpdateRequestDto.conversationExamplesSerializer();
            case 19:
                return AgentUpdateRequestDto.tagsSerializer();
            case 20:
                return AgentUpdateResponseDto.createDataSerializer();
            case 21:
                return BannerListResponseDto.createBannerListSerializer();
            case 22:
                return RecommendTagsResponseDto.dataListSerializer();
            case 23:
                return ReviewIntimacyDto.intimacyDetailsSerializer();
            case 24:
                return TagListResponseDto.dataListSerializer();
            case 25:
                {
                    ProvidableCompositionLocal switchListenerLocal = SettingsSwitchListener.local;
                    return SettingsDefaults.DEFAULT;
                }
            case 26:
                // Kinds 25 and 26 return fixed default objects instead of serializers.
                return SettingsPalette.DEFAULT;
            case 27:
                return ChatContextByIdResponseDto.subAgentsSerializer();
            case 28:
                return ChatContextPageData.recordsSerializer();
            default:
                return ChatDetailSettingsDto.chatInstructionsSerializer();
        }
    }

    /**
     * The same instance always takes the same branch, because kind cannot change after this point.
     */
    public /* synthetic */ ValueProvider(int i) {
        this.kind = i;
    }
}
