/*
 * Declares a package-private class with no fields or methods.
 */
package com.cyvaria.ziyue.login.api;

class EmptyBindHelper {
}
