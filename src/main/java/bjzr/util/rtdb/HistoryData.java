package bjzr.util.rtdb;

/**
 * @brief 历史记录
 */
public class HistoryData {
	
	/**
	 * May be null; getDataValues hides that from callers.
	 */
	private DynamicData[] dataValues;      ///< 动态数据
	
	/**
	 * @brief 构造函数
	 */
	public HistoryData() {
		dataValues = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] dataValues 数据
	 */
	public HistoryData(DynamicData[] dataValues) {
		this.dataValues = dataValues;
	}
	
	/**
	 * @brief 获取历史记录值
	 * @return 历史记录值的数组 
	 */
	public DynamicData[] getDataValues() {
		// Callers always get an array, never null, so they can loop over it without a check. A
		// non-null array is returned as stored, not copied.
		if( dataValues == null ) {
			return new DynamicData[0];
		}
		return dataValues;
	}

	/**
	 * @brief 设置历史记录值
	 * @param[in] dataValues 值数组
	 * @return 无 
	 */
	public void setDataValues(DynamicData[] dataValues) {
		this.dataValues = dataValues;
	}
}
