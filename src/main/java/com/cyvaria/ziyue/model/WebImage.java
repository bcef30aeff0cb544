/*
 * Holds one page position and the image links for that page.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * H5活动网页图片链接对象
 */
public class WebImage {
	public int position;//当前页
	public List<ImageUrl> images;//当前页实际链接
}
