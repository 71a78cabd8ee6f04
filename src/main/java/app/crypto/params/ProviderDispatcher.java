/*
 * Bundles many unrelated single-method callbacks into one class. An integer kind, fixed at
 * construction, selects the branch that every interface method runs, so one instance is built per
 * role and handed to whatever expects that interface. The largest role turns serialized key
 * records into typed AEAD keys: it checks the type URL, parses the protobuf value, insists on
 * version 0, validates sizes, maps the output prefix type to a variant, and builds the key with
 * its secret bytes and ID requirement. Other roles encode events or reports to bytes, read stored
 * rows from a cursor, build components, and forward numeric or task callbacks.
 */
package app.crypto.params;

import logging.LoggedEvent;

import transport.Encoding;
import transport.EventProducer;
import transport.EventTransformer;
import transport.Priority;

import app.support.ConstellationItemClick;

import persistence.EventStore;
import persistence.StoreFunction;

import keys.Key;
import keys.SecretKeyAccess;

import aead.AeadVariant;
import aead.AesEaxParameters;
import aead.ChaCha20Poly1305Key;
import aead.ConstellationSelect;
import aead.ImagePickerClickLambda;
import aead.XChaCha20Poly1305Key;

import reportencoding.ModelSelectLambda;

import android.database.Cursor;
import android.util.Base64;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.work.impl.model.WorkSpec;

import builders.MultiBuilder;

import callbacks.FailureListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import functions.ObjectFunction;

import loggingconfig.EventLogging;

import parsing.KeyParser;
import parsing.ProtoKeySerialization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;

import proto.AesEaxKeyProto;
import proto.AesGcmKeyProto;
import proto.AesGcmSivKeyProto;
import proto.ChaCha20Poly1305KeyProto;
import proto.OutputPrefixType;
import proto.XChaCha20Poly1305KeyProto;

import reports.Report;

import scheduling.PriorityMapping;

import secret.SecretBytes;

// Shared implementation of several callbacks; kind selects the behaviour.
public final /* synthetic */ class ProviderDispatcher implements EventTransformer, EventProducer, ComponentFactory, StoreFunction, FailureListener, KeyParser, Continuation, ObjectFunction, DoubleFunction {
    /**
     * Set once in the constructor and never changed. Each method switches on it independently and
     * every switch has a default, so a kind meant for one interface still gets a result from the
     * others through that method's default branch. For example, kind 6 passed to parseKey runs the
     * XChaCha20-Poly1305 parser.
     */
    public final /* synthetic */ int kind;

    /**
     * Ignores the task entirely, so the result never depends on whether the task succeeded. Kind
     * 20 yields a boxed Integer 403 and every other kind a boxed -1.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.kind) {
            case 20:
                return 403;
            default:
                return -1;
        }
    }

    /**
     * The kind given here decides every later dispatch; it is not validated, so an unknown value
     * selects each method's default branch.
     */
    public /* synthetic */ ProviderDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Empty for every kind: the exception is neither logged nor rethrown.
     */
    @Override // callbacks.FailureListener
    public void onFailure(Exception exc) {
    }

    /**
     * Kinds 8, 9 and 10 each delegate to a different factory method of TransportRegistrar, and
     * every other kind goes to FirebaseInstallationsRegistrar. The container is passed through
     * unchanged and the factory's result is returned as is.
     */
    @Override // components.ComponentFactory
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 8:
                return TransportRegistrar.c(container);
            case 9:
                return TransportRegistrar.b(container);
            case 10:
                return TransportRegistrar.a(container);
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    /**
     * Every branch follows the same order: reject a wrong type URL, parse the serialized value,
     * require version 0, check sizes, map the prefix type to a variant, then build the key. Kinds
     * 15 to 18 handle AES-EAX, AES-GCM, AES-GCM-SIV and ChaCha20-Poly1305, and any other kind
     * parses XChaCha20-Poly1305. Size and variant errors are thrown inside the try but pass
     * straight through, because each catch handles only InvalidProtocolBufferException.
     */
    @Override // parsing.KeyParser
    public Key parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException {
        AeadVariant xchachaVariant;
        AeadVariant eaxVariant;
        AeadVariant chachaVariant;
        AeadVariant gcmVariant;
        AeadVariant gcmSivVariant;
        switch (this.kind) {
            case 15:
                // Passed to SecretBytes.copyFrom below, where the raw key bytes are wrapped.
                SecretKeyAccess keyAccess = SecretKeyAccess.INSTANCE;
                // A mismatched URL throws the unchecked IllegalArgumentException, not
                // GeneralSecurityException, so callers that catch only the checked type will not
                // stop it.
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    // With the empty extension registry no protobuf extensions are recognized;
                    // bytes that fail to parse are rethrown by the catch below as
                    // GeneralSecurityException.
                    AesEaxKeyProto eaxKey = AesEaxKeyProto.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (eaxKey.getVersion() == 0) {
                        int size = eaxKey.getKeyValue().size();
                        // AES keys must be 16, 24 or 32 bytes; a 20-byte value, for example, fails
                        // here with "Invalid key size 20".
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        int ivSize = eaxKey.getParams().getIvSize();
                        // Only the EAX branch reads an IV size from the stored parameters; 12 and
                        // 16 pass, while 8 would throw.
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) serialization.outputPrefixType;
                        // Dispatch uses the enum ordinal, so it depends on the declaration order
                        // of OutputPrefixType. Ordinal 1 gives the TINK variant, 2 and 4 both give
                        // CRUNCHY, and 3 gives NO_PREFIX. Anything else, including 0, throws with
                        // the value of getNumber() in the message.
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        eaxVariant = AeadVariant.AES_EAX_CRUNCHY;
                                    } else {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                } else {
                                    eaxVariant = AeadVariant.AES_EAX_NO_PREFIX;
                                }
                            } else {
                                eaxVariant = AeadVariant.AES_EAX_CRUNCHY;
                            }
                        } else {
                            eaxVariant = AeadVariant.AES_EAX_TINK;
                        }
                        // Built from the validated key size and IV size, a fixed 16, and the
                        // variant just chosen.
                        AesEaxParameters eaxParameters = new AesEaxParameters(size, ivSize, 16, eaxVariant);
                        // The two null assignments clear the fields, and keyBytes is then
                        // overwritten. The finished builder holds the parameters, the wrapped key
                        // bytes and the record's ID requirement, which is cast and passed on
                        // without a null check.
                        MultiBuilder builder = new MultiBuilder(8);
                        builder.keyBytes = null;
                        builder.idRequirement = null;
                        builder.parameters = eaxParameters;
                        builder.keyBytes = SecretBytes.copyFrom(eaxKey.getKeyValue().toByteArray(), keyAccess);
                        builder.idRequirement = (Integer) serialization.idRequirement;
                        return builder.buildAesEaxKey();
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 16:
                SecretKeyAccess keyAccess2 = SecretKeyAccess.INSTANCE;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    // Same parsing steps as the EAX branch, except that no IV size is read from
                    // the stored key.
                    AesGcmKeyProto gcmKey = AesGcmKeyProto.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (gcmKey.getVersion() == 0) {
                        int size2 = gcmKey.getKeyValue().size();
                        if (size2 != 16 && size2 != 24 && size2 != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                        }
                        OutputPrefixType prefixType2 = (OutputPrefixType) serialization.outputPrefixType;
                        int ordinal2 = prefixType2.ordinal();
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                if (ordinal2 != 3) {
                                    if (ordinal2 == 4) {
                                        gcmVariant = AeadVariant.AES_GCM_CRUNCHY;
                                    } else {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType2.getNumber());
                                    }
                                } else {
                                    gcmVariant = AeadVariant.AES_GCM_NO_PREFIX;
                                }
                            } else {
                                gcmVariant = AeadVariant.AES_GCM_CRUNCHY;
                            }
                        } else {
                            gcmVariant = AeadVariant.AES_GCM_TINK;
                        }
                        // The GCM parameters take the key size together with fixed values 12 and
                        // 16, not values from the record.
                        ImagePickerClickLambda gcmParameters = new ImagePickerClickLambda(size2, 12, 16, gcmVariant);
                        MultiBuilder builder2 = new MultiBuilder(9);
                        builder2.keyBytes = null;
                        builder2.idRequirement = null;
                        builder2.parameters = gcmParameters;
                        builder2.keyBytes = SecretBytes.copyFrom(gcmKey.getKeyValue().toByteArray(), keyAccess2);
                        builder2.idRequirement = (Integer) serialization.idRequirement;
                        return builder2.buildAesGcmKey();
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 17:
                SecretKeyAccess keyAccess3 = SecretKeyAccess.INSTANCE;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKeyProto gcmSivKey = AesGcmSivKeyProto.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (gcmSivKey.getVersion() == 0) {
                        int size3 = gcmSivKey.getKeyValue().size();
                        // AES-GCM-SIV accepts only 16- or 32-byte keys, so a 24-byte key that the
                        // EAX or GCM branch would accept is rejected here.
                        if (size3 != 16 && size3 != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                        }
                        OutputPrefixType prefixType3 = (OutputPrefixType) serialization.outputPrefixType;
                        int ordinal3 = prefixType3.ordinal();
                        if (ordinal3 != 1) {
                            if (ordinal3 != 2) {
                                if (ordinal3 != 3) {
                                    if (ordinal3 == 4) {
                                        gcmSivVariant = AeadVariant.AES_GCM_SIV_CRUNCHY;
                                    } else {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType3.getNumber());
                                    }
                                } else {
                                    gcmSivVariant = AeadVariant.AES_GCM_SIV_NO_PREFIX;
                                }
                            } else {
                                gcmSivVariant = AeadVariant.AES_GCM_SIV_CRUNCHY;
                            }
                        } else {
                            gcmSivVariant = AeadVariant.AES_GCM_SIV_TINK;
                        }
                        // Only the key size and the variant go into these parameters; no IV size
                        // is passed.
                        ConstellationSelect gcmSivParameters = new ConstellationSelect(size3, gcmSivVariant);
                        MultiBuilder builder3 = new MultiBuilder(10);
                        builder3.keyBytes = null;
                        builder3.idRequirement = null;
                        builder3.parameters = gcmSivParameters;
                        builder3.keyBytes = SecretBytes.copyFrom(gcmSivKey.getKeyValue().toByteArray(), keyAccess3);
                        builder3.idRequirement = (Integer) serialization.idRequirement;
                        return builder3.buildAesGcmSivKey();
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (InvalidProtocolBufferException e3) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            case 18:
                SecretKeyAccess keyAccess4 = SecretKeyAccess.INSTANCE;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305KeyProto chachaKey = ChaCha20Poly1305KeyProto.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    // Here the version check comes first and no key length is checked in this
                    // code. The variant, the wrapped bytes and the ID requirement go straight to
                    // ChaCha20Poly1305Key.create without a builder.
                    if (chachaKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefixType prefixType4 = (OutputPrefixType) serialization.outputPrefixType;
                    int ordinal4 = prefixType4.ordinal();
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            if (ordinal4 != 3) {
                                if (ordinal4 == 4) {
                                    chachaVariant = AeadVariant.CHACHA_CRUNCHY;
                                } else {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType4.getNumber());
                                }
                            } else {
                                chachaVariant = AeadVariant.CHACHA_NO_PREFIX;
                            }
                        } else {
                            chachaVariant = AeadVariant.CHACHA_CRUNCHY;
                        }
                    } else {
                        chachaVariant = AeadVariant.CHACHA_TINK;
                    }
                    return ChaCha20Poly1305Key.create(chachaVariant, SecretBytes.copyFrom(chachaKey.getKeyValue().toByteArray(), keyAccess4), (Integer) serialization.idRequirement);
                } catch (InvalidProtocolBufferException e4) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            // Reached by any kind other than 15 to 18, including kinds meant for other interfaces.
            default:
                SecretKeyAccess keyAccess5 = SecretKeyAccess.INSTANCE;
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaCha20Poly1305KeyProto xchachaKey = XChaCha20Poly1305KeyProto.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (xchachaKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefixType prefixType5 = (OutputPrefixType) serialization.outputPrefixType;
                    int ordinal5 = prefixType5.ordinal();
                    // Nested in a different order from the other branches but gives the same
                    // mapping: 1 is TINK, 2 and 4 are CRUNCHY, 3 is NO_PREFIX, and anything else
                    // throws.
                    if (ordinal5 != 1) {
                        if (ordinal5 != 2) {
                            if (ordinal5 == 3) {
                                xchachaVariant = AeadVariant.XCHACHA_NO_PREFIX;
                            } else {
                                if (ordinal5 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType5.getNumber());
                                }
                                xchachaVariant = AeadVariant.XCHACHA_CRUNCHY;
                            }
                        } else {
                            xchachaVariant = AeadVariant.XCHACHA_CRUNCHY;
                        }
                    } else {
                        xchachaVariant = AeadVariant.XCHACHA_TINK;
                    }
                    return XChaCha20Poly1305Key.create(xchachaVariant, SecretBytes.copyFrom(xchachaKey.getKeyValue().toByteArray(), keyAccess5), (Integer) serialization.idRequirement);
                } catch (InvalidProtocolBufferException e5) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
        }
    }

    /**
     * Kind 6 encodes a logged event, kind 11 converts cursor rows, and every other kind encodes a
     * report. The argument is cast to the type its branch expects, so a mismatched object throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                LoggedEvent key = (LoggedEvent) obj;
                // The result is discarded; the call throws NullPointerException if INSTANCE is
                // null, before any encoding.
                EventLogging.INSTANCE.getClass();
                // The event becomes a string through EventJsonEncoder and then UTF-8 bytes;
                // Charset.forName looks up the charset on every call.
                return EventJsonEncoder.INSTANCE.encode(key).getBytes(Charset.forName("UTF-8"));
            case 11:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // Reads from the cursor's current position until moveToNext returns false, so an
                // empty cursor yields an empty list. Column 0 is never read.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(1);
                    // A null name in column 1 aborts with NullPointerException, and the rows
                    // already collected are discarded with it.
                    if (string != null) {
                        // Column 2 holds the stored integer, which PriorityMapping turns back into
                        // a Priority.
                        Priority priority = PriorityMapping.fromValue(cursor.getInt(2));
                        String string2 = cursor.getString(3);
                        // Column 3 is optional Base64 text decoded with flag 0 (DEFAULT); a null
                        // column stays null instead of being decoded.
                        arrayList.add(new ConstellationItemClick(string, string2 == null ? null : Base64.decode(string2, 0), priority));
                    } else {
                        throw new NullPointerException("Null backendName");
                    }
                }
                return arrayList;
            default:
                Report report = (Report) obj;
                // Together with encoder.getClass() below, this discards its result and only throws
                // NullPointerException when the value is null.
                report.getClass();
                MultiBuilder encoder = ModelSelectLambda.ENCODER;
                encoder.getClass();
                // The report is encoded into this in-memory buffer, and the buffer's bytes are
                // returned.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(report, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    /**
     * Passes d unchanged to one of six ColorSpaces functions. Kinds 24 to 28 each pick their own
     * function, and any other kind falls to the default.
     */
    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        switch (this.kind) {
            case 24:
                return ColorSpaces.b(d);
            case 25:
                return ColorSpaces.e(d);
            case 26:
                return ColorSpaces.c(d);
            case 27:
                return ColorSpaces.f(d);
            case 28:
                return ColorSpaces.d(d);
            default:
                return ColorSpaces.a(d);
        }
    }

    /**
     * Ignores kind: every instance returns the result of WorkSpec.a().
     */
    @Override
    public Object apply() {
        return WorkSpec.a();
    }
}
