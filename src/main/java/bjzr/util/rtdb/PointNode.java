package bjzr.util.rtdb;

import solvifen.PsVariant;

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
		super(parentId,name,PsVariant.PsValueType.NULL_TYPE);
		
		super.setPointType((byte) Common.PointProperty.POINT_TYPE_NODE);
		
	}
	
	
	public String toString() {
		
		return super.toString();
	}
}
