/*
 * Package-private class with no members, so it declares nothing to call.
 */
package com.cyvaria.ziyue.order.api;

class EmptyOrderApi {

}
