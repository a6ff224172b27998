/*
 * Holds one search result row as plain data: the filler writes the package-private fields
 * directly, and the getters only read them back, with no checks or defaults.
 */
package com.MinoVex.yadaki_application;

/**
 * One row of a search result page, filled by SearchPageTask.
 */
class SearchResultItem {
    /**
     * Stays 0 and every String field stays null until the filler sets it.
     */
    long id;
    String partNumber;
    String descriptionFa;
    String descriptionEn;
    String brandName;
    /**
     * Kept as text, so it is shown exactly as given and is never parsed as a number.
     */
    String price;

    public long getId() {
        return id;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getDescriptionFa() {
        return descriptionFa;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getPrice() {
        return price;
    }
}
