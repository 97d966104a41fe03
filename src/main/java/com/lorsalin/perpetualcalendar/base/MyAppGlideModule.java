/*
 * Empty Glide AppGlideModule subclass that changes none of Glide's default options.
 */
package com.lorsalin.perpetualcalendar.base;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
