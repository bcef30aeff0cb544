/*
 * Contains no members; its default access limits it to this package.
 */
package com.cyvaria.ziyue.http;

class EmptyStubD {
}
