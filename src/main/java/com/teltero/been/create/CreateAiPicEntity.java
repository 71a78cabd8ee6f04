/*
 * Models a paged result: a total count plus a list of row records. Each row describes one item
 * with its image URLs, identifiers, provider, call source and a deletion flag held as an int. No
 * serialized-name annotations appear here, so any name-based mapping uses the field names
 * themselves as keys.
 */
package com.teltero.been.create;

import java.util.List;

public class CreateAiPicEntity {

    /**
     * total is stored apart from rows, so it can differ from rows.size(). An empty or null rows
     * list does not change it.
     */
    private int total;
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO {

        private String callSource;
        /**
         * isDel is a primitive int, so it reads 0 until it is set.
         */
        private int isDel;
        private List<String> awsImageUrls;
        private String id;
        private String promptId;
        private String provider;
        private String syncId;
        private String userId;

        /**
         * Returns the stored list reference itself, so a caller's edits change this row. It is
         * null until set.
         */
        public List<String> getAwsImageUrls() {
            return awsImageUrls;
        }

        public String getCallSource() {
            return callSource;
        }

        public String getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getPromptId() {
            return promptId;
        }

        public String getProvider() {
            return provider;
        }



        public String getSyncId() {
            return syncId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAwsImageUrls(List<String> awsImageUrls) {
            this.awsImageUrls = awsImageUrls;
        }

        public void setCallSource(String callSource) {
            this.callSource = callSource;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setPromptId(String promptId) {
            this.promptId = promptId;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }



        public void setSyncId(String syncId) {
            this.syncId = syncId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
