/*
 * Holds one mutable name, which the autocomplete adapter both matches typed text against and shows
 * as a suggestion.
 */
package com.lanbefen.pocket.app.adapter;

public class AutoCompleteApi  {


    String Name;

    public AutoCompleteApi(String Name) {

        this.Name = Name;
    }



    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

}
