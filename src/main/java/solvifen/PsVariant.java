/*
 * Holds one value together with a type code from PsValueType, built from a Java primitive, a boxed
 * object or an empty default, so that a single type can carry any of the tag data types. Java has
 * no unsigned integers, so each unsigned code reuses the box of its signed twin, and
 * setToUnsignedNumeric and createVariantByDataType only relabel the code while the stored bits
 * stay the same. Each typed getter checks the code first and returns false, 0, 0.0 or an empty
 * string on a mismatch instead of converting, and toString chooses its label from the code.
 */
package solvifen;

/**
 * 过程数据类
 * <p>描述：数据类型和数值的组合，包含获取和设置数据的操作。</p>
 * @see solvifen.SolviFen
 */
public class PsVariant{
	
	/**
	 * 数值类型数值
	 * <p>描述：提供了有类型数据的类型代号，包括空类型，日期，布尔，双精度，浮点，整数，无符号整数，长整型，无符号长整型，短整型，无符号短整型，
	 * 字节，和有符号字节等。</p>
	 */
	public interface PsValueType{
		
		/** 空类型标志符 */
		public static final byte NULL_TYPE   = 0x00;
		/** 布尔类型标志符 */
		public static final byte BOOLEAN_TYPE = 0x01;
		/** 带符号字节类型标志符 */
		public static final byte SBYTE_TYPE   = 0x02;
		/** 字节类型标志符 */
		public static final byte BYTE_TYPE    = 0x03;
		/** 短整型类型标志符 */
		public static final byte SHORT_TYPE   = 0x04;
		/** 无符号短整型类型标志符 */
		public static final byte USHORT_TYPE  = 0x05;
		/** 整型类型标志符 */
		public static final byte INT_TYPE     = 0x06;
		/** 无符号整型类型标志符 */
		public static final byte UINT_TYPE    = 0x07;
		/** 长整型类型标志符 */
		public static final byte LONG_TYPE    = 0x08;
		/** 无符号长整型类型标志符 */
		public static final byte ULONG_TYPE   = 0x09;
		/** 单精度类型标志符 */
		public static final byte FLOAT_TYPE   = 0x0A;
		/** 双精度类型标志符 */
		public static final byte DOUBLE_TYPE  = 0x0B;
		/** 日期类型标志符 */
		public static final byte PSDATATYPE_TIME  = 0x0C;
		/** 字符串类型标志符 */
		public static final byte STRING_TYPE  = 0x0D;
	};
	
	/** 数值的持有值 */
	private Object m_value;
	/** 持有值的类型标志，见PsValueType接口定义 */
	private byte   m_dataType;

	/**
	 * These raw accessors bypass the type code: setM_value does not update m_dataType and
	 * setM_dataType does not convert the value, so the box must match the code, or a typed getter
	 * such as intValue() throws ClassCastException on its cast.
	 */
	public Object getM_value() {
		return m_value;
	}

	public void setM_value(Object m_value) {
		this.m_value = m_value;
	}

	public byte getM_dataType() {
		return m_dataType;
	}

	public void setM_dataType(byte m_dataType) {
		this.m_dataType = m_dataType;
	}
	
	/**
	 * 构造一个制定数据类型的空值VARIANT对象
	 * @param dataType 数据类型，参考PSVARIANT的类型声明
	 * @return 制定数据类型的空值的VARIANT对象
	 */
	public static PsVariant createVariantByDataType(byte dataType){
			// Signed and unsigned codes share one Java boxing type. The constructors called here
			// tag the signed variant, so the requested code is set on the value before it returns.
			if(PsValueType.BOOLEAN_TYPE == dataType){
				boolean boolValue = false;
				return new PsVariant(boolValue);
			}
			
			// For UINT_TYPE, for example, the result is an Integer 0 tagged UINT_TYPE.
			if( (PsValueType.SBYTE_TYPE == dataType) || (PsValueType.BYTE_TYPE == dataType)){
				byte byteValue = 0;
				PsVariant variant = new PsVariant(byteValue);
				variant.setM_dataType(dataType);
				return variant;
			}				

			if( (PsValueType.SHORT_TYPE == dataType) || (PsValueType.USHORT_TYPE == dataType)){
				short shortValue = 0;
				PsVariant variant = new PsVariant(shortValue);
				variant.setM_dataType(dataType);
				return variant;
			}
			
			if( (PsValueType.INT_TYPE == dataType) || (PsValueType.UINT_TYPE == dataType)){
				int intValue = 0;
				PsVariant variant = new PsVariant(intValue);
				variant.setM_dataType(dataType);
				return variant;
			}
			
			if( (PsValueType.LONG_TYPE == dataType) || (PsValueType.ULONG_TYPE == dataType)){
				long longValue = 0;
				PsVariant variant = new PsVariant(longValue);
				variant.setM_dataType(dataType);
				return variant;
			}	
			
			if(PsValueType.FLOAT_TYPE == dataType){
				float floatValue = 0f;
				return new PsVariant(floatValue);
			}		
			
			if(PsValueType.DOUBLE_TYPE == dataType){
				double doubleValue = 0.0;
				return new PsVariant(doubleValue);
			}	
			
			if(PsValueType.STRING_TYPE == dataType){
				// A new empty string, so stringValue() on the result gives "" rather than null.
				return new PsVariant(new String());
			}	
			
			if(PsValueType.NULL_TYPE == dataType){
				return new PsVariant();
			}
			// Any code not listed above, including PSDATATYPE_TIME, falls through to an empty
			// NULL_TYPE variant, the same result as NULL_TYPE itself.
			return new PsVariant();
	}
	
	/**
	 * 默认构造函数，构造一个空的VARIANT对象
	 */
	public PsVariant(){
		m_dataType = PsValueType.NULL_TYPE;
		m_value = null;
	}
	
	
	/**
	 * 构造一个带指定初始值的VARIANT对象
	 * @param value 指定类型的数值
	 */
	public PsVariant(Object value){
		// Each boxed argument is copied into a new box of the same class and tagged as its signed
		// type, so a Byte becomes SBYTE_TYPE; null, or any other class such as Character, matches
		// no branch and leaves the defaults of a null value and code 0, NULL_TYPE.
		if( value instanceof Boolean ){
			m_value = new Boolean( ( (Boolean)value).booleanValue() );
			m_dataType = PsValueType.BOOLEAN_TYPE;
		}
		else if(value instanceof Byte){
			m_value = new Byte( ( (Byte)value).byteValue() ); 
			m_dataType = PsValueType.SBYTE_TYPE;
		}
		else if(value instanceof Short){
			m_value = new Short( ( (Short)value).shortValue() );  
			m_dataType = PsValueType.SHORT_TYPE;
		}
		else if(value instanceof Integer){  
			m_value = new Integer( ( (Integer)value).intValue() );
			m_dataType = PsValueType.INT_TYPE;
		}
		else if(value instanceof Long){  
			m_value = new Long( ( (Long)value).longValue() );
			m_dataType = PsValueType.LONG_TYPE;
		}
		else if(value instanceof Float){
			m_value = new Float( ( (Float)value).floatValue() );
			m_dataType = PsValueType.FLOAT_TYPE;
		}
		else if(value instanceof Double){
			m_value = new Double( ( (Double)value).doubleValue() );
			m_dataType = PsValueType.DOUBLE_TYPE;
		}
		else if(value instanceof String)  {
			m_value = new String( (String)value );
			m_dataType = PsValueType.STRING_TYPE;
		}		
	}
	
	/**
	 * 构造一个带指定初始值的布尔型VARIANT对象
	 * @param value 布尔类型数值
	 */
	public PsVariant(boolean value){
		m_value = new Boolean(value);
		m_dataType = PsValueType.BOOLEAN_TYPE;
	}
	
	/**
	 * 构造一个带指定初始值的带符号字节型VARIANT对象
	 * @param value 字节类型数值
	 */
	public PsVariant(byte value){
		// A Java byte is always tagged signed; setToUnsignedNumeric relabels it as BYTE_TYPE.
		m_value = new Byte(value);
		m_dataType = PsValueType.SBYTE_TYPE;
	}

	/**
	 * 构造一个带指定初始值的带符号short型VARIANT对象
	 * @param value short类型数值
	 */	
	public PsVariant(short value){
		m_value = new Short(value);
		m_dataType = PsValueType.SHORT_TYPE;
	}
	
	/**
	 * 构造一个带指定初始值的带符号int型VARIANT对象
	 * @param value 带符号int类型数值
	 */
	public PsVariant(int value){
		m_value = new Integer(value);
		m_dataType = PsValueType.INT_TYPE;
	}
	
	/**
	 * 构造一个带指定初始值的带符号long型VARIANT对象
	 * @param value 带符号long类型数值
	 */
	public PsVariant(long value){
		m_value = new Long(value);
		m_dataType = PsValueType.LONG_TYPE;
	}

	/**
	 * 构造一个带指定初始值的浮点型VARIANT对象
	 * @param value 浮点类型数值
	 */
	public PsVariant(float value){
		m_value = new Float(value);
		m_dataType = PsValueType.FLOAT_TYPE;
	}
	
	/**
	 * 构造一个带指定初始值的双精度浮点型VARIANT对象
	 * @param value 双精度浮点类型数值
	 */
	public PsVariant(double value){
		m_value = new Double(value);
		m_dataType = PsValueType.DOUBLE_TYPE;
	}
	
	/**
	 * 构造一个带指定初始值的字符串型VARIANT对象
	 * @param value 字符串类型数值
	 */
	public PsVariant(String value){
		// Stores the String itself, unlike the Object constructor, which makes a new one; a null
		// argument is still tagged STRING_TYPE, and stringValue() then returns null.
		m_value = value;
		m_dataType = PsValueType.STRING_TYPE;
	}
	
	/**
	 * <li> 设置当前对象为一个无符号的整数。
	 * <li> INT--->UINT，LONG->ULONG，SHORT->USHORT，SBYTE->BYTE。实际上没有改变数值的原有内容。
	 */
	public void setToUnsignedNumeric(){
		// Only the code changes, so a byte holding -1 still reads -1 from byteValue() and prints
		// as "-1 (byte)"; other codes, including ones that are already unsigned, are left as they
		// are.
		if(PsValueType.INT_TYPE == m_dataType)
			m_dataType = PsValueType.UINT_TYPE;
		else if( PsValueType.LONG_TYPE == m_dataType)
			m_dataType = PsValueType.ULONG_TYPE;
		else if(PsValueType.SHORT_TYPE == m_dataType)
			m_dataType = PsValueType.USHORT_TYPE;
		else if(PsValueType.SBYTE_TYPE == m_dataType)
			m_dataType = PsValueType.BYTE_TYPE;
	}
	
	/**
	 * 获取布尔型数值，如果原数值不是布尔型数据，返回false。
	 * @return 返回当前对象中持有的布尔型数值
	 */
	public boolean booleanValue(){
		if(PsValueType.BOOLEAN_TYPE != m_dataType)
			return false;
		return (Boolean)m_value;
	}	
	
	/**
	 * 获取带符号(或无符号)字节型数值，如果原数值不是字节型数据，返回0
	 * @return 返回当前对象中持有的字节型数值
	 */
	public byte byteValue(){
		if( (PsValueType.SBYTE_TYPE != m_dataType) && (PsValueType.BYTE_TYPE != m_dataType) )
			return 0;
		return (Byte)m_value;
	}	
	
	/**
	 * 获取带符号或无符号的短整型数值，如果原数值不是短整型数据，返回0
	 * @return 返回当前对象中持有的短整型数值
	 */
	public short shortValue(){
		if( (PsValueType.SHORT_TYPE != m_dataType) && (PsValueType.USHORT_TYPE != m_dataType) )
			return 0;
		return (Short)m_value;
	}	
	
	/**
	 * 获取无符号(或带符号)的整数型数值，如果原数值不是整数型数据，返回0
	 * @return 返回当前对象中持有的整数型数值
	 */
	public int intValue(){
		if( (PsValueType.INT_TYPE != m_dataType) && (PsValueType.UINT_TYPE != m_dataType) )
			return 0;
		return (Integer)m_value;
	}	
	
	/**
	 * 获取无符号或带符号的长整型数值，如果原数值不是长整型数据，返回0
	 * @return 返回当前对象中持有的长整型数值
	 */
	public long longValue(){
		if( (PsValueType.LONG_TYPE != m_dataType) && (PsValueType.ULONG_TYPE != m_dataType) )
			return 0;
		return (Long)m_value;
	}	
	
	/**
	 * 获取浮点型数值，如果原数值不是浮点型数据，返回0
	 * @return 返回当前对象中持有的浮点型数值
	 */
	public float floatValue(){
		if(PsValueType.FLOAT_TYPE != m_dataType)
			return 0f;
		// The float goes through its decimal text and a double before narrowing back: 1.5f becomes
		// "1.5", then 1.5, then 1.5f.
		Double value = Double.parseDouble(m_value.toString());
		return value.floatValue();
	}	

	/**
	 * 获取双精度型数值，如果原数值不是双精度型数据，返回0
	 * @return 返回当前对象中持有的双精度型数值
	 */
	public double doubleValue(){
		// A FLOAT_TYPE value is not widened here; it reads as 0.0.
		if(PsValueType.DOUBLE_TYPE != m_dataType)
			return 0.0;
		return (Double)m_value;
	}	
	
	/**
	 * 获取字符串型的数值，如果不是字符串型数值就返回空字符串
	 * @return 返回当前对象中持有的字符串数值
	 */
	public String stringValue(){
		if(PsValueType.STRING_TYPE == m_dataType)
			return (String)m_value;
		return new String();
	}
	
	/**
	 * 判断当前对象是否为空类型
	 * @return 如果当前对象是空类型返回true，否则返回false。
	 */
	public boolean isEmpty(){
		// Only the code is checked, so a NULL_TYPE code set through setM_dataType counts as empty
		// whatever m_value holds.
		if(m_dataType == PsValueType.NULL_TYPE)
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为布尔型数据
	 * @return 如果当前对象是布尔型数据返回true，否则返回false。
	 */
	public boolean isBooleanType(){
		if(PsValueType.BOOLEAN_TYPE == m_dataType)
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为字节型数据
	 * @return 如果当前对象是字节型数据返回true，否则返回false。
	 */
	public boolean isByteType(){
		if( (PsValueType.SBYTE_TYPE == m_dataType) || (PsValueType.BYTE_TYPE == m_dataType) )
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为短整型数据
	 * @return 如果当前对象是短整型数据返回true，否则返回false。
	 */
	public boolean isShortType(){
		if( (PsValueType.SHORT_TYPE == m_dataType) || (PsValueType.USHORT_TYPE == m_dataType) )
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为整数型数据
	 * @return 如果当前对象是整型数据返回true，否则返回false。
	 */
	public boolean isIntType(){
		if( (PsValueType.INT_TYPE == m_dataType) || (PsValueType.UINT_TYPE == m_dataType) )
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为长整型数据
	 * @return 如果当前对象是长整型数据返回true，否则返回false。
	 */
	public boolean isLongType(){
		if( (PsValueType.LONG_TYPE == m_dataType) || (PsValueType.ULONG_TYPE == m_dataType) )
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为浮点型数据
	 * @return 如果当前对象是浮点型型数据返回true，否则返回false。
	 */
	public boolean isFloatType(){
		if(PsValueType.FLOAT_TYPE == m_dataType)
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为双精度型数据
	 * @return 如果当前对象是双精度型数据返回true，否则返回false。
	 */
	public boolean isDoubleType(){
		if(PsValueType.DOUBLE_TYPE == m_dataType)
			return true;
		return false;
	}	
	
	/**
	 * 判断当前对象是否为字符串型数据
	 * @return 如果当前对象是字符串型数据返回true，否则返回false。
	 */
	public boolean isStringType(){
		if(PsValueType.STRING_TYPE == m_dataType)
			return true;
		return false;
	}	
	
	/**
	 * 获取当前对象的数据类型符
	 * @return 参见PsValueType接口声明的数值类型常量
	 */
	public byte dataType(){
		return m_dataType;
	}
	
	/**
	 * 获取当前对象的值
	 * @return 返回对象的值内容
	 */
	public Object dataValue(){
		return m_value;
	}
	
	/**
	 * 显示变量的内容数值，并包含类型信息
	 * @return 返回当前数据的值的内容和数据类型信息
	 */
	@Override
	public String toString(){
		String ret = new String();
		// Each branch calls the getter that matches its own code, so the held value is printed
		// rather than a mismatch default; codes with no branch, such as PSDATATYPE_TIME, give an
		// empty string.
		if(PsValueType.BOOLEAN_TYPE  == m_dataType)
			ret = new String(booleanValue() + " " + "(boolean)");
		else if(PsValueType.INT_TYPE  == m_dataType)
			ret = new String(intValue() + " " + "(int)");
		else if(PsValueType.UINT_TYPE  == m_dataType)
			ret = new String(intValue() + " " + "(unsigned int)");
		else if(PsValueType.FLOAT_TYPE  == m_dataType)
			ret = new String(floatValue() + " " + "(float)");
		else if(PsValueType.DOUBLE_TYPE == m_dataType)
			ret = new String(doubleValue() + " " + "(double)");
		else if(PsValueType.STRING_TYPE == m_dataType)
			ret = new String(stringValue() + " " + "(string)");
		else if(PsValueType.BYTE_TYPE == m_dataType)
			ret = new String(byteValue() + " " + "(byte)");
		else if(PsValueType.SBYTE_TYPE == m_dataType)
			ret = new String(byteValue() + " " + "(sbyte)");
		else if(PsValueType.SHORT_TYPE == m_dataType)
			ret = new String(shortValue() + " " + "(short)");
		else if(PsValueType.USHORT_TYPE == m_dataType)
			ret = new String(shortValue() + " " + "(unsigned short)");
		else if(PsValueType.LONG_TYPE == m_dataType)
			ret = new String(longValue() + " " + "(long)");
		else if(PsValueType.ULONG_TYPE == m_dataType)
			ret = new String(longValue() + " " + "(unsigned long)");
		else if (PsValueType.NULL_TYPE == m_dataType)
			ret = new String("empty");
		return ret;
	}	
	
}
