/*
 * Wraps one native real-time subscription behind the ISubscribe methods. Each method passes the
 * subscription id and tag ids to a static PsJniClientInterface call. It turns the native int code
 * into the returned PsStatus and fills one PsStatus per tag in the caller's results array. Call
 * setSubId before anything else, because the id stays -1 until then.
 */
package bjzr.util.rtdb;

import solvifen.PsStatus;

import ralvorio.PsDataValueBuffer;
import ralvorio.PsJniClientInterface;

public class IRealSubImpl implements ISubscribe {

	/**
	 * Stays -1 until setSubId assigns the subscription id.
	 */
	private int subId = -1;
	
	@Override
	public PsStatus addTagIds( long[] tagIds, PsStatus[] results ) {
		// An empty array returns -19998 without calling the native side and leaves results
		// unchanged.
		if( tagIds.length == 0 ) {
			return new PsStatus( -19998 );
		}
		int length = tagIds.length;
		// The native call fills this with a code per tag, and it is read only when the overall
		// code is -19997.
		int[] statusResults = new int[length];
		int result = PsJniClientInterface.addTags2RealSubscribe( getSubId(), tagIds, statusResults );
		if( result == 0 ) {
			// results must be at least tagIds.length long. For example, 3 ids and code 0 give
			// three PsStatus(0) and a returned PsStatus(0).
			for( int i = 0; i < length; i++ ) {
				results[i] = new PsStatus( 0 );
			}
				
		} else {
			// 部分点失败时逐点返回状态
			if( -19997 == result ) {
				for( int i = 0; i < length; i++ ) {
					results[i] = new PsStatus( statusResults[i] );
				}
			} else {
				for( int i = 0; i < length; i++ ) {
					// Any code other than 0 or -19997 fills every slot with a default-constructed
					// PsStatus.
					results[i] = new PsStatus();
				}
			}
		}
		
		return new PsStatus( result );
	}

	@Override
	public PsStatus addTagIdsAndRead( long[] tagIds, DynamicData[] dynamicDatas, PsStatus[] results ) {
		// dynamicDatas must match tagIds in length, because the conversion below writes into it
		// slot by slot.
		if( tagIds.length == 0 || tagIds.length != dynamicDatas.length ) {
			return new PsStatus( -19998 );
		}
		
		int length = tagIds.length;
		int[] statusResults = new int[length];
		PsDataValueBuffer dataResult = new PsDataValueBuffer();
		
		int result = PsJniClientInterface.addTags2RealSubscribeAndRead( getSubId(), tagIds, dataResult, statusResults );
		// The conversion runs before the code is checked, so dynamicDatas is written whatever the
		// native call returns.
		PspaceDataAdapter.PsDataValueToDynamicData( dataResult.getDataValues(), dynamicDatas );
		if( result == 0 ) {
			for( int i = 0; i < length; i++ ) {
				results[i] = new PsStatus( 0 );
			}
				
		} else {
			if( -19997 == result ) {
				for( int i = 0; i < length; i++ ) {
					results[i] = new PsStatus( statusResults[i] );
				}
			} else {
				for( int i = 0; i < length; i++ ) {
					results[i] = new PsStatus();
				}
			}
		}
		
		return new PsStatus( result );
	}

	@Override
	public PsStatus deleTagIds( long[] tagIds, PsStatus[] results ) {
		// Unlike the add methods, this has no empty-array check, so an empty array still reaches
		// the native call.
		int length = tagIds.length;
		int[] statusResults = new int[length];

		int result = PsJniClientInterface.deleTags2RealSubscribe( getSubId(),  tagIds, statusResults );
		if( result == 0 ) {
			for( int i = 0; i < length; i++ ) {
				results[i] = new PsStatus( 0 );
			}
		} else if( -19997 == result ) {
			for( int i = 0; i < length; i++ ) {
				results[i] = new PsStatus( statusResults[i] );
			}
		} else {
			for( int i = 0; i < length; i++ ) {
				results[i] = new PsStatus();
			}
		}
		
		return new PsStatus( result );
	}

	@Override
	public PsStatus deleAllTagIds() {
		int result = PsJniClientInterface.deleAllTags2Realsubscribe( getSubId() );
		return new PsStatus( result );
	}

	public int getSubId() {
		return subId;
	}

	public void setSubId( int subId ) {
		this.subId = subId;
	}
}
