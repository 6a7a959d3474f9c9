package bjzr.util.rtdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import bjzr.util.rtdb.alarm.property.StringAlarmProperty;
import bjzr.util.rtdb.alarm.property.SwitchAlarmProperty;
import solvifen.PsStatus;
import solvifen.PsVariant;
import solvifen.alarm.property.ChangeRateAlarm;
import solvifen.alarm.property.ChangeValueAlarm;
import solvifen.alarm.property.LimitValueAlarm;
import solvifen.alarm.property.OffsetAlarm;
import solvifen.alarm.property.QualityAlarm;

public class AlarmTest extends StandInTest {
	private static final long BASE = 1700000000000L;

	private static LimitValueAlarm limit(int type, double value) {
		LimitValueAlarm alarm = new LimitValueAlarm();
		alarm.setType(type);
		alarm.setValue(value);
		alarm.setEnableLimitAlarm(true);
		alarm.setAlarmLevel(2);
		alarm.setNeedRespond(true);
		return alarm;
	}

	/** An analog point whose alarm switch is as given, with a high limit of 80 and a dead band of 5. */
	private long highLimited(boolean alarmSwitch) {
		PointAnalog point = new PointAnalog(0, "temp", PsVariant.PsValueType.DOUBLE_TYPE);
		AnalogAlarmProperty alarms = new AnalogAlarmProperty();
		alarms.setHighLimitAlarm(limit(Common.AlarmProperty.HIGH_LIMIT_ALARM_TYPE, 80));
		alarms.setDeadBand(5);
		point.setAnalogAlarmProperty(alarms);
		point.setisEnableAlarm(alarmSwitch);
		assertTrue(conn.createPoint(point).isOk());
		return point.getId();
	}

	private void write(long id, Object value, int quality, long time) {
		assertTrue(conn.setDynamicData(id, new DynamicData(value, new Quality(quality), new Date(time)), new PsStatus[1]));
	}

	@Test
	public void raisesAHighLimitAlarmAndClearsItBelowTheDeadBand() {
		long t = highLimited(true);
		write(t, 85.0, 192, BASE);
		AlarmData[] active = conn.getRealAlarmData(t);
		assertEquals(1, active.length);
		assertEquals(Common.AlarmProperty.ALARM_TOPIC_HIGH, active[0].getAlarmTopic());
		assertEquals("85.0", active[0].getAlarmValue());
		assertEquals(2, active[0].getAlarmLevel());
		assertTrue(active[0].isAlarmNeedAck());
		assertEquals(t, active[0].getPointId());
		assertEquals(BASE, active[0].getTime().getTime());
		write(t, 76.0, 192, BASE + 1000);
		assertEquals(1, conn.getRealAlarmData(t).length);
		write(t, 75.0, 192, BASE + 2000);
		assertEquals(0, conn.getRealAlarmData(t).length);
	}

	@Test
	public void listsAlarmHistoryByStartTime() {
		long t = highLimited(true);
		write(t, 85.0, 192, BASE);
		write(t, 60.0, 192, BASE + 2000);
		write(t, 90.0, 192, BASE + 3000);
		AlarmData[] history = conn.getHisAlarmData(t, new Date(BASE), new Date(BASE + 3000));
		assertEquals(1, history.length);
		assertEquals(BASE, history[0].getTime().getTime());
		assertEquals(BASE + 2000, history[0].getEndtime().getTime());
		assertEquals(2, conn.getHisAlarmData(t, new Date(BASE), new Date(BASE + 4000)).length);
		assertEquals(0, conn.getHisAlarmData(t, new Date(BASE + 1), new Date(BASE + 3000)).length);
	}

	@Test
	public void raisesSwitchValueAndStringQualityAlarms() {
		PointSwitch pump = new PointSwitch(0, "pump");
		SwitchAlarmProperty switchAlarms = new SwitchAlarmProperty();
		ChangeValueAlarm changeValue = new ChangeValueAlarm();
		changeValue.setEnable(true);
		changeValue.setNormalValue(false);
		switchAlarms.setChangelValueAlarm(changeValue);
		pump.setSwitchAlarmProperty(switchAlarms);
		pump.setisEnableAlarm(true);
		conn.createPoint(pump);
		PointString state = new PointString(0, "state");
		StringAlarmProperty stringAlarms = new StringAlarmProperty();
		QualityAlarm quality = new QualityAlarm();
		quality.setisEnable(true);
		stringAlarms.setQualityAlarm(quality);
		state.setStringAlarmProperty(stringAlarms);
		state.setisEnableAlarm(true);
		conn.createPoint(state);

		write(pump.getId(), false, 192, BASE);
		write(state.getId(), "ok", 192, BASE);
		assertEquals(0, conn.getRealAlarmData(pump.getId()).length);
		assertEquals(0, conn.getRealAlarmData(state.getId()).length);
		write(pump.getId(), true, 192, BASE + 1);
		write(state.getId(), "lost", Common.QualityProperty.COMM_FAILURE, BASE + 1);
		assertEquals(Common.AlarmProperty.ALARM_TOPIC_VALUE_CHANGE, conn.getRealAlarmData(pump.getId())[0].getAlarmTopic());
		AlarmData[] stringAlarm = conn.getRealAlarmData(state.getId());
		assertEquals(Common.AlarmProperty.ALARM_TOPIC_QUALITY_CHANGE, stringAlarm[0].getAlarmTopic());
		assertEquals("lost", stringAlarm[0].getAlarmValue());
	}

	@Test
	public void raisesNoAlarmWhileTheAlarmSwitchIsOff() {
		long t = highLimited(false);
		write(t, 95.0, 192, BASE);
		assertEquals(0, conn.getRealAlarmData(t).length);
		assertEquals(0, conn.getHisAlarmData(t, new Date(0), new Date(BASE + 1)).length);
	}

	@Test
	public void lowLimitsRateAndOffsetFollowTheirRules() {
		PointAnalog point = new PointAnalog(0, "flow", PsVariant.PsValueType.DOUBLE_TYPE);
		AnalogAlarmProperty alarms = new AnalogAlarmProperty();
		alarms.setLowLimitAlarm(limit(Common.AlarmProperty.LOW_LIMIT_ALARM_TYPE, 20));
		alarms.setLowLowLimitAlarm(limit(Common.AlarmProperty.LOW_LOW_LIMIT_ALARM_TYPE, 10));
		alarms.setDeadBand(2);
		ChangeRateAlarm rate = new ChangeRateAlarm();
		rate.setEnableRateAlarm(true);
		rate.setRate(15);
		rate.setRatePeriod(2);
		alarms.setChangeRateAlarm(rate);
		OffsetAlarm offset = new OffsetAlarm();
		offset.setEnableOffsetAlarm(true);
		offset.setTargetValue(30);
		offset.setOffsetValue(12);
		alarms.setOffsetAlarm(offset);
		point.setAnalogAlarmProperty(alarms);
		point.setisEnableAlarm(true);
		conn.createPoint(point);
		long t = point.getId();

		write(t, 30.0, 192, BASE);
		write(t, 25.0, 192, BASE + 1);
		assertEquals(0, conn.getRealAlarmData(t).length);
		write(t, 9.0, 192, BASE + 2);
		assertTopics(t, Common.AlarmProperty.ALARM_TOPIC_LOW, Common.AlarmProperty.ALARM_TOPIC_LOWLOW,
				Common.AlarmProperty.ALARM_TOPIC_CHANGERATE, Common.AlarmProperty.ALARM_TOPIC_WARP);
		write(t, 21.0, 192, BASE + 3);
		assertTopics(t, Common.AlarmProperty.ALARM_TOPIC_LOW);
		write(t, 22.0, 192, BASE + 4);
		assertTopics(t);
	}

	private void assertTopics(long t, int... topics) {
		AlarmData[] active = conn.getRealAlarmData(t);
		int[] actual = new int[active.length];
		for (int i = 0; i < active.length; i++)
			actual[i] = active[i].getAlarmTopic();
		Arrays.sort(topics);
		Arrays.sort(actual);
		assertArrayEquals(topics, actual);
	}
}
