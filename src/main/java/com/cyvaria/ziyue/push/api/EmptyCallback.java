/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.cyvaria.ziyue.push.api;

class EmptyCallback {
}
