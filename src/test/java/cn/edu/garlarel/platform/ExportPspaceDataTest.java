/*
 * Runs each ExportPspaceData export against the pSpaceData database and reads the rows back
 * through JDBC: point definitions, current values, history, active alarms and alarm history.
 * Before each test the five target tables are truncated, so every row counted comes from that
 * test's exports. Tags are built through the inherited rtdb connection, and the exports get the
 * inherited rtdb host, port, user and password. The last two tests pin the return codes: 1 for a
 * refused rtdb login, with nothing written, and 2 for a refused database login.
 */
package cn.edu.garlarel.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import bjzr.util.rtdb.Common;
import bjzr.util.rtdb.DynamicData;
import bjzr.util.rtdb.PointAnalog;
import bjzr.util.rtdb.PointNode;
import bjzr.util.rtdb.Quality;
import bjzr.util.rtdb.StandInTest;
import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import solvifen.PsStatus;
import solvifen.PsVariant;
import solvifen.alarm.property.LimitValueAlarm;
import solvifen.server.property.ServerConnectInfo;

/** The exports on MariaDB, started by scripts/mariadb.sh, each read back from its table. */
public class ExportPspaceDataTest extends StandInTest {
	private static final String SQL_HOST = "localhost";
	private static final String SQL_PORT = "3306";
	private static final String SQL_USER = "pspace";
	private static final String SQL_PASSWORD = "pspace";
	/**
	 * Every table the exports fill; all are emptied before each test and checked empty after a
	 * refused rtdb login.
	 */
	private static final String[] TABLES = {"point", "realDynamicData", "HisDynamicData", "realAlarmData", "HisAlarmData"};
	private static final long BASE = 1700000000000L;

	@Before
	public void emptyTables() throws SQLException {
		try (Connection c = mysql(); Statement s = c.createStatement()) {
			for (String table : TABLES)
				s.execute("truncate table " + table);
		}
	}

	/**
	 * Opens a new connection on each call, and each caller closes it with try-with-resources.
	 */
	private static Connection mysql() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + SQL_HOST + ":" + SQL_PORT + "/pSpaceData", SQL_USER, SQL_PASSWORD);
	}

	/** A query with its parameters set. */
	private static PreparedStatement prepare(Connection c, String query, String... params) throws SQLException {
		// Binds every parameter as a string, with JDBC indexes counting from 1.
		PreparedStatement s = c.prepareStatement(query);
		for (int i = 0; i < params.length; i++)
			s.setString(i + 1, params[i]);
		return s;
	}

	/** The rows of a query, each as its columns joined by '|'. */
	private static List<String> rows(String query, String... params) throws SQLException {
		List<String> rows = new ArrayList<String>();
		try (Connection c = mysql(); PreparedStatement s = prepare(c, query, params); ResultSet r = s.executeQuery()) {
			int columns = r.getMetaData().getColumnCount();
			while (r.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= columns; i++)
					row.append(i > 1 ? "|" : "").append(r.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	private static long millis(String query, String... params) throws SQLException {
		try (Connection c = mysql(); PreparedStatement s = prepare(c, query, params); ResultSet r = s.executeQuery()) {
			// Only the first row's first column is read, so the query must return at least one
			// row.
			r.next();
			return r.getTimestamp(1).getTime();
		}
	}

	private void write(long id, double value, int quality, long time) {
		assertTrue(conn.setDynamicData(id, new DynamicData(value, new Quality(quality), new Date(time)), new PsStatus[1]));
	}

	/** An analog point with a high limit of 80 and its alarm switch on. */
	private long alarmed(long parent, String name) {
		PointAnalog point = new PointAnalog(parent, name, PsVariant.PsValueType.DOUBLE_TYPE);
		AnalogAlarmProperty alarms = new AnalogAlarmProperty();
		LimitValueAlarm high = new LimitValueAlarm();
		high.setType(Common.AlarmProperty.HIGH_LIMIT_ALARM_TYPE);
		high.setValue(80);
		high.setEnableLimitAlarm(true);
		alarms.setHighLimitAlarm(high);
		point.setAnalogAlarmProperty(alarms);
		// Both the point's alarm switch and the high limit's own flag are set; the tests then
		// write values above 80 to raise the alarm and values below it to end it.
		point.setisEnableAlarm(true);
		conn.createPoint(point);
		return point.getId();
	}

	@Test
	public void exportsEveryPointDefinition() throws SQLException {
		long plant = folder(0, "plant");
		PointAnalog t = new PointAnalog(plant, "t", PsVariant.PsValueType.FLOAT_TYPE);
		t.setDescription("temperature");
		conn.createPoint(t);
		assertEquals(0, ExportPspaceData.exportPointData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		List<String> rows = rows("select id, name, fullName, pointType, parentId, dataType, description from point order by id");
		// Only the folder and the point come out; the root is not exported.
		assertEquals(2, rows.size());
		// A top-level folder has its name as its full name, parent 0 and an empty, not null,
		// description.
		assertEquals(plant + "|plant|plant|0|0|0|", rows.get(0));
		// The child's full name joins the path with '/', and the type codes are pinned as the
		// export stores them.
		assertEquals(t.getId() + "|t|plant/t|2|" + plant + "|10|temperature", rows.get(1));
	}

	@Test
	public void exportsCurrentValues() throws SQLException {
		long t = analog(folder(0, "plant"), "t", false);
		write(t, 12.5, 0x40, BASE);
		assertEquals(0, ExportPspaceData.exportRealDynamicData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		// The folder gets a row of its own as well.
		assertEquals(1, rows("select * from realDynamicData where p_fullName = ?", "plant").size());
		// Quality 0x40 is stored as decimal 64.
		assertEquals("12.5|11|64", rows("select value, dataType, qualityCode from realDynamicData where p_fullName = ?", "plant/t").get(0));
		// BASE is a whole second, so this check does not depend on the column keeping
		// milliseconds.
		assertEquals(BASE, millis("select timeStamp from realDynamicData where p_fullName = ?", "plant/t"));
	}

	@Test
	public void exportsHistoryOfGoodPointsUnderTheirOwnNames() throws SQLException {
		long bad = analog(0, "bad", true);
		long good = analog(0, "good", true);
		// This sample has quality 0, and by the assertions below the bad tag exports no row.
		write(bad, 1, 0, BASE);
		write(good, 2, 192, BASE);
		write(good, 3, 192, BASE + 1000);
		// The range [BASE, BASE + 2000) holds both samples of the good tag.
		assertEquals(0, ExportPspaceData.exportHistoryData(HOST, PORT, USER, PASSWORD, new Date(BASE), new Date(BASE + 2000),
				SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		List<String> rows = rows("select p_fullName, value from HisDynamicData order by timeStamp");
		assertEquals(2, rows.size());
		assertEquals("good|2.0", rows.get(0));
		assertEquals("good|3.0", rows.get(1));
	}

	@Test
	public void exportsTheActiveAlarmsOfEveryPoint() throws SQLException {
		long t1 = alarmed(0, "t1");
		long t2 = alarmed(0, "t2");
		write(t1, 85, 192, BASE);
		write(t2, 90, 192, BASE + 1000);
		assertEquals(0, ExportPspaceData.exportRealAlarmData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		// Drops t1 below the limit of 80, ending its alarm before the second export.
		write(t1, 50, 192, BASE + 2000);
		// The second export leaves one row, so each run replaces the table rather than adding to
		// it.
		assertEquals(0, ExportPspaceData.exportRealAlarmData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		List<String> rows = rows("select p_fullName, pointId, alarmTopic, alarmValue from realAlarmData");
		assertEquals(1, rows.size());
		assertEquals("t2|" + t2 + "|4|90.0", rows.get(0));
		// t1 alarms again, and the third export gives both points a row.
		write(t1, 95, 192, BASE + 3000);
		assertEquals(0, ExportPspaceData.exportRealAlarmData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		assertEquals(2, rows("select * from realAlarmData").size());
	}

	@Test
	public void exportsAlarmHistoryInTheRange() throws SQLException {
		long t = alarmed(0, "t");
		// 85 starts an alarm at BASE, 70 ends it at BASE + 1000, and 99 starts another at BASE +
		// 5000, outside the range.
		write(t, 85, 192, BASE);
		write(t, 70, 192, BASE + 1000);
		write(t, 99, 192, BASE + 5000);
		// Only alarms that begin in [BASE, BASE + 2000) are exported, which leaves one row with
		// both its start and end set.
		assertEquals(0, ExportPspaceData.exportHisAlarmData(HOST, PORT, USER, PASSWORD, new Date(BASE), new Date(BASE + 2000),
				SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		assertEquals("t|85.0", rows("select p_fullName, alarmValue from HisAlarmData").get(0));
		assertEquals(1, rows("select * from HisAlarmData").size());
		assertEquals(BASE, millis("select begintime from HisAlarmData"));
		assertEquals(BASE + 1000, millis("select endtime from HisAlarmData"));
	}

	@Test
	public void wrongRtdbPasswordReturnsOneAndWritesNothing() throws SQLException {
		// An alarm, a value and a folder exist, so every export would have rows to write.
		write(alarmed(0, "t"), 85, 192, BASE);
		conn.createPoint(new PointNode(0, "plant"));
		Date end = new Date(BASE + 1);
		assertEquals(1, ExportPspaceData.exportPointData(HOST, PORT, USER, "wrong", SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		assertEquals(1, ExportPspaceData.exportRealDynamicData(HOST, PORT, USER, "wrong", SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		assertEquals(1, ExportPspaceData.exportHistoryData(HOST, PORT, USER, "wrong", new Date(0), end, SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		assertEquals(1, ExportPspaceData.exportRealAlarmData(HOST, PORT, USER, "wrong", SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		assertEquals(1, ExportPspaceData.exportHisAlarmData(HOST, PORT, USER, "wrong", new Date(0), end, SQL_HOST, SQL_PORT, SQL_USER, SQL_PASSWORD));
		for (String table : TABLES)
			assertEquals(0, rows("select * from " + table).size());
	}

	@Test
	public void wrongMysqlPasswordReturnsTwoAndClosesTheRtdbSession() {
		write(alarmed(0, "t"), 85, 192, BASE);
		// A history-saving tag with one sample gives the history export data as well.
		write(analog(0, "h", true), 1, 192, BASE);
		Date end = new Date(BASE + 1);
		assertEquals(2, ExportPspaceData.exportPointData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, "wrong"));
		assertEquals(2, ExportPspaceData.exportRealDynamicData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, "wrong"));
		assertEquals(2, ExportPspaceData.exportHistoryData(HOST, PORT, USER, PASSWORD, new Date(0), end, SQL_HOST, SQL_PORT, SQL_USER, "wrong"));
		assertEquals(2, ExportPspaceData.exportRealAlarmData(HOST, PORT, USER, PASSWORD, SQL_HOST, SQL_PORT, SQL_USER, "wrong"));
		assertEquals(2, ExportPspaceData.exportHisAlarmData(HOST, PORT, USER, PASSWORD, new Date(0), end, SQL_HOST, SQL_PORT, SQL_USER, "wrong"));
		// Only one session is listed after the five failed exports, so none of them left its rtdb
		// session open.
		ArrayList<ServerConnectInfo> sessions = new ArrayList<ServerConnectInfo>();
		conn.getServerConnectInfo(sessions, new PsStatus());
		assertEquals(1, sessions.size());
	}
}
