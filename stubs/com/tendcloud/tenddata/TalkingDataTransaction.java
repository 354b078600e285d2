// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// a transaction between two persons.
package com.tendcloud.tenddata;

/**
 * Holds a transaction's fields unchecked, with amount an int and dates as longs; only toString
 * reads them, showing unset strings as null and unset numbers as 0.
 */
public class TalkingDataTransaction {
    private String transactionId;
    private String category;
    private String content;
    private int amount;
    private String personA;
    private String personB;
    private String currencyType;
    private long startDate;
    private long endDate;

    public static TalkingDataTransaction createTransaction() {
        return new TalkingDataTransaction();
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPersonA(String personA) {
        this.personA = personA;
    }

    public void setPersonB(String personB) {
        this.personB = personB;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public String toString() {
        return "TalkingDataTransaction{transactionId=" + transactionId + ", category=" + category + ", content=" + content
                + ", amount=" + amount + ", personA=" + personA + ", personB=" + personB + ", currencyType=" + currencyType
                + ", startDate=" + startDate + ", endDate=" + endDate + "}";
    }
}
