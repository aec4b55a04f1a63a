/*
 * Balance transfer answer carrying only the inherited Status text.
 */
package com.lanbefen.pocket.app.json;

public class BalTransPojo extends StatusResponsePojo {
}
