/*
 * Holds one alarm record as plain mutable fields with a getter and setter for each, with no
 * validation or derived logic. The numeric id, user, app type, level, topic and acked id fields
 * start at -1. The four time fields start at 0, the three text fields as empty strings and both
 * flags as false.
 */
package solvifen;

public class PsAlarmData {
	/**
	 * The -1 defaults here differ from the 0 defaults of the time fields, so a check for an unset
	 * field must compare against the right value for that field.
	 */
	private long alarmId=-1;
	private long pointId=-1;
	private int  userId=-1;
	private byte appType=-1;
	private byte alarmLevel =-1;
	private String  alarmContent="";
	private String  alarmValue="";
	private String  alarmAckUserName="";
	private int  alarmTopic=-1;
	private boolean  isAlarmNeedAck=false;
	private boolean  isAlarmHaveAcked=false;
	private long  alarmStartTime=0;
	private long  alarmEndTime=0;
	private int  alarmAckedId=-1;
	private long  alarmAckTime=0;
	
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
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public byte getAppType() {
		return appType;
	}
	public void setAppType(byte appType) {
		this.appType = appType;
	}
	public byte getAlarmLevel() {
		return alarmLevel;
	}
	public void setAlarmLevel(byte alarmLevel) {
		this.alarmLevel = alarmLevel;
	}
	public String getAlarmContent() {
		return alarmContent;
	}
	/**
	 * Accepts null, which replaces the empty-string default; the other two text setters behave the
	 * same way.
	 */
	public void setAlarmContent(String alarmContent) {
		this.alarmContent = alarmContent;
	}
	public String getAlarmValue() {
		return alarmValue;
	}
	public void setAlarmValue(String alarmValue) {
		this.alarmValue = alarmValue;
	}
	public String getAlarmAckUserName() {
		return alarmAckUserName;
	}
	public void setAlarmAckUserName(String alarmAckUserName) {
		this.alarmAckUserName = alarmAckUserName;
	}
	public int getAlarmTopic() {
		return alarmTopic;
	}
	public void setAlarmTopic(int alarmTopic) {
		this.alarmTopic = alarmTopic;
	}
	public boolean isAlarmNeedAck() {
		return isAlarmNeedAck;
	}
	/**
	 * Under the is/set naming, bean tooling sees the property as alarmNeedAck rather than the
	 * field name; the acked flag below follows the same pattern.
	 */
	public void setAlarmNeedAck(boolean isAlarmNeedAck) {
		this.isAlarmNeedAck = isAlarmNeedAck;
	}
	public boolean isAlarmHaveAcked() {
		return isAlarmHaveAcked;
	}
	public void setAlarmHaveAcked(boolean isAlarmHaveAcked) {
		this.isAlarmHaveAcked = isAlarmHaveAcked;
	}
	public long getAlarmStartTime() {
		return alarmStartTime;
	}
	public void setAlarmStartTime(long alarmStartTime) {
		this.alarmStartTime = alarmStartTime;
	}
	public long getAlarmEndTime() {
		return alarmEndTime;
	}
	public void setAlarmEndTime(long alarmEndTime) {
		this.alarmEndTime = alarmEndTime;
	}
	public int getAlarmAckedId() {
		return alarmAckedId;
	}
	public void setAlarmAckedId(int alarmAckedId) {
		this.alarmAckedId = alarmAckedId;
	}
	public long getAlarmAckTime() {
		return alarmAckTime;
	}
	public void setAlarmAckTime(long alarmAckTime) {
		this.alarmAckTime = alarmAckTime;
	}
	
	
}
