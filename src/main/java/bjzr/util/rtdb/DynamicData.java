package bjzr.util.rtdb;

import java.util.Date;

import solvifen.PsVariant.PsValueType;

/**
 * @brief 动态信息
 */
public class DynamicData {
	/**
	 * Holds the value boxed; it is read back through the typed getters, which cast according to
	 * dataType, so value and dataType must be set together.
	 */
	private Object value;        ///< 值
	/**
	 * Type codes set here: 0 empty, 1 boolean, 2 byte, 4 short, 6 int, 8 long, 10 float, 11
	 * double, 13 String. Readers also accept the odd codes 3, 5, 7 and 9 as the unsigned forms of
	 * byte, short, int and long.
	 */
	private byte dataType;       ///< 数据类型
	private Date timeStamp;      ///< 时间戳
	private Quality quality;    ///< 质量戳
	/**
	 * Only set through setChangePropsId; getTagSubResult appends the time stamp when it is 14 or
	 * 15.
	 */
	private int changePropsId; ///< 变化属性id标识

	/**
	 * @brief 获取值
	 * @return 值
	 */
	public Object getValue() {
		return value;
	}
	
	/**
	 * @brief 设置值
	 * @param[in] value 值
	 * @return 无
	 */
	public void setValue(Object value) {
		this.value = value;
	}
	
	/**
	 * @brief 获取数据类型
	 * @return 数据类型
	 */
	public byte getDataType() {
		return dataType;
	}
	
	/**
	 * @brief 设置数据类型
	 * @param[in] dataType 数据类型
	 * @return 无
	 */
	public void setDataType(byte dataType) {
		this.dataType = dataType;
	}
	
	/**
	 * @brief 获取时间戳
	 * @return 时间戳 
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}
	
	/** 
	 * @brief 设置时间戳
	 * @param[in] timeStamp 时间戳 
	 * @return 无
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	/**
	 * @brief 获取质量戳
	 * @return 质量戳
	 */
	public Quality getQuality() {
		return quality;
	}
	
	/**
	 * @brief 设置质量戳
	 * @param[in] quality 质量戳 
	 * @return 无 
	 */
	public void setQuality(Quality quality) {
		this.quality = quality;
	}
	
	/**
	 * @brief 获取变化属性id标识
	 * @return 变化属性id标识 
	 */
	public int getChangePropsId() {
		return changePropsId;
	}

	/**
	 * @brief 构造函数
	 */
	private DynamicData() {
		// The only constructor that leaves the object empty (type 0), and it is private, so every
		// public constructor yields a typed value.
		dataType = PsValueType.NULL_TYPE;
		value = null;
		timeStamp = new Date();
		// Only this constructor supplies a default quality; the public ones store the quality
		// passed in as given, null included.
		quality = new Quality(Common.QualityProperty.GOOD);
		changePropsId = 0;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( boolean value, Quality quality, Date timestamp ) {
		this.value = new Boolean( value );
		this.dataType = PsValueType.BOOLEAN_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( byte value, Quality quality, Date timestamp ) {
		this.value = new Byte( value );
		this.dataType = PsValueType.SBYTE_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( short value, Quality quality, Date timestamp ) {
		this.value = new Short( value );
		this.dataType = PsValueType.SHORT_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( int value, Quality quality, Date timestamp ) {
		this.value = new Integer( value );
		this.dataType = PsValueType.INT_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( long value, Quality quality, Date timestamp ) {
		this.value = new Long(value);
		this.dataType = PsValueType.LONG_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( float value, Quality quality, Date timestamp ) {
		this.value = new Float( value );
		this.dataType = PsValueType.FLOAT_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( double value, Quality quality, Date timestamp ) {
		this.value = new Double(value);
		this.dataType = PsValueType.DOUBLE_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( String value, Quality quality, Date timestamp ) {
		this.value = value;
		this.dataType = PsValueType.STRING_TYPE;
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 * @param[in] timestamp 时间戳
	 */
	public DynamicData( Object value, Quality quality, Date timestamp ) {
		// If value is not one of the eight handled types, including null, init leaves dataType at
		// 0 and value at null, so the object reports isEmpty().
		init( value );
		this.quality = quality;
		this.timeStamp = timestamp;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( boolean value, Quality quality ) {
		this.value = new Boolean( value );
		this.dataType = PsValueType.BOOLEAN_TYPE;
		this.quality = quality;
		// The two-argument constructors leave the time stamp null; toString and getTagSubResult
		// print it as null.
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( byte value, Quality quality ) {
		this.value = new Byte( value );
		this.dataType = PsValueType.SBYTE_TYPE;
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( short value, Quality quality ) {
		this.value = new Short( value );
		this.dataType = PsValueType.SHORT_TYPE;
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( int value, Quality quality ) {
		this.value = new Integer( value );
		this.dataType = PsValueType.INT_TYPE;
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( long value, Quality quality ) {
		this.value = new Long( value );
		this.dataType = PsValueType.LONG_TYPE;
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( float value, Quality quality ) {
		this.value = new Float( value );
		this.dataType = PsValueType.FLOAT_TYPE;
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( double value, Quality quality ) {
		this.value = new Double( value );
		this.dataType = PsValueType.DOUBLE_TYPE;
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( String value, Quality quality ) {
		this.value = value;
		this.dataType = PsValueType.STRING_TYPE;
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * @brief 构造函数
	 * @param[in] value 值
	 * @param[in] quality 质量戳
	 */
	public DynamicData( Object value, Quality quality ) {
		init( value );
		this.quality = quality;
		this.timeStamp = null;
	}
	
	/**
	 * Copies the boxed value into a new wrapper of the same type and sets the matching type code.
	 * The instanceof tests are exclusive, so their order does not change the result.
	 */
	private void init( Object value ) {
		if( value instanceof Boolean ) {
			this.value = new Boolean( ((Boolean)value).booleanValue() );
			this.dataType = PsValueType.BOOLEAN_TYPE;
		} else if( value instanceof Byte ) {
			this.value = new Byte( ((Byte)value).byteValue() );
			this.dataType = PsValueType.SBYTE_TYPE;
		} else if( value instanceof Short ) {
			this.value = new Short( ((Short)value).shortValue() );
			this.dataType = PsValueType.SHORT_TYPE;
		} else if( value instanceof Integer ) {
			this.value = new Integer( ((Integer)value).intValue() );
			this.dataType = PsValueType.INT_TYPE;
		} else if( value instanceof Long ) {
			this.value = new Long( ((Long)value).longValue() );
			this.dataType = PsValueType.LONG_TYPE;
		} else if( value instanceof Float ) {
			this.value = new Float( ((Float)value).floatValue() );
			this.dataType = PsValueType.FLOAT_TYPE;
		} else if( value instanceof Double ) {
			this.value = new Double( ((Double)value).doubleValue() );
			this.dataType = PsValueType.DOUBLE_TYPE;
		} else if( value instanceof String ) {
			this.value = new String( ((String)value) );
			this.dataType = PsValueType.STRING_TYPE;	
		}
	}
	
	/**
	 * @brief 获取时间戳
	 * @return 时间戳
	 */
	public Date time() {
		return this.timeStamp;
	}

	/**
	 * @brief 获取质量戳
	 * @return 质量戳
	 */
	public Quality quality() {
		return this.quality;
	}
	
	/**
	 * @brief 获取值的类型
	 * @return 值类型
	 */
	public byte dataType() {
		return this.dataType;
	}
	
	/**
	 * @brief 获取值
	 * @return 值
	 */
	public Object value() {
		return this.value;
	}

	/**
	 * @brief 获取布尔类型的值
	 * @return 获取布尔类型的值
	 */
	public boolean booleanValue() {
		// Returns a default rather than failing when the type does not match. Every typed getter
		// below does the same: false, 0, 0.0 or an empty string.
		if( PsValueType.BOOLEAN_TYPE != this.dataType ) {
			return false;
		}
		return (Boolean)this.value;
	}

	/**
	 * @brief 获取byte类型的值
	 * @return byte类型的值 
	 */
	public byte byteValue() {
		// Codes 2 and 3 are both stored as Byte, so a value under code 3 comes back as a signed
		// Java byte. The short, int and long getters treat 5, 7 and 9 the same way.
		if( PsValueType.SBYTE_TYPE != this.dataType && PsValueType.BYTE_TYPE != this.dataType ) {
			return 0;
		}
		return (Byte)this.value;
	}

	/**
	 * @brief 获取short类型的值
	 * @return short类型的值 
	 */
	public short shortValue() {
		if( PsValueType.SHORT_TYPE != this.dataType && PsValueType.USHORT_TYPE != this.dataType ) {
			return 0;
		}
		return (Short)this.value;
	}
	
	/**
	 * @brief 获取int类型的值
	 * @return int类型的值 
	 */
	public int intValue() {
		if( PsValueType.INT_TYPE != this.dataType && PsValueType.UINT_TYPE != this.dataType ) {
			return 0;
		}
		return (Integer)this.value;
	}
	
	/**
	 * @brief 获取long类型的值
	 * @return long类型的值 
	 */
	public long longValue() {
		if( PsValueType.LONG_TYPE != this.dataType && PsValueType.ULONG_TYPE != this.dataType ) {
			return 0;
		}
		return (Long)this.value;
	}
	
	/**
	 * @brief 获取float类型的值
	 * @return float类型的值 
	 */
	public float floatValue() {
		if( PsValueType.FLOAT_TYPE != this.dataType ) {
			return 0.0f;
		}
		return (Float)this.value;
	}
	
	/**
	 * @brief 获取double类型的值
	 * @return double类型的值 
	 */
	public double doubleValue() {
		if( PsValueType.DOUBLE_TYPE != this.dataType ) {
			return 0.0;
		}
		return (Double)this.value;
	}
	
	/**
	 * @brief 设置变化标识
	 * @param[in] changPropId 变化标识
	 * @return 无
	 */
	public void setChangePropsId( int changPropId ) {
		this.changePropsId = changPropId;
	}
	
	/**
	 * @brief 获取String类型的值
	 * @return String类型的值 
	 */
	public String stringValue() {
		// An empty string is also what any non-string type returns, so check isStringType() to
		// tell the two apart.
		if( PsValueType.STRING_TYPE == this.dataType ) {
			return (String)value;
		} else {
			return new String();
		}
	}

	/**
	 * @brief 判断参数是否为空
	 * @return true为空，false不为空
	 */
	public boolean isEmpty() {
		// Only the private constructor and init on an unhandled object produce code 0.
		if( this.dataType == PsValueType.NULL_TYPE ) {
			return true;
		}
		return false;
	}

	/**
	 * @brief 判断是否为布尔类型
	 * @return true布尔类型，false其他类型
	 */
	public boolean isBooleanType() {
		if( PsValueType.BOOLEAN_TYPE == this.dataType ) {
			return true;
		}
		return false;
	}

	/**
	 * @brief 判断是否为byte类型
	 * @return true为Byte类型，false其他类型
	 */
	public boolean isByteType() {
		if( PsValueType.SBYTE_TYPE != this.dataType && PsValueType.BYTE_TYPE != this.dataType ) {
			return false;
		}
		return true;
	}
	
	/**
	 * @brief 判断是否为short类型
	 * @return true为short类型，false其他类型
	 */
	public boolean isShortType() {
		if( PsValueType.SHORT_TYPE != this.dataType && PsValueType.USHORT_TYPE != this.dataType ) {
			return false;
		}
		return true;
	}
	
	/**
	 * @brief 判断是否为int类型
	 * @return true为int类型，false其他类型
	 */
	public boolean isIntType() {
		if( PsValueType.INT_TYPE != this.dataType && PsValueType.UINT_TYPE != this.dataType ) {
			return false;
		}
		return true;
	}
	
	/**
	 * @brief 判断是否为Long类型
	 * @return true为Long类型，false其他类型
	 */
	public boolean isLongType() {
		if( PsValueType.LONG_TYPE != this.dataType && PsValueType.ULONG_TYPE != this.dataType ) {
			return false;
		}
		return true;
	}
	
	/**
	 * @brief 判断是否为Float类型
	 * @return true为Float类型，false其他类型
	 */
	public boolean isFloatType() {
		if( PsValueType.FLOAT_TYPE == this.dataType ) {
			return true;
		}
		return false;
	}
	
	/**
	 * @brief 判断是否为Double类型
	 * @return true为Double类型，false其他类型
	 */
	public boolean isDoubleType() {
		if( PsValueType.DOUBLE_TYPE == this.dataType ) {
			return true;
		}
		return false;
	}
	
	/**
	 * @brief 判断是否为String类型
	 * @return true为String类型，false其他类型
	 */
	public boolean isStringType() {
		if( PsValueType.STRING_TYPE == this.dataType ) {
			return true;
		}
		return false;
	}
	
	/**
	 * @brief Object转化成字符串
	 * @return 字符串对象
	 */
	@Override
	public String toString(){
		// Odd codes print with an unsigned label but go through the signed getters, so an unsigned
		// int stored as -1 prints "-1 (unsigned int)". A code not listed here adds nothing after
		// the value label.
		String ret = new String();
		
		ret += "值：";
		if( PsValueType.BOOLEAN_TYPE == this.dataType ) {
			ret += new String( booleanValue() +" "+"(boolean)" );
		} else if( PsValueType.INT_TYPE == this.dataType ) {
			ret += new String( intValue() +" "+"(int)" );
		} else if( PsValueType.UINT_TYPE == this.dataType ) {
			ret += new String( intValue() +" "+"(unsigned int)" );
		} else if( PsValueType.FLOAT_TYPE == this.dataType ) {
			ret += new String( floatValue() +" "+"(float)" );
		} else if( PsValueType.DOUBLE_TYPE == this.dataType ) {
			ret += new String( doubleValue() +" "+"(double)" );
		} else if( PsValueType.STRING_TYPE == this.dataType ) {
			ret += new String( stringValue() +" "+"(string)" );
		} else if( PsValueType.BYTE_TYPE == this.dataType ) {
			ret += new String( byteValue() +" "+"(byte)" );
		} else if( PsValueType.SBYTE_TYPE == this.dataType ) {
			ret += new String( byteValue() +" "+"(sbyte)" );
		} else if( PsValueType.SHORT_TYPE == this.dataType ) {
			ret += new String( shortValue() +" "+"(short)" );
		} else if( PsValueType.USHORT_TYPE == this.dataType ) {
			ret += new String( shortValue() +" "+"(unsigned short)" );
		} else if( PsValueType.LONG_TYPE == this.dataType ) {
			ret += new String( longValue() +" "+"(long)" );
		} else if( PsValueType.ULONG_TYPE == this.dataType ) {
			ret += new String( longValue() +" "+"(unsigned long)" );
		} else if( this.dataType == PsValueType.NULL_TYPE ) {
			ret += new String( "empty" );
		}

		// A null quality or timeStamp, as the two-argument constructors leave it, prints as null.
		ret += "  质量戳："+quality+
			   "  时间戳："+timeStamp;
		return ret;
	}
	
	/**
	 * @brief 获取点状态订阅结果字符串
	 * @return 监控结果值
	 */
	public String getTagSubResult() {
		String ret = new String();
		
		ret += "值：";
		if( PsValueType.BOOLEAN_TYPE == this.dataType ) {
			ret += new String( booleanValue() +" "+"(boolean)" );
		} else if( PsValueType.INT_TYPE == this.dataType ) {
			ret += new String( intValue() +" "+"(int)" );
		} else if( PsValueType.UINT_TYPE == this.dataType ) {
			ret += new String( intValue() +" "+"(unsigned int)" );
		} else if( PsValueType.FLOAT_TYPE == this.dataType ) {
			ret += new String( floatValue() +" "+"(float)" );
		} else if( PsValueType.DOUBLE_TYPE == this.dataType ) {
			ret += new String( doubleValue() +" "+"(double)" );
		} else if( PsValueType.STRING_TYPE == this.dataType ) {
			ret += new String( stringValue() +" "+"(string)" );
		} else if( PsValueType.BYTE_TYPE == this.dataType ) {
			ret += new String( byteValue() +" "+"(byte)" );
		} else if( PsValueType.SBYTE_TYPE == this.dataType ) {
			ret += new String( byteValue() +" "+"(sbyte)" );
		} else if( PsValueType.SHORT_TYPE == this.dataType ) {
			ret += new String( shortValue() +" "+"(short)" );
		} else if( PsValueType.USHORT_TYPE == this.dataType ) {
			ret += new String( shortValue() +" "+"(unsigned short)" );
		} else if( PsValueType.LONG_TYPE == this.dataType ) {
			ret += new String( longValue() +" "+"(long)" );
		} else if( PsValueType.ULONG_TYPE == this.dataType ) {
			ret += new String( longValue() +" "+"(unsigned long)" );
		} else if( this.dataType == PsValueType.NULL_TYPE ) {
			ret += new String( "empty" );
		} 
		// Unlike toString, this never prints quality, and it touches timeStamp only for change id
		// 14 or 15.
		if( this.changePropsId == Common.TagPropertyEnun.PS_TAG_PROP_CREATETIME || this.changePropsId == Common.TagPropertyEnun.PS_TAG_PROP_LASTMODIFYTIME ) {
			ret += timeStamp;
		}
		
		return ret;
	}
}
