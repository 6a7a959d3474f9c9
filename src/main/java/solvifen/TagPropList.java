/*
 * Pairs one point id with the property values a query asked for, where index i answers the i-th
 * requested property id.
 */
package solvifen;

/**
 * 点属性查询结果
 * <p>描述：一个点的ID，及按查询的属性ID顺序排列的属性值。</p>
 */
public class TagPropList {
	/** 点的ID */
	private long m_tagId;
	/** 属性值，与查询的属性ID一一对应 */
	private PsVariant[] m_propValues;

	public TagPropList(long tagId, PsVariant[] propValues) {
		m_tagId = tagId;
		m_propValues = propValues;
	}

	public long getTagId() {
		return m_tagId;
	}

	public PsVariant[] getPropValues() {
		return m_propValues;
	}
}
