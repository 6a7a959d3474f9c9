/*
 * Holds one alarm record for a point: its ids, topic, begin and end times, triggering value, level
 * and acknowledgement details. Each field has a getter and a setter, and toString joins all the
 * fields into one line. The field initialisers set the ids and topic to -1 and the level to low.
 * The constructor puts every Date at the epoch and the strings at empty, so a fresh record has no
 * null fields.
 */
package bjzr.util.rtdb;

import java.util.Date;

public class AlarmData {
	private long alarmId=-1;
	private long pointId=-1;
	private int alarmTopic=-1;
	private Date begintime;
	private Date endtime;
	private String alarmValue="";// store the value when alarm occur
	/**
	 * ALARM_LEVEL_LOW is an int constant of 0, which fits a byte; getAlarmLevel widens the stored
	 * byte to short on return.
	 */
	private byte alarmLevel=Common.AlarmProperty.ALARM_LEVEL_LOW;
	private boolean isAlarmNeedAck;
	private boolean isAlarmHaveAcked;
	private int alarmAckedId; //alarm acked userid
	private Date alarmAckTime;
	private String alarmAckUserName;
	
	public AlarmData(){
		begintime=new Date(0);
		endtime= new Date(0);
		isAlarmNeedAck=false;
		isAlarmHaveAcked=false;
		alarmAckedId=-1;
		alarmAckTime=new Date(0);
		alarmAckUserName="";
	}
	public long getAlarmId() {
		return alarmId;
	}
	public void setAlarmId(long alarmId) {
		this.alarmId = alarmId;
	}
	public long getPointId() {
		return pointId;
	}
	public void setPointId(long pointId) {
		this.pointId = pointId;
	}
	public int getAlarmTopic() {
		return alarmTopic;
	}
	public void setAlarmTopic(int alarmTopic) {
		this.alarmTopic = alarmTopic;
	}
	/**
	 * getTime and setTime read and write begintime; no accessor carries the begin-time name
	 * itself.
	 */
	public Date getTime() {
		return begintime;
	}
	public void setTime(Date time) {
		this.begintime = time;
	}
	public String getAlarmValue() {
		return alarmValue;
	}
	public void setAlarmValue(String alarmValue) {
		this.alarmValue = alarmValue;
	}
	public short getAlarmLevel() {
		return alarmLevel;
	}
	public void setAlarmLevel(byte alrmLevel) {
		this.alarmLevel = alrmLevel;
	}
	public Date getEndtime() {
		return endtime;
	}
	public void setEndtime(Date endtime) {
		this.endtime = endtime;
	}
	public boolean isAlarmNeedAck() {
		return isAlarmNeedAck;
	}
	public void setAlarmNeedAck(boolean isAlarmNeedAck) {
		this.isAlarmNeedAck = isAlarmNeedAck;
	}
	public boolean isAlarmHaveAcked() {
		return isAlarmHaveAcked;
	}
	public void setAlarmHaveAcked(boolean isAlarmHaveAcked) {
		this.isAlarmHaveAcked = isAlarmHaveAcked;
	}
	public int getAlarmAckedId() {
		return alarmAckedId;
	}
	public void setAlarmAckedId(int alarmAckedId) {
		this.alarmAckedId = alarmAckedId;
	}
	public Date getAlarmAckTime() {
		return alarmAckTime;
	}
	public void setAlarmAckTime(Date alarmAckTime) {
		this.alarmAckTime = alarmAckTime;
	}
	public String getAlarmAckUserName() {
		return alarmAckUserName;
	}
	public void setAlarmAckUserName(String alarmAckUserName) {
		this.alarmAckUserName = alarmAckUserName;
	}
	
	/**
	 * Appends "label: value" pairs in field order and prints Dates through Date.toString. From
	 * alarmLevel on, labels carry no leading space, so each runs straight on from the previous
	 * value, as in "begintime: ...alarmLevel: 0alarmValue: ".
	 */
	public String toString(){
		String ret=new String();
		ret=
			new StringBuilder("alarmId: ").append(this.getAlarmId()).append(" pointId: ").append(this.getPointId()).append(" alarmTopic: " )
			.append(this.getAlarmTopic()).append(" begintime: ").append(this.getTime()).append("alarmLevel: ").append(this.alarmLevel)
			.append("alarmValue: ").append(this.alarmValue.toString())			
			.append("endtime: ").append(this.getEndtime().toString()).append("isAlarmNeedAck: ").append(this.isAlarmNeedAck())
			.append("isAlarmHaveAcked: ").append(this.isAlarmHaveAcked()).append("alarmAckedId: ").append(this.getAlarmAckedId())
			.append("alarmAckTime: ").append(this.getAlarmAckTime().toString()).append("alarmAckUserName: ").append(this.getAlarmAckUserName())			
			.toString();
		return ret;		
	}
}
