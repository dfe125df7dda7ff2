/*
 * Checks that IabException keeps the given code in its IabResult, exposes the message through
 * getMessage, and passes an optional cause on to getCause.
 */
package com.solneto.twoplayergames.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IabExceptionTest {

    @Test
    public void carriesItsResultWithOrWithoutCause() {
        IabException plain = new IabException(7, "Item already owned");
        assertEquals(7, plain.getResult().getResponse());
        assertEquals("Item already owned", plain.getMessage());
        // Built without a cause, the exception reports null.
        assertNull(plain.getCause());

        Exception cause = new IllegalStateException();
        IabException chained = new IabException(6, "Error", cause);
        assertEquals(6, chained.getResult().getResponse());
        assertSame(cause, chained.getCause());
    }
}
