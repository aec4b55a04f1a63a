/*
 * Declares no fields or methods of its own.
 */
package com.lanbefen.pocket.app.downline;

public class BalTransDownlineListPojo {
}
