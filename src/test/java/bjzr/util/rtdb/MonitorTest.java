/*
 * Stops and restarts RtdbServer under a connected SolviFen. A read during the outage must return
 * -19791, and the listener must report the failure within 12 seconds. After the restart it must
 * report recovery, and reads must succeed again.
 */
package bjzr.util.rtdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import rtdbstub.RtdbServer;
import solvifen.PsConnectionStatusListener;
import solvifen.PsDataValue;
import solvifen.PsStatus;
import solvifen.SolviFen;
import solvifen.SolviFenInfo;

public class MonitorTest extends StandInTest {

	@Test
	public void reportsAnOutageAndTheRecoveryAndReadsAgain() throws InterruptedException {
		long t = analog(0, "t", false);
		SolviFen client = client();
		final CountDownLatch failure = new CountDownLatch(1);
		final CountDownLatch recovery = new CountDownLatch(1);
		client.setConnectionStatusListener(new PsConnectionStatusListener() {
			@Override
			public void onConnectionFailure(SolviFenInfo serverInfo) {
				failure.countDown();
			}

			@Override
			public void onConnectionRecovery(SolviFenInfo serverInfo) {
				recovery.countDown();
			}
		});
		RtdbServer.stop();
		PsDataValue[] values = new PsDataValue[1];
		PsStatus[] r = new PsStatus[1];
		assertEquals(-19791, client.readValues(new long[] {t}, values, r).getStatusCode());
		assertTrue(failure.await(12, TimeUnit.SECONDS));
		// The recovery latch still at 1 shows that no recovery was reported while the server was
		// down.
		assertEquals(1, recovery.getCount());
		RtdbServer.start();
		assertTrue(recovery.await(12, TimeUnit.SECONDS));
		assertTrue(client.readValues(new long[] {t}, values, r).isOk());
		client.disconnect();
	}
}
