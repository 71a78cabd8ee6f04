/*
 * Holds the details of one collected item as Gson-bound fields: ids such as assetId, tree, leafId,
 * seq and tokenId, display data such as name, image, animationUrl and cdnUri, and owner, royalty
 * and creators. Its attributesMap, attributes and creators fields use the nested types of
 * UserCollectNFTDetailsNewEntity, not the ones declared at the bottom of this class. As a result,
 * JSON read into this class takes the shape those types define. Each member is a plain accessor
 * with no validation, and nothing checks that related fields agree.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class UserCollectNFTDetailsEntity extends BaseEntity {
    @SerializedName(value = "symbol")
    private String symbol;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "animationUrl")
    private String animationUrl;
    @SerializedName(value = "externalUrl")
    private String externalUrl;
    @SerializedName(value = "collection")
    private String collection;
    @SerializedName(value = "tree")
    private String tree;
    /**
     * Integer rather than int, so an absent or null key leaves it null. Unboxing getLeafId() into
     * an int would then throw NullPointerException.
     */
    @SerializedName(value = "leafId")
    private Integer leafId;
    /**
     * Same boxing rule as leafId: null when the key is missing.
     */
    @SerializedName(value = "seq")
    private Integer seq;
    @SerializedName(value = "assetId")
    private String assetId;
    @SerializedName(value = "owner")
    private String owner;
    private String price;
    /**
     * Boxed like leafId, so it can be null. No range is enforced, so any integer the JSON carries
     * is stored.
     */
    @SerializedName(value = "royalty")
    private Integer royalty;
    @SerializedName(value = "tokenType")
    private String tokenType;
    @SerializedName(value = "uri")
    private String uri;
    /**
     * Like price, no annotation, so the key follows the field name through Gson's naming policy.
     */
    private String virtualCharacterId;
    @SerializedName(value = "chain")
    private String chain;
    @SerializedName(value = "jsonUri")
    private String jsonUri;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a String for a string, a Double
     * for any number, a Map for an object, a List for an array. Callers must check the type before
     * casting.
     */
    @SerializedName(value = "collectionName")
    private Object collectionName;
    /**
     * Same Object typing as collectionName. A numeric id such as 12 comes back as the Double 12.0,
     * so String.valueOf on it prints "12.0", not the JSON text.
     */
    @SerializedName(value = "tokenId")
    private Object tokenId;
    /**
     * Uses UserCollectNFTDetailsNewEntity.AttributesMapDTO, which also binds a "Content" key,
     * rather than this class's own nested AttributesMapDTO. Edits to that class change what this
     * field can hold.
     */
    @SerializedName(value = "attributesMap")
    private UserCollectNFTDetailsNewEntity.AttributesMapDTO attributesMap;
    @SerializedName(value = "cdnUri")
    private String cdnUri;
    /**
     * Null when the key is absent and empty when the JSON array is empty, so callers must handle
     * both cases.
     */
    @SerializedName(value = "attributes")
    private List<UserCollectNFTDetailsNewEntity.AttributesDTO> attributes;
    /**
     * Element type is the other entity's CreatorsDTO, so a creator's verified flag and share are
     * shaped by that class.
     */
    @SerializedName(value = "creators")
    private List<UserCollectNFTDetailsNewEntity.CreatorsDTO> creators;

    /**
     * Returns a String, while UserCollectNFTDetailsNewEntity types animationUrl as Object. Copying
     * between the two needs a conversion.
     */
    public String getAnimationUrl() {
        return this.animationUrl;
    }

    public String getAssetId() {
        return this.assetId;
    }

    public List<UserCollectNFTDetailsNewEntity.AttributesDTO> getAttributes() {
        return this.attributes;
    }

    public UserCollectNFTDetailsNewEntity.AttributesMapDTO getAttributesMap() {
        // Returns the stored object itself, so changes made through it show up in this entity.
        return this.attributesMap;
    }

    public String getCdnUri() {
        return this.cdnUri;
    }

    public String getChain() {
        return this.chain;
    }

    public String getCollection() {
        return this.collection;
    }

    public Object getCollectionName() {
        return this.collectionName;
    }

    public List<UserCollectNFTDetailsNewEntity.CreatorsDTO> getCreators() {
        // Hands back the stored list, not a copy, and may be null.
        return this.creators;
    }

    public String getDescription() {
        return this.description;
    }

    public String getExternalUrl() {
        return this.externalUrl;
    }

    public String getImage() {
        return this.image;
    }

    public String getJsonUri() {
        return this.jsonUri;
    }

    public Integer getLeafId() {
        return this.leafId;
    }

    public String getName() {
        return this.name;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getPrice() {
        return this.price;
    }

    public Integer getRoyalty() {
        return this.royalty;
    }

    public Integer getSeq() {
        return this.seq;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public Object getTokenId() {
        // The result may be a String, a Double or another JSON-derived type, as described for
        // tokenId.
        return this.tokenId;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public String getTree() {
        return this.tree;
    }

    public String getUri() {
        return this.uri;
    }

    public String getVirtualCharacterId() {
        return this.virtualCharacterId;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAttributes(List<UserCollectNFTDetailsNewEntity.AttributesDTO> attributes) {
        this.attributes = attributes;
    }

    public void setAttributesMap(UserCollectNFTDetailsNewEntity.AttributesMapDTO attributesMap) {
        this.attributesMap = attributesMap;
    }

    public void setCdnUri(String cdnUri) {
        this.cdnUri = cdnUri;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setCollectionName(Object collectionName) {
        this.collectionName = collectionName;
    }

    public void setCreators(List<UserCollectNFTDetailsNewEntity.CreatorsDTO> creators) {
        this.creators = creators;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJsonUri(String jsonUri) {
        this.jsonUri = jsonUri;
    }

    public void setLeafId(Integer leafId) {
        this.leafId = leafId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoyalty(Integer royalty) {
        this.royalty = royalty;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTokenId(Object tokenId) {
        this.tokenId = tokenId;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    /**
     * One creator entry: address, verified flag and share. Boolean and Integer stay null when
     * their keys are missing, so using getVerified() directly in an if condition throws on
     * unboxing in that case.
     */
    public static class CreatorsDTO {
        @SerializedName(value = "address")
        private String address;
        @SerializedName(value = "verified")
        private Boolean verified;
        @SerializedName(value = "share")
        private Integer share;

        public String getAddress() {
            return this.address;
        }

        public Integer getShare() {
            return this.share;
        }

        public Boolean getVerified() {
            return this.verified;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setShare(Integer share) {
            this.share = share;
        }

        public void setVerified(Boolean verified) {
            this.verified = verified;
        }
    }

    /**
     * One trait as a pair of strings. Gson's String adapter also accepts JSON numbers and
     * booleans, so a value of 3 is read as the string "3".
     */
    public static class AttributesDTO {
        @SerializedName(value = "traitType")
        private String traitType;
        @SerializedName(value = "value")
        private String value;

        public String getTraitType() {
            return this.traitType;
        }

        public String getValue() {
            return this.value;
        }

        public void setTraitType(String traitType) {
            this.traitType = traitType;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Binds capitalized JSON keys to lowercase fields, for example "Gender" to gender and "MBTI"
     * to mbti. The match is case-sensitive, so a lowercase "gender" key would leave the field
     * null. Unlike the other entity's version, it has no Content entry.
     */
    public static class AttributesMapDTO {
        @SerializedName(value = "Gender")
        private String gender;
        @SerializedName(value = "Creator")
        private String creator;
        @SerializedName(value = "Sign")
        private String sign;
        @SerializedName(value = "MBTI")
        private String mbti;
        @SerializedName(value = "Level")
        private String level;
        @SerializedName(value = "Role")
        private String role;
        /**
         * Kept as a raw String. No date or time parsing happens here.
         */
        @SerializedName(value = "Time")
        private String time;

        public String getCreator() {
            return this.creator;
        }

        public String getGender() {
            return this.gender;
        }

        public String getLevel() {
            return this.level;
        }

        public String getMbti() {
            return this.mbti;
        }

        public String getRole() {
            return this.role;
        }

        public String getSign() {
            return this.sign;
        }

        public String getTime() {
            return this.time;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMbti(String mbti) {
            this.mbti = mbti;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
