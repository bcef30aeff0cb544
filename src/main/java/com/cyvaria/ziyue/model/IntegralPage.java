package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * up is an Integral, which does not itself implement Serializable.
 */
public class IntegralPage implements Serializable{

    public Integral up;

    public List<GiftType> giftTypeList;


}
