package com.obradex.alliance.exception;

/** A failed face comparison: the service's refusal or a broken connection. */
public class FaceException extends Exception {

    public FaceException(String message) {
        // Only a message is kept; no cause exception is attached.
        super(message);
    }
}
