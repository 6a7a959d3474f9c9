package bjzr.util.rtdb;

/**
 * Base of every point in the tree. Each point refers to its parent by parentId, and each subclass
 * fixes pointType in its own constructor.
 */
public abstract class Point {
    /**
     * 抽象的点对象，主要用来维护网络结构，表达是树状结构
     * @param PointName: 点的名字，是一串字符
     * @param PointFullName:点的全名，是一串字符
     * @param PointType: 点的类型，是一个byte
     * @parem ParentId : 点父亲结点的ID
     * @param Id: 点自身的ID，唯一
     * @param DataType:点的数据类型，是一个byte
     * @param Description: 点的描述信息
     * @param SecurityZone: 安全区
     */
	private String name;
	private String fullName;
	/**
	 * This class leaves it at 0. Only this package or subclasses can change it, through the
	 * protected setter.
	 */
	private byte pointType;
	private long parentId;
	private long id;
	private byte dataType;
	private String description;
	private long securityZone;
	
	public Point(long parentId,String name,byte dataType) {
		
		this.parentId=parentId;
		this.name=name;
		this.dataType=dataType;
		fullName="";
		// -1 means the point has no id yet; setId replaces it.
		id=-1;
		description="";
		securityZone=0;
		
	}
	
	/**
	 * 获取当前PointName
	 * @return
	 */
	public String getName() {
		
		return name;
	}
	/**
	 * 设置当前这个节点的名字
	 * @param name
	 */
	public void setName(String name) {
		
		this.name=name;
		
	}
	/**
	 * 获取这个点的FullName
	 * @return
	 */
	
	public String getFullName() {
		
		return fullName;
	}
	/**
	 * 设置这个点的FullName
	 * @param fullName
	 */
	public void setFullName(String fullName) {
		
		this.fullName=fullName;
	}
	/**
	 * 获取父节点的ID
	 * @return
	 */
	public long getParentId() {
		
		return parentId;
		
	}
	
	/**
	 * 设定父节点Id
	 * @param parentId
	 */
	protected void setParentId(long parentId) {
		
		this.parentId=parentId;
		
	}
	/**获取当前节点的ID号
	 * 
	 * @return
	 */
	public long getId() {
		
		return id;
		
	}
	/**设置当前节点的ID号
	 * 
	 * @param id
	 */
	public void setId(long id) {
		this.id=id;
		
	}
	/**
	 * 获取当前节点的数据类型
	 * @return
	 */
	public byte getDataType() {
		
		return dataType;
	}
	/**设置当前节点的数据类型
	 * 
	 * @param dataType
	 */
	public void setDataType(byte dataType){
		
		this.dataType=dataType;
	}
	/**
	 * 获取当前节点的描写信息
	 * @return
	 */
	public String getDescription() {
		
		return description;
		
	}
	/**设置当前节点的描写信息
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		
		this.description=description;
		
	}
	/**
	 * 获取当前节点的Type
	 * @return
	 */
	public byte getPointType() {
		
		return pointType;
	}
	/**设置当前节点的Type
	 * 
	 * @param pointType
	 */
	protected void setPointType(byte pointType){
	
		this.pointType=pointType;
		
	}
	
	public long getSecurityZone() {
		
		return securityZone;
	}
	public void setSecurityZone(long securityZone) {
		
		this.securityZone=securityZone;
	}
	
	/**
	 * One-line summary of every base field. The subclasses start their own toString with it.
	 */
	public String toString() {
		
		String ret=new String();
		ret="name: "+this.getName()+" "+
			"fullName: "+this.getFullName()+
			" "+"pointType: "+this.getPointType()+
			" "+"parentId: "+this.getParentId()+" "+
			"id: "+this.getId()+" "+
			"dataType: "+this.getDataType()+" "+
			"description: "+this.getDescription()+" "+
			"securityZone: "+this.getSecurityZone();
		
		return ret;
		
	}
}
