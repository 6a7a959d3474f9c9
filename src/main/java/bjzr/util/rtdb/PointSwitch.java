package bjzr.util.rtdb;

import bjzr.util.rtdb.alarm.property.SwitchAlarmProperty;

import solvifen.PsTagProperty;
import solvifen.PsVariant;

/**
 * Switch point with a boolean initial value and separate alarm messages for the on and off states.
 */
public class PointSwitch extends Point {
	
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
     * 数据压缩方式
     * 
     * @see #getCompressionMode()
     */
	private short compressionMode;
	/**
     * 开关量 on的报警消息
     */
	private String onMessage;
	/**
     * 开关量 off的报警消息
     */
	private String offMessage;
	
	/**
	 * Kept apart from switchAlarmProperty. Setting one does not change the other.
	 */
	private boolean isEnableAlarm;
	
	/**
     * 开关量报警属性
     */
	private SwitchAlarmProperty switchAlarmProperty;
	
	public PointSwitch(long parentId, String tagName) {
		
		// Data type and point type are both fixed at 1.
		super(parentId,tagName,PsVariant.PsValueType.BOOLEAN_TYPE);
        super.setPointType((byte) Common.PointProperty.POINT_TYPE_SWITCH);
		
		// Starts as boolean false, so getInitValue is not null until a caller sets it.
		initValue = new PsVariant(false);
        isSaveHistory = false;
        isLoadLatestHistoryAfterStartUp = false;
        compressionMode = PsTagProperty.DataTagProperty.CompressionMode.COMPRESSMODE_NOCOMPRESS;
        // The messages start empty and are stored independently of switchAlarmProperty.
        onMessage = "";
        offMessage = "";
        switchAlarmProperty=null;
        isEnableAlarm=false;
		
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
     * 获取开关量 on的报警消息
     * 
     * @return String 开关量 on的报警消息
     */
	public String getOnMessage() {
		
		return onMessage;
	}
	/**
     * 设置开关量 on的报警消息
     * 
     * @param onMessage String 消息
     */
	public void setOnMessage(String onMessage) {
		
		this.onMessage=onMessage;
	}
	/**
     * 获取开关量 off的报警消息
     * 
     * @return String 开关量 off的报警消息
     */
	public String getOffMessage() {
		return offMessage;
	}
	/**
     * 设置开关量 off的报警消息
     * 
     * @param offMessage String 消息
     */
	public void setOffMessage(String offMessage) {
		this.offMessage=offMessage;
	}
	
	public SwitchAlarmProperty getSwitchAlarmProperty() {
		
		return switchAlarmProperty;
	}
	
	public void setSwitchAlarmProperty(SwitchAlarmProperty switchAlarmProperty) {
		
		this.switchAlarmProperty=switchAlarmProperty;
	}
	public String toString() {
		
		String ret=new String();
		
		// Reads the isEnableAlarm field directly and labels it SwitchAlrmEnable, unlike the other
		// point types.
		ret=super.toString()+
			" "+"initValue: "+this.getInitValue()+
			" "+"SwitchAlrmEnable: "+this.isEnableAlarm+
			" "+"isSaveHistory: "+this.isSaveHistory()+
			" "+"isLoadLatestHistoryAfterStartUp: "+this.isLoadLatestHistoryAfterStartUp()+
			" "+"compressionMode: "+this.getCompressionMode()+
			" "+"onMessage: "+this.getOnMessage()+
			" "+"offMessage: "+this.getOffMessage();
			// A missing alarm property is written out as "null" instead of being dereferenced.
			if(switchAlarmProperty!=null)
			{ ret+=" "+"switchAlarmProperty :"+switchAlarmProperty.toString();
			}
			else
			{
				ret+=" "+"switchAlarmProperty :null ";
			}
	
		return ret;
		
	}
	public void setisEnableAlarm(boolean bool) {
		isEnableAlarm=bool;
	}
	public boolean getisEnableAlarm() {
		
		return isEnableAlarm;
	}
	
}
