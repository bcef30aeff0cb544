package com.cyvaria.ziyue.model;

/**
 * 文件模型
 */
public class FileModel {

    /**
     * Plain holder with no Serializable, unlike the gift and order models.
     */
    public String fileId; //文件id
    public String url; //文件链接
    public String fileName; //文件名称
    public String fileSize; //文件大小
    public String uploadTime; //上传时间
}
