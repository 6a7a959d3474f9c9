/*
 * Checks the value calls of the inherited rtdb connection: current values by id and by name, raw,
 * bounded, at-time, stepped and processed history, history inserts, and SolviFen at-time reads and
 * deletes. Most tests use historyTag, whose samples 1 to 4 lie one second apart from BASE, so each
 * expected array is a choice among those four. Each call gets one PsStatus slot per item, and the
 * tests read those slots for per-item codes.
 */
package bjzr.util.rtdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import ralvorio.PsDataValueBuffer;
import solvifen.PsDataValue;
import solvifen.PsHistoryDataValue;
import solvifen.PsQuality;
import solvifen.PsStatus;
import solvifen.PsVariant;
import solvifen.SolviFen;

public class ValuesHistoryTest extends StandInTest {
	private static final long BASE = 1700000000000L;
	private static final Quality GOOD = new Quality(192);

	/** A tag saving history with samples 1, 2, 3, 4 at BASE, +1 s, +2 s, +3 s. */
	private long historyTag() {
		long t = analog(0, "t", true);
		// Sample i is value i + 1 at BASE + i * 1000, so value 1 is at BASE and value 4 is at BASE
		// + 3000.
		for (int i = 0; i < 4; i++)
			assertTrue(conn.setDynamicData(t, new DynamicData(i + 1.0, GOOD, new Date(BASE + i * 1000)), new PsStatus[1]));
		return t;
	}

	/**
	 * Keeps only the values, in order, so a whole series can be compared with one
	 * assertArrayEquals.
	 */
	private static double[] values(HistoryData history) {
		DynamicData[] data = history.getDataValues();
		double[] out = new double[data.length];
		for (int i = 0; i < data.length; i++)
			out[i] = data[i].doubleValue();
		return out;
	}

	@Test
	public void writesAndReadsCurrentValues() {
		long t1 = analog(0, "t1", false);
		long t2 = analog(0, "t2", false);
		Date time = new Date(BASE);
		assertTrue(conn.setDynamicData(t1, new DynamicData(12.5, GOOD, time), new PsStatus[1]));
		PsStatus[] r = new PsStatus[3];
		// The call returns true although its middle item fails, so per-item failures show only in
		// r.
		assertTrue(conn.setDynamicData(new long[] {t2, t1, t1},
				new DynamicData[] {new DynamicData(7, new Quality(0x40), time), new DynamicData("text", GOOD, time),
						new DynamicData(13.5, GOOD, new Date(BASE + 1))}, r));
		assertEquals(0, r[0].getStatusCode());
		assertEquals(-19198, r[1].getStatusCode());

		DynamicData[] byId = conn.getDynamicData(new long[] {t1, t2}, new PsStatus[2]);
		// 13.5 is t1's last item, so later items of a batch win and the failed item before it
		// stops nothing.
		assertEquals(13.5, byId[0].doubleValue(), 0);
		assertEquals(BASE + 1, byId[0].time().getTime());
		assertEquals(7.0, byId[1].doubleValue(), 0);
		assertEquals(0x40, byId[1].quality().qualityCode());
		assertEquals(BASE, byId[1].time().getTime());
		DynamicData[] byName = conn.getDynamicData(new String[] {"t2", "t1"});
		assertEquals(7.0, byName[0].doubleValue(), 0);
		assertEquals(13.5, byName[1].doubleValue(), 0);

		DynamicData serverTime = new DynamicData(3.5, GOOD);
		assertTrue(conn.setDynamicData(t2, serverTime, new PsStatus[1]));
		assertTrue(serverTime.toString().startsWith("值：3.5 (double)"));
		serverTime.setChangePropsId(14);
		assertEquals("值：3.5 (double)null", serverTime.getTagSubResult());
		// A null quality prints as null rather than throwing.
		assertTrue(new DynamicData(1, null).toString().contains("质量戳：null"));

		PsVariant timeValue = new PsVariant(BASE - 5);
		timeValue.setM_dataType(PsVariant.PsValueType.PSDATATYPE_TIME);
		// A long retagged as TIME keeps both its type and its payload through buffer packing and
		// unpacking.
		PsDataValue[] values = new PsDataValueBuffer(new PsDataValue[] {new PsDataValue(timeValue, new PsQuality(192),
				new Date(BASE)), new PsDataValue(new PsVariant(9L), new PsQuality(192), new Date(BASE + 1))}).getDataValues();
		assertEquals(PsVariant.PsValueType.PSDATATYPE_TIME, values[0].value().dataType());
		assertEquals(BASE - 5, values[0].value().dataValue());
		assertEquals(9L, values[1].value().longValue());
	}

	@Test
	public void readsHistoryInEachForm() {
		long t = historyTag();
		long[] ids = {t};
		PsStatus[] r = new PsStatus[1];
		// The end is exclusive, so sample 4 at BASE + 3000 is left out.
		assertArrayEquals(new double[] {1, 2, 3}, values(conn.getHistoryData(ids, new Date(BASE), new Date(BASE + 3000), r)[0]), 0);

		// Samples 2, 3 and 4 lie inside the range, bound adds sample 1 from before the start, and
		// the limit of 2 cuts the list to 1 and 2, which is reported as -18897.
		HistoryData bounded = conn.getHistoryData(ids, new Date(BASE + 500), new Date(BASE + 3500), 2, true, r)[0];
		assertEquals(-18897, r[0].getStatusCode());
		assertArrayEquals(new double[] {1, 2}, values(bounded), 0);

		assertArrayEquals(new double[] {1, 2, 3, 4},
				values(conn.getHistoryData(new String[] {"t"}, new Date(BASE), new Date(BASE + 4000))[0]), 0);

		// Takes the latest sample at or before BASE + 1500, which is value 2, with its own stamp
		// BASE + 1000.
		HistoryData atTime = conn.getHistoryData(ids, new Date(BASE + 1500), r)[0];
		assertArrayEquals(new double[] {2}, values(atTime), 0);
		assertEquals(BASE + 1000, atTime.getDataValues()[0].time().getTime());
		// Before the first sample this form returns no entry, unlike SolviFen readAtTime below.
		assertEquals(0, conn.getHistoryData(ids, new Date(BASE - 1), r)[0].getDataValues().length);

		// A 2000 ms step picks the samples at BASE and BASE + 2000.
		assertArrayEquals(new double[] {1, 3}, values(conn.getHistoryData(ids, new Date(BASE), new Date(BASE + 4000), 2000, r)[0]), 0);
	}

	@Test
	public void readsProcessedValuesPerInterval() {
		long t = historyTag();
		PsStatus[] r = new PsStatus[3];
		// new Date(2000) is the interval length, so [BASE, BASE + 5000) gives intervals starting
		// at 0, 2000 and 4000 ms; the last one is short and holds no sample.
		HistoryData[] processed = conn.readHisProcessed(new long[] {t, t, t}, new Date(BASE), new Date(BASE + 5000),
				new Date(2000), new int[] {SolviFen.AggregateTypeCode.AVERAGE, SolviFen.AggregateTypeCode.COUNT,
						SolviFen.AggregateTypeCode.STDEV}, r);
		assertEquals(-18894, r[2].getStatusCode());
		DynamicData[] average = processed[0].getDataValues();
		// (1 + 2) / 2 = 1.5 and (3 + 4) / 2 = 3.5, each stamped at the start of its interval.
		assertArrayEquals(new double[] {1.5, 3.5}, new double[] {average[0].doubleValue(), average[1].doubleValue()}, 0);
		assertEquals(BASE + 2000, average[1].time().getTime());
		assertTrue(average[2].quality().isBad());
		DynamicData[] count = processed[1].getDataValues();
		// Count gives 0 for the empty interval, where average gave a bad quality.
		assertArrayEquals(new int[] {2, 2, 0}, new int[] {count[0].intValue(), count[1].intValue(), count[2].intValue()});
	}

	@Test
	public void insertsAndReplacesHistoryWithoutTouchingTheCurrentValue() {
		long t = historyTag();
		PsStatus[] r = new PsStatus[2];
		// 9 goes in at a time with no sample, and 20 replaces sample 2 at BASE + 1000.
		conn.hisInsertReplace(new long[] {t, t}, new DynamicData[] {new DynamicData(9.0, GOOD, new Date(BASE + 500)),
				new DynamicData(20.0, GOOD, new Date(BASE + 1000))}, r);
		assertTrue(r[0].isOk() && r[1].isOk());
		assertArrayEquals(new double[] {1, 9, 20, 3, 4},
				values(conn.getHistoryData(new long[] {t}, new Date(BASE), new Date(BASE + 4000), new PsStatus[1])[0]), 0);
		// The current value stays 4, because inserts change history only.
		assertEquals(4, conn.getDynamicData(new long[] {t}, new PsStatus[1])[0].doubleValue(), 0);
	}

	@Test
	public void solviFenReadsAtTimesAndDeletesHistory() {
		long t = historyTag();
		long[] ids = {t};
		PsStatus[] r = new PsStatus[1];
		SolviFen client = client();
		PsHistoryDataValue[] history = new PsHistoryDataValue[1];
		assertTrue(client.readAtTime(ids, new Date[] {new Date(BASE - 1), new Date(BASE + 2500)}, history, r).isOk());
		PsDataValue[] at = history[0].getDataValues();
		// A time before any sample still gets an entry, which is empty with quality code 0.
		assertTrue(at[0].value().isEmpty());
		assertEquals(0, at[0].quality().qualityCode());
		assertEquals(3, at[1].value().doubleValue(), 0);

		// Removes samples 1 and 2, because the end, BASE + 2000, is exclusive.
		assertTrue(client.DeleteRaw(ids, new Date(BASE), new Date(BASE + 2000), r).isOk());
		assertTrue(client.DeleteAtTime(ids, new Date[] {new Date(BASE + 3000)}, r).isOk());
		// Nothing is left at that time, so the call returns -19997 and the item reports -18896.
		assertEquals(-19997, client.DeleteAtTime(ids, new Date[] {new Date(BASE + 3000)}, r).getStatusCode());
		assertEquals(-18896, r[0].getStatusCode());
		assertArrayEquals(new double[] {3},
				values(conn.getHistoryData(ids, new Date(BASE), new Date(BASE + 4000), new PsStatus[1])[0]), 0);
		client.disconnect();
	}
}
