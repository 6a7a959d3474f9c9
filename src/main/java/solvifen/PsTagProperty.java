/*
 * Groups the value objects that describe one tag in a hierarchy: its general identity and
 * location, its data type and history storage, on/off labels for binary tags, range and LKT
 * compression settings for analog tags, extension fields, and a list of tag IDs. GeneralProperty
 * packs a 64-entry boolean security-zone array into one long bitmask and unpacks it again on each
 * read, so the long is the only form it stores. DataTagProperty checks its type code against
 * PsVariant.PsValueType and its compression code against its own CompressionMode, and falls back
 * to NULL_TYPE and no compression on unknown codes. AllProperty bundles the four property objects
 * and fills any it is not given with empty placeholders. The reading methods name(), fullName(),
 * description(), onMessage(), offMessage(), engineerUnit() and stringExtend() return an empty
 * string in place of null.
 */
package solvifen;

/**
 * 点属性的类接口
 * <p>描述：点属性结构的接口，包含点的通用属性、数据属性、开关量属性、模拟量属性及点ID集合等类。<p>
 * @see solvifen.SolviFen
 * @see solvifen.PsVariant
 */
public interface PsTagProperty{
	/*
	 * 特殊的点编号
	 */
	/** 根目录的ID编号 */
	public static final long ROOT_TAGID = 0;
	/** 查询一级子类的标志数值，请用于读取点属性指定深度时的返回列表中 */
	public static final long LevelOne = 1;
	/** 查询所有子类的标志数值，请用于读取点属性指定深度时的返回列表中 */
	public static final long LevelAll = 0xffff;
	   
	/**
	 * 点的通用属性接口
	 * <p>说明：包含点的通用属性，文件夹标志，点名称，全名，描述，父节点ID，所属安全域。
	 */
	public static class GeneralProperty{
		/** 点安全域的位数 */
		private static final int SECURITY_ZONE_BIT_NUMBER = 64;
		
		/** 该点是文件夹标志 */
		private boolean m_isFolder = false;
		/** 点的名称，简短的相对名称 */
		private String m_name;
		/** 点的全名，即包含从根目录到父目录全的分级路径 */
		private String m_longName;
		/** 点的描述 */
		private String m_description;
		/** 父目录的ID号 */
		private long m_parentId;
		/** 所属安全域的编号位的数值内容 */
		private long m_securityZone;
		
		/**
		 * These bean-style accessors read and write the fields directly, so unlike name() and its
		 * siblings they can return null, and setM_securityZone stores a raw bitmask with no
		 * conversion.
		 */
		public boolean isM_isFolder() {
			return m_isFolder;
		}

		public void setM_isFolder(boolean m_isFolder) {
			this.m_isFolder = m_isFolder;
		}

		public String getM_name() {
			return m_name;
		}

		public void setM_name(String m_name) {
			this.m_name = m_name;
		}

		public String getM_longName() {
			return m_longName;
		}

		public void setM_longName(String m_longName) {
			this.m_longName = m_longName;
		}

		public String getM_description() {
			return m_description;
		}

		public void setM_description(String m_description) {
			this.m_description = m_description;
		}

		public long getM_parentId() {
			return m_parentId;
		}

		public void setM_parentId(long m_parentId) {
			this.m_parentId = m_parentId;
		}

		public long getM_securityZone() {
			return m_securityZone;
		}

		public void setM_securityZone(long m_securityZone) {
			this.m_securityZone = m_securityZone;
		}

		/**
		 * Always 64, one entry per bit of the long that holds the security zone; an array passed
		 * to the three-argument constructor is used only if it has exactly this length.
		 */
		public static int getSecurityZoneBitNumber() {
			return SECURITY_ZONE_BIT_NUMBER;
		}

		/**
		 * 构造函数，创建一个通用属性类对象
		 * <p><b>注意</b>：该函数需要提供点名称，点描述。 
		 * @param name 点的名称
		 * @param description 点的描述
		 */
		public GeneralProperty(String name, String description){
			// Starts with an empty full name, which fullName() returns until setFullName or
			// setM_longName is called, and with every security bit set: packing 64 true entries
			// gives -1L, the long with all bits on.
			m_name = name;
			m_longName = new String();
			m_description = description;
			boolean[] defaultSecurityZone = new boolean[SECURITY_ZONE_BIT_NUMBER];
			for(int i=0; i<SECURITY_ZONE_BIT_NUMBER; i++)
				defaultSecurityZone[i] = true;
			fromSecurityZoneBooleanArray(defaultSecurityZone);
		}
		/**
		 * 构造函数，创建一个通用属性类对象
		 * <p><b>注意</b>：该函数需要提供点名称，点描述，所属安全域。 
		 * @param name 点的名称
		 * @param description 点的描述
		 * @param securityZone 点所属安全域的位组合，以该数组的下标作为位号，即数组中的true表示设置响应位为有效
		 */
		public GeneralProperty(String name, String description, boolean[] securityZone){
			m_name = name;
			m_longName = new String();
			m_description = description;
			boolean[] defaultSecurityZone = new boolean[SECURITY_ZONE_BIT_NUMBER];
			for(int i=0; i<SECURITY_ZONE_BIT_NUMBER; i++)
				defaultSecurityZone[i] = true;
			// An array of any other length is ignored and the all-true default is kept, so a
			// 32-entry array still yields -1L; securityZone must not be null because its length is
			// read.
			if(SECURITY_ZONE_BIT_NUMBER == securityZone.length)
				defaultSecurityZone = securityZone;
			fromSecurityZoneBooleanArray(defaultSecurityZone);
		}
		
	    /**
	     * 获取文件夹标志
	     * @return 返回true表示该条目是文件夹，false表示是对象;
	     */
		public boolean isFolderTag(){
			return m_isFolder;
		}
		
	    /**
	     * 获取点的简短名称
	     * @return 返回简短名字的字符串
	     */
		public String name(){
			// A null name, possible through either constructor or setM_name, reads back as an
			// empty string.
			if(null == m_name)
				return new String();
			return m_name;
		}
		
	    /**
	     * 获取点的完整名称
	     * @return 返回完整名字的字符串  如：pagc/group1/tag1
	     */
		public String fullName(){
			if(null == m_longName)
				return new String();
			return m_longName;
		}
		
	    /**
	     * 获取对点的描述字符串
	     * @return 返回点的描述字符串
	     */
		public String description(){
			if(null == m_description)
				return new String();
			return m_description;
		}
		
	    /**
	     * 获取点所属的父目录的ID
	     * @return 点所属的父目录的ID
	     */
		public long parentId(){
			return m_parentId;
		}
		
	    /**
	     * 获取点所属的安全域，该数组下标对应位号，值true表示安全域成员
	     * @return 点所属的安全域的成员组
	     */
		public boolean[] securityZone(){
			// Builds a fresh array from the bitmask on each call, so editing the returned array
			// does not change the zone; changing it takes setSecurityZone or setM_securityZone.
			return toSecurityZoneBooleanArray();
		}
		
	    /**
	     * 显示点的通用属性信息
	     * @return 返回点的通用属性信息的字符串
	     */
		@Override
		public String toString(){
			// The output leaves out the description and the security zone; going through
			// fullName() and name() keeps null fields from printing as "null".
			String ret = new StringBuilder("文件夹：").append(m_isFolder).append("  全名:").append(fullName())
					.append("  名称:").append(name()).append("  上级目录ID：").append(parentId()).toString();
			return ret;
		}
		
	    /**
	     * 设置点文件夹标志（内部接口，不对用户开放）
	     */
		@Deprecated
		public void setToFolder(){
			m_isFolder = true;
		}
		
	    /**
	     * 设置点所属安全域的原始数值，每一位对应一个安全域成员（内部接口，不对用户开放）
	     * @param securityZone 点所属安全域的原始数值
	     */
		@Deprecated
		public void setSecurityZone(long securityZone){
			// Takes the packed form directly: bit i set means zone i, so 5 (binary 101) marks
			// zones 0 and 2.
			m_securityZone = securityZone;
		}
	    /**
	     * 获取点所属安全域的原始数值，每一位对应一个安全域成员（内部接口，不对用户开放）
	     * @return 点所属安全域的原始数值
	     */
		@Deprecated
		public long securityZoneOriginalValue(){
			return m_securityZone;
		}
		
	    /**
	     * 设置点的完整名称（内部接口，不对用户开放）
	     * @param longName 点的完整名称
	     */
		@Deprecated
		public void setFullName(String longName){
			m_longName = longName;
		}
		
	    /**
	     * 设置点父目录的ID（内部接口，不对用户开放）
	     * @param parentId 点父目录的ID
	     */
		@Deprecated
		public void setParentId(long parentId){
			m_parentId = parentId;
		}
		
		/**
		 * 安排位的安全域
		 * @param bitArray 安全域设置的位组合数组
		 */
		private void fromSecurityZoneBooleanArray(boolean[] bitArray){
			// Adds 2^i for each true entry i, so {true, false, true, false, ...} gives 1 + 4 = 5;
			// only the first 64 entries are read, so bitArray must have at least 64.
			long ret = 0;
			long bitOperator = 1;
			for(int i=0; i<SECURITY_ZONE_BIT_NUMBER; i++){
				if(bitArray[i])
					ret += bitOperator;
				// After 63 shifts the addend is Long.MIN_VALUE, so a true at index 63 makes the
				// packed value negative; this is how 2^63 - 1 from the first 63 bits plus that bit
				// becomes -1 for the all-true default.
				bitOperator = bitOperator << 1;
			}
			m_securityZone =  ret;
		}
		
		/**
		 * 把数值安全域转变为位组合的数组表示
		 * @return 安全域设置的位组合数组
		 */
		private boolean[] toSecurityZoneBooleanArray(){
			boolean[] ret = new boolean[SECURITY_ZONE_BIT_NUMBER];
			long bitOperator = 1;
			for(int i=0; i<SECURITY_ZONE_BIT_NUMBER; i++){
				// Tests each bit from 0 upward; for m_securityZone 5 only entries 0 and 2 come
				// back true, and -1 gives all 64 true.
				if(0 == (bitOperator & m_securityZone))
					ret[i] = false;
				else
					ret[i] = true;
				bitOperator = bitOperator << 1;
			}
			return ret;
		}
	}

	
	/**
	 * 数据点属性的接口类
	 * <p>说明：包含数值点的数值类型符，是否保存历史，压缩方式，启动时是否加载历史作为初始值。
	 */
	public static class DataTagProperty{
	    /**
	     * The three accepted storage codes; every constructor replaces any other short with
	     * COMPRESSMODE_NOCOMPRESS.
	     */
	    public interface CompressionMode
	    {
	        /** 不对采集数值进行压缩入库。*/
	        static final short COMPRESSMODE_NOCOMPRESS= 1;
	        /** 只有相邻采样存储值发生变化时才存入历史，相同值不重复存入，节约空间。*/
	        static final short COMPRESSMODE_CHANGE = 2;
	        /** LKT压缩模式。*/
	        static final short COMPRESSMODE_LKT = 3;
	    }
		
		/** 数据类型，详见PSVariant类的数值类型子类定义 */
		private byte m_dataType;
		/** 初始值 */
		private PsVariant m_initValue;
		/** 是否保存历史数据 */
		private boolean m_isSaveHistory;
		/** 是否在存取服务启动时加载最新的历史数据作为当前值*/
		private boolean m_loadLatestHistoryAfterStartUp;
	    /** 数据存储模式，取值和含义见CompressionMode的定义。*/
		private short   m_compressionMode;
		
		/**
		 * 有数据参数类型的构造函数，创建一个数据类型点属性对象，需要指定数据类型
		 * <p><b>注意</b>：参数dataType非法，该属性的值为空，并触发警告信息。
		 * @param dataType 数据类型，详见 PSVariant 类
		 * @param saveHistory 是否保存历史
		 * @param compressionMode 压缩模式
		 * @param loadLatestHistoryAfterStartUp 是否在存取服务启动时加载最新的历史数据作为该点的当前值
		 */
		public DataTagProperty(byte dataType, boolean saveHistory, short compressionMode, boolean loadLatestHistoryAfterStartUp){
			//数据类型非法
			if( (PsVariant.PsValueType.BOOLEAN_TYPE != dataType) && (PsVariant.PsValueType.INT_TYPE != dataType)
				&& (PsVariant.PsValueType.DOUBLE_TYPE != dataType) && (PsVariant.PsValueType.STRING_TYPE != dataType) 
				&& (PsVariant.PsValueType.BYTE_TYPE != dataType)   && (PsVariant.PsValueType.UINT_TYPE != dataType)
				&& (PsVariant.PsValueType.NULL_TYPE != dataType)   && (PsVariant.PsValueType.SBYTE_TYPE != dataType)
				&& (PsVariant.PsValueType.SHORT_TYPE != dataType)
				&& (PsVariant.PsValueType.LONG_TYPE != dataType)   && (PsVariant.PsValueType.ULONG_TYPE != dataType) 
				&& (PsVariant.PsValueType.USHORT_TYPE != dataType)  && (PsVariant.PsValueType.FLOAT_TYPE != dataType) )  {
				// Unknown codes fall back to NULL_TYPE and print a warning; PSDATATYPE_TIME is not
				// in the accepted list above, so it is handled as unknown too.
				m_dataType = PsVariant.PsValueType.NULL_TYPE;
				System.out.println("输入的数据类型非法");
			}
			else
				m_dataType = dataType;
			
			// No initial value is kept; initValue() makes an empty variant of the stored type
			// whenever it is asked.
			m_initValue = null;
			PsVariant.createVariantByDataType(dataType);
			
			m_isSaveHistory = saveHistory;
	        // Any code other than 1, 2 or 3 is stored as no compression, so 0 or 7 both become
	        // COMPRESSMODE_NOCOMPRESS.
	        if( ( compressionMode != CompressionMode.COMPRESSMODE_NOCOMPRESS) && 
	        		( CompressionMode.COMPRESSMODE_CHANGE != compressionMode ) &&
	        		( CompressionMode.COMPRESSMODE_LKT != compressionMode ) )
	        	m_compressionMode = CompressionMode.COMPRESSMODE_NOCOMPRESS;  // 默认为“无”。
	        else
	        	m_compressionMode = compressionMode;
			m_loadLatestHistoryAfterStartUp = loadLatestHistoryAfterStartUp;
		}
		
		/**
		 * 有数据初始值参数类型的构造函数，创建一个数据类型点属性对象，需要指定初始值
		 * @param initValue 初始值
		 * @param saveHistory 是否保存历史
		 * @param compressionMode 压缩模式
		 * @param loadLatestHistoryAfterStartUp 是否在存取服务启动时加载最新的历史数据作为该点的当前值
		 */
		public DataTagProperty(PsVariant initValue, boolean saveHistory, short compressionMode, boolean loadLatestHistoryAfterStartUp){
			
			// The variant is kept by reference, so later changes made to it through setM_value
			// show through initValue().
			m_initValue = initValue;
			// The data type is the initial value's own; a null value leaves NULL_TYPE.
			if (initValue != null)
				m_dataType = initValue.dataType();
			
			m_isSaveHistory = saveHistory;
			
	        // Same compression fallback as the type-only constructor.
	        if( ( compressionMode != CompressionMode.COMPRESSMODE_NOCOMPRESS) && 
	        		( CompressionMode.COMPRESSMODE_CHANGE != compressionMode ) &&
	        		( CompressionMode.COMPRESSMODE_LKT != compressionMode ) )
	        	m_compressionMode = CompressionMode.COMPRESSMODE_NOCOMPRESS;  // 默认为“无”。
	        else
	        	m_compressionMode = compressionMode;
			m_loadLatestHistoryAfterStartUp = loadLatestHistoryAfterStartUp;
			
		}
		
		/**
		 * 有数据类型，初始值的构造函数，创建点属性对象，需要指定数据类型，初始值
		 * <p><b>注意</b>：参数dataType与initValue数值类型不等，或dataType数值非法，
		 * 该属性的initValue值按dataType赋空，并触发警告信息。
		 * @param dataType 数据类型，详见 PSVariant 类
		 * @param initValue 初始值，包含dataType的数据类型，初始值与dataType不等时，该属性面值为空，仅有数据类型定义
		 * @param saveHistory 是否保存历史
		 * @param compressionMode 压缩模式
		 * @param loadLatestHistoryAfterStartUp 是否在存取服务启动时加载最新的历史数据作为该点的当前值
		 */
		public DataTagProperty(byte dataType, PsVariant initValue, boolean saveHistory, short compressionMode, boolean loadLatestHistoryAfterStartUp){
			//数据类型非法
			if( (PsVariant.PsValueType.BOOLEAN_TYPE != dataType) && (PsVariant.PsValueType.INT_TYPE != dataType)
				&& (PsVariant.PsValueType.DOUBLE_TYPE != dataType) && (PsVariant.PsValueType.STRING_TYPE != dataType) 
				&& (PsVariant.PsValueType.BYTE_TYPE != dataType)   && (PsVariant.PsValueType.UINT_TYPE != dataType)
				&& (PsVariant.PsValueType.NULL_TYPE != dataType)   && (PsVariant.PsValueType.SBYTE_TYPE != dataType)
				&& (PsVariant.PsValueType.SHORT_TYPE != dataType)
				&& (PsVariant.PsValueType.LONG_TYPE != dataType)   && (PsVariant.PsValueType.ULONG_TYPE != dataType) 
				&& (PsVariant.PsValueType.USHORT_TYPE != dataType)  && (PsVariant.PsValueType.FLOAT_TYPE != dataType) )  {
				// Unlike the type-only constructor, no message is printed for an unknown type
				// here, and the NULL_TYPE fallback then takes part in the match below.
				m_dataType = PsVariant.PsValueType.NULL_TYPE;
			}
			else
				m_dataType = dataType;
			
			// initValue must not be null, since its type is read here; the value is kept only when
			// its code equals the checked type, so INT_TYPE with a variant built from 5L
			// (LONG_TYPE) drops the value, and initValue() later returns an empty INT_TYPE
			// variant.
			if(m_dataType == initValue.dataType()  )
				m_initValue = initValue;
			else    // 数据类型不匹配
			{
				m_initValue = null;
				System.out.println("没指定初值参数类型，或非法的输入类型");
			}
				
			
			m_isSaveHistory = saveHistory;
	        if( ( compressionMode != CompressionMode.COMPRESSMODE_NOCOMPRESS) && 
	        		( CompressionMode.COMPRESSMODE_CHANGE != compressionMode ) &&
	        		( CompressionMode.COMPRESSMODE_LKT != compressionMode ) )
	        	m_compressionMode = CompressionMode.COMPRESSMODE_NOCOMPRESS;  // 默认为“无”。
	        else
	        	m_compressionMode = compressionMode;
			m_loadLatestHistoryAfterStartUp = loadLatestHistoryAfterStartUp;
		}
		
	    /**
	     * 获取点的数据类型数值
	     * @return 点的数据类型数值，详见 PsVariant 类中的数据类型子类的定义
	     */
		public byte dataType(){
			// A listed code or NULL_TYPE from the constructors that take a type code; the
			// initial-value constructor carries through whatever code its variant held.
			return m_dataType;
		}
		
	    /**
	     * 获取点的初始值，当该点无初值时，返回类型为dataType()的空值
	     * @return 点的初始值
	     */
		public PsVariant initValue(){
			// When no value was kept, each call builds a new empty variant of m_dataType,
			// FLOAT_TYPE giving 0.0f for example, so edits to the result are not retained.
			if(null == m_initValue){
				PsVariant emptyValue = PsVariant.createVariantByDataType(m_dataType);
				return emptyValue;
			}
			else
				return m_initValue;
		}
		
	    /**
	     * 获取点是否存储历史
	     * @return 点是否存储历史标志， true:存储历史 false:不存储历史
	     */
		public boolean saveHistory(){
			return m_isSaveHistory;
		}
		
	    /**
	     * 获取在存取服务启动时是否加载最新的历史数据作为该点的当前值
	     * @return 点的数据是否为历史最新值， true:是 false:不是
	     */
		public boolean loadLatestHistoryAfterStartUp(){
			return m_loadLatestHistoryAfterStartUp;
		}
		
		/**
	     * 获取点是否存储历史时的压缩模式，详见该类的CompressionMode子类的定义
	     * @return 压缩模式参数
	     */
		public short compressionMode(){
			return m_compressionMode;
		}
	    /**
	     * 显示点的数据信息
	     * @return 返回点的数据信息的字符串
	     */
		@Override
		public String toString(){
			String	ret = new String();
			ret += "数据类型：";
			// Codes with no branch here, such as PSDATATYPE_TIME, add nothing after the label.
			if(PsVariant.PsValueType.BOOLEAN_TYPE  == m_dataType)
				ret += "boolean";
			else if(PsVariant.PsValueType.INT_TYPE  == m_dataType)
				ret += "int";
			else if(PsVariant.PsValueType.UINT_TYPE  == m_dataType)
				ret += "unsigned int";
			else if(PsVariant.PsValueType.FLOAT_TYPE  == m_dataType)
				ret += "float";
			else if(PsVariant.PsValueType.DOUBLE_TYPE == m_dataType)
				ret += "double";
			else if(PsVariant.PsValueType.STRING_TYPE == m_dataType)
				ret += "string";
			else if(PsVariant.PsValueType.BYTE_TYPE == m_dataType)
				ret += "byte";
			else if(PsVariant.PsValueType.SBYTE_TYPE == m_dataType)
				ret += "sbyte";
			else if(PsVariant.PsValueType.SHORT_TYPE == m_dataType)
				ret += "short";
			else if(PsVariant.PsValueType.USHORT_TYPE == m_dataType)
				ret += "unsigned short";
			else if(PsVariant.PsValueType.LONG_TYPE == m_dataType)
				ret += "long";
			else if(PsVariant.PsValueType.ULONG_TYPE == m_dataType)
				ret += "unsigned long";
			else if (PsVariant.PsValueType.NULL_TYPE == m_dataType)
				ret += "empty";

			ret += "  保存历史：" + m_isSaveHistory + "  ";
			ret += "压缩模式：";
			// The constructors only store 1, 2 or 3, so the final branch covers
			// COMPRESSMODE_NOCOMPRESS.
			if(CompressionMode.COMPRESSMODE_CHANGE == m_compressionMode)
				ret += "变化压缩";
			else if(CompressionMode.COMPRESSMODE_LKT == m_compressionMode)
				ret += "LKT压缩";
			else 
				ret += "无";
			ret += "  ";
			ret += "启动时将历史数据设为初值:" + m_loadLatestHistoryAfterStartUp;
			return ret;
		}
	}
	
	/**
	 * 开关量点属性的接口类
	 * <p>说明：包含开关量点的开状态描述和关状态描述。
	 */
	public static class BinaryTagProperty{
		/** 开状态的描述字符串 */
		private String m_onMessage;
		/** 关状态的描述字符串 */
		private String m_offMessage;
		
		/**
		 * 构造函数，创建一个开关量点属性类对象
		 * <p><b>注意</b>：需要提供开描述，关描述。 
		 * @param onMessage 开状态的描述字符串
		 * @param offMessage 关状态的描述字符串
		 */
		public BinaryTagProperty(String onMessage, String offMessage){
			// Both labels are stored as given; a null one reads as an empty string through the
			// getters and toString.
			m_onMessage = onMessage;
			m_offMessage = offMessage;
		}
		
	    /**
	     * 获取点开描述
	     * @return 开描述字符串
	     */
		public String onMessage(){
			if(null == m_onMessage)
				return new String();
			return m_onMessage;
		}
		
	    /**
	     * 获取点关描述
	     * @return 关状态的描述字符串
	     */
		public String offMessage(){
			if(null == m_offMessage)
				return new String();
			return m_offMessage;
		}
		
	    /**
	     * 显示点的开关量属性信息
	     * @return 返回点的开关量属性信息的字符串
	     */
		@Override
		public String toString(){
			// The labels read 1 for the on message and 0 for the off message.
			String	ret = new StringBuilder("1描述:").append(onMessage() ).append("  0描述: ").append(offMessage() ).toString();
			return ret;
		}
	}
	
	/**
	 * 模拟量点属性的接口类
	 * <p>说明：包含模拟量点的最小量值，最大量值，量值单位，及存储模式及相应的模式数值。
	 */
	public static class AnalogTagProperty{
		
		/** 点量值的最小值 */
		private double m_minRange;
		/** 点量值的最大值 */
		private double m_maxRange;
		/** 点量值的单位字符串 */
		private String m_engineerUnit;
		/** 压缩率数值 */
		private double m_compressionRate;
		/** 百分比与绝对值标志，true:百分比模式，false:绝对值 */
		private boolean m_isPercentageCompressionMode;
		
        /**
         * 构造函数，创建一个模拟量点属性类对象。默认存储模式为：百分比，50%。
         * <p><b>注意</b>：该函数需要提供点量值的最小值，最大值，量值单位。 
         * @param minRange 点量值的最小值
         * @param maxRange 点量值的最大值
         * @param engineerUnit 点量值的单位字符串
         */
		public AnalogTagProperty(double minRange, double maxRange, String engineerUnit){
			
			m_minRange = minRange;
			m_maxRange = maxRange;
			m_engineerUnit = engineerUnit;
			m_compressionRate = 0.5;        // 默认压缩率 50%
			m_isPercentageCompressionMode = true;    // 默认为百分比压缩模式
			
		}
		
	    /**
	     * 获取点最小量值
	     * @return 点量值的最小值
	     */
		public double minRange(){
			return m_minRange;
		}
		
	    /**
	     * 获取点最大量值
	     * @return 点量值的最大值
	     */
		public double maxRange(){
			return m_maxRange;
		}
		
	    /**
	     * 获取点量值单位
	     * @return 点量值单位字符串
	     */
		public String engineerUnit(){
			if(null == m_engineerUnit)
				return new String();
			return m_engineerUnit;
		}
		
	    /**
	     * 获取点的存储方式
	     * @return 点的存储方式,true:百分比模式  false:绝对值模式
	     */
		public boolean isPercentageLktCompression(){
			// true means compressionRate() is a fraction in percentage form, 0.5 meaning 50%;
			// false means it is an absolute amount.
			return m_isPercentageCompressionMode;
		}
		
		/**
		 * 获取点LKT压缩模式的压缩率数值
		 * @return 点LKT压缩模式的压缩率数值,百分比模式的小数形式压缩率，绝对值模式的绝对值率
		 */
		public double compressionRate(){
			// Read it together with isPercentageLktCompression(), since its meaning depends on
			// that flag; the default pair is 0.5 in percentage mode.
			return m_compressionRate;
		}
		
		/**
		 * 设置点LKT压缩模式的压缩率与模式
		 * <p> percentageOrAbsolute:true:设置为百分比压缩模式，false:设置为绝对值压缩模式 </p>
		 * <p> compressionRate:若设置为百分比模式，[1到0]区间取值；若设置绝对值模式，压缩率为[无穷大,0)内取值</p>
		 * @param compressionRate 压缩率数值,百分比模式的小数形式压缩率，绝对值模式的绝对值率
		 * @param percentageOrAbsolute 点LKT压缩模式的压缩率，true:设置为百分比压缩模式，false:设置为绝对值压缩模式
		 */
		public void setLktCompressionDetail(double compressionRate, boolean percentageOrAbsolute){
			// Both values are stored as given and replace the default together, so the rate and
			// its mode always stay paired.
			m_compressionRate = compressionRate;
			m_isPercentageCompressionMode = percentageOrAbsolute;
		}
		
	    /**
	     * 显示点的模拟量属性信息
	     * @return 返回点的模拟量属性信息的字符串
	     */
		@Override
		public String toString(){
			// Prints the raw fields; only the unit goes through its getter, so a null unit prints
			// as empty.
			String	ret = new StringBuilder("最小值:").append(m_minRange).append("  最大值: ").append(m_maxRange).append("  量程单位:")
					.append(engineerUnit()).append("  百分比压缩:").append(m_isPercentageCompressionMode).append("  压缩率:").append(m_compressionRate).toString();
			return ret;
		}
	}
	
	/**
	 * 所有点属性数据的接口类
	 * <p>说明：包含所有属性的类接口。
	 */
	public static class AllProperty{
		
		/** 点的通用属性参数 */
		private GeneralProperty m_generalProperty;
		/** 数据点的数据参数 */
		private DataTagProperty m_dataTagProperty;
		/** 开关量点的属性参数 */
		private BinaryTagProperty m_binaryTagProperty;
		/** 模拟量点的属性参数 */
		private AnalogTagProperty m_analogTagProperty;
		
		/**
		 * 构造函数，只通用属性的对象
		 * <p>说明：点的数据类型为空，量程参数为空。</p>
		 * @param generalProperty 该点对象的通用属性
		 */
		public AllProperty(GeneralProperty generalProperty){
			// The placeholders let every getter except getGeneralProperty return a non-null object
			// when only general properties are known: no data type, no history, no compression,
			// empty on/off labels, and a 0 to 0 range with an empty unit.
			m_generalProperty = generalProperty;
			m_dataTagProperty = new DataTagProperty(PsVariant.PsValueType.NULL_TYPE, false, DataTagProperty.CompressionMode.COMPRESSMODE_NOCOMPRESS, false);
			m_binaryTagProperty = new BinaryTagProperty("", "");
			m_analogTagProperty = new AnalogTagProperty(0, 0, "");
		}
		
		/**
		 * 构造函数，通用、数据点属性的对象
		 * <p>说明：量程参数为空。</p>
		 * @param generalProperty 该点对象的通用属性
		 * @param dataProperty 该点对象的数据属性
		 */
		public AllProperty(GeneralProperty generalProperty, DataTagProperty dataProperty){
			m_generalProperty = generalProperty;
			// Only the binary and analog parts get placeholders here; dataProperty is stored as
			// passed, null included.
			m_dataTagProperty = dataProperty;
			m_binaryTagProperty = new BinaryTagProperty("", "");
			m_analogTagProperty = new AnalogTagProperty(0, 0, "");
		}

		/**
		 * 构造函数，通用、数据点、开关量属性的对象
		 * <p>说明：量程参数为空。</p>
		 * @param generalProperty 该点对象的通用属性
		 * @param dataProperty 该点对象的数据属性
		 * @param binaryProperty 该点对象的开关量属性
		 */
		public AllProperty(GeneralProperty generalProperty, DataTagProperty dataProperty, BinaryTagProperty binaryProperty){
			// No constructor accepts both binary and analog properties, so one of the two is
			// always a placeholder.
			m_generalProperty = generalProperty;
			m_dataTagProperty = dataProperty;
			m_binaryTagProperty = binaryProperty;
			m_analogTagProperty = new AnalogTagProperty(0, 0, "");
		}
		
		/**
		 * 构造函数，通用、数据点、模拟量属性的对象
		 * @param generalProperty 该点对象的通用属性
		 * @param dataProperty 该点对象的数据属性
		 * @param analogProperty 该点对象的模拟量属性
		 */
		public AllProperty(GeneralProperty generalProperty, DataTagProperty dataProperty, AnalogTagProperty analogProperty){
			m_generalProperty = generalProperty;
			m_dataTagProperty = dataProperty;
			m_binaryTagProperty = new BinaryTagProperty("", "");
			// analogProperty is kept by reference, so a later setLktCompressionDetail on it is
			// seen through getAnalogTagProperty().
			m_analogTagProperty = analogProperty;
		}
		
	    /**
	     * 获取点的通用属性接口对象
	     * @return 点的通用属性接口对象
	     */
		public GeneralProperty getGeneralProperty(){
			return m_generalProperty;
		}
	    /**
	     * 获取点的数据属性接口对象
	     * @return 点的数据属性接口对象
	     */
		public DataTagProperty getDataProperty(){
			return m_dataTagProperty;
		}
	    /**
	     * 获取点的开关量属性接口对象
	     * @return 点的开关量属性接口对象
	     */
		public BinaryTagProperty getBinaryTagProperty(){
			return m_binaryTagProperty;
		}
	    /**
	     * 点的模拟量属性接口对象
	     * @return 点的模拟量属性接口对象
	     */
		public AnalogTagProperty getAnalogTagProperty(){
			return m_analogTagProperty;
		}
	}
	
	/**
	 * 扩展属性数据的接口类
	 * <p>说明：包含点的五个字符串扩展字段和五个双精度扩展字段。
	 */
	public static class ExtendProperty{
		/** 字符串扩展字段 */
		private String[] m_stringExtends;
		/** 双精度扩展字段 */
		private double[] m_doubleExtends;

		/**
		 * 构造函数，创建一个扩展属性类对象
		 * @param stringExtend0 第一个字符串扩展字段，以下依次类推
		 * @param doubleExtend0 第一个双精度扩展字段，以下依次类推
		 */
		public ExtendProperty(String stringExtend0, String stringExtend1, String stringExtend2, String stringExtend3, String stringExtend4,
				double doubleExtend0, double doubleExtend1, double doubleExtend2, double doubleExtend3, double doubleExtend4){
			// The five arguments of each kind fill indices 0 to 4 in order; an index outside 0 to
			// 4 in either getter throws ArrayIndexOutOfBoundsException.
			m_stringExtends = new String[]{stringExtend0, stringExtend1, stringExtend2, stringExtend3, stringExtend4};
			m_doubleExtends = new double[]{doubleExtend0, doubleExtend1, doubleExtend2, doubleExtend3, doubleExtend4};
		}

	    /**
	     * 获取字符串扩展字段
	     * @param index 字段序号，0到4
	     * @return 字符串扩展字段的值
	     */
		public String stringExtend(int index){
			// A null string field reads as an empty string.
			if(null == m_stringExtends[index])
				return new String();
			return m_stringExtends[index];
		}

	    /**
	     * 获取双精度扩展字段
	     * @param index 字段序号，0到4
	     * @return 双精度扩展字段的值
	     */
		public double doubleExtend(int index){
			return m_doubleExtends[index];
		}
	}

	/**
	 * 点ID对象集合的接口类
	 * <p>说明：该类用以接收点ID对象集合返回。
	 */
	public static class TagIdList{
		/** 点的ID对象集合 */
		private long[] m_tagIds = null;
		
	    /**
	     * 获取点的ID对象集合
	     * @return 点的ID对象集合
	     */
		public long[] getTagIds(){
			// Before setTagIds is called, or after it is given null, a new empty array is
			// returned; otherwise the stored array itself comes back, so writes to it change this
			// list.
			if(null == m_tagIds){
				return new long[0];
			}
			return m_tagIds;
		}
		
	    /**
	     * 设置点的ID集合（内部接口，不对用户开放）
	     * @param tagIds 点的ID集合
	     */
		@Deprecated
		public void setTagIds(long[] tagIds){
			// The array is kept by reference, not copied.
			m_tagIds = tagIds;
		}
	}
}
