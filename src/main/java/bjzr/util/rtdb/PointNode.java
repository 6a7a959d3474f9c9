package bjzr.util.rtdb;

/**
 *  节点类
 *
 */
public class PointNode extends Point{
	
	/**
     * 节点的构造函数
     * @param parentId long 父节点的id
     * @param name  String 节点的名字
     */
   public PointNode(long parentId, String name) {
		
		// Nodes have no value field. Data type and point type are both 0.
		super(parentId,name,(byte)0);
		
		super.setPointType((byte) 0);
		
	}
	
	
	public String toString() {
		
		return super.toString();
	}
}
