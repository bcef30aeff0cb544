/*
 * Empty class declaring no fields or methods; only Java's default constructor exists.
 */
package com.cyvaria.ziyue.activity.fragment;

class FragmentPlaceholder {
}
