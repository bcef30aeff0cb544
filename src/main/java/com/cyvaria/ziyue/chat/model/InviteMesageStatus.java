package com.cyvaria.ziyue.chat.model;

/**
 * Constants starting with BE record the other party's action, while AGREED and REFUSED record the
 * local user's own answer.
 */
public enum InviteMesageStatus {
    /**
     * "对方发出入群邀请"
     */
    BEINVITEED,
    /**"对方拒绝邀请"*/
    BEREFUSED,
    /**"对方同意邀请"*/
    BEAGREED,
    /**"对方申请加入群"*/
    BEAPPLYED,
    /**"你已同意" */
    AGREED,
    /**"拒绝"*/
    REFUSED;

}
