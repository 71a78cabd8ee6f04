/*
 * Returns one value per index each time invoke is called, for callers that hold a Function0.
 * Indexes 0 to 16 return serializers obtained from domain model and DTO classes. Index 17 returns
 * the DefaultValue singleton and 18 returns a ConfiguredProvider over a fresh DefaultConfig.
 * Indexes 19 to 24 return the results of DebugProbesImpl and JsonElementSerializer calls. Index 25
 * and every other index build a one-provider list through the same service-loading steps.
 */
package app.factories;

import sequences.SequenceUtils;

import config.DefaultConfig;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.features.shared.domain.models.AgentConfigInfo;
import com.landalix.features.shared.domain.models.CurrentIntimacy;
import com.landalix.features.shared.domain.models.IntimacyDetail;
import com.landalix.features.shared.domain.models.User;
import com.landalix.features.shared.domain.models.UserAgentIntimacy;
import com.landalix.features.shared.domain.models.UserProfile;
import com.landalix.features.user.data.dto.AgentInfoDto;
import com.landalix.features.user.data.dto.BlockedAgentsPageDto;
import com.landalix.features.user.data.dto.MyAgentsPageDataDto;
import com.landalix.features.user.data.dto.UserHomeDto;
import com.landalix.features.user.data.dto.UserWalletDto;

import defaults.DefaultValue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;

import loaders.DefaultServiceProvider;

import providers.ConfiguredProvider;
import providers.ServiceProvider;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.json.JsonElementSerializer;

public final class IndexedFactory implements Function0 {
    /**
     * Selects the branch of invoke and is fixed at construction, so each instance always yields
     * the same kind of value.
     */
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 25 map to fixed cases, and any other value, negatives included, falls to
        // the default branch.
        switch (index) {
            case 0: return AgentConfigInfo.readOnlyAgentsSerializer();
            case 1: return AgentConfigInfo.categoryItemsSerializer();
            case 2: return AgentConfigInfo.modelsSerializer();
            case 3: return CurrentIntimacy.levelSerializer();
            case 4: return CurrentIntimacy.benefitsSerializer();
            case 5: return CurrentIntimacy.unlockedFeaturesSerializer();
            case 6: return IntimacyDetail.createLevelSerializer();
            case 7: return IntimacyDetail.createBenefitsSerializer();
            case 8: return User.fieldSerializer();
            case 9: return UserAgentIntimacy.intimacyHistorySerializer();
            case 10: return UserProfile.fieldSerializer();
            case 11: return AgentInfoDto.agentListSerializer();
            case 12: return BlockedAgentsPageDto.recordsSerializer();
            case 13: return MyAgentsPageDataDto.recordListSerializer();
            case 14: return UserHomeDto.createCurrencyDataSerializer();
            case 15: return UserHomeDto.createWalletListSerializer();
            case 16: return UserWalletDto.balancesSerializer();
            case 17: return DefaultValue.INSTANCE;
            case 18: {
                // A new DefaultConfig and ConfiguredProvider are built on every call, so results
                // for index 18 are not shared between calls.
                DefaultConfig config = new DefaultConfig();
                return new ConfiguredProvider(config);
            }
            case 19: return DebugProbesImpl.a();
            case 20: return JsonElementSerializer.b();
            case 21: return JsonElementSerializer.c();
            case 22: return JsonElementSerializer.d();
            case 23: return JsonElementSerializer.e();
            case 24: return JsonElementSerializer.f();
            case 25: {
                Iterator<ServiceProvider> it;
                // Any Throwable raised while creating the provider, errors included, is rethrown
                // as ServiceConfigurationError with the same message and the original as its
                // cause.
                try {
                    it = Arrays.asList(new ServiceProvider()).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The one-element iterator becomes a sequence and then a list before p0_2.H
                // receives it.
                return p0_2.H(SequenceUtils.toList(SequenceUtils.asSequence(it)));
            }
            // Follows the same steps as case 25 but uses DefaultServiceProvider.
            default: {
                Iterator<DefaultServiceProvider> it;
                try {
                    it = Arrays.asList(new DefaultServiceProvider()).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return p0_2.H(SequenceUtils.toList(SequenceUtils.asSequence(it)));
            }
        }
    }
}
