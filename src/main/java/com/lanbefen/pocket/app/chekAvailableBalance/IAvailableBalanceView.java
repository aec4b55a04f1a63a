/*
 * Single callback through which the presenter hands a balance string to the screen.
 */
package com.lanbefen.pocket.app.chekAvailableBalance;

public interface IAvailableBalanceView {

    void availableBalance(String balance);
}
