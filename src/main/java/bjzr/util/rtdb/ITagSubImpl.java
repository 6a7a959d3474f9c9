/*
 * Holds the native id of one tag-status subscription. It forwards add, delete and delete-all calls
 * to PsJniClientInterface and maps the native code to a returned PsStatus and per-tag results.
 * Call setSubId first, because the id starts at -1.
 */
package bjzr.util.rtdb;

import solvifen.PsStatus;

import ralvorio.PsJniClientInterface;

public class ITagSubImpl implements ITagSubscribe {

	private int subId = -1;
	
	@Override
	public PsStatus addTagSubscrbe( long[] tagIds, PsStatus[] results ) {
		// Empty input returns -19998 with no native call and leaves results unchanged.
		if( tagIds.length == 0 ) {
			return new PsStatus( -19998 );
		}
		
		int length = tagIds.length;
		int[] statusResults = new int[length];
		
		int result = PsJniClientInterface.addTags2TagSubscribe( getSubId(), tagIds, statusResults );
		// results must hold at least tagIds.length entries, because every branch writes each
		// index.
		if( result == 0 ) {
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
					results[i] = new PsStatus();
				}
			}
		}
		
		return new PsStatus( result );
	}

	@Override
	public PsStatus deleAllTagIds() {
		int result = PsJniClientInterface.deleAllTags2Tagsubscribe( getSubId() );
		return new PsStatus( result );
	}

	
	@Override
	public PsStatus deleTagSubcribe( long[] tagIds, PsStatus[] results ) {
		// Unlike addTagSubscrbe, an empty array is passed straight to the native call.
		int length = tagIds.length;
		int[] statusResults = new int[length];
		int result = PsJniClientInterface.deleTags2TagSubscribe( getSubId(), tagIds, statusResults );
		if( result == 0 ) {
			for( int i = 0; i < length; i++ ) {
				results[i] = new PsStatus( 0 );
			}
		} else if( -19997 == result ) {
			// Only code -19997 copies per-tag native codes. Any other failure fills results with
			// default PsStatus objects.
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

	public int getSubId() {
		return subId;
	}

	public void setSubId( int subId ) {
		this.subId = subId;
	}

}
