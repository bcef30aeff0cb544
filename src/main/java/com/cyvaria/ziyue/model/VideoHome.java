/*
 * Holds the district list and the key/value type and sort options.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class VideoHome {
	public List<District> districts;
	public List<VideoMap> types;
	public List<VideoMap> sorts;
}
