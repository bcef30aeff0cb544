/*
 * One points ledger entry: a long value plus id, user, type code, type name, creation date string
 * and source.
 */
package com.cyvaria.ziyue.model;

public class IntegralDetail {

    public long value;
    public String id;
    public String userId;
    public String typeName;
    public String type;
    public String createDate;
    public String source;
}
