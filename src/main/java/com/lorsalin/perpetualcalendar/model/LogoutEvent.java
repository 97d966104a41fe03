package com.lorsalin.perpetualcalendar.model;

/**
 * 退出登录.
 */
public class LogoutEvent {
}
