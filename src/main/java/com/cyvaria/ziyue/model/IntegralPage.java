/*
 * Serializable bundle of a user's Integral summary and the gift categories, each with its own
 * gifts.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class IntegralPage implements Serializable{

    public Integral up;

    public List<GiftType> giftTypeList;


}
