package org.thoughtcrime.securesms.components;

/** The contact filter's toolbar; its small buttons take touches this many pixels around them. */
public class ContactFilterToolbar {
    public static final int TOUCH_PADDING = 50;
}
