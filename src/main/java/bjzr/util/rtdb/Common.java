/*
 * Collects integer codes for the realtime database client in nested final classes: point types,
 * quality codes, alarm topics and levels, tag property ids and tag change kinds. One static method
 * turns a status code into text through PsJniClientInterface. The nested classes hold only static
 * compile-time constants, so callers read them as Common.AlarmProperty.ALARM_LEVEL_LOW without
 * creating any object.
 */
package bjzr.util.rtdb;

import ralvorio.PsJniClientInterface;

public final class Common {
	
	public final class PointProperty{ 
		  public static final int POINT_TYPE_NODE=0; 
		  public static final int POINT_TYPE_SWITCH=1; 
		  public static final int POINT_TYPE_ANALOG=2; 
		  public static final int POINT_TYPE_STRING=3;
		  /**
		   * ROOT_NODE_ID is a point id, not a type; it shares the value 0 with POINT_TYPE_NODE but
		   * means something different.
		   */
		  public static final int ROOT_NODE_ID=0;	
	}

	/**
	 * Quality codes share one int. The low byte holds base quality, substatus and limit bits. The
	 * extended flags from EXTRADATA up are single bits from 0x00010000 to 0x01000000, above that
	 * byte, so ORing one onto a quality leaves the low byte unchanged.
	 */
	public final class QualityProperty{		
		/**
		 * The four base qualities use only the top two bits of the low byte (0x00, 0x40, 0x80,
		 * 0xC0), so quality & 0xC0 yields the base, e.g. 0x54 & 0xC0 = 0x40 = UNCERTAIN.
		 */
		public static final int BAD = 0;
		public static final int UNCERTAIN = 64;
		public static final int NA = 128;
		public static final int GOOD = 192;


		// Substatus
		public static final int SUBSTATUS_MASK =    0xFC;

		/* Bad substates */
		public static final int CONFIG_ERROR = 0x04;
		/**
		 * Bad substates step by 4 from 0x04 to 0x20, all below 0x40, so their base bits read BAD.
		 * SUBSTATUS_MASK 0xFC drops only the limit bits: 0x1A & 0xFC = 0x18, which is
		 * COMM_FAILURE, while 0x1A & LL_MASK (0x03) = 2.
		 */
		public static final int NOT_CONNECTED = 0x08;
		public static final int DEVICE_FAILURE = 0x0C;
		public static final int SENSOR_FAILURE = 0x10;
		public static final int LAST_KNOWN = 0x14;
		public static final int COMM_FAILURE = 0x18;
		public static final int OUT_OF_SERVICE = 0x1C;
		public static final int WAITING_FOR_INITIAL_DATA = 0x20;

		/* Uncertain substates */
		public static final int LAST_USABLE = 0x44;
		/**
		 * Uncertain substates carry bit 0x40; likewise LOCAL_OVERRIDE 0xD8 = 0xC0 | 0x18 reads as
		 * GOOD. Their low two bits stay clear for the limit status.
		 */
		public static final int SENSOR_CAL = 0x50;
		public static final int EGU_EXCEEDED = 0x54;
		public static final int SUB_NORMAL = 0x58;

		/* Good substates */
		public static final int LOCAL_OVERRIDE = 0xD8;

		/* Limit Status */
		public static final int LL_MASK =   0x03;		

		/* Extended status */
		public static final  int EXTRADATA =								0x00010000;
		/* Set for the following reasons: */
		public static final int INTERPOLATED =							0x00020000;
		/* The addition of interpolated data to a timed query*/
		public static final int RAW =										0x00040000;
		/* This is a raw datum*/
		public static final int CALCULATED =									0x00080000;
		/* Retrieval mode calculated or interpolated data*/
		public static final int NOBOUND =									0x00100000;
		/*  Indicates that there is nothing inside the query bound*/
		public static final int NODATA =									0x00200000;
		/* No data is found for the query*/
		public static final int DATALOST =									0x00400000;
		/* Indicate instance disconnect */
		public static final int CONVERSION =									0x00800000;
		/* Seconds for value is different to request */
		public static final int PARTIAL =									0x01000000;		
		
	}

	/**
	 * Alarm topics are distinct single bits from 0x01 to 0x80, so one int can hold several, e.g.
	 * HIGH | LOWLOW = 0x24. Levels run from 0 to 2.
	 */
	public final class AlarmProperty{
		//ALRM_Topic
		public static final int ALARM_TOPIC_QUALITY_CHANGE =1;    //noncritical quality                 		
		public static final int ALARM_TOPIC_VALUE_CHANGE =2;    //discrete value change        		
		public static final int ALARM_TOPIC_HIGH = 0x0004;
		public static final int ALARM_TOPIC_HIGHHIGH = 0x0008;
		public static final int ALARM_TOPIC_LOW = 0x0010;
		public static final int ALARM_TOPIC_LOWLOW = 0x0020;
		public static final int ALARM_TOPIC_CHANGERATE = 0x0040;
		public static final int ALARM_TOPIC_WARP = 0x0080;   //offset from target state    
		
		// ALRMLevel
		public static final int ALARM_LEVEL_LOW=0x0000;
		public static final int ALARM_LEVEL_HIGH=0x0001;
		public static final int ALARM_LEVEL_EMERGENCY=0x0002;
		
		/**
		 * Limit types count 0 to 3 and do not match the topic bits: the HIGH topic is 0x04 but
		 * HIGH_LIMIT_ALARM_TYPE is 2.
		 */
		public static final int LOW_LIMIT_ALARM_TYPE = 0x0;
		public static final int LOW_LOW_LIMIT_ALARM_TYPE = 0x1;
		public static final int HIGH_LIMIT_ALARM_TYPE = 0x2;
		public static final int HIGH_HIGH_LIMIT_ALARM_TYPE = 0x3;
	}

	/**
	 * Tag property ids come in blocks: base 0-15, history 30-33, current and last value with time
	 * and quality 37-42, messages and initial value 43-46, and alarm settings 47-85.
	 */
	public final class TagPropertyEnun{
		public static final int PS_TAG_PROP_ID =0;
		public static final int PS_TAG_PROP_TAGTYPE=1;//点的类型
		public static final int PS_TAG_PROP_NAME=2;
		public static final int PS_TAG_PROP_LONGNAME=3;
		public static final int PS_TAG_PROP_ISUNIQUE=4;
		public static final int PS_TAG_PROP_DESCRIPTION=5;
		public static final int PS_TAG_PROP_SECURITYAREA=6;
		public static final int PS_TAG_PROP_PARENTID=7;
		public static final int PS_TAG_PROP_FIRSTCHILDID=8;
		public static final int PS_TAG_PROP_PREVID=9;
		public static final int PS_TAG_PROP_NEXTID=10;
		public static final int PS_TAG_PROP_ISNODE=11;
		public static final int PS_TAG_PROP_SUBNODECOUNT=12;
		public static final int PS_TAG_PROP_DATATYPE=13;
		public static final int PS_TAG_PROP_LASTMODIFYTIME=14;
		public static final int PS_TAG_PROP_CREATETIME=15;
		/**
		 * TAGBASE_MAX is one past the last base id, so ids 0 to TAGBASE_MAX - 1 span the 16 base
		 * properties.
		 */
		public static final int PS_TAG_PROP_TAGBASE_MAX =16;
		
		public static final int PS_TAG_PROP_HIS_ISSAVE=30;
		public static final int PS_TAG_PROP_HIS_COMPRESSRATE=31;
		public static final int PS_TAG_PROP_HIS_ISCOMPRESSRATEPERCENTAGE=32;
		public static final int PS_TAG_PROP_HIS_COMPRESSMODE=33;
		/**
		 * HIS_MAX, at 34, likewise sits one past the history block 30-33.
		 */
		public static final int PS_TAG_PROP_HIS_MAX =34;
		
		public static final int PS_TAG_PROP_PV=37;
		public static final int PS_TAG_PROP_LASTPV=38;
		public static final int PS_TAG_PROP_PV_TIME=39;
		public static final int PS_TAG_PROP_PV_QUALITY=40;
		public static final int PS_TAG_PROP_LASTPV_TIME=41;
		public static final int PS_TAG_PROP_LASTPV_QUALITY=42;
		
		public static final int PS_TAG_PROP_OFFMESSAGE=43;
		public static final int PS_TAG_PROP_ONMESSAGE=44;
		public static final int PS_TAG_PROP_INITVALUE=45;
		public static final int PS_TAG_PROP_SAVEASINITVALUE=46;
		
		public static final int PS_TAG_PROP_ENABLEALARM=47;
		public static final int PS_TAG_PROP_ENABLEVALUEALARM=48;
		public static final int PS_TAG_PROP_NORMALVALUE=49;
		public static final int PS_TAG_PROP_VALUEALARMNEEDRESPOND=50;
		public static final int PS_TAG_PROP_ENABLEQUALITYALARM=51;
		public static final int PS_TAG_PROP_QUALITYALARMNEEDRESPOND=52;
		public static final int PS_TAG_PROP_VALUEALARMLEVEL=53;
		public static final int PS_TAG_PROP_QUALITYALARMLEVEL=54;
		public static final int PS_TAG_PROP_ENABLELLALARM=56;
		public static final int PS_TAG_PROP_ENABLELOALARM=57;
		public static final int PS_TAG_PROP_ENABLEHIALARM=58;
		public static final int PS_TAG_PROP_ENABLEHHALARM=59;
		public static final int PS_TAG_PROP_ENABLERATEALARM=60;
		public static final int PS_TAG_PROP_ENABLEDEVALARM=61;
		public static final int PS_TAG_PROP_LOWLOWALARMNEEDRESPOND=62;
		public static final int PS_TAG_PROP_LOWALARMNEEDRESPOND=63;
		public static final int PS_TAG_PROP_HIGHALARMNEEDRESPOND=64;
		public static final int PS_TAG_PROP_HIGHHIGHALARMNEEDRESPOND=65;
		public static final int PS_TAG_PROP_RATEALARMNEEDRESPOND=66;
		public static final int PS_TAG_PROP_DEVALARMNEEDRESPOND=67;
		public static final int PS_TAG_PROP_LOWLOWALARM=68;
		public static final int PS_TAG_PROP_LOWALARM=69;
		public static final int PS_TAG_PROP_HIGHALARM=70;
		public static final int PS_TAG_PROP_HIGHHIGHALARM=71;
		public static final int PS_TAG_PROP_RATE=72;
		public static final int PS_TAG_PROP_RATEPERIOD=73;
		public static final int PS_TAG_PROP_DEV=74;
		public static final int PS_TAG_PROP_SP=75;
		public static final int PS_TAG_PROP_DEADBAND=76;
		public static final int PS_TAG_PROP_LOWLOWALARMLEVEL=77;
		public static final int PS_TAG_PROP_LOWALARMLEVEL=78;
		public static final int PS_TAG_PROP_HIGHALARMLEVEL=79;
		public static final int PS_TAG_PROP_HIGHHIGHALARMLEVEL=80;
		public static final int PS_TAG_PROP_RATEALARMLEVEL=81;
		public static final int PS_TAG_PROP_DEVALARMLEVEL=82;
		public static final int PS_TAG_PROP_RANGEMINIMUM=83;
		public static final int PS_TAG_PROP_RANGEMAXIMUN=84;
		public static final int PS_TAG_PROP_ENGINEERINGUNIT=85;	
	}

	
	/**
	 * Change kinds run 0 to 3 and PS_TAG_CHANGE_TYPE_MAX is one past the last, so a valid kind k
	 * has 0 <= k < 4.
	 */
	public final class TagPropChangeType{
		public static final int PS_TAG_CHANGE_TYPE_CREATE=	0;// 添加新节点
		public static final int PS_TAG_CHANGE_TYPE_CHANGE=	1;// 节点属性修改
		public static final int PS_TAG_CHANGE_TYPE_DELETE=	2;// 删除节点
		public static final int PS_TAG_CHANGE_TYPE_INIT=		3;// 服务器重起后，节点全部重新加载
		public static final int PS_TAG_CHANGE_TYPE_MAX=		4;
	}
			
	/**
	 * Passes the code straight to the native client's lookup; the returned text, including for
	 * unknown codes, comes wholly from PsJniClientInterface.
	 */
	public static String getErrorDescription(int statusCode) {
		return PsJniClientInterface.getStatusDescription(statusCode);
	}
	
	
}
