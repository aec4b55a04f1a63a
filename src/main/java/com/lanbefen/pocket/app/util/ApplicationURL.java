package com.lanbefen.pocket.app.util;

public class ApplicationURL {

	/**
	 * Base address ending in a slash; endpoint names are appended straight onto it.
	 * The pocket.appurl system property points it at another server.
	 */
	public static final String AppURL = System.getProperty("pocket.appurl", "https://www.topup-portal.example/WebServiceses/");
	public static final String PlayStoreURL = "https://play.google.com/store/apps/details?id=com.lanbefen.pocket.app";

}
