package com.lorsalin.perpetualcalendar.base;

import e.c.a.f.AppGlideModule;

/**
 * Declares nothing of its own; all behaviour comes from AppGlideModule.
 */
public final class MyAppGlideModule extends AppGlideModule {
}
