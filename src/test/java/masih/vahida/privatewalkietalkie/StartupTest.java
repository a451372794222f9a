/*
 * Checks that the splash and main screens start when walkie.server points to port 9 on the local
 * host, where no server was started, and that pressing power there does not finish the main
 * activity. After 1500 ms of pumping the activity is still running, so a failed connection leaves
 * the app open.
 */
package masih.vahida.privatewalkietalkie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void splashAndMainStartWithTheServerOutOfReach() throws Exception {
        TestSupport.prepareDevice();
        TestSupport.setUpDone("Tester");
        System.setProperty("walkie.server", "http://127.0.0.1:9/");
        assertNotNull(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.powerButton.performClick();
        TestSupport.pump(1500);
        assertFalse(main.isFinishing());
    }
}
