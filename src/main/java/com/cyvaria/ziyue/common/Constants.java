package com.cyvaria.ziyue.common;

public class Constants {

    /**
     * Each BIT_n is 1 shifted left n places; BIT_0_AND_1 is 1 + 2 = 3.
     */
    public static class Flags {
        public static final Integer BIT_0 = 1;
        public static final Integer BIT_1 = 1 << 1;
        public static final Integer BIT_2 = 1 << 2;
        public static final Integer BIT_3 = 1 << 3;
        public static final Integer BIT_0_AND_1 = BIT_0 + BIT_1;
    }
}
