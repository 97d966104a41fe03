package com.lorsalin.perpetualcalendar.model;

/**
 * 金币更新通知.
 */
public class GoldEvent {
}
