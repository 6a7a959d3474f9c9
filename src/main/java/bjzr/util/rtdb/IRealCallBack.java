package bjzr.util.rtdb;

import ralvorio.PsDataValueBuffer;

/**
 * @brief 实时信息的回调的接口
 */
public interface IRealCallBack {
	/**
	 * @brief 更新实点时信息
	 * @param[in] inTagIds        点id
	 * @param[in] outDataBuffer   更新的点的信息
	 * @return 无
	 */
	void update( long[] inTagIds, PsDataValueBuffer outDataBuffer );
}
