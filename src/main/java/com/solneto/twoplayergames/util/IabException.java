package com.solneto.twoplayergames.util;

/**
 * Exception thrown when something goes wrong with in-app Billing
 */
public class IabException extends Exception {
    IabResult mResult;

    /**
     * No cause is chained, so getCause() returns null.
     */
    public IabException(IabResult r) {
        this(r, null);
    }
    
    public IabException(int resp, String message) {
        this(new IabResult(resp, message));
    }

    public IabException(IabResult r, Exception cause) {
        // Null r throws NullPointerException here, since the message is read before the result is
        // stored.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IabResult (and status code and explanation) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
