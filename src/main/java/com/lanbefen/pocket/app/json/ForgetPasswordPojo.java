/*
 * Password reset answer carrying only the inherited Status text.
 */
package com.lanbefen.pocket.app.json;

public class ForgetPasswordPojo extends StatusResponsePojo {
}
