package bjzr.util.rtdb;

import solvifen.PsStatus;

/**
 * Subscription handle for real-time values. In each call, results is an output array that the
 * implementation fills one entry per point, in the same order as tagIds.
 */
public interface ISubscribe {
	/**
	 * @brief 添加实时订阅点.
	 *
	 * @param[in] tagIds         - 要添加的点列表
	 * @param[in] results        - 各个点所得到的结果 
	 * @return PsStatus          - 返回执行状态.
	 */
	PsStatus addTagIds( long[] tagIds, PsStatus[] results );
	
	/**
	 * @brief 添加实时订阅点同时读取当前数值.
	 *
	 * @param[in] tagIds         - 要添加的点列表
	 * @param[in] dynamicDatas   - 点当前数值
	 * @param[in] results        - 各个点所得到的结果 
	 * 
	 * @return PsStatus          - 返回执行状态.
	 */
	PsStatus addTagIdsAndRead( long[] tagIds, DynamicData[] dynamicDatas, PsStatus[] results );
	
	/**
	 * @brief 删除实时订阅点.
	 *
	 * @param[in] tagIds         - 要删除的点列表
	 * @param[in] results        - 各个点所得到的结果 
	 * 
	 * @return PsStatus          - 返回执行状态.
	 */
	PsStatus deleTagIds( long[] tagIds, PsStatus[] results );
	
	/**
	 * @brief 删除所有实时订阅点.
	 *
	 * @return PsStatus          - 返回执行状态.
	 */
	PsStatus deleAllTagIds();
}
