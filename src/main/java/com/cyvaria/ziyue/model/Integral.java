/*
 * Serializable points summary for one user. value is a long, while userValue holds a string beside
 * it. It also carries the children, the login streak count, a nextScore number, the last login
 * date as a long and a sign flag.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class Integral implements Serializable {

    public long value;

    public String partyId;

    public String userId;

    public String userValue;

    public List<Child> children;

    public int continuousLoginCount;

    public int nextScore;

    public long lastLoginDate;

    public boolean sign;


}
