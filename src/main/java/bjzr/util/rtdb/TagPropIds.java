/*
 * Holds one tag change notice as two public ints and turns each into a Chinese label for display.
 * The type code says what happened to the tag, and propId says which property changed.
 * getPropChangeType reads only type, and getChangeProps reads only propId. So getChangeProps still
 * labels propId when type is not a property change.
 */
package bjzr.util.rtdb;

public class TagPropIds {
	//测点属性修改、测点创建、测点删除
	public int type;
	//类型为属性修改的时候，有属性属性ID
	public int propId;
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getPropId() {
		return propId;
	}
	public void setPropId(int propId) {
		this.propId = propId;
	}
	/**
	 * Arguments come in the order type, then propId. The fields are set in the opposite order,
	 * which has no effect because they are independent.
	 */
	public TagPropIds(int type,int propId)
	{
		this.propId=propId;
		this.type=type;
	}
	public String getPropChangeType()
	{
		// Each check is a separate if, and the codes differ, so at most one label is appended. A
		// type outside 0 to 4 returns the empty string, not an error.
		String ret="";
		//测点属性修改，测点创建，测点删除
		if(type==1) ret+="测点属性修改";
		if(type==0) ret+="测点被创建";
		if(type==2) ret+="测点被删除";
		if(type==3) ret+="系统初始化，所测点被删除";
		if(type==4) ret+="无效的测点操作";
		return ret;
		
	}
	public String getChangeProps()
	{
		// The prefix is always present. For example, propId 5 yields "变化的属性： 描述信息： ". A code with
		// no branch, such as 16 to 29, 35, 36, 55 or anything above 85, leaves only the prefix.
		String ret="变化的属性： ";
		if(propId==0) ret+="测点Id:  ";
		if(1==propId) ret+="点类型 : ";
		if(2==propId) ret+="短名 :  ";
		if(3==propId) ret+="长名 : ";
		if(4==propId) ret+="";
		if(5==propId) ret+="描述信息： ";
		if(6==propId) ret+="安全区： ";
		if(7==propId) ret+="父测点：";
		if(8==propId) ret+="第一个子节点： ";
		if(9==propId) ret+="同级上一个点：";
		if(10==propId) ret+="同级下一个点：";
		if(11==propId) ret+="是否为节点： ";
		if(12==propId) ret+="下属点个数：";
		if(13==propId) ret+="数据类型：";
		if(14==propId) ret+="上一次修改时间：";
		if(15==propId) ret+="创建时间：";
		if(30==propId) ret+="历史数据是否保存：";
		if(31==propId) ret+="历史数据压缩率/压缩值：";
		if(32==propId) ret+="历史压缩率是否采用百分比：";
		if(33==propId) ret+="历史数据压缩模式：";
		if(34==propId) ret+="";
		if(37==propId) ret+="当前值：";
		if(38==propId) ret+="上一个值：";
		if(39==propId) ret+="当前值的时间戳：";
		if(40==propId) ret+="当前值的质量戳：　";
		if(41==propId) ret+="上一个值的时间戳：";
		if(42==propId) ret+="上一个值的质量戳：";
		if(43==propId) ret+="关信息：";
		if(44==propId) ret+="开信息：";
		if(45==propId) ret+="初始值：";
		if(46==propId) ret+="是否作为初始值保存：";
		if(47==propId) ret+="测点报警使能属性： ";
		if(48==propId) ret+="值报警使能属性：";
		if(49==propId) ret+="正常值：";
		if(50==propId) ret+="值报警是否应答：";
		if(51==propId) ret+="质量戳报警使能：";
		if(52==propId) ret+="质量戳报警是否应答：";
		if(53==propId) ret+="值报警级别：";
		if(54==propId) ret+="质量戳报警级别：";
		if(56==propId) ret+="低低限开关：";
		if(57==propId) ret+="低限开关：";
		if(58==propId) ret+="高限开关：";
		if(59==propId) ret+="高高限开关：";
		if(60==propId) ret+="变化率报警使能：";
		if(61==propId) ret+="偏差率报警使能：";
		if(62==propId) ret+="低低报警限是否应答：";
		if(63==propId) ret+="低限报警是否应答：";
		if(64==propId) ret+="高限报警是否应答：";
		if(65==propId) ret+="高高限报警是否应答：";
		if(66==propId) ret+="变化率报警是否应答：";
		if(67==propId) ret+="偏差率报警是否应答：";
		if(68==propId) ret+="设置低低限的值：";
		if(69==propId) ret+="设置低限的值：";
		if(70==propId) ret+="设置高限的值：";
		if(71==propId) ret+="设置高高限的值：";
		if(72==propId) ret+="设置变化率报警的变化量：";
		if(73==propId) ret+="设置变化率报警的周期：";
		if(74==propId) ret+="设置偏差报警偏差值：";
		if(75==propId) ret+="设置偏差报警目标值：";
		if(76==propId) ret+="设置报警死区的限值：";
		if(77==propId) ret+="设置低低限报警的优先级：";
		if(78==propId) ret+="设置低限报警的优先级：　";
		if(79==propId) ret+="设置高限报警的优先级：";
		if(80==propId) ret+="设置高高报警的优先级：";
		if(81==propId) ret+="设置变化率报警的优先级：";
		if(82==propId) ret+="设置偏差报警的优先级：";
		if(83==propId) ret+="量程下限：";
		if(84==propId) ret+="量程上限：";
		if(85==propId) ret+="工程单位：";
		return ret;
	}
}
