/*
 * Mutable popup entry with a name and a selected flag, reached through getters and setters. A new
 * instance starts with a null name and is not selected.
 */
package com.cyvaria.ziyue.model;

public class PopupItem {
    private String itemName;
    private boolean isItemSelected;

    public String getItemName() {
        return itemName;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
