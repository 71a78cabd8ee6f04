/*
 * Holds the details of one collected item as Gson-bound fields. It also defines the nested
 * AttributesMapDTO, AttributesDTO and CreatorsDTO that UserCollectNFTDetailsEntity's fields
 * reference, so changing those types changes how JSON is read into that class too. Its field set
 * matches that class, with two differences: animationUrl is an Object here, and this
 * AttributesMapDTO also binds a "Content" key. Each member is a plain accessor with no validation,
 * and getters hand back the stored references.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class UserCollectNFTDetailsNewEntity extends BaseEntity {
    /**
     * Field order differs from UserCollectNFTDetailsEntity, but Gson matches by key, so
     * declaration order has no effect on parsing.
     */
    @SerializedName(value = "assetId")
    private String assetId;
    @SerializedName(value = "symbol")
    private String symbol;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "uri")
    private String uri;
    @SerializedName(value = "jsonUri")
    private String jsonUri;
    @SerializedName(value = "cdnUri")
    private String cdnUri;
    @SerializedName(value = "chain")
    private String chain;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "image")
    private String image;
    /**
     * Object rather than String. A URL string arrives as a String, while a JSON object or array is
     * kept as a Map or List where a String field would make Gson throw. Callers of
     * getAnimationUrl() must check the type.
     */
    @SerializedName(value = "animationUrl")
    private Object animationUrl;
    @SerializedName(value = "owner")
    private String owner;
    private String price;
    /**
     * Typed Object, so a numeric JSON id such as 7 is stored as the Double 7.0, and a quoted id
     * stays a String.
     */
    @SerializedName(value = "tokenId")
    private Object tokenId;
    @SerializedName(value = "tree")
    private String tree;
    @SerializedName(value = "tokenType")
    private String tokenType;
    /**
     * This field's type is also the type of UserCollectNFTDetailsEntity.attributesMap, so both
     * entities parse the map the same way.
     */
    @SerializedName(value = "attributesMap")
    private AttributesMapDTO attributesMap;
    /**
     * Boxed, so it is null when the key is absent. Unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName(value = "royalty")
    private Integer royalty;
    @SerializedName(value = "collection")
    private String collection;
    /**
     * Same boxing rule as royalty: leafId and seq can each be null.
     */
    @SerializedName(value = "leafId")
    private Integer leafId;
    @SerializedName(value = "seq")
    private Integer seq;
    @SerializedName(value = "externalUrl")
    private String externalUrl;
    /**
     * Object-typed like tokenId: a string, number, object or array each arrives as its matching
     * Java type.
     */
    @SerializedName(value = "collectionName")
    private Object collectionName;
    /**
     * Like price, unannotated, so the key follows the field name through Gson's naming policy.
     */
    private String virtualCharacterId;
    /**
     * Null when the key is missing and empty for an empty JSON array, so callers must handle both
     * cases.
     */
    @SerializedName(value = "attributes")
    private List<AttributesDTO> attributes;
    /**
     * Element type CreatorsDTO is shared with UserCollectNFTDetailsEntity.creators.
     */
    @SerializedName(value = "creators")
    private List<CreatorsDTO> creators;

    /**
     * May return a String, a Map, a List or null, depending on the JSON.
     */
    public Object getAnimationUrl() {
        return this.animationUrl;
    }

    public String getAssetId() {
        return this.assetId;
    }

    public List<AttributesDTO> getAttributes() {
        return this.attributes;
    }

    public AttributesMapDTO getAttributesMap() {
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

    public List<CreatorsDTO> getCreators() {
        // Returns the stored list itself, so a caller's edits change this entity.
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

    public void setAnimationUrl(Object animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAttributes(List<AttributesDTO> attributes) {
        this.attributes = attributes;
    }

    public void setAttributesMap(AttributesMapDTO attributesMap) {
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

    public void setCreators(List<CreatorsDTO> creators) {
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
     * One creator entry, used by both entities. Boolean and Integer stay null when their keys are
     * missing, so unboxing getVerified() in a condition throws in that case.
     */
    public static class CreatorsDTO {
        @SerializedName(value = "address")
        private String address;
        @SerializedName(value = "verified")
        private Boolean verified;
        /**
         * No range check here, and nothing checks that shares across creators add up to any total.
         */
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
     * One trait as two strings. Gson's String adapter also reads JSON numbers and booleans, so a
     * value of 5 becomes "5".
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
     * Binds capitalized, case-sensitive JSON keys to lowercase fields, for example "MBTI" to mbti.
     * A key in another case leaves its field null. Both entities use this class for attributesMap.
     */
    public static class AttributesMapDTO {
        @SerializedName(value = "Level")
        private String level;
        @SerializedName(value = "Creator")
        private String creator;
        /**
         * This is the one key absent from UserCollectNFTDetailsEntity's own nested
         * AttributesMapDTO.
         */
        @SerializedName(value = "Content")
        private String content;
        @SerializedName(value = "Role")
        private String role;
        @SerializedName(value = "Gender")
        private String gender;
        @SerializedName(value = "MBTI")
        private String mbti;
        @SerializedName(value = "Sign")
        private String sign;
        /**
         * Kept as a raw String. No date or time parsing happens here.
         */
        @SerializedName(value = "Time")
        private String time;

        public String getContent() {
            // Returns null when the JSON map has no "Content" entry.
            return this.content;
        }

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

        public void setContent(String content) {
            this.content = content;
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
