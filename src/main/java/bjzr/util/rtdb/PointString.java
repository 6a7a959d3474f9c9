/*
 * Describes a string point. The constructor always passes the string value type to Point, sets the
 * point type to the string constant, and then fills in defaults. Its fields match the analog
 * point's initial value, history flags, compression mode and alarm enable flag. It has no range,
 * unit or compression rate, and it holds an optional StringAlarmProperty instead of the analog
 * one. toString extends Point's text with these fields.
 */
package bjzr.util.rtdb;

import bjzr.util.rtdb.alarm.property.StringAlarmProperty;

import solvifen.PsTagProperty;
import solvifen.PsVariant;

/**
 * 字符串对象
 * 
 *
 */
public class PointString extends Point {
	
	/**
     * 初始化值
     * 
     * @see #getInitValue()
     */
	private PsVariant initValue;
	/**
     * 是否存储历史数据
     * 
     * @see #isSaveHistory()
     */
	private boolean isSaveHistory;
	/**
     * 数据库重启后是否自动从历史数据库中读入最近值
     * 
     * @see #isLoadLatestHistoryAfterStartUp()
     */
	private boolean isLoadLatestHistoryAfterStartUp;
	
	/**
	 * Alarm enable flag. Neither this flag nor stringAlarmProperty is set from the other.
	 */
	private boolean isEnableAlarm;
	/**
     * 数据压缩方式
     * 
     * @see #getCompressionMode()
     */
	private short compressionMode;
	/**
     * 字符量报警属性
     */
	private StringAlarmProperty stringAlarmProperty;
	
	/**
	 * There is no data type parameter, so every string point gets the string value type.
	 */
	public PointString(long parentId, String tagName) {
		
		super(parentId,tagName, PsVariant.PsValueType.STRING_TYPE);
        super.setPointType((byte) Common.PointProperty.POINT_TYPE_STRING);
       
        // The default initial value is a one-character space string, not an empty string.
        initValue = new PsVariant(" ");
        isSaveHistory = false;
        isLoadLatestHistoryAfterStartUp = false;
        isEnableAlarm=false;
        compressionMode = PsTagProperty.DataTagProperty.CompressionMode.COMPRESSMODE_NOCOMPRESS;
        // Stays null until setStringAlarmProperty is called. toString handles this null case
        // explicitly.
        stringAlarmProperty=null;
		
	}
	/**
     * 获取初始化值
     * 
     * @return PsVariant 初始化值
     */
	public PsVariant getInitValue() {
		
		return initValue;
		
	}
	/**
     * 设置初始化值
     * 
     * @param initValue PsVariant 初始值
     */
	public void setInitValue(PsVariant initValue) {
		
		this.initValue=initValue;
		
	}
	/**
     * 是否保存历史数据
     * 
     * @return true为存储，false为不存储
     */
	public boolean isSaveHistory() {
		
		return isSaveHistory;
		
	}
	/**
     * 设置是否保存历史数据
     * 
     * @param isSaveHistory true为存储，false为不存储
     */
	public void setSaveHistory(boolean isSaveHistory) {
		this.isSaveHistory=isSaveHistory;
	}
	/**
     * 获取字符量报警属性
     * 
     * @return 
     */
	public StringAlarmProperty getStringAlarmProperty() {
		
		return stringAlarmProperty;
	}
	
	public void setStringAlarmProperty(StringAlarmProperty stringAlarmProperty) {
		
		this.stringAlarmProperty=stringAlarmProperty;
	}
	/**
     * 重启后是否自动从历史数据库中加载最新数据
     * 
     * @return true为加载，false为不加载
     */
	public boolean isLoadLatestHistoryAfterStartUp() {
		
		return isLoadLatestHistoryAfterStartUp;
		
	}
	/**
     * 设置重启后是否自动从历史数据库中加载最新数据
     * 
     * @param loadLatestHistoryAfterStartUp true为加载，false为不加载
     */
	public void setLoadLatestHistoryAfterStartUp(boolean loadLatestHistoryAfterStartUp) {
		this.isLoadLatestHistoryAfterStartUp=loadLatestHistoryAfterStartUp;
	}
	
	/**
     * 获取数据压缩方式
     * 
     * @return short 压缩方式
     * 
     * @see Const#NO_COMPRESS
     * @see Const#ABS_COMPRESS
     * @see Const#REL_COMPRESS
     */
	public short getCompressionMode() {
		
		return compressionMode;
	}
	/**
     * 设置数据压缩方式
     * 
     * @param compressionMode short 压缩方式
     * 
     * @see Const#NO_COMPRESS
     * @see Const#ABS_COMPRESS
     * @see Const#REL_COMPRESS
     */
	public void setCompressionMode(short compressionMode) {
		this.compressionMode=compressionMode;
	}
	
	
/**
 * Uses the same field order as the analog toString up to compression mode. Unlike that method, it
 * tests the alarm property for null before appending it.
 */
public String toString() {
		
		String ret=new String();
		
		ret=super.toString()+
			" "+"initValue: "+this.getInitValue()+
			" "+"isEnableAlarm "+this.getisEnableAlarm()+
			" "+"isSaveHistory: "+this.isSaveHistory()+
			" "+"isLoadLatestHistoryAfterStartUp: "+this.isLoadLatestHistoryAfterStartUp()+
			" "+"compressionMode: "+this.getCompressionMode();
			if(stringAlarmProperty!=null)
			{ ret+=" "+"stringAlarmProperty :"+stringAlarmProperty.toString();
			}
			else
			{
				// For a missing property, the text ends with a trailing space after null.
				ret+=" "+"stringAlarmProperty :null ";
			}
			
	
		return ret;
		
	}
	/**
	 * The flag is only stored here and read back by getisEnableAlarm and toString.
	 */
	public void setisEnableAlarm(boolean bool) {
		isEnableAlarm=bool;
	}
	public boolean getisEnableAlarm() {
		
		return isEnableAlarm;
	}
	
}
