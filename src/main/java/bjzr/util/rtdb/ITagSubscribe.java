/*
 * Declares adding, removing and clearing the tags of one tag-status subscription, with results
 * reported per tag.
 */
package bjzr.util.rtdb;

import solvifen.PsStatus;

public interface ITagSubscribe {

	PsStatus addTagSubscrbe( long[] tagIds, PsStatus[] results );
	
	PsStatus deleTagSubcribe( long[] tagIds, PsStatus[] results );
	
	/**
	 * @brief 删除所有点状态订阅点.
	 * 
	 * @return PsStatus          - 返回执行状态.
	 */
	PsStatus deleAllTagIds();
}
