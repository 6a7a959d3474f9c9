/*
 * Describes an analog point. It extends Point with a byte data type chosen by the caller, and the
 * constructor fixes the point type to the analog constant. The rest is plain configuration held in
 * fields with getters and setters: an initial value, history flags, compression mode and rate, a
 * min/max range, an engineering unit, an alarm enable flag and an optional analog alarm property.
 * None of the setters check their input or relate one field to another, so minRange can be set
 * above maxRange without error. toString appends all of these fields to Point's text.
 */
package bjzr.util.rtdb;

import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;

import solvifen.PsTagProperty;
import solvifen.PsVariant;

/**
 * 模拟量对象
 * 
 */
public class PointAnalog extends Point{
	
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
	 * 最小值范围
	 * 
	 * @see #getMinRange()
	 */
	private double minRange;
	/**
	 * 最大值范围
	 * 
	 * @see #getMaxRange()
	 */
	private double maxRange;
	/**
	 * 工程单位
	 * 
	 * @see #getEngineerUnit();
	 */
	private String engineerUnit;
	/**
	 * 存储死区
	 * 
	 * @see #getCompressionRate()
	 */
	private double compressionRate;
	/**
	 * 是否按百分比方式记录
	 * 
	 * @see #isPercentageCompressionMode()
	 */
	private boolean isPercentageCompressionMode;
	
	/**
	 * Alarm enable flag. It is independent of analogAlarmProperty: setting this flag does not
	 * create a property, and a property can be set while this flag stays false.
	 */
	private boolean isEnableAlarm;
	
	/**
	 * 模拟量报警属性
	 * 
	 * @see #getAnalogAlarmProperty()
	 */
	private AnalogAlarmProperty analogAlarmProperty;
	
	/**
	 * Point's constructor leaves the id at -1 and the full name and description empty. Unlike the
	 * string point, which always passes the string value type, this constructor takes the data
	 * type from the caller.
	 */
	public PointAnalog(long parentId, String tagName, byte dataType) {
		
		super(parentId, tagName, dataType);
        // Point's constructor never sets the point type, so it would stay at the byte default of
        // 0. setPointType is protected, so only subclasses like this one can fix it.
        super.setPointType((byte) Common.PointProperty.POINT_TYPE_ANALOG);
	
        // Defaults are an initial value of 0.0, no history saving or reloading on start-up, and no
        // compression. The range is an empty 0.0 to 0.0 span, the unit is empty, and the rate is
        // 0.0 and not percentage-based.
        initValue = new PsVariant(0.0);
        isSaveHistory = false;
        isLoadLatestHistoryAfterStartUp = false;
        compressionMode = PsTagProperty.DataTagProperty.CompressionMode.COMPRESSMODE_NOCOMPRESS;
        minRange = 0.0;
        maxRange = 0.0;
        engineerUnit = "";
        compressionRate = 0.0;
        isPercentageCompressionMode = false;
        // Stays null until setAnalogAlarmProperty is called, so getAnalogAlarmProperty can return
        // null.
        analogAlarmProperty=null;
        
        isEnableAlarm=false;

	}
    /**
     * 获得模拟量初始值
     * 
     * @return 模拟量初始值
     */
	public PsVariant getInitValue() {
		
		return initValue;
		
	}
    /**
     * 设置模拟量初始值
     * 
     * @param initValue 模拟量初始值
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
     * 获取最小区间范围
     * 
     * @return double 最小区间范围
     */
	public double getMinRange() {
		
		return minRange;
		
	}
	/**
     * 设置最小区间范围
     * 
     * @param minRange double 最小区间范围
     */
	public void setMinRange(double minRange) {
		this.minRange=minRange;
	}
	/**
     * 获取最大区间范围
     * 
     * @return double 最大区间范围
     */
	public double getMaxRange() {
		return maxRange;
	}
	/**
     * 设置最大区间范围
     * 
     * @param maxRange double 最大区间范围
     */
	public void setMaxRange(double maxRange) {
		this.maxRange=maxRange;
	}
	/**
     * 获取工程单位
     * 
     * @return 工程单位 （如：Hz，KW等）
     */
	public String getEngineerUnit() {
		return engineerUnit;
	}
	/**
     * 设置工程单位（如：Hz，KW等）
     * 
     * @param engineerUnit 串
     */
	public void setEngineerUnit(String engineerUnit) {
		this.engineerUnit=engineerUnit;
	}
	
	/**
	 * Returns the rate exactly as stored, with no conversion. Whether it is read as a percentage
	 * is kept separately in isPercentageCompressionMode.
	 */
	public double getCompressionRate() {
		return compressionRate;
	}
	/**
	 * Accepts any double, including negative values or NaN. It is not checked against the range or
	 * the compression mode.
	 */
	public void setCompressionRate(double compressionRate) {
		this.compressionRate=compressionRate;
	}
	
	public boolean isPercentageCompressionMode() {
		return isPercentageCompressionMode;
	}
	public void setPercentageCompressionMode( boolean isPercentageCompressionMode) {
		this.isPercentageCompressionMode=isPercentageCompressionMode;
	}
	/**
     * 获取模拟量报警属性
     * 
     * @return 
     */
	public AnalogAlarmProperty getAnalogAlarmProperty() {
		
		return analogAlarmProperty;
		
	}
	
	public void setAnalogAlarmProperty(AnalogAlarmProperty analogAlarmProperty) {
		
	    this.analogAlarmProperty=analogAlarmProperty;
	    
	}
		
	/**
	 * Builds a single line from Point's text followed by the analog fields in a fixed order. The
	 * alarm enable flag comes right after initValue.
	 */
	public String toString() {
		String ret=new String();
		
		ret=super.toString()+
			" initValue: "+this.getInitValue()+
			" isEnableAlarm:"+this.getisEnableAlarm()+
			" "+"isSaveHistory: "+this.isSaveHistory()+
			" "+"isLoadLatestHistoryAfterStartUp: "+this.isLoadLatestHistoryAfterStartUp()+" "+
			"compressionMode: "+this.getCompressionMode()+" "+
			"minRange: "+this.getMinRange()+" "+
			"maxRange: "+this.getMaxRange()+" "+
			"engineerUnit: "+this.getEngineerUnit()+" "+
			"compressionRate: "+this.getCompressionRate()+" "+
			"isPercentageCompressionMode: "+this.isPercentageCompressionMode();
		
			// There is no null check here. String concatenation prints a null property as the text
			// null; otherwise it uses the property's own toString.
			ret+=" analogAlarmProperty: "+analogAlarmProperty;
		
		return ret;
	}
	/**
	 * The flag is only stored here and read by getisEnableAlarm and toString. Nothing else in this
	 * class acts on it.
	 */
	public void setisEnableAlarm(boolean bool) {
		isEnableAlarm=bool;
	}
	public boolean getisEnableAlarm() {
		
		return isEnableAlarm;
	}
	
}
