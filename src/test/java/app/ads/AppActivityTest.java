/*
 * Checks that onCreate leaves AdManager with no provider and that, once 10 ms pass on the main
 * looper, AdMob and then Unity are registered in that order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppActivityTest extends ActivityTest {

    @Test
    public void startRegistersAdMobThenUnityAfter10Ms() throws Exception {
        create();
        assertTrue(providers().isEmpty());

        idle();

        assertEquals(2, providers().size());
        assertTrue(providers().get(0) instanceof AdMobAds);
        assertTrue(providers().get(1) instanceof UnityAdsProvider);
    }
}
