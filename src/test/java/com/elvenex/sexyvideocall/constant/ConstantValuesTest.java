/*
 * Checks that getNetworkType reads the transport of the active network: wifi gives 2, a VPN gives
 * 3, and no active network gives 0. Each case installs new capabilities on the shadow connectivity
 * manager for the current active network.
 */
package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstantValuesTest {

    @Test
    public void networkTypeFollowsTheActiveTransport() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        assertEquals(2, ConstantValues.getNetworkType(context));

        // A new capabilities object is needed; adding VPN to the old one would leave wifi present
        // as well.
        capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        assertEquals(3, ConstantValues.getNetworkType(context));

        // Both the default-network flag and the network info are cleared, so the manager reports
        // no connection at all.
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(0, ConstantValues.getNetworkType(context));
    }
}
