/*
 * Integer host keys passed to ApiConstants.getHost.
 */
package com.alratix.lockclient.api;

public class HostType {

    public static final int YA_LANDLORD = 1;

    public static final int TYPE_COUNT = 1;


}
