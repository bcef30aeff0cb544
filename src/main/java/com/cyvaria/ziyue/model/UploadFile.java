package com.cyvaria.ziyue.model;

/**
 * Uploaded file info; url is the storage path and relativeUrl the relative address.
 */
public class UploadFile {
	public String url;//文件在文件系统的存储路径
	public String relativeUrl;//文件相对地址
	public long fileSize;//文件大小
	public String fileName;//文件名称
	public String uploadTime;//上传时间
}
