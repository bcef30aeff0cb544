/*
 * Text of one points rule, keyed by a string id.
 */
package com.cyvaria.ziyue.model;

public class IntegralRule {

    public String id;
    public String content;
}
