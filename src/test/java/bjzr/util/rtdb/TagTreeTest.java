/*
 * Exercises the point tree through IConnect, and through a SolviFen client for calls only it
 * offers. It covers connecting, creating each point kind with its alarm settings and reading every
 * field back, partial batch creation, updates and renames, moves, copies and subtree deletes,
 * lookups by id and full name, property groups, pattern queries and server information. Every test
 * starts from an emptied server, so getAllPointID lists exactly the points a test made, in
 * creation order. Full names join names from the root with slashes, as in plant/line/t1.
 */
package bjzr.util.rtdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import bjzr.util.rtdb.alarm.property.SwitchAlarmProperty;
import rtdbstub.RtdbServer;
import solvifen.PsStatus;
import solvifen.PsTagProperty;
import solvifen.PsTagQueryFilter;
import solvifen.PsVariant;
import solvifen.SolviFen;
import solvifen.TagPropList;
import solvifen.alarm.property.ChangeRateAlarm;
import solvifen.alarm.property.ChangeValueAlarm;
import solvifen.alarm.property.LimitValueAlarm;
import solvifen.alarm.property.OffsetAlarm;
import solvifen.alarm.property.QualityAlarm;
import solvifen.server.property.ServerConnectInfo;
import solvifen.server.property.ServerProperty;

public class TagTreeTest extends StandInTest {

	@Test
	public void connectsByArgumentsAndByConfigAndCloses() {
		assertTrue(conn.isConnect());
		IConnect fromConfig = DbFactoryImpl.getInstance().getConnect();
		assertTrue(fromConfig.isConnect());
		fromConfig.close();
		assertFalse(fromConfig.isConnect());
		// A wrong password still returns an IConnect object; the failure shows only through
		// isConnect.
		assertFalse(DbFactoryImpl.getInstance().getConnection(HOST, PORT, USER, "wrong").isConnect());
	}

	@Test
	public void createsEachKindOfPointAndReadsItBack() {
		long plant = folder(0, "plant");
		PointAnalog analog = new PointAnalog(plant, "temp", PsVariant.PsValueType.DOUBLE_TYPE);
		analog.setDescription("temperature");
		analog.setMinRange(-10);
		analog.setMaxRange(90);
		analog.setEngineerUnit("C");
		analog.setSaveHistory(true);
		analog.setCompressionMode((short) 3);
		analog.setCompressionRate(0.1);
		analog.setPercentageCompressionMode(true);
		analog.setInitValue(new PsVariant(20.5));
		analog.setisEnableAlarm(true);
		AnalogAlarmProperty analogAlarms = new AnalogAlarmProperty();
		LimitValueAlarm high = new LimitValueAlarm();
		high.setType(Common.AlarmProperty.HIGH_LIMIT_ALARM_TYPE);
		high.setValue(80);
		high.setEnableLimitAlarm(true);
		high.setAlarmLevel(1);
		analogAlarms.setHighLimitAlarm(high);
		analogAlarms.setDeadBand(2);
		QualityAlarm quality = new QualityAlarm();
		quality.setisEnable(true);
		quality.setAlarmLevel(3);
		analogAlarms.setQualityAlarm(quality);
		ChangeRateAlarm rate = new ChangeRateAlarm();
		rate.setEnableRateAlarm(true);
		rate.setRate(15);
		rate.setRatePeriod(2);
		analogAlarms.setChangeRateAlarm(rate);
		OffsetAlarm offset = new OffsetAlarm();
		offset.setEnableOffsetAlarm(true);
		offset.setTargetValue(30);
		offset.setOffsetValue(12);
		analogAlarms.setOffsetAlarm(offset);
		analog.setAnalogAlarmProperty(analogAlarms);
		PointSwitch pump = new PointSwitch(plant, "pump");
		pump.setOnMessage("running");
		pump.setOffMessage("stopped");
		SwitchAlarmProperty switchAlarms = new SwitchAlarmProperty();
		ChangeValueAlarm changeValue = new ChangeValueAlarm();
		changeValue.setEnable(true);
		changeValue.setNormalValue(false);
		switchAlarms.setChangelValueAlarm(changeValue);
		switchAlarms.setQualityAlarm(new QualityAlarm());
		pump.setSwitchAlarmProperty(switchAlarms);
		PointString state = new PointString(plant, "state");
		state.setInitValue(new PsVariant("idle"));
		long before = System.currentTimeMillis();

		PsStatus[] results = conn.createPointList(Arrays.<Point>asList(analog, pump, state));
		for (PsStatus r : results)
			assertTrue(r.isOk());

		PointAnalog a = (PointAnalog) conn.getPointInfo(analog.getId());
		assertEquals("plant/temp", a.getFullName());
		assertEquals("temp", a.getName());
		assertEquals(plant, a.getParentId());
		// Point types read back as 0 for a folder, 1 for a switch, 2 for an analog point and 3 for
		// a string point, as the assertions in this test show.
		assertEquals(2, a.getPointType());
		assertEquals(PsVariant.PsValueType.DOUBLE_TYPE, a.getDataType());
		assertEquals("temperature", a.getDescription());
		assertEquals(-10, a.getMinRange(), 0);
		assertEquals(90, a.getMaxRange(), 0);
		assertEquals("C", a.getEngineerUnit());
		assertTrue(a.isSaveHistory());
		assertEquals(3, a.getCompressionMode());
		assertEquals(0.1, a.getCompressionRate(), 0);
		assertTrue(a.isPercentageCompressionMode());
		assertEquals(20.5, a.getInitValue().doubleValue(), 0);
		assertTrue(a.getisEnableAlarm());
		assertEquals(80, a.getAnalogAlarmProperty().getHighLimitAlarm().getValue(), 0);
		assertTrue(a.getAnalogAlarmProperty().getHighLimitAlarm().isLimitAlarmEnable());
		assertEquals(2, a.getAnalogAlarmProperty().getDeadBand(), 0);
		// No low limit was set, so that slot reads back as null.
		assertNull(a.getAnalogAlarmProperty().getLowLimitAlarm());
		assertTrue(a.getAnalogAlarmProperty().getQualityAlarm().isEnable());
		assertEquals(3, a.getAnalogAlarmProperty().getQualityAlarm().getAlarmLevel());
		ChangeRateAlarm r = a.getAnalogAlarmProperty().getChangeRateAlarm();
		assertTrue(r.isEnableRateAlarm());
		assertEquals(15, r.getRate(), 0);
		assertEquals(2, r.getRatePeriod());
		OffsetAlarm o = a.getAnalogAlarmProperty().getOffsetAlarm();
		assertTrue(o.isEnableOffsetAlarm());
		assertEquals(30, o.getTargetValue(), 0);
		assertEquals(12, o.getOffsetValue(), 0);

		PointSwitch s = (PointSwitch) conn.getPointInfo(pump.getId());
		assertEquals(1, s.getPointType());
		assertEquals("running", s.getOnMessage());
		assertEquals("stopped", s.getOffMessage());
		assertTrue(s.getSwitchAlarmProperty().getChangelValueAlarm().isEnable());
		assertFalse(s.getSwitchAlarmProperty().getChangelValueAlarm().getNormalValue());
		PointString t = (PointString) conn.getPointInfo(state.getId());
		assertEquals(3, t.getPointType());
		assertEquals("idle", t.getInitValue().stringValue());
		assertEquals(0, conn.getPointInfo(plant).getPointType());

		// Before any write, the current value is the initial value 20.5 with good quality. Its
		// time falls between before and the read, so creation stamps it.
		DynamicData current = conn.getDynamicData(new long[] {analog.getId()}, new PsStatus[1])[0];
		assertEquals(20.5, current.doubleValue(), 0);
		assertTrue(current.quality().isGood());
		assertTrue(current.time().getTime() >= before && current.time().getTime() <= System.currentTimeMillis());
	}

	@Test
	public void batchWithNameTakenAmongSiblingsCreatesTheRest() {
		SolviFen client = client();
		PsTagProperty.GeneralProperty[] names = {new PsTagProperty.GeneralProperty("a", ""),
				new PsTagProperty.GeneralProperty("a", ""), new PsTagProperty.GeneralProperty("b/c", ""),
				new PsTagProperty.GeneralProperty("b", "")};
		long[] ids = new long[4];
		PsStatus[] results = new PsStatus[4];
		// Among the siblings under the root, the second "a" fails with -19392 and "b/c" with
		// -19376. The batch returns -19997 but still creates entries 0 and 3, which are the only
		// points afterwards.
		assertEquals(-19997, client.addFoldTags(0, names, ids, results).getStatusCode());
		assertEquals(0, results[0].getStatusCode());
		assertEquals(-19392, results[1].getStatusCode());
		assertEquals(-19376, results[2].getStatusCode());
		assertEquals(0, results[3].getStatusCode());
		assertArrayEquals(new long[] {ids[0], ids[3]}, conn.getAllPointID());
		client.disconnect();
	}

	@Test
	public void updatesEachKindOfPointAndFullNamesFollowARename() {
		long plant = folder(0, "plant");
		PointNode line = new PointNode(plant, "line");
		conn.createPoint(line);
		PointAnalog analog = new PointAnalog(line.getId(), "t", PsVariant.PsValueType.FLOAT_TYPE);
		PointSwitch pump = new PointSwitch(line.getId(), "pump");
		PointString state = new PointString(line.getId(), "state");
		conn.createPointList(Arrays.<Point>asList(analog, pump, state));

		// Full names follow the current names of ancestors, so renaming line gives t the full name
		// plant/line2/t.
		line.setName("line2");
		line.setDescription("renamed");
		analog.setMaxRange(500);
		analog.setEngineerUnit("kPa");
		analog.setisEnableAlarm(true);
		pump.setOnMessage("run");
		pump.setSaveHistory(true);
		state.setInitValue(new PsVariant("ready"));
		for (PsStatus r : conn.updatePointList(Arrays.<Point>asList(line, analog, pump, state)))
			assertTrue(r.isOk());

		PointAnalog a = (PointAnalog) conn.getPointInfo(analog.getId());
		assertEquals("plant/line2/t", a.getFullName());
		assertEquals(500, a.getMaxRange(), 0);
		assertEquals("kPa", a.getEngineerUnit());
		assertTrue(a.getisEnableAlarm());
		assertEquals("renamed", conn.getPointInfo(line.getId()).getDescription());
		PointSwitch s = (PointSwitch) conn.getPointInfo(pump.getId());
		assertEquals("run", s.getOnMessage());
		assertTrue(s.isSaveHistory());
		assertEquals("ready", ((PointString) conn.getPointInfo(state.getId())).getInitValue().stringValue());
	}

	@Test
	public void solviFenUpdatesTheHistoryProperty() {
		long t = analog(0, "t", false);
		SolviFen client = client();
		// Sets save history, compression mode 3 and loading of the latest history after start-up,
		// all read back through IConnect below.
		assertTrue(client.updateAnalogHistoryProperty(t, true, (short) 3, true).isOk());
		PointAnalog a = (PointAnalog) conn.getPointInfo(t);
		assertTrue(a.isSaveHistory());
		assertEquals(3, a.getCompressionMode());
		assertTrue(a.isLoadLatestHistoryAfterStartUp());
		client.disconnect();
	}

	@Test
	public void movesCopiesAndDeletesSubtrees() {
		long a = folder(0, "a");
		long b = folder(0, "b");
		long t = analog(a, "t", false);
		PsStatus status = new PsStatus();
		// Moving a folder carries its subtree, so t's full name becomes b/a/t.
		conn.movePoint(a, b, status);
		assertTrue(status.isOk());
		assertEquals("b/a/t", conn.getPointInfo(t).getFullName());

		long[] copy = new long[1];
		// copyTags copies a together with its child under the root, and copy[0] receives the id of
		// the new top of the copy.
		assertTrue(conn.copyTags(a, 0, copy).isOk());
		assertEquals("a", conn.getPointInfo(copy[0]).getFullName());
		long[] copied = conn.getChildPointIds(copy[0], PsTagProperty.LevelAll);
		assertEquals(1, copied.length);
		assertEquals("a/t", conn.getPointInfo(copied[0]).getFullName());

		// Deleting b removes b, the a moved into it, and t, so only the copy and its child remain.
		assertTrue(conn.deletePoint(new long[] {b}, new PsStatus[1]));
		assertFalse(conn.isTagExist("b/a/t"));
		assertFalse(conn.isTagExist("b"));
		assertNull(conn.getPointInfo(t));
		assertArrayEquals(new long[] {copy[0], copied[0]}, conn.getAllPointID());
	}

	@Test
	public void browsesTheTree() {
		long plant = folder(0, "plant");
		long line = folder(plant, "line");
		long t1 = analog(line, "t1", false);
		long t2 = analog(plant, "t2", false);
		// Ids come back in creation order, whatever their depth.
		assertArrayEquals(new long[] {plant, line, t1, t2}, conn.getAllPointID());
		// LevelOne gives direct children only; LevelAll gives the whole subtree below plant.
		assertArrayEquals(new long[] {line, t2}, conn.getChildPointIds(plant, PsTagProperty.LevelOne));
		assertArrayEquals(new long[] {line, t1, t2}, conn.getChildPointIds(plant, PsTagProperty.LevelAll));
		// An unknown full name gives id 0 in its slot while the known names still resolve.
		assertArrayEquals(new long[] {t1, 0}, conn.getPointIdsByFullName(new String[] {"plant/line/t1", "plant/none"}));
		assertTrue(conn.isTagExist("plant/line/t1"));
		assertFalse(conn.isTagExist("plant/t1"));

		SolviFen client = client();
		String[] names = new String[2];
		PsStatus[] r = new PsStatus[2];
		// The known id gets its full name, 999999 fails with -19386, and the call returns -19997.
		assertEquals(-19997, client.getTagNameById(new long[] {t1, 999999}, names, r).getStatusCode());
		assertEquals("plant/line/t1", names[0]);
		assertEquals(-19386, r[1].getStatusCode());
		byte[] types = new byte[2];
		assertTrue(client.getPointType(new long[] {plant, t2}, types, r).isOk());
		assertArrayEquals(new byte[] {0, 2}, types);
		client.disconnect();
	}

	@Test
	public void solviFenReadsEachPropertyGroup() {
		long plant = folder(0, "plant");
		long t1 = analog(plant, "t1", true);
		long t2 = analog(plant, "t2", false);
		// The server is given five string and five double extend values, where index i holds "si"
		// and i.
		RtdbServer.setExtendProperty(t1, new String[] {"s0", "s1", "s2", "s3", "s4"}, new double[] {0, 1, 2, 3, 4});
		SolviFen client = client();
		long[] ids = {t1};
		PsStatus[] r = new PsStatus[1];

		PsTagProperty.GeneralProperty[] general = new PsTagProperty.GeneralProperty[1];
		assertTrue(client.getTagGeneralProperty(ids, general, r).isOk());
		assertEquals("plant/t1", general[0].fullName());
		assertEquals(plant, general[0].parentId());
		PsTagProperty.DataTagProperty[] data = new PsTagProperty.DataTagProperty[1];
		assertTrue(client.getTagDataProperty(ids, data, r).isOk());
		assertEquals(PsVariant.PsValueType.DOUBLE_TYPE, data[0].dataType());
		assertTrue(data[0].saveHistory());
		PsTagProperty.AnalogTagProperty[] analog = new PsTagProperty.AnalogTagProperty[1];
		assertTrue(client.getTagAnalogProperty(ids, analog, r).isOk());
		assertEquals(100, analog[0].maxRange(), 0);
		PsTagProperty.BinaryTagProperty[] binary = new PsTagProperty.BinaryTagProperty[1];
		// t1 is an analog point, so its binary group fails with -19381 in the slot and -19997 for
		// the call.
		assertEquals(-19997, client.getTagBinaryProperty(ids, binary, r).getStatusCode());
		assertEquals(-19381, r[0].getStatusCode());
		PsTagProperty.ExtendProperty[] extend = new PsTagProperty.ExtendProperty[1];
		assertTrue(client.getTagExtendProperty(ids, extend, r).isOk());
		assertEquals("s3", extend[0].stringExtend(3));
		assertEquals(4, extend[0].doubleExtend(4), 0);

		long[] plantId = {plant};
		byte[] pointType = new byte[1];
		String[] name = new String[1];
		String[] fullName = new String[1];
		byte[] dataType = new byte[1];
		String[] description = new String[1];
		long[] parentId = new long[1];
		long[] zone = new long[1];
		long[] created = new long[1], modified = new long[1], first = new long[1], prev = new long[1], next = new long[1],
				count = new long[1];
		boolean[] isNode = new boolean[1];
		String[] unit = new String[1];
		assertTrue(client.getPointPropertyList(plantId, created, modified, isNode, parentId, first, prev, next, count,
				pointType, name, fullName, dataType, description, unit, zone, r).isOk());
		// For folder plant: it sits at the root, t1 is its first child, prev and next are -1, and
		// it holds two children.
		assertTrue(isNode[0]);
		assertEquals(0, parentId[0]);
		assertEquals(t1, first[0]);
		assertEquals(-1, prev[0]);
		assertEquals(-1, next[0]);
		assertEquals(2, count[0]);
		assertTrue(created[0] > 0 && modified[0] >= created[0]);

		boolean[][] enable = {new boolean[1], new boolean[1]};
		AnalogAlarmProperty[] alarms = {new AnalogAlarmProperty(), new AnalogAlarmProperty()};
		LimitValueAlarm high = new LimitValueAlarm();
		high.setType(Common.AlarmProperty.HIGH_HIGH_LIMIT_ALARM_TYPE);
		high.setValue(95);
		// t2 was created with alarms off. Setting a high-high limit of 95 and switching alarms on
		// shows in the list, while t1 stays disabled.
		client.updateTagLimitValueAlarmProperty(t2, 1, high);
		client.updateTagAlarmEnable(t2, true);
		assertTrue(client.getAnalogTagAlarmSettingList(new long[] {t1, t2}, enable, alarms).isOk());
		assertFalse(enable[0][0]);
		assertTrue(enable[1][0]);
		assertEquals(95, alarms[1].getHighHighLimitAlarm().getValue(), 0);
		long[] newId = new long[1];
		// No data type is given; the new point reads back as FLOAT_TYPE, matching its float
		// initial value 2.5f.
		assertTrue(client.addDataTags(0, new PsTagProperty.GeneralProperty[] {new PsTagProperty.GeneralProperty("t3", "")},
				new PsTagProperty.DataTagProperty[] {new PsTagProperty.DataTagProperty(new PsVariant(2.5f), false,
						PsTagProperty.DataTagProperty.CompressionMode.COMPRESSMODE_CHANGE, false)}, false, newId, r).isOk());
		assertTrue(client.getTagDataProperty(newId, data, r).isOk());
		assertEquals(PsVariant.PsValueType.FLOAT_TYPE, data[0].dataType());
		client.disconnect();
	}

	@Test
	public void queriesByNameAndDescriptionPatterns() {
		long plant = folder(0, "plant");
		long t1 = analog(plant, "temp1", false, "inlet temperature");
		long t2 = analog(plant, "temp2", false, "outlet temperature");
		analog(plant, "temp10", false, "pressure");
		PsTagQueryFilter filter = new PsTagQueryFilter();
		// temp? allows one character after temp, so temp10 is excluded by name. *temperature
		// requires the description to end that way, which excludes pressure as well. That leaves
		// 2.
		filter.setTagName("temp?");
		filter.setTagDesc("*temperature");
		PsStatus status = new PsStatus();
		assertEquals(2, conn.getPointCountByQueryFilter(filter, status));
		assertTrue(status.isOk());
		assertArrayEquals(new long[] {t1, t2}, conn.getPointIdsByQueryFilter(filter, status));
		filter.setTagName(null);
		filter.setTagDesc(null);
		// With both patterns null every point matches, including the folder plant, which gives 4.
		assertEquals(4, conn.getPointCountByQueryFilter(filter, status));

		SolviFen client = client();
		// temp* and *let* match temp1 (inlet) and temp2 (outlet) under plant; temp10's
		// description, pressure, has no "let".
		filter.setTagName("temp*");
		filter.setTagDesc("*let*");
		Long count = new Long(-1);
		ArrayList<TagPropList> rows = new ArrayList<TagPropList>();
		short[] props = {Common.TagPropertyEnun.PS_TAG_PROP_LONGNAME, Common.TagPropertyEnun.PS_TAG_PROP_RANGEMAXIMUN,
				Common.TagPropertyEnun.PS_TAG_PROP_ONMESSAGE};
		// Each row's values follow the order of props. ONMESSAGE has no value on an analog point
		// and comes back empty.
		assertTrue(client.TagQuery(plant, filter, props.length, props, count, rows).isOk());
		assertEquals(2, count.longValue());
		assertEquals(2, rows.size());
		assertEquals(t2, rows.get(1).getTagId());
		assertEquals("plant/temp2", rows.get(1).getPropValues()[0].stringValue());
		assertEquals(100, rows.get(1).getPropValues()[1].doubleValue(), 0);
		assertTrue(rows.get(1).getPropValues()[2].isEmpty());
		client.disconnect();
	}

	@Test
	public void reportsServerPropertiesConnectionsAndStatusTexts() {
		analog(0, "saved", true);
		analog(0, "unsaved", false);
		folder(0, "folder");
		ServerProperty property = new ServerProperty();
		PsStatus status = new PsStatus();
		conn.getServerProperty(property, status);
		assertTrue(status.isOk());
		assertEquals("rtdb", property.getServerName());
		assertEquals(USER, property.getUserName());
		assertEquals(1.0, property.getVersion(), 0);
		// Of the three points the folder is not counted, which gives 2 running tags, and only the
		// point saved keeps history.
		assertEquals(2, property.getRuningTagCount());
		assertEquals(1, property.getTagSaveHisCount(), 0);

		ArrayList<ServerConnectInfo> before = new ArrayList<ServerConnectInfo>();
		conn.getServerConnectInfo(before, status);
		// Opening a second connection adds one entry to the server's connection list, and the
		// newest entry comes last.
		IConnect second = DbFactoryImpl.getInstance().getConnection(HOST, PORT, USER, PASSWORD);
		ArrayList<ServerConnectInfo> after = new ArrayList<ServerConnectInfo>();
		conn.getServerConnectInfo(after, status);
		second.close();
		assertEquals(before.size() + 1, after.size());
		ServerConnectInfo info = after.get(after.size() - 1);
		assertEquals(USER, info.getUserName());
		assertEquals(60, info.getConnectTimeout());
		assertEquals(30, info.getExcuteTimeout());
		assertFalse(info.getClientComputer().isEmpty());

		// -19386 is the code the tests above expect for an unknown id, and its text names that
		// case.
		assertTrue(new PsStatus(-19386).toString().contains("tag not exist"));
	}
}
