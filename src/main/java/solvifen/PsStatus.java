/*
 * Wraps an integer status code from client calls such as reconnect. Only 0 counts as success, and
 * the text form comes from PsJniClientInterface.getStatusDescription.
 */
package solvifen;

import ralvorio.PsJniClientInterface;

public class PsStatus
{
	/**
	 * Codes are grouped by range: COMMON errors near -19999, NET near -19799, TAG near -19399,
	 * REAL near -19199 and HIS near -18899. 0 means success and -1 is the generic failure.
	 */
	public interface StatusCode
	{
		final int PSRET_OK                         = 0;

		final int PSRET_FAIL                       = -1;

		final int PSERR_COMMON_FUNCTION_NOT_IMPLEMENT = -19999;
		final int PSERR_COMMON_PARAMETER_INVALID   = -19998;
		final int PSERR_FAIL_IN_BATCH              = -19997;
		final int PSERR_COMMON_NO_MEMORY           = -19996;		
		final int PSERR_COMMON_NO_AUHTORITY        = -19995;
		final int PSERR_COMMON_STRING_TOO_LONG	   = -19994;
		final int PSERR_COMMON_NEED_QUIT           = -19990;

		final int PSERR_NET_GETQ_TIMEOUT           = -19799;
		final int PSERR_NET_CONNECT_FAILED         = -19795;
		final int PSERR_NET_SENDN_ERR              = -19794;
		final int PSERR_NET_RECVN_FAILED           = -19793;
		final int PSERR_NET_NO_CONNECTED           = -19791;
		final int PSERR_NET_MAX_CONNECTION         = -19789;
	    /**
	     * Listed out of numeric order, but every value in the NET block is distinct, so the
	     * position does not matter.
	     */
	    final int PSERR_NET_CONNECTING             = -19784;
		final int PSERR_NET_APIVERSION_FAILED      = -19787;

		final int PSERR_TAG_NAME                   = -19399;
		final int PSERR_TAG_GETLONGNAME            = -19398;
		final int PSERR_TAG_NAME_TOOLONG			= -19397;
		final int PSERR_TAG_INFOFILE               = -19396;
		final int PSERR_TAG_DATAFILE               = -19395;
		final int PSERR_TAG_HAVE_DELETED		   = -19394;
		final int PSERR_TAG_NAME_REDUPLICATE		= -19392;
		final int PSERR_TAG_NAME_NOT_EXIST		   = -19391;
		final int PSERR_TAG_NOT_NODE				= -19389;
		final int PSERR_TAG_CANNOT_MOVE			   = -19388;
		final int PSERR_TAG_NOT_EXIST				= -19386;	
		final int PSERR_TAG_PROP_NOT_CHANGED		= -19384;
		final int PSERR_TAG_CANNOT_GETPROP			= -19382;
		final int PSERR_TAG_CANNOT_SETPROP			= -19381;
		final int PSERR_TAG_NOT_SAVE_HIS			= -19377;
		final int PSERR_TAG_NAME_ILLEGAL			= -19376;
		final int PSERR_TAG_PROP_VALUE_INVALID		= -19375;
		final int PSERR_DESC_TOO_LONG				= -19374;
		
		final int PSERR_REAL_CANNOT_READ           = -19199;
		final int PSERR_REAL_CANNOT_WRITE          = -19198;
		final int PSERR_REAL_DATA_FILE_FAIL        = -19197;

		final int    PSERR_HIS_NO_DISK_SPACE			= -18899;
		final int    PSERR_HIS_DATA_DATAEXISTS			= -18898;
		final int    PSERR_HIS_MOREDATA				= -18897;
		final int    PSERR_HIS_NODATA					= -18896;
		final int	 PSERR_HIS_TIMESTAMP_EARLY          = -18895;
		final int	 PSERR_HIS_AGGREGATE_NOT_IMPLEMENT  = -18894;
		final int	 PSERR_HIS_TAG_NOT_SAVE_HIS			= -18893;
		final int    PSERR_HIS_SE_FAIL					= -18892;
		final int    PSERR_HIS_TAG_VERSION_MAX			= -18891;
		final int    PSERR_HIS_TAG_COMPRESS_MODE_ERROR	= -18890;
	}
	
	private int m_statusCode;

	/**
	 * Defaults to -1, the PSRET_FAIL value, so an unset status reports failure.
	 */
	public PsStatus()
	{
		m_statusCode = -1;
	}

	public PsStatus(int statusCode)
	{
		m_statusCode = statusCode;
	}

	/**
	 * Any nonzero code, including a positive one, counts as not ok; the connection monitor relies
	 * on this single test.
	 */
	public boolean isOk()
	{
		if (PsStatus.StatusCode.PSRET_OK == m_statusCode)
		{
			return true;
		}
		
		return false;
	}

	public int getStatusCode()
	{
		return m_statusCode;
	}

	/**
	 * Replaces the code with no range check, so isOk and toString follow whatever value is set.
	 */
	public void setSattusCode(int statusCode)
	{
		m_statusCode = statusCode;
	}
	
	/**
	 * The text comes entirely from PsJniClientInterface, so this class holds no message table of
	 * its own.
	 */
	public String toString()
	{
		return PsJniClientInterface.getStatusDescription(m_statusCode);
	}
}
