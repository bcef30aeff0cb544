/*
 * Holds the bit flags for account roles. Each base flag is a distinct power of two, so roles
 * combine with | and are tested with &.
 */
package com.cyvaria.ziyue.common;

public class Constants {

    public static class Flags {
        public static final Integer BIT_0 = 1;
        public static final Integer BIT_1 = 1 << 1;
        public static final Integer BIT_2 = 1 << 2;
        public static final Integer BIT_3 = 1 << 3;
        /**
         * 1 + 2 = 3, the same as BIT_0 | BIT_1, because the two bits do not overlap.
         */
        public static final Integer BIT_0_AND_1 = BIT_0 + BIT_1;

        /* 当前账号的身份 (首选项 "person_role" 中按位保存, 见 RoleUtils) */
        /** 老师: 班主任、任课老师和老师都记为这一位 */
        public static final Integer TEACHER = BIT_0;
        /** 班主任同样记在老师这一位上 */
        public static final Integer CLASS_TEACHER = TEACHER;
        /** 家长 */
        public static final Integer PARENT = BIT_1;
        /** 客服 */
        public static final Integer SERVICE = BIT_2;
        /** 主播 */
        public static final Integer ANCHOR = BIT_3;
    }
}
