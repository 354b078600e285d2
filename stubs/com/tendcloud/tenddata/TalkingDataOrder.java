// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// an order and its items.
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

public class TalkingDataOrder {
    private final String orderId;
    private final int total;
    private final String currencyType;
    private final List<String> items = new ArrayList<>();

    private TalkingDataOrder(String orderId, int total, String currencyType) {
        this.orderId = orderId;
        this.total = total;
        this.currencyType = currencyType;
    }

    public static TalkingDataOrder createOrder(String orderId, int total, String currencyType) {
        return new TalkingDataOrder(orderId, total, currencyType);
    }

    public void addItem(String itemId, String category, String name, int unitPrice, int amount) {
        items.add(TalkingDataShoppingCart.item(itemId, category, name, unitPrice, amount));
    }

    @Override
    public String toString() {
        return "TalkingDataOrder{orderId=" + orderId + ", total=" + total + ", currencyType=" + currencyType + ", items=" + items + "}";
    }
}
