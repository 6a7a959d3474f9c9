package bjzr.util.rtdb;

import ralvorio.PsDataValueBuffer;

/**
 * The point ids come in as int[] here, while the real-time callback gets long[].
 */
public interface ITagCallBack {
	/**
	 * @brief 点状态点订阅更新数据
	 * @param[in] inSubId         订阅点id
	 * @param[in] inTagCount      点数量
	 * @param[in] inTagIds        订阅点id数组
	 * @param[in] outDataBuffer   更新数据buffer
	 */
	public void update( long inSubId, int inTagCount, int[] inTagIds, PsDataValueBuffer outDataBuffer );
}
