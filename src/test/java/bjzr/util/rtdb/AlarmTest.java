/*
 * Checks limit alarms: highLimited creates a root analog point with its alarm switch on and a high
 * limit of 80, and write stores one value with quality 192 at an exact time. Each test then reads
 * the active alarms or the alarm history that the writes raise. Times are offsets from the fixed
 * BASE, so alarm start and end times can be compared exactly.
 */
package bjzr.util.rtdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import solvifen.PsStatus;
import solvifen.PsVariant;
import solvifen.alarm.property.LimitValueAlarm;

public class AlarmTest extends StandInTest {
	private static final long BASE = 1700000000000L;

	private static LimitValueAlarm limit(int type, double value) {
		LimitValueAlarm alarm = new LimitValueAlarm();
		alarm.setType(type);
		alarm.setValue(value);
		alarm.setEnableLimitAlarm(true);
		// Level 2 and the respond flag come back as the alarm's level and isAlarmNeedAck in
		// raisesAHighLimitAlarm.
		alarm.setAlarmLevel(2);
		alarm.setNeedRespond(true);
		return alarm;
	}

	/** An analog point with its alarm switch on and a high limit of 80. */
	private long highLimited() {
		PointAnalog point = new PointAnalog(0, "temp", PsVariant.PsValueType.DOUBLE_TYPE);
		AnalogAlarmProperty alarms = new AnalogAlarmProperty();
		alarms.setHighLimitAlarm(limit(Common.AlarmProperty.HIGH_LIMIT_ALARM_TYPE, 80));
		point.setAnalogAlarmProperty(alarms);
		point.setisEnableAlarm(true);
		assertTrue(conn.createPoint(point).isOk());
		return point.getId();
	}

	private void write(long id, Object value, int quality, long time) {
		assertTrue(conn.setDynamicData(id, new DynamicData(value, new Quality(quality), new Date(time)), new PsStatus[1]));
	}

	@Test
	public void raisesAHighLimitAlarm() {
		long t = highLimited();
		write(t, 85.0, 192, BASE);
		AlarmData[] active = conn.getRealAlarmData(t);
		assertEquals(1, active.length);
		assertEquals(Common.AlarmProperty.ALARM_TOPIC_HIGH, active[0].getAlarmTopic());
		assertEquals("85.0", active[0].getAlarmValue());
		assertEquals(2, active[0].getAlarmLevel());
		assertTrue(active[0].isAlarmNeedAck());
		assertEquals(t, active[0].getPointId());
		assertEquals(BASE, active[0].getTime().getTime());
	}

	@Test
	public void listsAlarmHistoryByStartTime() {
		long t = highLimited();
		write(t, 85.0, 192, BASE);
		write(t, 60.0, 192, BASE + 2000);
		write(t, 90.0, 192, BASE + 3000);
		// The alarm at BASE ends when 60 arrives at BASE + 2000, and 90 starts a second one at
		// BASE + 3000. Alarms are picked by start time with the end bound excluded: up to BASE +
		// 3000 finds one alarm, up to BASE + 4000 finds two, and a start of BASE + 1 leaves out
		// both.
		AlarmData[] history = conn.getHisAlarmData(t, new Date(BASE), new Date(BASE + 3000));
		assertEquals(1, history.length);
		assertEquals(BASE, history[0].getTime().getTime());
		assertEquals(BASE + 2000, history[0].getEndtime().getTime());
		assertEquals(2, conn.getHisAlarmData(t, new Date(BASE), new Date(BASE + 4000)).length);
		assertEquals(0, conn.getHisAlarmData(t, new Date(BASE + 1), new Date(BASE + 3000)).length);
	}
}
