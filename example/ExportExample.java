/*
 * Runs one full pass against the rtdb server reached through config.properties: it builds a folder
 * holding an analog, a switch and a string point, writes values, and reads them back as current
 * values, history and active alarms. It then passes host, port and accounts to ExportPspaceData
 * for five exports into the pSpaceData database. The IConnect from DbFactoryImpl serves every rtdb
 * step and is closed only at the end. The export calls never receive it, so their literals must
 * name the same server it reached.
 */
import java.util.Arrays;
import java.util.Date;

import bjzr.util.rtdb.AlarmData;
import bjzr.util.rtdb.Common;
import bjzr.util.rtdb.DbFactoryImpl;
import bjzr.util.rtdb.DynamicData;
import bjzr.util.rtdb.HistoryData;
import bjzr.util.rtdb.IConnect;
import bjzr.util.rtdb.Point;
import bjzr.util.rtdb.PointAnalog;
import bjzr.util.rtdb.PointNode;
import bjzr.util.rtdb.PointString;
import bjzr.util.rtdb.PointSwitch;
import bjzr.util.rtdb.Quality;
import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import cn.edu.garlarel.platform.ExportPspaceData;
import solvifen.PsStatus;
import solvifen.PsVariant;
import solvifen.alarm.property.LimitValueAlarm;

/**
 * 示例：连接 config.properties 中的 rtdb（这里是 stubs/rtdb 的替身服务），建立目录和测点，写入并读取
 * 实时值与历史，触发一个报警，再把测点、实时值、历史和报警导出到 MySQL 数据库 pSpaceData（这里是
 * scripts/mariadb.sh 启动的 MariaDB）。
 */
public class ExportExample {
	public static void main(String[] args) {
		IConnect conn = DbFactoryImpl.getInstance().getConnect();
		System.out.println("连接 rtdb：" + conn.isConnect());

		// Parent id 0 puts the folder at the root. The three points below take plant.getId() as
		// their parent, so they must be built after createPoint has stored the folder.
		PointNode plant = new PointNode(0, "plant");
		conn.createPoint(plant);
		PointAnalog temp = new PointAnalog(plant.getId(), "temp", PsVariant.PsValueType.DOUBLE_TYPE);
		temp.setDescription("温度");
		temp.setMaxRange(100);
		temp.setEngineerUnit("C");
		temp.setSaveHistory(true);
		AnalogAlarmProperty alarms = new AnalogAlarmProperty();
		LimitValueAlarm high = new LimitValueAlarm();
		high.setType(Common.AlarmProperty.HIGH_LIMIT_ALARM_TYPE);
		high.setValue(80);
		high.setEnableLimitAlarm(true);
		alarms.setHighLimitAlarm(high);
		temp.setAnalogAlarmProperty(alarms);
		// The high limit is enabled and so is the point's own alarm switch, which is how AlarmTest
		// also sets up a point that raises an alarm.
		temp.setisEnableAlarm(true);
		PointSwitch pump = new PointSwitch(plant.getId(), "pump");
		PointString state = new PointString(plant.getId(), "state");
		// The status array follows the order of the list, so slots 0, 1 and 2 answer temp, pump
		// and state.
		PsStatus[] created = conn.createPointList(Arrays.<Point>asList(temp, pump, state));
		System.out.println("创建目录 plant 和测点 temp、pump、state：" + created[0].isOk() + " " + created[1].isOk() + " " + created[2].isOk());

		long now = System.currentTimeMillis();
		Quality good = new Quality(192);
		double[] temps = {40, 60, 85};
		// The three writes are stamped now - 2000, now - 1000 and now. Only the last, 85, is above
		// the limit of 80, so it is the one that raises an alarm, at time now.
		for (int i = 0; i < temps.length; i++)
			conn.setDynamicData(temp.getId(), new DynamicData(temps[i], good, new Date(now - 2000 + i * 1000)), new PsStatus[1]);
		// The batch form takes parallel arrays: ids, values and status slots of equal length,
		// matched by index.
		conn.setDynamicData(new long[] {pump.getId(), state.getId()},
				new DynamicData[] {new DynamicData(true, good, new Date(now)), new DynamicData("running", good, new Date(now))},
				new PsStatus[2]);
		System.out.println("写入 temp = 40, 60, 85（每秒一个，高限 80），pump = true，state = running");

		String[] names = {"plant/temp", "plant/pump", "plant/state"};
		// Full names join folder and point with a slash, and the results come back in the order of
		// names.
		DynamicData[] current = conn.getDynamicData(names);
		for (int i = 0; i < names.length; i++)
			System.out.println("实时值 " + names[i] + "：" + current[i]);
		// The window from now - 5000 to now + 1 reaches one millisecond past the last stamp, and
		// [0] picks the history of the only id asked for.
		HistoryData history = conn.getHistoryData(new long[] {temp.getId()}, new Date(now - 5000), new Date(now + 1), new PsStatus[1])[0];
		for (DynamicData d : history.getDataValues())
			System.out.println("历史 plant/temp：" + d);
		for (AlarmData a : conn.getRealAlarmData(temp.getId()))
			System.out.println("实时报警 plant/temp：" + a);

		String sqlHost = "localhost", sqlPort = "3306", sqlUser = "pspace", sqlPassword = "pspace";
		String host = "localhost", user = "admin", password = "admin123";
		int port = 8200;
		// This is the same window as the history read above, so the history and alarm exports
		// cover the three temp writes.
		Date from = new Date(now - 5000), to = new Date(now + 1);
		System.out.println("导出测点：" + ExportPspaceData.exportPointData(host, port, user, password, sqlHost, sqlPort, sqlUser, sqlPassword));
		System.out.println("导出实时值：" + ExportPspaceData.exportRealDynamicData(host, port, user, password, sqlHost, sqlPort, sqlUser, sqlPassword));
		System.out.println("导出历史：" + ExportPspaceData.exportHistoryData(host, port, user, password, from, to, sqlHost, sqlPort, sqlUser, sqlPassword));
		System.out.println("导出实时报警：" + ExportPspaceData.exportRealAlarmData(host, port, user, password, sqlHost, sqlPort, sqlUser, sqlPassword));
		System.out.println("导出历史报警：" + ExportPspaceData.exportHisAlarmData(host, port, user, password, from, to, sqlHost, sqlPort, sqlUser, sqlPassword));
		conn.close();
	}
}
