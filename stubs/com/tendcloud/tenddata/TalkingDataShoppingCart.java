// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// a shopping cart and its items.
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

public class TalkingDataShoppingCart {
    private final List<String> items = new ArrayList<>();

    public static TalkingDataShoppingCart createShoppingCart() {
        return new TalkingDataShoppingCart();
    }

    public void addItem(String itemId, String category, String name, int unitPrice, int amount) {
        items.add(item(itemId, category, name, unitPrice, amount));
    }

    static String item(String itemId, String category, String name, int unitPrice, int amount) {
        return "{itemId=" + itemId + ", category=" + category + ", name=" + name + ", unitPrice=" + unitPrice + ", amount=" + amount + "}";
    }

    @Override
    public String toString() {
        return "TalkingDataShoppingCart{items=" + items + "}";
    }
}
