/*
 * An empty package-private class that declares no fields or methods.
 */
package com.cyvaria.ziyue.activity;

class PlaceholderHolder {
}
