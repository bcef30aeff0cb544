package com.cyvaria.ziyue.model;

public class EnrollVolModel {
    public String name;         // 参与人姓名
    /**
     * gender holds the literal text 男 or 女.
     */
    public String gender;       // 参与人性别（男 or 女）
    public String age;          // 参与人年龄
    public String grade;        // 参与人年级
    public String school;       // 参与人学校
}
