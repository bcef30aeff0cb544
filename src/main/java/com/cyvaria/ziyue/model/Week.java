package com.cyvaria.ziyue.model;

/**
 * 星期: the day of a schedule entry, as the server names it.
 */
public enum Week {
    /**
     * Declared Monday first, so MONDAY has ordinal 0 and SUNDAY ordinal 6.
     */
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
