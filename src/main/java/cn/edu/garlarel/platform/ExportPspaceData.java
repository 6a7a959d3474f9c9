/*
 * Copies point metadata, latest values, value history and alarms from a real-time database reached
 * through IConnect into MySQL tables of a database named pSpaceData. Each public export method
 * opens its own IConnect through DbFactoryImpl, lists every point, and for each record calls a
 * private writer that opens a fresh JDBC connection, runs one statement and closes it again. The
 * methods share no state, and each returns 0 when every record was written, 1 when the source
 * connection fails, or 2 at the first write that fails. Rows written before that failure stay in
 * MySQL.
 */
package cn.edu.garlarel.platform;

import bjzr.util.rtdb.AlarmData;
import bjzr.util.rtdb.DbFactoryImpl;
import bjzr.util.rtdb.DynamicData;
import bjzr.util.rtdb.HistoryData;
import bjzr.util.rtdb.IConnect;
import bjzr.util.rtdb.Point;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import solvifen.PsStatus;
import solvifen.PsVariant;

/**
 * Holds only static methods and has no fields, so calls share nothing but the two databases they
 * reach.
 */
public class ExportPspaceData {
	
	/**
	 * Stores one row in the point table for each point whose info can be read. Ids for which
	 * getPointInfo returns null are skipped without counting as a failure. One failed write aborts
	 * the loop, so points after it are not exported on that run.
	 */
	public static int exportPointData(String pSpaceIp,int pspacePort,String pSpaceUn,String pSpacePwd,String sqlIp,String sqlPort,String sqlUn,String sqlPwd) {
		IConnect conn = DbFactoryImpl.getInstance().getConnection(pSpaceIp, pspacePort, pSpaceUn, pSpacePwd);
		if(!conn.isConnect()) {
			System.out.println("连接失败");
			return 1;
		}
		System.out.println("已连接");
		long[] pointId = conn.getAllPointID();	//得到所有点ＩＤ
		System.out.println("获取点信息成功,共"+ pointId.length +"条数据");
		for (long id : pointId) {
			Point point = conn.getPointInfo(id);
			if (point == null) {
				continue;
			}
			// Each call opens and closes its own MySQL connection, so n points cost n connections.
			boolean res = insertPointData(sqlIp, sqlPort, sqlUn, sqlPwd, point.getName(), point.getFullName(), point.getPointType(), point.getParentId(), point.getId(), point.getDataType(), point.getDescription(), point.getSecurityZone());
			if (!res) {
				System.out.println("导入点信息失败");
				conn.close();
				return 2;
			}
		}	
		System.out.println("成功导入点信息");
		conn.close();
		System.out.println("关闭连接");
		return 0;
	}
	
	/**
	 * Exports the current value of every point. Ids are resolved twice: all ids are turned into
	 * full names, and the names are turned back into ids with getPointIdsByFullName. This keeps
	 * FullNameArray and newPointID in the same order, which the write loop relies on.
	 */
	public static int exportRealDynamicData(String pSpaceIp,int pspacePort,String pSpaceUn,String pSpacePwd,String sqlIp,String sqlPort,String sqlUn,String sqlPwd) {
		IConnect conn = DbFactoryImpl.getInstance().getConnection(pSpaceIp, pspacePort, pSpaceUn, pSpacePwd);
		if(!conn.isConnect()) {
			System.out.println("连接失败");
			return 1;
		}
		System.out.println("已连接");
		long[] pointID = conn.getAllPointID();
		System.out.println("获取原始ID成功,共" + pointID.length+"个测点ID");
		Vector<String> FullName = new Vector<>(); 
		for (long l : pointID) {
			Point point = conn.getPointInfo(l);
			if (point != null) {
				FullName.add(point.getFullName());
			}
		}
		System.out.println("获取fullName成功，共" + FullName.size() + "个全名");
		String[] FullNameArray = FullName.toArray(new String[FullName.size()]);
		long[] newPointID = conn.getPointIdsByFullName(FullNameArray);
		System.out.println("根据全名获取pointId成功，根据全面共获取到" + newPointID.length + "个测点ID");	
		// One status slot is made per requested id, so the array length always matches newPointID.
		PsStatus[] status = new PsStatus[newPointID.length];
		DynamicData[] dynamicData = conn.getDynamicData(newPointID, status);
		System.out.println("获取dynamicData成功 共" + dynamicData.length + "条数据");
		// Index i pairs dynamicData[i] with FullNameArray[i], so getDynamicData must return one
		// entry per id, in the order of newPointID.
		for (int i = 0; i < dynamicData.length; i++) {
			// The row is written with replace, so a later run overwrites a row whose key it
			// repeats instead of adding a second one.
			boolean res = insertRealDynamicData(sqlIp, sqlPort, sqlUn, sqlPwd, FullNameArray[i], dynamicData[i].getValue(), dynamicData[i].getDataType(), dynamicData[i].getTimeStamp(), dynamicData[i].getQuality().getQualityCode(), dynamicData[i].getChangePropsId());
			if (!res) {
				System.out.println("导入实时dynamicdata信息失败");
				conn.close();
				return 2;
			}
		}	
		System.out.println("插入最新dynamicData成功");
		conn.close();
		System.out.println("关闭连接");
		return 0;
		
	}
	
	/**
	 * Exports every stored sample between Start and end, but only for points whose current value
	 * has good quality. Full names and ids are resolved the same way as in exportRealDynamicData.
	 */
	public static int exportHistoryData(String pSpaceIp,int pspacePort,String pSpaceUn,String pSpacePwd,Date Start, Date end ,String sqlIp,String sqlPort,String sqlUn,String sqlPwd) {
		IConnect conn = DbFactoryImpl.getInstance().getConnection(pSpaceIp, pspacePort, pSpaceUn, pSpacePwd);
		if(!conn.isConnect()) {
			System.out.println("连接失败");
			return 1;
		}
		System.out.println("已连接");
		long[] pointID = conn.getAllPointID();
		System.out.println("获取原始ID成功,共" + pointID.length+"个测点ID");
		Vector<String> FullName = new Vector<>(); 
		for (long l : pointID) {
			Point point = conn.getPointInfo(l);
			if (point != null) {
				FullName.add(point.getFullName());
			}
		}
		System.out.println("获取fullName成功，共" + FullName.size() + "个全名");
		String[] FullNameArray = FullName.toArray(new String[FullName.size()]);
		long[] newPointID = conn.getPointIdsByFullName(FullNameArray);
		System.out.println("根据全名获取pointId成功，根据全面共获取到" + newPointID.length + "个测点ID");	
		PsStatus[] status1 = new PsStatus[newPointID.length];
		DynamicData[] dynamicData = conn.getDynamicData(newPointID, status1);
		// only points whose current value has good quality are queried for history
		Vector<Long> VecGoodpointId = new Vector<>();
		// Each good id keeps its own full name, since the samples are stored under it.
		Vector<String> VecGoodFullName = new Vector<>();
		for (int i = 0; i < dynamicData.length; i++) {
			if (dynamicData[i].getQuality().isGood()) {
				VecGoodpointId.add(newPointID[i]);
				VecGoodFullName.add(FullNameArray[i]);
			}
		}
		// getHistoryData takes a primitive long[], so the boxed ids are copied out one by one.
		long[] goodPointid = new long[VecGoodpointId.size()];
		for (int i = 0; i < VecGoodpointId.size(); i++) {
			goodPointid[i] = VecGoodpointId.get(i);
		}
		System.out.println("好的测点数量:" + goodPointid.length);
		PsStatus[] status = new PsStatus[goodPointid.length];
		// historyData[i] belongs to goodPointid[i] and is stored under VecGoodFullName.get(i). For
		// example, with ids 10, 11, 12 where only 10 and 12 are good, goodPointid is [10, 12] and
		// historyData[1] is written under the name of id 12.
		HistoryData[] historyData = conn.getHistoryData(goodPointid, Start, end, status);
		System.out.println("获取HisdynamicData成功 共" + historyData.length + "条数据");
		for (int i = 0; i < historyData.length; i++) {
			// Every sample is a separate insert on its own connection. If the export stops part of
			// the way through a point, that point's earlier samples are already stored.
			for (DynamicData data : historyData[i].getDataValues()) {
				// A plain insert is used here, unlike the replace for latest values, so exporting
				// an overlapping range again writes those samples again.
				boolean res = insertHisDynamicData(sqlIp, sqlPort, sqlUn, sqlPwd, VecGoodFullName.get(i), data.getValue(), data.getDataType(), data.getTimeStamp(), data.getQuality().getQualityCode(), data.getChangePropsId());
				if (!res) {
					System.out.println("导入历史dynamicdata信息失败");
					conn.close();
					return 2;
				}
			}
		}	
		System.out.println("插入历史dynamicData成功");
		conn.close();
		System.out.println("关闭连接");
		return 0;
		
	}
	
	public static int exportRealAlarmData(String pSpaceIp,int pspacePort,String pSpaceUn,String pSpacePwd,String sqlIp,String sqlPort,String sqlUn,String sqlPwd) {
		IConnect conn = DbFactoryImpl.getInstance().getConnection(pSpaceIp, pspacePort, pSpaceUn, pSpacePwd);
		if(!conn.isConnect()) {
			System.out.println("连接失败");
			return 1;
		}
		System.out.println("已连接");
		long[] pointID = conn.getAllPointID();
		System.out.println("获取原始ID成功,共" + pointID.length+"个测点ID");
		Vector<String> FullName = new Vector<>(); 
		for (long l : pointID) {
			Point point = conn.getPointInfo(l);
			if (point != null) {
				FullName.add(point.getFullName());
			}
		}
		System.out.println("获取fullName成功，共" + FullName.size() + "个全名");
		String[] FullNameArray = FullName.toArray(new String[FullName.size()]);
		long[] newPointID = conn.getPointIdsByFullName(FullNameArray);
		System.out.println("根据全名获取pointId成功，根据全面共获取到" + newPointID.length + "个测点ID");	
		// realAlarmData holds the active alarms of this run only, so it is emptied once, before any
		// row is written.
		if (!truncateRealAlarmData(sqlIp, sqlPort, sqlUn, sqlPwd)) {
			System.out.println("清空实时alarmdata表失败");
			conn.close();
			return 2;
		}
		// Alarms are fetched with one call per point, and newPointID[i] is paired with
		// FullNameArray[i] by position.
		for (int i = 0; i < newPointID.length; i++) {
			AlarmData[] alarmData = conn.getRealAlarmData(newPointID[i]);
			for (AlarmData data : alarmData) {
				// The alarm level is narrowed to a byte, so only its low eight bits are kept: a
				// level of 300 would be stored as 44. If this write fails after the truncate,
				// realAlarmData holds only the alarms written so far.
				boolean res = insertRealAlarmData(sqlIp, sqlPort, sqlUn, sqlPwd, FullNameArray[i], data.getAlarmId(), data.getPointId(), data.getAlarmTopic(), data.getTime(), data.getEndtime(), data.getAlarmValue(), (byte)data.getAlarmLevel(), data.isAlarmNeedAck(), data.isAlarmHaveAcked(), data.getAlarmAckedId(), data.getAlarmAckTime(), data.getAlarmAckUserName());
				if (!res) {
					System.out.println("导入实时alarmdata信息失败");
					conn.close();
					return 2;
				}
			}
		}	
		System.out.println("插入实时alarmData成功");
		conn.close();
		System.out.println("关闭连接");
		return 0;
	}
	/**
	 * Appends every alarm between Start and end for each point to HisAlarmData. Nothing is emptied
	 * first, so running it again over the same window writes those alarms again.
	 */
	public static int exportHisAlarmData(String pSpaceIp,int pspacePort,String pSpaceUn,String pSpacePwd,Date Start,Date end,String sqlIp,String sqlPort,String sqlUn,String sqlPwd) {
		IConnect conn = DbFactoryImpl.getInstance().getConnection(pSpaceIp, pspacePort, pSpaceUn, pSpacePwd);
		if(!conn.isConnect()) {
			System.out.println("连接失败");
			return 1;
		}
		System.out.println("已连接");
		long[] pointID = conn.getAllPointID();
		System.out.println("获取原始ID成功,共" + pointID.length+"个测点ID");
		Vector<String> FullName = new Vector<>(); 
		for (long l : pointID) {
			Point point = conn.getPointInfo(l);
			if (point != null) {
				FullName.add(point.getFullName());
			}
		}
		System.out.println("获取fullName成功，共" + FullName.size() + "个全名");
		String[] FullNameArray = FullName.toArray(new String[FullName.size()]);
		long[] newPointID = conn.getPointIdsByFullName(FullNameArray);
		System.out.println("根据全名获取pointId成功，根据全面共获取到" + newPointID.length + "个测点ID");	
		for (int i = 0; i < newPointID.length; i++) {
			// The time window is passed through to the source unchanged, and no check is made that
			// Start comes before end.
			AlarmData[] alarmData = conn.getHisAlarmData(newPointID[i],Start,end);
			for (AlarmData data : alarmData) {
				boolean res = insertHisAlarmData(sqlIp, sqlPort, sqlUn, sqlPwd, FullNameArray[i], data.getAlarmId(), data.getPointId(), data.getAlarmTopic(), data.getTime(), data.getEndtime(), data.getAlarmValue(), (byte)data.getAlarmLevel(), data.isAlarmNeedAck(), data.isAlarmHaveAcked(), data.getAlarmAckedId(), data.getAlarmAckTime(), data.getAlarmAckUserName());
				if (!res) {
					System.out.println("导入历史alarmdata信息失败");
					conn.close();
					return 2;
				}
			}
		}	
		System.out.println("插入历史alarmData成功");
		conn.close();
		System.out.println("关闭连接");
		return 0;
		
	}

	/**
	 * Writes one alarm row into realAlarmData. Each call creates and registers a driver instance
	 * and opens a new connection. begintime, endtime and alarmAckTime must not be null: getTime
	 * would throw NullPointerException, which the SQLException handler does not catch, so it
	 * leaves the export method.
	 */
	private static boolean insertRealAlarmData(String ip ,String port ,String userName,String passWord,String Fullname, long alarmId, long pointId, int alarmTopic, Date begintime, Date endtime, String alarmValue,byte alarmLevel, boolean isAlarmNeedAck, boolean isAlarmHaveAcked, int alarmAckedId, Date alarmAckTime, String alarmAckUserName) {
		try {
			Driver driver = new com.mysql.cj.jdbc.Driver();
			DriverManager.registerDriver(driver);
			String url = "jdbc:mysql://" + ip + ":" + port + "/pSpaceData?characterEncoding=UTF-8";
			Connection sqlCon = DriverManager.getConnection(url, userName, passWord);
			String sql = "insert into realAlarmData (p_fullName,alarmId,pointId,alarmTopic,begintime,endtime,alarmValue,alarmLevel,isAlarmNeedAck,isAlarmHaveAcked,alarmAckedId,alarmAckTime,alarmAckUserName) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = sqlCon.prepareStatement(sql);
			ps.setString(1, Fullname);
			ps.setLong(2, alarmId);
			ps.setLong(3, pointId);
			// The int topic is widened to long for the statement.
			ps.setLong(4, alarmTopic);
			ps.setTimestamp(5, new Timestamp(begintime.getTime()));
			ps.setTimestamp(6, new Timestamp(endtime.getTime()));
			ps.setString(7, alarmValue);
			ps.setByte(8, alarmLevel);
			ps.setBoolean(9,isAlarmNeedAck);
			ps.setBoolean(10,isAlarmHaveAcked);			
			ps.setInt(11,alarmAckedId);
			ps.setTimestamp(12, new Timestamp(alarmAckTime.getTime()));
			ps.setString(13,alarmAckUserName);	
			ps.execute();
			ps.close();
			sqlCon.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Removes every row of realAlarmData, not just rows for the points about to be written. It
	 * returns false instead of throwing when the statement or the connection fails.
	 */
	private static boolean truncateRealAlarmData(String ip ,String port ,String userName,String passWord) {
		try {
			Driver driver = new com.mysql.cj.jdbc.Driver();
			DriverManager.registerDriver(driver);
			String url = "jdbc:mysql://" + ip + ":" + port + "/pSpaceData?characterEncoding=UTF-8";
			Connection sqlCon = DriverManager.getConnection(url, userName, passWord);
			PreparedStatement pStatement = sqlCon.prepareStatement("truncate table realAlarmData");
			pStatement.execute();
			pStatement.close();
			sqlCon.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Same columns and bindings as insertRealAlarmData, but into HisAlarmData. The same rule
	 * applies: all three dates must not be null.
	 */
	private static boolean insertHisAlarmData(String ip ,String port ,String userName,String passWord,String Fullname, long alarmId, long pointId, int alarmTopic, Date begintime, Date endtime, String alarmValue,byte alarmLevel, boolean isAlarmNeedAck, boolean isAlarmHaveAcked, int alarmAckedId, Date alarmAckTime, String alarmAckUserName) {
		try {
			Driver driver = new com.mysql.cj.jdbc.Driver();
			DriverManager.registerDriver(driver);
			String url = "jdbc:mysql://" + ip + ":" + port + "/pSpaceData?characterEncoding=UTF-8";
			Connection sqlCon = DriverManager.getConnection(url, userName, passWord);
			String sql = "insert into HisAlarmData (p_fullName,alarmId,pointId,alarmTopic,begintime,endtime,alarmValue,alarmLevel,isAlarmNeedAck,isAlarmHaveAcked,alarmAckedId,alarmAckTime,alarmAckUserName) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = sqlCon.prepareStatement(sql);
			ps.setString(1, Fullname);
			ps.setLong(2, alarmId);
			ps.setLong(3, pointId);
			ps.setLong(4, alarmTopic);
			ps.setTimestamp(5, new Timestamp(begintime.getTime()));
			ps.setTimestamp(6, new Timestamp(endtime.getTime()));
			ps.setString(7, alarmValue);
			ps.setByte(8, alarmLevel);
			ps.setBoolean(9,isAlarmNeedAck);
			ps.setBoolean(10,isAlarmHaveAcked);			
			ps.setInt(11,alarmAckedId);
			ps.setTimestamp(12, new Timestamp(alarmAckTime.getTime()));
			ps.setString(13,alarmAckUserName);	
			ps.execute();
			ps.close();
			sqlCon.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Stores one latest value as text, together with its type code, time, quality code and change
	 * id, using replace into realDynamicData.
	 */
	private static boolean insertRealDynamicData(String ip ,String port ,String userName,String passWord,String Fullname, Object value, byte dataType, Date timeStamp, int qualityCode, int changePropsId) {

		try {
			Driver driver = new com.mysql.cj.jdbc.Driver();
			DriverManager.registerDriver(driver);
			String url = "jdbc:mysql://" + ip + ":" + port + "/pSpaceData?characterEncoding=UTF-8";
			Connection sqlCon = DriverManager.getConnection(url, userName, passWord);
			String sql = "replace into realDynamicData (p_fullName,value,dataType,timeStamp,qualityCode,changePropsId) values(?,?,?,?,?,?)";
			PreparedStatement ps = sqlCon.prepareStatement(sql);
			ps.setString(1,Fullname);
			// A value whose type is NULL_TYPE is stored as the literal text "empty". For any other
			// type, toString is called, so value must not be null there.
			if (dataType == PsVariant.PsValueType.NULL_TYPE) {
				ps.setString(2, "empty");
			} else {
				ps.setString(2, value.toString());
			}
			ps.setByte(3,dataType);
			// timeStamp must not be null, because its getTime result becomes the stored Timestamp.
			ps.setTimestamp(4, new Timestamp(timeStamp.getTime()));
			ps.setInt(5,qualityCode);
			ps.setInt(6,changePropsId);
			ps.execute();
			ps.close();
			sqlCon.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Writes the same six columns as insertRealDynamicData, but with a plain insert into
	 * HisDynamicData. A repeated sample therefore adds a row instead of replacing one.
	 */
	private static boolean insertHisDynamicData(String ip ,String port ,String userName,String passWord,String Fullname, Object value, byte dataType, Date timeStamp, int qualityCode, int changePropsId) {

		try {
			Driver driver = new com.mysql.cj.jdbc.Driver();
			DriverManager.registerDriver(driver);
			String url = "jdbc:mysql://" + ip + ":" + port + "/pSpaceData?characterEncoding=UTF-8";
			Connection sqlCon = DriverManager.getConnection(url, userName, passWord);
			String sql = "insert into HisDynamicData (p_fullName,value,dataType,timeStamp,qualityCode,changePropsId) values(?,?,?,?,?,?)";
			PreparedStatement ps = sqlCon.prepareStatement(sql);
			ps.setString(1,Fullname);
			// The same NULL_TYPE rule as in the latest-value writer applies: "empty" is stored in
			// place of a text value.
			if (dataType == PsVariant.PsValueType.NULL_TYPE) {
				ps.setString(2, "empty");
			} else {
				ps.setString(2, value.toString());
			}
			ps.setByte(3,dataType);
			ps.setTimestamp(4, new Timestamp(timeStamp.getTime()));
			ps.setInt(5,qualityCode);
			ps.setInt(6,changePropsId);
			ps.execute();
			ps.close();
			sqlCon.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Stores one point's metadata using replace into point. The source id is written as a column
	 * value, so a later run with the same key overwrites the earlier row.
	 */
	private static boolean insertPointData(String ip ,String port ,String userName,String passWord,String name,String fullName,byte pointType, long parentId, long id,byte dataType,String description,long securityZone) {
		try {
			Driver driver = new com.mysql.cj.jdbc.Driver();
			DriverManager.registerDriver(driver);
			String url = "jdbc:mysql://" + ip + ":" + port + "/pSpaceData?characterEncoding=UTF-8";
			Connection sqlCon = DriverManager.getConnection(url, userName, passWord);
			String sql = "replace into point (name,fullName,pointType,parentId,id,dataType,description,securityZone) values(?,?,?,?,?,?,?,?)";
			PreparedStatement ps = sqlCon.prepareStatement(sql);
			ps.setString(1, name);	
			ps.setString(2, fullName);	
			ps.setByte(3,pointType);
			ps.setLong(4, parentId);
			ps.setLong(5,id);
			ps.setByte(6,dataType);
			ps.setString(7,description);
			ps.setLong(8, securityZone);
			ps.execute();
			ps.close();
			sqlCon.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
		/**
		 * Exits the process at once with status 1, so running the class directly exports nothing.
		 */
		public static void main(String[] args) {
		System.exit(1); 
		}
	
}
