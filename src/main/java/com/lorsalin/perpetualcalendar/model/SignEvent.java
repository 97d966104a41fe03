package com.lorsalin.perpetualcalendar.model;

/**
 * 签到更新通知.
 */
public class SignEvent {
}
