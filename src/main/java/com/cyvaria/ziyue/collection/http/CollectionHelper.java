/*
 * Package-private class that declares no fields or methods.
 */
package com.cyvaria.ziyue.collection.http;

class CollectionHelper {
}
