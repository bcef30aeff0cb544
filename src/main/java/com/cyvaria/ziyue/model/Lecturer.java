/*
 * Lecturer profile: id, name, country, motto, introduction and head picture, all as strings.
 */
package com.cyvaria.ziyue.model;

public class Lecturer {

    public String lecturerId;

    public String lecturerName;

    public String lecturerCountry;

    public String lecturerMotto;

    public String lecturerIntroduce;

    public String lecturerHead;
}
