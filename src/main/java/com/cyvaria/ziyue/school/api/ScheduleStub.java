/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyvaria.ziyue.school.api;

class ScheduleStub {
}
