/*
 * Declares creating a real-time subscription from tag ids and a callback, and deleting it.
 */
package bjzr.util.rtdb;

import java.util.ArrayList;

import solvifen.PsStatus;

public interface ISubscribeManager {
	ISubscribe newSubscribe( ArrayList<Long> tagIds, IRealCallBack callBack ,
								  PsStatus psstatus );
	PsStatus deleSubscribe( ISubscribe subscribe );
}
