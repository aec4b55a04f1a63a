/*
 * Search result row with exactly the fields of Last10Pojo and nothing added.
 */
package com.lanbefen.pocket.app.json;

public class SearchMobileNumberpojo extends Last10Pojo {
}
