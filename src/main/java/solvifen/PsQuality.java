/*
 * Wraps an integer quality code whose two bits under mask 0xc0 give the main state, with lower
 * bits for substatus and limits and higher bits for extra flags. isGood, isUncertain and isBad
 * test only those two bits, so a code can carry other bits and still classify. Code 0x80 is none
 * of the three. toString maps known exact codes to fixed labels and falls back only for good-class
 * codes.
 */
package solvifen;

public class PsQuality
{
	private int               m_qualityCode;

	/**
	 * Selects bits 6 and 7; for example 0xd8 & 0xc0 = 0xc0, so a local override counts as good.
	 */
	private static final int QUALITY_MASK = 0xc0;

	public interface QualityCode
	{
		final int BAD                     = 0x00;

		final int UNCERTAIN               = 0x40;

		final int NA                      = 0x80;
		/* no quality value is available */

		final int GOOD                    = 0xc0;
		/* the Quality field value is good */

		/* Bad 's Substatus */

		final int SUBSTATUS_MASK          = 0xfc;

		/**
		 * These substatus values keep the top two bits at zero, so each of them, 0x04 through
		 * 0x20, makes isBad true.
		 */
		final int CONFIG_ERROR            = 0x04;

		final int NOT_CONNECTED           = 0x08;

		final int DEVICE_FAILURE          = 0x0c;

		final int SENSOR_FAILURE          = 0x10;

		final int LAST_KNOWN              = 0x14;

		final int COMM_FAILURE            = 0x18;

		final int OUT_OF_SERVICE          = 0x1c;

		final int WAITING_FOR_INITIAL_DATA = 0x20;

		/**
		 * 0xe8 & 0xc0 = 0xc0, so isGood returns true for this code.
		 */
		final int WRITE_BY_CONTROL	 =  0xe8;
		/* write data from contorller*/ 	

		/* Uncertain 's Substatus */

		final int LAST_USABLE             = 0x44;

		/**
		 * These substatus values have top bits 01, so isUncertain is true for each of them.
		 * LOCAL_OVERRIDE below has top bits 11 and counts as good.
		 */
		final int SENSOR_CAL              = 0x50;

		final int EGU_EXCEEDED            = 0x54;

		final int SUB_NORMAL              = 0x58;

		/* Good 's Substatus */

		final int LOCAL_OVERRIDE          = 0xd8;

		/* Limit */

		final int LL_MASK                 = 0x03;

		/**
		 * These flags lie above bit 7, so combining one with a state leaves the classification
		 * unchanged: 0x200c0 is still good. On their own their low byte is zero, so isBad returns
		 * true.
		 */
		final int EXTRADATA               = 0x10000;
		final int INTERPOLATED            = 0x20000;
		final int RAW                     = 0x40000;
		final int CALCULATED              = 0x80000;
		final int NOBOUND                 = 0x100000;
		final int NODATA                  = 0x200000;
		final int DATALOST                = 0x400000;
		final int CONVERSION              = 0x800000;
		final int PARTIAL                 = 0x1000000;

	}

	public static int getQualityMask()
	{
		return QUALITY_MASK;
	}

	public PsQuality()
	{
		m_qualityCode = QualityCode.GOOD;
	}

	public PsQuality(int quality)
	{
		m_qualityCode = quality;
	}

	public int qualityCode()
	{
		return m_qualityCode;
	}

	public boolean isGood()
	{
		if (0xc0 == (m_qualityCode & QUALITY_MASK))
		{
			return true;
		}

		return false;
	}

	public boolean isUncertain()
	{
		if (0x40 == (m_qualityCode & QUALITY_MASK))
		{
			return true;
		}

		return false;
	}

	public boolean isBad()
	{
		if (0 == (m_qualityCode & QUALITY_MASK))
		{
			return true;
		}

		return false;
	}
	
	/**
	 * Tries exact matches first, so a flag combined with a state, such as 0x100c0, skips the
	 * flag's own label. The last branch then gives the good label to any code whose top two bits
	 * are 11. Any other unmatched code, such as 0x41 or 0x19, returns an empty string.
	 */
	public String toString(){
		String ret = new String();
		
		if(m_qualityCode == 0){
			ret = "\u574f\u6570\u636e";                                        
		}else if(0x40 == m_qualityCode){         
			ret = "\u4e0d\u53ef\u9760\u6570\u636e";                                     
		}else if(0xc0 == m_qualityCode){         
			ret = "\u597d\u7684\u6570\u636e";                                      
		}else if(0x04 == m_qualityCode){         
			ret = "\u914d\u7f6e\u9519\u8bef";                                     
		}else if(0x08 == m_qualityCode){         
			ret = "\u6ca1\u6709\u8fde\u63a5\u8bbe\u5907";                                    
		}else if(0x0c == m_qualityCode){         
			ret = "\u8bbe\u5907\u5931\u8d25";                                      
		}else if(0x10 == m_qualityCode){         
			ret = "\u4f20\u611f\u5668\u5931\u8d25";                                     
		}else if(0x14 == m_qualityCode){         
			ret = "\u4e0a\u4e00\u6b21\u91c7\u96c6\u7684\u503c(\u901a\u8baf\u5931\u8d25)";
		}else if(0x18 == m_qualityCode){         
			ret = "\u901a\u8baf\u5931\u8d25(\u4e14\u65e0\u4e0a\u4e00\u6b21\u91c7\u96c6\u503c\u53ef\u7528)";                       
		}else if(0x1c == m_qualityCode){         
			ret = "\u8bbe\u5907\u505c\u673a";
		}else if(0x20 == m_qualityCode){         
			ret = "\u5c1a\u672a\u53d6\u5f97\u8bbe\u5907\u6570\u636e";
		}else if(0x44 == m_qualityCode){         
			ret = "\u4e0a\u4e00\u4e2a\u53ef\u7528\u503c";
		}else if(0x50 == m_qualityCode){         
			ret = "\u4f20\u611f\u5668\u503c\u4e0d\u7cbe\u786e";
		}else if(0x54 == m_qualityCode){         
			ret = "\u8d85\u91cf\u7a0b";
		}else if(0x58 == m_qualityCode){         
			ret = "\u503c\u4ece\u591a\u4e2a\u6570\u636e\u6e90\u5f97\u5230\uff0c\u4f46\u7f3a\u5c11\u8db3\u591f\u591a\u7684\u597d\u6570\u636e";
		}else if(0xd8 == m_qualityCode){         
			ret = "\u503c\u88ab\u8986\u76d6(GOOD)";
		}else if(0x10000 == m_qualityCode){      
			ret = "\u5728\u76f8\u540c\u6761\u4ef6\u4e0b\u8d85\u8fc7\u4e00\u4e2a\u503c";
		}else if(0x20000 == m_qualityCode){      
			ret = "\u63d2\u503c\u4ea7\u751f\u7684\u503c";
		}else if(0x40000 == m_qualityCode){      
			ret = "\u539f\u59cb\u503c";
		}else if(0x80000 == m_qualityCode){      
			ret = "\u8ba1\u7b97\u4ea7\u751f\u7684\u503c";
		}else if(0x100000 == m_qualityCode){     
			ret = "\u627e\u4e0d\u5230\u8fb9\u754c";
		}else if(0x200000 == m_qualityCode){     
			ret = "\u6ca1\u6570\u636e";
		}else if(0x400000 == m_qualityCode){     
			ret = "\u6570\u636e\u4e22\u5931";
		}else if(0x800000 == m_qualityCode){     
			ret = "\u8f6c\u6362\u9519\u8bef";
		}else if(0x1000000 == m_qualityCode){    
			ret = "\u7edf\u8ba1\u6570\u636e\u662f\u57fa\u4e8e\u4e0d\u5b8c\u6574\u65f6\u95f4\u533a\u95f4";                
		}else if(0x80 == m_qualityCode){         
			ret = "N/A";
		}else if(0xfc == m_qualityCode){         
			ret = "Substatus for BAD Quality";
		}else if(0x3 == m_qualityCode){          
			ret = "The Limit BitField";
		}else if(0xc0 == (m_qualityCode & QUALITY_MASK)){        
			ret = "\u597d\u7684\u6570\u636e";           
		}

		return ret;		
	}
}
