/*
 * Declares a package-private class that has no members.
 */
package com.cyvaria.ziyue.give.api;

class GiveApiHelper {
}
