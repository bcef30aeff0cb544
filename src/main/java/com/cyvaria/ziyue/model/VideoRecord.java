/*
 * Holds only the playback position of a video, and it can be serialized.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

public class VideoRecord implements Serializable {
	public long position;//播放的位置
}
