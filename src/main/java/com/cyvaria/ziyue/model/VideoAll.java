/*
 * Combines one paged Video list result with the banners for the same view.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class VideoAll {
	public HttpListResult<Video> videos;
	public List<Banner> banners;

}
