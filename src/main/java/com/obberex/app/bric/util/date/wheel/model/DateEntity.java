/*
 * Plain value holder for one calendar day with no setters, so a DateEntity cannot change after
 * of() builds it.
 */
package com.obberex.app.bric.util.date.wheel.model;

/**
 * 一天的日期，月份从1开始
 */
public class DateEntity {

    private int year;
    private int month;
    private int day;

    /**
     * Builds an entity without any range check, so a month of 13 or a day of 0 is kept exactly as
     * given.
     */
    public static DateEntity of(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
