package com.obradex.alliance.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** The device's own network address. */
public class IpAdressUtils {

    /** The first IPv4 address of an interface that is up and not loopback, "" if there is none. */
    public static String getIpAdress(Context context) {
        try {
            // Interfaces are taken in the order the system lists them, so when several are up, the
            // first listed one wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped, even when an interface has only those.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // If the interfaces can't be listed, the result is "".
            e.printStackTrace();
        }
        return "";
    }
}
