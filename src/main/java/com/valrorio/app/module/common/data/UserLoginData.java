/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.valrorio.app.module.common.data;

public class UserLoginData {
}
