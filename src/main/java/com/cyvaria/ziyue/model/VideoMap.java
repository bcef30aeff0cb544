/*
 * A single key/value pair, used for video type and sort options.
 */
package com.cyvaria.ziyue.model;

public class VideoMap {
	public String key;
	public String value;
}
