/*
 * Wraps an integer quality code and classifies it by the bits selected by QUALITY_MASK. isGood,
 * isUncertain and isBad each compare the masked code with a category value. toString instead
 * matches the whole code against the named codes in Common.QualityProperty. The no-argument
 * constructor starts at the mask value itself, which isGood reports as good.
 */
package bjzr.util.rtdb;

/**
 * 存储数据的品质信息
 * 
 *
 */
public class Quality {
	
	/**
	 * Quality的值
	 */
	private int qualityCode;
	
	/**
	 * Selects bits 6 and 7 (0xC0 is 1100 0000). The lower six bits have no effect on isGood,
	 * isUncertain or isBad.
	 */
	public static final int QUALITY_MASK=0x000000C0;	/*掩码*/
	
	public int getQualityCode() {
		return qualityCode;
	}
	
	public void setQualityCode(int qualityCode) {
		this.qualityCode = qualityCode;
	}
	
	public static int getQualityMask() {
		return QUALITY_MASK;
	}
	/**
	 * 构造函数。创造了一个QualtyCode 为 0xC0 的quality
	 */
	public Quality() {
		qualityCode = QUALITY_MASK;
	}
	
	/** 
	 * constructor
	 * @param int quality
	 */
	public Quality(int quality)
	{
		qualityCode = quality;
	}
	
	/** 返回当前的quality值。
	 * @return int quality 
	 */
	public int qualityCode()
	{
		return qualityCode;
	}
	
	/**
	 * 如果当前的quality value是good则返回true。
	 */
	public boolean isGood()
	{
		// Both mask bits must be set. For example, 0xD8 & 0xC0 = 0xC0 gives true, while 0x40 &
		// 0xC0 = 0x40 gives false.
		if((qualityCode & QUALITY_MASK) == QUALITY_MASK )
			return true;
		return false;
	}
	
	/**
	 * 如果当前的quality value是uncertain则返回true。
	 */
	public boolean isUncertain()
	{
		// Only the two masked bits are compared, so codes that differ only in their lower bits
		// fall in the same category.
		if((qualityCode & QUALITY_MASK) == Common.QualityProperty.UNCERTAIN  )
			return true;
		return false;	
	}
	
	/**
	 * 如果当前的quality value是bad则返回true。
	 * 
	 */
	public boolean isBad()
	{
		if(( qualityCode & QUALITY_MASK)== Common.QualityProperty.BAD )
			return true;
		return false;	
	}
	
	public String toString(){
		String ret=new String();
		
		// Compares the full code, not the masked one. A code that matches none of the names leaves
		// ret as the empty string.
		if(qualityCode==Common.QualityProperty.BAD){
			ret="坏数据";
		}else if(Common.QualityProperty.UNCERTAIN==qualityCode){
			ret="不可靠数据";
		}else if(Common.QualityProperty.GOOD==qualityCode){
			ret="好的数据";
		}else if(Common.QualityProperty.CONFIG_ERROR==qualityCode){
			ret="配置错误";
		}else if(Common.QualityProperty.NOT_CONNECTED==qualityCode){
			ret="没有连接设备";
		}else if(Common.QualityProperty.DEVICE_FAILURE==qualityCode){
			ret="设备失败";
		}else if(Common.QualityProperty.SENSOR_FAILURE==qualityCode){
			ret="传感器失败";
		}else if(Common.QualityProperty.LAST_KNOWN==qualityCode){
			ret="上一次采集的值(通讯失败)";
		}else if(Common.QualityProperty.COMM_FAILURE==qualityCode){
			ret="通讯失败(且无上一次采集值可用)";
		}else if(Common.QualityProperty.OUT_OF_SERVICE==qualityCode){
			ret="设备停机";
		}else if(Common.QualityProperty.WAITING_FOR_INITIAL_DATA==qualityCode){
			ret="尚未取得设备数据";
		}else if(Common.QualityProperty.LAST_USABLE==qualityCode){
			ret="上一个可用值";
		}else if(Common.QualityProperty.SENSOR_CAL==qualityCode){
			ret="传感器值不精确";
		}else if(Common.QualityProperty.EGU_EXCEEDED==qualityCode){
			ret="超量程";
		}else if(Common.QualityProperty.SUB_NORMAL==qualityCode){
			ret="值从多个数据源得到，但缺少足够多的好数据";
		}else if(Common.QualityProperty.LOCAL_OVERRIDE==qualityCode){
			ret="值被覆盖(GOOD)";
		}else if(Common.QualityProperty.EXTRADATA==qualityCode){
			// All of these history codes produce the same text, so the string alone cannot tell
			// them apart.
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.INTERPOLATED==qualityCode){
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.RAW==qualityCode){
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.CALCULATED==qualityCode){
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.NOBOUND==qualityCode){
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.NODATA==qualityCode){
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.DATALOST==qualityCode){
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.CONVERSION==qualityCode){
			ret="历史部分质量戳";
		}else if(Common.QualityProperty.PARTIAL==qualityCode){
			ret="历史部分质量戳";
		}
		
	
	return ret;
	}
}
