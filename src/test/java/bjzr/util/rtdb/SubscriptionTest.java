/*
 * Checks both kinds of subscription offered by IConnect. Real-time subscriptions hand written
 * values of the subscribed ids to an IRealCallBack, and tag-change subscriptions hand a change
 * code per changed point to an ITagCallBack. Values and Changes record every delivery in order, so
 * each test compares what arrived after a sequence of writes, point edits, subscription edits and
 * deletes. The last two tests expect -19998 for arrays shorter than the ids, a null callback, or
 * an ISubscribe that the caller implemented instead of IRealSubImpl.
 */
package bjzr.util.rtdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ralvorio.PsDataValueBuffer;
import solvifen.PsDataValue;
import solvifen.PsStatus;
import solvifen.SolviFen;

public class SubscriptionTest extends StandInTest {
	private static final Quality GOOD = new Quality(192);

	/** Keeps what a real-time subscription delivers. */
	private static class Values implements IRealCallBack {
		/**
		 * Both lists are filled in delivery order, one entry per delivered id and its value.
		 */
		final List<Long> ids = new ArrayList<Long>();
		final List<PsDataValue> values = new ArrayList<PsDataValue>();

		@Override
		public void update(long[] inTagIds, PsDataValueBuffer outDataBuffer) {
			for (long id : inTagIds)
				ids.add(id);
			for (PsDataValue v : outDataBuffer.getDataValues())
				values.add(v);
		}
	}

	/** Keeps what a tag-change subscription delivers, as id and change type pairs. */
	private static class Changes implements ITagCallBack {
		final List<String> changes = new ArrayList<String>();

		@Override
		public void update(long inSubId, int inTagCount, int[] inTagIds, PsDataValueBuffer outDataBuffer) {
			PsDataValue[] values = outDataBuffer.getDataValues();
			for (int i = 0; i < inTagCount; i++)
				changes.add(inTagIds[i] + ":" + values[i].value().intValue());
		}
	}

	private void write(long[] ids, double value) {
		DynamicData[] data = new DynamicData[ids.length];
		for (int i = 0; i < ids.length; i++)
			data[i] = new DynamicData(value, GOOD, new Date());
		assertTrue(conn.setDynamicData(ids, data, new PsStatus[ids.length]));
	}

	@Test
	public void deliversWrittenValuesAndReadsOnSubscribe() {
		long t1 = analog(0, "t1", false);
		long t2 = analog(0, "t2", false);
		Values values = new Values();
		IRealSubImpl sub = new IRealSubImpl();
		assertTrue(conn.newRealSubscribe(new long[] {t1}, values, sub, new PsStatus[1]).isOk());
		assertTrue(sub.getSubId() > 0);
		// Only t1 is subscribed, so writing both t1 and t2 delivers exactly one value.
		write(new long[] {t1, t2}, 4.5);
		assertEquals(1, values.ids.size());
		assertEquals(t1, values.ids.get(0).longValue());
		assertEquals(4.5, values.values.get(0).value().doubleValue(), 0);

		IRealSubImpl second = new IRealSubImpl();
		DynamicData[] current = new DynamicData[2];
		PsStatus[] r = new PsStatus[2];
		// Subscribe-and-read fills current with the present values, so t2 reads 4.5 from the
		// earlier write. The new subscription gets an id of its own.
		assertTrue(conn.newRealSubscrbeAndRead(new long[] {t1, t2}, new Values(), second, current, r).isOk());
		assertNotEquals(sub.getSubId(), second.getSubId());
		assertEquals(4.5, current[1].doubleValue(), 0);
	}

	@Test
	public void addsRemovesAndClearsTagsOfARealTimeSubscription() {
		long t1 = analog(0, "t1", false);
		long t2 = analog(0, "t2", false);
		long t3 = analog(0, "t3", false);
		write(new long[] {t3}, 3);
		Values values = new Values();
		IRealSubImpl sub = new IRealSubImpl();
		conn.newRealSubscribe(new long[] {t1}, values, sub, new PsStatus[1]);
		PsStatus[] r = new PsStatus[2];
		// Id 999999 is never created, so it fails with -19386 in its slot while t2 is still added,
		// and the call as a whole returns -19997.
		assertEquals(-19997, sub.addTagIds(new long[] {t2, 999999}, r).getStatusCode());
		assertEquals(-19386, r[1].getStatusCode());
		DynamicData[] current = new DynamicData[1];
		assertTrue(sub.addTagIdsAndRead(new long[] {t3}, current, new PsStatus[1]).isOk());
		assertEquals(3, current[0].doubleValue(), 0);
		write(new long[] {t1, t2, t3}, 1);
		assertTrue(sub.deleTagIds(new long[] {t1}, new PsStatus[1]).isOk());
		write(new long[] {t1, t2, t3}, 2);
		assertTrue(sub.deleAllTagIds().isOk());
		write(new long[] {t1, t2, t3}, 5);
		assertTrue(sub.addTagIds(new long[] {t1}, new PsStatus[1]).isOk());
		assertTrue(conn.deleSubscribe(sub).isOk());
		write(new long[] {t1, t2, t3}, 6);
		// Deliveries trace as follows: write 1 reaches t1, t2 and t3. After t1 is removed, write 2
		// reaches t2 and t3. After clearing, write 5 reaches nothing. t1 is added back, but the
		// subscription is deleted before write 6, which leaves five ids.
		assertEquals(5, values.ids.size());
		assertArrayEquals(new Long[] {t1, t2, t3, t2, t3}, values.ids.toArray(new Long[0]));
	}

	@Test
	public void deliversTagChangesAndDeletes() {
		long t1 = analog(0, "t1", false);
		long t2 = analog(0, "t2", false);
		Changes changes = new Changes();
		ITagSubImpl sub = new ITagSubImpl();
		assertTrue(conn.newTagSubscribe(new long[] {t1}, changes, sub, new PsStatus[1]).isOk());
		assertTrue(sub.getSubId() > 0);
		PointNode renamed = new PointNode(0, "renamed");
		// A PointNode carrying t2's id renames the analog point t2, which this subscription does
		// not cover. The check below looks only for t1's own update.
		renamed.setId(t2);
		conn.updatePoint(renamed);
		PointAnalog point = (PointAnalog) conn.getPointInfo(t1);
		point.setEngineerUnit("bar");
		conn.updatePoint(point);
		assertTrue(changes.changes.contains(t1 + ":1"));
		assertTrue(conn.deletePoint(new long[] {t1}, new PsStatus[1]));
		// The delete is the last delivery for t1, with code 2.
		assertEquals(t1 + ":2", changes.changes.get(changes.changes.size() - 1));

		changes.changes.clear();
		long t3 = analog(0, "t3", false);
		assertTrue(sub.addTagSubscrbe(new long[] {t2, t3}, new PsStatus[2]).isOk());
		assertTrue(sub.deleTagSubcribe(new long[] {t2}, new PsStatus[1]).isOk());
		PsStatus status = new PsStatus();
		conn.movePoint(t2, folder(0, "f"), status);
		conn.movePoint(t3, folder(0, "g"), status);
		// t2 left the subscription before the moves, so only t3's move is delivered.
		assertArrayEquals(new String[] {t3 + ":1"}, changes.changes.toArray(new String[0]));
		assertTrue(sub.deleAllTagIds().isOk());
		conn.deletePoint(new long[] {t3}, new PsStatus[1]);
		assertTrue(sub.addTagSubscrbe(new long[] {t2}, new PsStatus[1]).isOk());
		assertTrue(conn.deleTagSubscribe(sub).isOk());
		conn.deletePoint(new long[] {t2}, new PsStatus[1]);
		// Deleting t3 after the ids were cleared, and t2 after the subscription itself was
		// deleted, adds nothing beyond the single move entry.
		assertEquals(1, changes.changes.size());
	}

	@Test
	public void refusesNamesOrResultsShorterThanTheIds() {
		long[] ids = {analog(0, "t1", false), analog(0, "t2", false)};
		SolviFen client = client();
		// A name array of one slot for two ids is refused as a whole with -19998.
		assertEquals(-19998, client.getTagNameById(ids, new String[1], new PsStatus[2]).getStatusCode());
		client.disconnect();
		IRealSubImpl sub = new IRealSubImpl();
		assertEquals(-19998, conn.newRealSubscribe(ids, new Values(), sub, new PsStatus[1]).getStatusCode());
		// A refused subscribe leaves the subscription's id at -1.
		assertEquals(-1, sub.getSubId());
	}

	@Test
	public void refusesANullCallbackOrAForeignSubscription() {
		long t = analog(0, "t", false);
		PsStatus[] r = new PsStatus[1];
		assertEquals(-19998, conn.newRealSubscribe(new long[] {t}, null, new IRealSubImpl(), r).getStatusCode());
		ISubscribe foreign = new ISubscribe() {
			public PsStatus addTagIds(long[] tagIds, PsStatus[] results) {
				return null;
			}

			public PsStatus addTagIdsAndRead(long[] tagIds, DynamicData[] dynamicDatas, PsStatus[] results) {
				return null;
			}

			public PsStatus deleTagIds(long[] tagIds, PsStatus[] results) {
				return null;
			}

			public PsStatus deleAllTagIds() {
				return null;
			}
		};
		assertEquals(-19998, conn.newRealSubscribe(new long[] {t}, new Values(), foreign, r).getStatusCode());
		assertEquals(-19998, conn.deleSubscribe(foreign).getStatusCode());
		assertEquals(-19998, conn.newTagSubscribe(new long[] {t}, null, new ITagSubImpl(), r).getStatusCode());
	}
}
