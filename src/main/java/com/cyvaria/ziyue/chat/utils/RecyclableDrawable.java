package com.cyvaria.ziyue.chat.utils;

/**
 * A drawable that RecyclingImageView tells whether an image view shows it.
 */
public interface RecyclableDrawable {
    /**
     * flag says whether an image view currently shows this drawable.
     */
    void setRecycledFlag(boolean flag);
}
