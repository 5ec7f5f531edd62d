package com.dalretra.waiterapp;

import android.content.Context;

/**
 * The cart badge: CountDrawable fed with a number.
 */
public class BadgeDrawable extends CountDrawable {

    public BadgeDrawable(Context context) {
        super(context);
    }

    public void setCount(int count) {
        setCount(String.valueOf(count));
    }
}
