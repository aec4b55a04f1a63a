/*
 * Pairs an item name with an item id, both strings, with no JSON annotations. The constructor
 * takes the name first and the id second, the reverse of the field order.
 */
package com.lanbefen.pocket.app.json;

public class optionData {
    String ItemId;
    String ItemName;

    public optionData(String ItemName, String ItemId) {
        this.ItemId = ItemId;
        this.ItemName = ItemName;
    }


    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }



}
