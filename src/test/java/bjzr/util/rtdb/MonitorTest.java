package bjzr.util.rtdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import rtdbstub.RtdbServer;
import solvifen.PsConnectionStatusListener;
import solvifen.PsDataValue;
import solvifen.PsStatus;
import solvifen.PsVariant;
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
		assertEquals(1, recovery.getCount());
		RtdbServer.start();
		assertTrue(recovery.await(12, TimeUnit.SECONDS));
		assertTrue(client.readValues(new long[] {t}, values, r).isOk());
		client.disconnect();
	}

	@Test
	public void restartLoadsTheLatestHistoryOrTheInitValueAndDropsOldSessions() {
		PointAnalog loading = new PointAnalog(0, "loading", PsVariant.PsValueType.DOUBLE_TYPE);
		loading.setSaveHistory(true);
		loading.setLoadLatestHistoryAfterStartUp(true);
		PointAnalog plain = new PointAnalog(0, "plain", PsVariant.PsValueType.DOUBLE_TYPE);
		plain.setSaveHistory(true);
		plain.setInitValue(new PsVariant(1.0));
		conn.createPoint(loading);
		conn.createPoint(plain);
		long[] ids = {loading.getId(), plain.getId()};
		conn.setDynamicData(ids, new DynamicData[] {new DynamicData(5.0, new Quality(192), new Date(1000)),
				new DynamicData(9.0, new Quality(192), new Date(1000))}, new PsStatus[2]);
		RtdbServer.stop();
		assertFalse(conn.isConnect());
		assertFalse(DbFactoryImpl.getInstance().getConnection(HOST, PORT, USER, PASSWORD).isConnect());
		RtdbServer.start();
		assertFalse(conn.isConnect());
		IConnect again = DbFactoryImpl.getInstance().getConnection(HOST, PORT, USER, PASSWORD);
		DynamicData[] current = again.getDynamicData(ids, new PsStatus[2]);
		assertEquals(5.0, current[0].doubleValue(), 0);
		assertEquals(1000, current[0].time().getTime());
		assertEquals(1.0, current[1].doubleValue(), 0);
		again.close();
	}
}
