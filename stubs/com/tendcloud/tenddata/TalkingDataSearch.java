// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// a search that the user made.
package com.tendcloud.tenddata;

/**
 * Holds a search's fields without checking them; only toString reads them back, printing unset
 * strings as null and unset dates as 0.
 */
public class TalkingDataSearch {
    private String category;
    private String content;
    private String itemId;
    private String itemLocationId;
    private String destination;
    private String origin;
    private long startDate;
    private long endDate;

    public static TalkingDataSearch createSearch() {
        return new TalkingDataSearch();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemLocationId(String itemLocationId) {
        this.itemLocationId = itemLocationId;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public String toString() {
        return "TalkingDataSearch{category=" + category + ", content=" + content + ", itemId=" + itemId
                + ", itemLocationId=" + itemLocationId + ", destination=" + destination + ", origin=" + origin
                + ", startDate=" + startDate + ", endDate=" + endDate + "}";
    }
}
