/*
 * Holds the name of the app's custom permission for push messages.
 */
package com.telmetro.customer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telmetro.customer.permission.JPUSH_MESSAGE";
    }
}
